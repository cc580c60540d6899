package unnamed

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.MetadataImageReader
import androidx.camera.core.SettableImageProxy
import androidx.camera.core.impl.ImageReaderProxy
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.SnapshotKt
import androidx.core.widget.NestedScrollView
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.Util
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.FlacStreamMetadata
import androidx.media3.extractor.text.CuesWithTiming

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.widget.simplepager.ImgPagerAdapter
import chat.bithouse.kachi.biz.im.BizIM
import chat.bithouse.kachi.biz.link.view.LinkApplyListAdapter
import chat.bithouse.kachi.biz.link.view.LinkListDialog
import chat.bithouse.kachi.biz.updownload.OssUploadManager
import chat.bithouse.kachi.dispatch.GlobalDispatchManager
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.lib.log.Zlog
import chat.bithouse.kachi.lib.utils.ThreadUtils
import chat.bithouse.kachi.login.HeightSelectDialog
import chat.bithouse.kachi.login.LoginActivity
import chat.bithouse.kachi.main.discover.bean.BannerBean
import chat.bithouse.kachi.main.message.MessageFragment
import chat.bithouse.kachi.main.my.task.TaskCenterActivity
import chat.bithouse.kachi.main.party.bean.PartyBannerState
import chat.bithouse.kachi.payment.GooglePayManager

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.facebook.FacebookException
import com.facebook.internal.FeatureManager
import com.facebook.internal.ImageRequest
import com.facebook.internal.ImageResponse
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.facebook.login.widget.ProfilePictureView
import com.faceunity.ui.checkbox.CheckGroup
import com.faceunity.ui.control.FaceBeautyControlView
import com.faceunity.ui.control.StyleControlView
import com.faceunity.ui.widget.TouchStateImageView
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.common.collect.ImmutableList
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.loper7.date_time_picker.number_picker.NumberPicker
import com.tencent.qcloud.tuicore.component.popupcard.PopupInputCard
import com.tencent.qcloud.tuikit.tuigroup.classicui.view.GroupInfoLayout
import com.zhpan.bannerview.BannerViewPager

/**
 * Each callback casts target to the type it expects, so a bridge must be built with a target that
 * matches the interface it is registered under. A mismatch only surfaces as a ClassCastException
 * when that callback fires. kind is read only by execute().
 */
class ListenerBridge(
    @JvmField val target: Any,
    @JvmField val kind: Byte,
) : ListenerSet.Event<Any?>, TouchStateImageView.OnTouchStateListener, FeatureManager.Callback,
    BinarySearchSeeker.SeekTimestampConverter, PopupInputCard.OnClickListener, NumberPicker.OnValueChangeListener,
    ImageAnalysis.Analyzer, LinkApplyListAdapter.ItemCountListener, OnFailureListener,
    LoginClient.OnCompletedListener, BizIM.BizIMDeleteConversationListListener,
    ImageReaderProxy.OnImageAvailableListener, OSSProgressCallback<Any?>, BannerViewPager.OnPageClickListener,
    ImageRequest.Callback, Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?>, ObserverHandle,
    CheckGroup.OnCheckedChangeListener, Consumer<Any?>, NestedScrollView.OnScrollChangeListener,
    SynchronizationGuard.CriticalSection<Any?>, ImgPagerAdapter.ItemClickListener {
    override fun onCompleted(result: LoginClient.Result?) = LoginFragment.A(target as LoginFragment, result)

    override fun onCompleted(enabled: Boolean) = FacebookException.a(target as String, enabled)

    override fun timeUsToTargetTime(timeUs: Long): Long {
        val metadata = target as FlacStreamMetadata
        // Scale the time to a position and clamp it to the stream's range.
        return Util.i(timeUs * metadata.e / 1000000L, 0L, metadata.j - 1L)
    }

    /**
     * A cue of another type, or null, fails the cast. The builder then gets nothing.
     */
    override fun accept(cues: Any?) {
        (target as ImmutableList.Builder<CuesWithTiming>).add(cues as CuesWithTiming)
    }

    override fun onItemCountChanged(count: Int) {
        val loadingManager = (target as LinkListDialog).loadingManager
        // A negative count is treated as empty. With a null loadingManager, nothing is shown
        // either way.
        if (count <= 0) {
            loadingManager?.setEmptyText(StringUtils.getString(R.string.no_focus_tips))
            loadingManager?.setEmptyImage(R.drawable.empty_no_content)
            loadingManager?.showEmpty()
        } else loadingManager?.showContent()
    }

    override fun c(view: NestedScrollView?, scrollY: Int) {
        val activity = target as TaskCenterActivity
        // canScrollVertically(-1) is true once the content is scrolled away from the top. scrollY
        // is not consulted.
        activity.onScrollStateChanged(activity.binding.mScrollView.canScrollVertically(-1))
    }

    override fun d(proxy: SettableImageProxy?) = (target as ImageProxyHandler).d(proxy)

    override fun dispose() {
        val observer = target as Function2<*, *, *>
        // The read-modify-write runs inside the lock. Without it, two disposals could each
        // subtract from the same old value, and one removal would be lost.
        synchronized(SnapshotKt.b) {
            SnapshotKt.g = SnapshotKt.g.minus(observer)
        }
    }

    override fun onFailure(e: Exception) {
        val activity = target as LoginActivity
        val message = "Google Sign-in failed, getSignInClient failed, error:$e"
        Zlog.log("LoginActivity", message)
        LoginActivity.onLoginFailed(activity, "Google", message)
    }

    override fun onImageAvailable(imageReader: ImageReaderProxy) {
        val reader = target as MetadataImageReader
        // Only the counter update is guarded by reader.a. j is called after the lock is released.
        synchronized(reader.a) {
            reader.c++
        }
        reader.j(imageReader)
    }

    override fun then(task: Task<Any?>): Any? = SessionReportingCoordinator.b(target as SessionReportingCoordinator, task)

    override fun execute(): Any? {
        // kind selects which critical section is run.
        when (kind) {
            26.toByte() -> {
                val eventStore = (target as Uploader).i as SQLiteEventStore
                eventStore.e(com.google.android.datatransport.runtime.scheduling.persistence.f(eventStore, 0.toByte()))
                return null
            }
            27.toByte() -> {
                val store = target as ClientHealthMetricsStore as SQLiteEventStore
                val builder = ClientMetrics.Builder()
                val hashMap = HashMap<Any?, Any?>()
                val db = store.b()
                // Whatever the outcome, endTransaction runs in finally. setTransactionSuccessful
                // is reached only when C returned. If the query or C throws, the transaction is
                // not marked successful and the exception propagates.
                db.beginTransaction()
                val metrics: ClientMetrics
                try {
                    val cursor = db.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", arrayOf<String>())
                    metrics = SQLiteEventStore.C(
                        cursor,
                        com.google.android.datatransport.runtime.scheduling.persistence.b(store, hashMap, builder, 0.toByte()),
                    ) as ClientMetrics
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                return metrics
            }
            else -> {
                val store = target as SQLiteEventStore
                return store.a()
            }
        }
    }

    override fun handle(provider: Provider<Any?>) = RemoteConfigDeferredProxy.a(target as CrashlyticsRemoteConfigListener, provider)

    override fun i(position: Int) {
        EventAgentWrapper.onEvent(
            "banner_click",
            Pair("banner_from", "party_list_banner"),
            Pair("banner_no", (position + 1).toString()),
        )
        // The event is logged before this lookup. An out-of-range position therefore still records
        // a click, then throws from get.
        GlobalDispatchManager.dispatch(null, ((target as PartyBannerState).banners.get(position) as BannerBean).getJumpData())
    }

    /**
     * Every listener in the set receives the same VideoSize instance.
     */
    override fun invoke(listener: Any?) = (listener as Player.Listener).onVideoSizeChanged(target as VideoSize)

    override fun j(group: CheckGroup?, checkedId: Int) = StyleControlView.e(target as StyleControlView, checkedId)

    fun handlePurchases(result: BillingResult, purchases: List<Purchase>) {
        val manager = target as GooglePayManager
        // Nothing is done for a non-zero result.a or an empty list.
        if (result.a != 0 || purchases.isEmpty()) return
        // Hand every purchase that is not acknowledged yet to the manager.
        purchases.forEach { purchase ->
            if (purchase.b() == 1 && !purchase.c.optBoolean("acknowledged", true)) {
                // Reached only when "acknowledged" is explicitly false in the JSON. A missing key
                // defaults to true, so that purchase is skipped. The order is c(), then
                // scheduling, then a().
                purchase.c()
                manager.runWhenConnected(PurchaseAcknowledgeTask(manager, purchase, true))
                purchase.a()
            }
        }
    }

    override fun onClick(text: String?) = GroupInfoLayout.a(target as GroupInfoLayout, text)

    override fun onCompleted(response: ImageResponse?) = ProfilePictureView.a(target as ProfilePictureView, response)

    override fun onProgress(request: Any?, currentSize: Long, totalSize: Long) {
        val listener = target as OssUploadManager.UploadListener
        // Each report posts its own task carrying the sizes seen at this call. The UI thread may
        // therefore run several queued updates in order.
        ThreadUtils.runOnUiThread(UploadProgressTask(listener, currentSize, totalSize))
    }

    override fun onSuccess() {
        (target as MessageFragment).subFragment?.refreshLayout?.n()
    }

    override fun onTouch(view: View, event: MotionEvent) {
        // Only DOWN and UP are handled. Other actions leave alpha and the beauty setting
        // unchanged.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                view.alpha = 0.7f
                (target as FaceBeautyControlView).mDataFactory.enableFaceBeauty(false)
            }
            MotionEvent.ACTION_UP -> {
                view.alpha = 1f
                (target as FaceBeautyControlView).mDataFactory.enableFaceBeauty(true)
            }
        }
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
