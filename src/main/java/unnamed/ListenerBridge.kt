package unnamed

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator

import androidx.core.widget.NestedScrollView

import chat.bithouse.kachi.biz.baseui.widget.simplepager.ImgPagerAdapter
import chat.bithouse.kachi.biz.im.BizIM
import chat.bithouse.kachi.biz.updownload.OssUploadManager
import chat.bithouse.kachi.lib.utils.ThreadUtils
import chat.bithouse.kachi.login.HeightSelectDialog
import chat.bithouse.kachi.main.message.MessageFragment
import chat.bithouse.kachi.main.my.task.TaskCenterActivity

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.loper7.date_time_picker.number_picker.NumberPicker

/**
 * Each callback casts target to the type it expects, so a bridge must be built with a target that
 * matches the interface it is registered under. A mismatch only surfaces as a ClassCastException
 * when that callback fires. kind only tags the call site.
 */
class ListenerBridge(
    @JvmField val target: Any,
    @JvmField val kind: Byte,
) : NumberPicker.OnValueChangeListener, BizIM.BizIMDeleteConversationListListener,
    OSSProgressCallback<PutObjectRequest>, NestedScrollView.OnScrollChangeListener, ImgPagerAdapter.ItemClickListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val activity = target as TaskCenterActivity
        // canScrollVertically(-1) is true once the content is scrolled away from the top. scrollY
        // is not consulted.
        activity.setTopSmallVisible(activity.binding.mScrollView.canScrollVertically(-1))
    }

    override fun onProgress(request: PutObjectRequest?, currentSize: Long, totalSize: Long) {
        val listener = target as OssUploadManager.UploadListener
        // Each report posts its own task carrying the sizes seen at this call. The UI thread may
        // therefore run several queued updates in order.
        ThreadUtils.runOnUiThread(StaticCallbackTask(listener, currentSize, totalSize))
    }

    override fun onSuccess() {
        (target as MessageFragment).conversationFragment?.refreshLayout?.autoRefresh()
    }

    override fun onValueChange(picker: NumberPicker, oldValue: Int, newValue: Int) {
        val dialog = target as HeightSelectDialog
        // Repeated values return before any vibration, so haptic feedback fires only on an actual
        // change.
        if (dialog.selectedHeight == newValue) return
        dialog.selectedHeight = newValue
        // The vibrator is looked up lazily and kept. If the context is null, it stays null: this
        // change is silent, and the lookup is retried on the next one.
        if (dialog.vibrator == null) dialog.vibrator = dialog.getContext()?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        dialog.vibrator?.vibrate(VibrationEffect.createOneShot(40, 100))
    }
}
