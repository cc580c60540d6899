/*
 * Shows the result of receiving a room lucky bag in a centered, full-width dialog, drawn from the
 * receiveInfo the caller sets before showing it. afterViews draws that result through
 * bindLuckyResult and wires the buttons. The record button opens RoomHotDetailDialog for the same
 * envelope id, and close and confirm dismiss the dialog. Refresh fetches the result again with
 * RoomReceiveLuckyBagResultRequest and redraws it. The window is styled twice: applyWindowStyle
 * sets full dimming, then onStart sets dimAmount to 0.75 and reapplies width and height.
 */
package chat.bithouse.kachi.room.dialog

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.getLocalizedText
import chat.bithouse.kachi.biz.base.utils.setInvisible
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.dialog.BaseVBFDialogFragment
import chat.bithouse.kachi.biz.baseui.kt.loadWithDefaults
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView
import chat.bithouse.kachi.databinding.DialogReceiveRoomHotBinding
import chat.bithouse.kachi.room.create.request.RoomReceiveLuckyBagResultRequest
import chat.bithouse.kachi.room.data.RoomLuckyBagReceiveInfo
import com.galbedex.widget.RLoadingDialog
import unnamed.MiscUtils

class ReceiveRoomHotDialog : BaseVBFDialogFragment<DialogReceiveRoomHotBinding>() {
    /**
     * bindLuckyResult reads this on every call, and a successful refresh replaces it, so the views
     * always reflect the latest value assigned here.
     */
    var receiveInfo: RoomLuckyBagReceiveInfo? = null
    //抢到的title
    private val resultTitle: String = StringUtils.getString(R.string.huojian_qiangdao_jieguo)

    private val resultTitleSure: String = StringUtils.getString(R.string.sure)

    override fun getAnimationStyle(): Int {
        return R.style.CenterDialogAnimation
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * Removes window padding, centers a full-width, wrap-height window, and lets both the back key
     * and an outside touch cancel the dialog.
     */
    override fun applyWindowStyle() {
        dialog?.window?.let { window ->
            val attrs = MiscUtils.setPaddingAndGetParams(window, 0, 0, 0, 0)
            attrs.width = getWidth()
            attrs.height = WindowManager.LayoutParams.WRAP_CONTENT
            attrs.gravity = Gravity.CENTER
            attrs.windowAnimations = getAnimationStyle()
            // onStart later overrides this full dim with 0.75.
            attrs.dimAmount = 1f
            window.attributes = attrs
            // A ColorDrawable built with no color is transparent, so only the layout's own
            // background is visible.
            window.setBackgroundDrawable(ColorDrawable())
            dialog?.apply {
                setCanceledOnTouchOutside(true)
                setCancelable(true)
            }
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        return DialogReceiveRoomHotBinding.inflate(inflater, container, false)
    }

    override fun afterViews() {
        binding?.apply {
            bindLuckyResult()
            recordTV.setSingleClickListener { RoomHotDetailDialog().apply {
                // Falls back to 0L when no result has been set.
                redPacketId = receiveInfo?.redEnvelopeId ?: 0L
            }.commitFragment(childFragmentManager, null) }
            closeIV.setSingleClickListener { dismissAllowingStateLoss() }
            confirmTV.setSingleClickListener { dismissAllowingStateLoss() }
            refreshTV.setSingleClickListener {
                receiveInfo?.let {
                    val redEnvelopeId = it.redEnvelopeId
                    // The callbacks capture this binding, so they re-enable the same button that
                    // was disabled below.
                    binding?.let { currentBinding ->
                        RLoadingDialog.show(context, true)
                        // Disabled while the request is in flight so repeated taps cannot start
                        // overlapping requests; both onError and onData enable it again.
                        currentBinding.refreshTV.isEnabled = false
                        RoomReceiveLuckyBagResultRequest().apply {
                            this.redEnvelopeId = redEnvelopeId.toString()
                            listener = object : SimpleModelRequestListener<RoomLuckyBagReceiveInfo>() {
                                override fun onError(errCode: Int, errMsg: String, responseInfo: BizInfo<*>) {
                                    showToastMessage(errMsg)
                                    RLoadingDialog.cancel()
                                    currentBinding.refreshTV.isEnabled = true
                                }

                                override fun onData(responseInfo: BizInfo<*>) {
                                    RLoadingDialog.cancel()
                                    currentBinding.refreshTV.isEnabled = true
                                    (responseInfo.data as RoomLuckyBagReceiveInfo?)?.let {
                                        receiveInfo = it
                                        // The new result is stored either way, but it is only
                                        // drawn while the fragment is resumed and attached;
                                        // bindLuckyResult is otherwise called only from
                                        // afterViews.
                                        if (isResumed && !isDetached) {
                                            bindLuckyResult()
                                        }

                                    }
                                }
                            }
                        }.execute()
                    }
                }
            }
        }
    }

    /**
     * Status -3 takes an early branch: the main layout and title are hidden and noStartLayout is
     * shown. Any other status first restores the default success layout, then hides parts of it by
     * receiveType and status.
     */
    fun bindLuckyResult() {
        binding?.apply {
            val receive = receiveInfo
            if (receive != null && receive.status == -3) {
                mainLayout.setInvisible(true)
                titleTV.setInvisible(true)
                noStartLayout.setVisible(true)
                return
            }
            // The reset is needed because a refresh can switch between statuses, and an earlier
            // call may have hidden these views; for example, a -3 result followed by a status 0
            // result must show mainLayout again.
            mainLayout.visibility = View.VISIBLE
            titleTV.visibility = View.VISIBLE
            noStartLayout.visibility = View.GONE
            detailTV.visibility = View.VISIBLE
            logoIV.visibility = View.VISIBLE
            titleFailedTV.visibility = View.GONE
            contentFailedTV.visibility = View.GONE
            contentFailedIV.visibility = View.GONE
            //中奖
            contentSuccessTV.setText(resultTitle )
            // Shows the amount unless the result carries its own content text
            detailTV.text = "+${receive?.amount}".takeIf { receive?.receiveContent.isNullOrEmpty() }
                ?: receive?.receiveContent?.getLocalizedText()
            // The leading space separates the amount from whatever precedes it inside valueLL.
            valueTV.text = " ${receive?.amount}"
            logoIV.loadWithDefaults(receive?.receiveIcon)
            context?.let { logoCtx ->
                titleTV.setGradient(
                    intArrayOf(
                        logoCtx.getColor(R.color.color_red_ff43c4),
                        logoCtx.getColor(R.color.color_red_f83d6b)
                    ), GradientTextView.GradientDirection.Vertical
                )
            }
            // A receiveType of 4 hides the value row even on success.
            valueLL.setInvisible(receive?.receiveType == 4)
            // With status -1, the failure content and icon replace the title, detail, value and
            // logo. Status 1 does the same but also shows titleFailedTV. Null or any other status
            // keeps the success layout.
            when (receive?.status) {
                -1 -> {
                    titleTV.visibility = View.GONE
                    titleFailedTV.visibility = View.GONE
                    contentFailedTV.setVisible(true)
                    contentFailedIV.setVisible(true)
                    detailTV.visibility = View.GONE
                    valueLL.visibility = View.GONE
                    logoIV.visibility = View.GONE
                    contentFailedTV.text = StringUtils.getString(R.string.huojian_meiqiangdao_jieguo)
                }
                1 -> {
                    titleTV.visibility = View.GONE
                    titleFailedTV.setVisible(true)
                    contentFailedTV.setVisible(true)
                    contentFailedIV.setVisible(true)
                    detailTV.visibility = View.GONE
                    valueLL.visibility = View.GONE
                    logoIV.visibility = View.GONE
                    contentFailedTV.text = StringUtils.getString(R.string.huojian_qiang_toast5)
                }
            }
        }
    }

    /**
     * Runs after the window is styled, so these values are the ones that finally apply.
     */
    override fun onStart() {
        super.onStart()
        // Requires the dialog and its window to exist by onStart; otherwise `!!` throws a
        // NullPointerException.
        val params = dialog?.window?.attributes!!
        params.dimAmount = 0.75f
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.setAttributes(params)
    }
}
