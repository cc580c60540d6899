/*
 * Shows a bottom-anchored SVIP offer dialog with an hours/minutes/seconds countdown, three
 * configurable texts and a three-column grid of privilege items, the first one overlaid with the
 * user's avatar. Callers set the public fields before the view is built, because initViews reads
 * them once. After that, the countdown changes only through updateCountdown, which the
 * FirstSVIPEvent handler also calls. The buttons open the coins page on tab "2", close the dialog
 * or open an H5 page.
 */
package chat.bithouse.kachi.payment.ui

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.content.DialogInterface
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.event.FirstSVIPEvent
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.databinding.DialogFirstSvipBinding
import chat.bithouse.kachi.biz.baseui.dialog.BaseVBFDialogFragment
import chat.bithouse.kachi.biz.baseui.kt.loadAvatarDefaultRadius
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.payment.data.BizFirstChargeGiftInfo

import coil.load

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.MiscHelpers
import unnamed.MiscUtils

import java.util.Locale

/**
 * Countdown, texts and privilegeList are read in initViews, so they must be set before the
 * dialog's views are created.
 */
class FirstSVIPDialog : BaseVBFDialogFragment<DialogFirstSvipBinding>() {

    // 倒计时的剩余时间（秒）
    var countdownSeconds: Long = 0L

    var tipsText = StringUtils.getString(R.string.libao_svip_biaoti)

    var labelText = StringUtils.getString(R.string.libao_svip_jiangli)

    var titleText = StringUtils.getString(R.string.libao_svip_zhuangban)

    var privilegeList: List<BizFirstChargeGiftInfo> = listOf()

    /**
     * Each cell loads the item's icon and name, plus the current user's avatar, which is visible
     * only on the cell whose item is at position 0.
     */
    private val privilegeAdapter: BaseQuickAdapter<BizFirstChargeGiftInfo, BaseViewHolder> =
        object :
            BaseQuickAdapter<BizFirstChargeGiftInfo, BaseViewHolder>(R.layout.list_item_first_svip_dialog) {
            override fun convert(holder: BaseViewHolder, item: BizFirstChargeGiftInfo) {
                val logoIV = holder.getView<ImageView>(R.id.logoIV)
                logoIV.load(item.icon)
                holder.getView<ImageView>(R.id.avatarIV).loadAvatarDefaultRadius(BizUtils.getAvatar())
                holder.setVisible(R.id.avatarIV, getItemPosition(item) == 0)
                holder.setText(R.id.nameTV, item.name.toString())
            }
        }

    /**
     * Clears window padding, anchors the window to the bottom with a slide animation, swaps the
     * background for an empty ColorDrawable, makes the status and navigation bars transparent and
     * allows cancelling by back press or outside touch.
     */
    override fun applyWindowStyle() {
        dialog?.window?.let {
            // 设置布局属性
            val params = MiscUtils.setPaddingAndGetParams(it, 0, 0, 0, 0)
            params.width = WindowManager.LayoutParams.WRAP_CONTENT
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.gravity = Gravity.BOTTOM
            params.windowAnimations = R.style.BottomDialogAnimation
            // onStart writes its own dimAmount (0.75) and width (MATCH_PARENT) into the window
            // attributes after super.onStart.
            params.dimAmount = 1f
            it.attributes = params
            // 沉浸式状态栏
            it.setBackgroundDrawable(ColorDrawable())
            ImmersionBar.with(this, false).apply {
                transparentBar()
                if (ImmersionBar.hasNavigationBar(this@FirstSVIPDialog)) {
                    navigationBarColor(R.color.transparent)
                    navigationBarDarkIcon(true)
                }
                init()
            }
            // 调整触摸屏外部有效
            dialog?.setCanceledOnTouchOutside(true)

            dialog?.setCancelable(true)
        }
    }

    override fun onStart() {
        super.onStart()
        // 调整dim层
        val params = dialog?.window?.attributes!!
        params.dimAmount = 0.75f
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = params
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFirstSvipBinding {
        return DialogFirstSvipBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        EventAgentWrapper.track("SVIP_gift_pop_expo")
        // With no binding it returns here, after the exposure event has already been tracked.
        val binding = this.binding ?: return
        // Shows the initial countdownSeconds value until a FirstSVIPEvent delivers a newer one.
        updateCountdown(countdownSeconds)
        binding.tipsTV.text = tipsText
        binding.titleTV.text = titleText
        binding.labelTV.text = labelText
        // dismissAllowingStateLoss avoids an exception if the state is already saved when the user
        // taps.
        binding.chargeTV.setSingleClickListener {
            ARouter.getInstance().build("/app/app/myCoins")
                .withString("/app/app/myCoins/tab", "2")
                .navigation(context)
            dismissAllowingStateLoss()
        }
        binding.ivClose.setSingleClickListener {
            dismissAllowingStateLoss()
        }
        binding.morePrivilegeTV.setSingleClickListener {
            MiscHelpers.openH5Url(R.string.h5_svip_content_link, arrayOf(), null)
        }
        binding.mList.layoutManager = GridLayoutManager(context, 3)
        binding.mList.adapter = privilegeAdapter
        // The grid is filled once here; reassigning privilegeList later does not refresh it.
        privilegeAdapter.setList(privilegeList)
    }

    /**
     * Splits a count of seconds into zero-padded hours, minutes and seconds, e.g. 3725 gives 01,
     * 02, 05. Zero or negative input shows 00:00:00, and hours above 99 print with more digits
     * (360000 gives 100). The strings are computed even when the binding is null, and then nothing
     * is shown.
     */
    fun updateCountdown(time: Long) {
        val times = when {
            time <= 0 -> arrayOf("00", "00", "00")
            time < 60 -> arrayOf("00", "00", String.format(Locale.US, "%02d", time % 60))
            time < 60 * 60 -> arrayOf(
                "00",
                String.format(Locale.US, "%02d", time / 60),
                String.format(Locale.US, "%02d", time % 60)
            )

            else -> arrayOf(
                String.format(Locale.US, "%02d", time / (60 * 60)),
                String.format(Locale.US, "%02d", time % (60 * 60) / 60),
                String.format(Locale.US, "%02d", time % 60)
            )
        }
        val binding = this.binding ?: return
        binding.hoursTV.text = times[0]
        binding.minutesTV.text = times[1]
        binding.secondsTV.text = times[2]
    }

    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
    }

    /**
     * Delivered on the main thread. Null events are ignored, as are events arriving while the
     * fragment is detached or not resumed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: FirstSVIPEvent?) {
        if (event != null && !isDetached && isResumed) {
            updateCountdown(event.countdown)
        }
    }

}
