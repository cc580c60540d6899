/*
 * Base view holder for one chat message row. It keeps the last bound message in boundMessage,
 * fills the shared avatar and time views, and hands every user action to a ChatHolderCallback:
 * sender tap, copy, delete, revoke, report and resend. Subclasses bind through bindMessage, which
 * calls setModel to store the message and attach the avatar click handler. loadAvatar and the
 * click handlers then read boundMessage, so they should run after that bind. The long-press menu
 * is either a bottom sheet (showDeleteDialog) or a popup anchored to the avatar (showMorePop), and
 * every action goes through callback?, so nothing is dispatched while callback is null.
 */
package chat.bithouse.kachi.biz.im.chatadapter.holder

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.AppTimeFormatter
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.NetworkUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.baseui.BaseRVAdapter
import chat.bithouse.kachi.biz.baseui.dialog.BottomActionDialog
import chat.bithouse.kachi.biz.baseui.dialog.BottomActionDialogBuilder
import chat.bithouse.kachi.biz.baseui.dialog.SimpleBottomActionOnClickListener
import chat.bithouse.kachi.biz.baseui.dialog.bean.BottomActionBean
import chat.bithouse.kachi.biz.baseui.kt.getSmallResizedUrl
import chat.bithouse.kachi.biz.baseui.kt.loadAvatar
import chat.bithouse.kachi.biz.baseui.round.CircleImageView
import chat.bithouse.kachi.biz.im.BizNotify
import chat.bithouse.kachi.biz.im.data.CloudCustomData
import chat.bithouse.kachi.biz.im.data.CustomMessage
import chat.bithouse.kachi.biz.im.data.ImageMessage
import chat.bithouse.kachi.biz.im.data.SoundMessage
import chat.bithouse.kachi.biz.im.data.TextMessage
import chat.bithouse.kachi.biz.im.data.XMessage
import chat.bithouse.kachi.lib.utils.JSONUtils
import chat.bithouse.kachi.payment.ui.BalanceDialog

import com.tordenix.rum.android.sdk.track.TrackInstrument
import com.blankj.utilcode.util.SizeUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * T limits which message subtype a concrete holder binds, while the base holder itself is typed
 * Any?.
 */
abstract class ChatHolder<T : XMessage?> : BaseRVAdapter.BaseViewHolder<Any?>, View.OnClickListener {

    companion object {
        @JvmStatic
        fun scaleToScreen(dpValue: Float): Int {
            val metrics = BizUtils.getApp().resources.displayMetrics
            val screenWidth = metrics.widthPixels
            val screenHeight = metrics.heightPixels
            // Using the shorter side keeps the result the same in portrait and landscape.
            val baseLength = if (screenWidth > screenHeight) screenHeight else screenWidth
            return (baseLength.toFloat() * dpValue).toInt()
        }
    }

    /**
     * These views stay null unless assigned, and every use is a safe call, so a layout without one
     * of them just skips that part.
     */
    @JvmField var timeView: TextView? = null
    @JvmField var avatarView: CircleImageView? = null
    @JvmField var progressBar:ProgressBar? = null
    @JvmField var statusIcon: ImageView? = null
    @JvmField var secondaryIcon: ImageView? = null

    /** The message last bound by setModel or setMessage. */
    @JvmField var boundMessage :XMessage? = null
    /**
     * Host that receives every action; while it is null, clicks and menus do nothing.
     */
    @JvmField var callback: ChatHolderCallback? = null

    constructor(view: View) : super(view) {
        // Registers the row's root view with TrackInstrument when the holder is created.
        TrackInstrument.trackViewOnClick(this::class.java, view)
    }

    /**
     * Does nothing unless the bound message has a faceUrl and avatarView is set. It loads the
     * small resized URL and uses boundMessage, so it reflects whatever setModel or setMessage
     * stored last.
     */
    fun loadAvatar() {
        boundMessage?.timMessage?.faceUrl?.let {
            avatarView?.let {  avater->
                avater.loadAvatar(it.getSmallResizedUrl(), 200F)
            }
        }
    }

    /**
     * A null message leaves the time view as it was, so a recycled row can keep the previous row's
     * visibility.
     */
    fun bindTime(message :XMessage?) {
        message?.let {
            if (it.showTime) {
                timeView?.visibility = View.VISIBLE
                timeView?.text = AppTimeFormatter.formatChatTime(it.messageTime)
            } else {
                timeView?.visibility = View.GONE
            }
        }
    }

    /**
     * The click handler reads boundMessage when tapped, not the model captured here, so it always
     * acts on the latest bind. Sender ids listed in BizNotify.userIds are not forwarded to
     * onSenderClick.
     */
    open fun setModel(model: T?, position: Int) {
        boundMessage = model
        avatarView?.setSingleClickListener { itemView->
            boundMessage?.let {
                it.timMessage?.let { m->
                    m.sender?.let {id->
                        if(!BizNotify.userIds.contains(id)) {
                            callback?.onSenderClick(id)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns early when there is no callback, no activity, or the activity is finishing, so the
     * bottom sheet is only built on a live activity. The action ids 0, 1 and 3 added here are the
     * same keys the click listener switches on.
     */
    fun showDeleteDialog(message :XMessage?) {
        if(null == callback)
            return
        val activity = callback?.getActivity()
        if(null == activity)
            return
        if (activity.isFinishing) {
            return
        }
        val builder = BottomActionDialogBuilder(activity)
        // Copy is offered only for text messages that are not also ImageMessage instances.
        if (message is TextMessage && message !is ImageMessage) {
            builder.addAction(
                    0,
                    BizUtils.getApp().getColor(R.color.color_gray_505f70),
                    R.drawable.ic_bottom_action_copy,
                    StringUtils.getString(R.string.siliao_xiaoxi_fuzhi)
            )
        }
        builder.addAction(1,
                BizUtils.getApp().getColor(R.color.color_gray_505f70),
                R.drawable.ic_bottom_action_delete,
                StringUtils.getString(R.string.siliao_xiaoxi_shanchu))

        builder.addAction(3,
                BizUtils.getApp().getColor(R.color.color_gray_505f70),
                R.drawable.ic_bottom_action_report,
                StringUtils.getString(R.string.siliao_xiaoxi_jubao))

        builder.clickListener = object : SimpleBottomActionOnClickListener(){
            override fun onItemClick(bean: BottomActionBean?, dialog: BottomActionDialog?) {
                // The sheet is dismissed before the action is dispatched, and delete gets a null
                // popup because no PopupWindow is involved here.
                dialog?.dismissAllowingStateLoss()
                bean?.let {
                    when (it.actionType) {
                        0 -> {
                            callback?.copyMessage(message)
                        }
                        1 -> {
                            callback?.deleteMessage(message, null)
                        }
                        3 -> {
                            callback?.reportMessage()
                        }
                    }
                }
            }
        }
        builder.show()
    }

    fun showMorePop(isSelf: Boolean, message: XMessage?) {
        // A new main-thread scope is launched that is not tied to the view. onPopPrepare runs
        // first, then after the 300 ms wait the row is checked again and the popup is skipped if
        // the row has left the window.
        CoroutineScope(Dispatchers.Main).launch {
            callback?.onPopPrepare()
            delay(300)
            if (!itemView.isAttachedToWindow || itemView.windowToken == null) {
                return@launch
            }
            val view = View.inflate(itemView.context, R.layout.pop_message_more, null)
            val popWindow = PopupWindow(
                view,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val arrowIV = view.findViewById<ImageView>(R.id.arrowIV)
            val copyTV = view.findViewById<TextView>(R.id.copyTV)
            val revokeTV = view.findViewById<TextView>(R.id.revokeTV)
            val deleteTV = view.findViewById<TextView>(R.id.deleteTV)
            val reportTV = view.findViewById<TextView>(R.id.reportTV)
            // The arrow sits at the end for the user's own messages and at the start for others.
            val lp = arrowIV.layoutParams as LinearLayout.LayoutParams
            if (isSelf) {
                lp.gravity = Gravity.END
            } else {
                lp.gravity = Gravity.START
            }

            var isText = message is TextMessage
            copyTV.setVisible(isText && message !is ImageMessage)

            // Revoke can only be switched on for the user's own text, sound or listed custom
            // messages. The two checks after this can only hide it again: a sendStatus of 3, or
            // cloud data whose canRevoke is false.
            var enableRevoke = false
            if (isSelf) {
                if (message is CustomMessage) {
                    var customMessage = message
                    // custom message types that may be revoked
                    if (customMessage.type == 263 || customMessage.type == 516) {
                        enableRevoke = true
                    }
                }
                if (isText || message is SoundMessage) {
                    enableRevoke = true
                }
            }

            revokeTV.setVisible(enableRevoke)
            if(message?.sendStatus == 3) {
                revokeTV.setVisibility(View.GONE)
            }
            // Null cloud data is treated as empty and not parsed; a parse that yields null leaves
            // revoke as it was.
            var cloudCustomData = message?.timMessage?.cloudCustomData
            if (cloudCustomData == null) {
                cloudCustomData = ""
            }
            if (cloudCustomData.length > 0) {
                var customData = JSONUtils.fromJson<CloudCustomData>(
                    CloudCustomData::class.java,
                    cloudCustomData
                )
                if (customData != null && !customData.canRevoke()) {
                    revokeTV.setVisibility(View.GONE)
                }
            }
            // Report appears only on other people's messages, while delete is always shown.
            reportTV.setVisible(!isSelf)

            // Copy leaves the popup open, revoke and delete pass the popup to the callback, and
            // report closes it itself.
            copyTV.setSingleClickListener{
                callback?.copyMessage(message)
            }

            revokeTV.setSingleClickListener{
                callback?.revokeMessage(message, popWindow)
            }

            deleteTV.setSingleClickListener{
                callback?.deleteMessage(message, popWindow)
            }

            reportTV.setSingleClickListener{
                callback?.reportMessage()
                popWindow.dismiss()
            }

            // Outside touches and focus are enabled so the popup can be closed by tapping
            // elsewhere.
            popWindow.isOutsideTouchable = true
            popWindow.isFocusable = true
            // The popup is placed two avatar heights above the avatar's top edge, and nothing is
            // shown if avatarView is null.
            val location = IntArray(2)
            avatarView?.let {
                it.getLocationOnScreen(location)
                // In RTL, own messages shift right by 62dp. For example, with the avatar at x=100
                // and dp2px(62F) returning 186, x1 = 286; other people's messages shift left by
                // 82dp plus twice the avatar width.
                if (BizUtils.isRtl()) {
                    var x1 =  location[0] + SizeUtils.dp2px(62F)
                    if(!isSelf) {
                        x1 = location[0] - SizeUtils.dp2px(82F) - it.width * 2
                    }
                    popWindow.showAtLocation(
                        it, Gravity.NO_GRAVITY, x1, location[1] - it.height * 2
                    )
                } else {
                    // With the avatar at x=900 and width 120, and if SizeUtils.dp2px(82F) returns 246,
                    // x1 = 900 - 246 - 240 = 414. The RTL branch swaps the two offsets.
                    var x1 = location[0] - SizeUtils.dp2px(82F) - it.width * 2
                    // In LTR, other people's messages open 62dp to the right of the avatar's left
                    // edge.
                    if(!isSelf) {
                        x1 = location[0] + SizeUtils.dp2px(62F)
                    }
                    popWindow.showAtLocation(
                        it, Gravity.NO_GRAVITY, x1, location[1] - it.height * 2
                    )
                }
            }

        }
    }

    override fun onClick(v: View?) {
        // Only reports the click to TrackInstrument; no view-specific handling happens here.
        TrackInstrument.trackViewOnClick(v)
        v?.id
    }
    /**
     * Stops with no action if the activity is gone or finishing, and shows a toast instead of
     * resending when there is no network.
     */
    fun resend(message :XMessage?) {
        val activity = callback?.getActivity() ?: return
        if (activity.isFinishing) {
            return
        }
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            ToastUtils.showById(R.string.siliao_shibai_wangluo)
            return
        }
        // sending failed for lack of coins: offer the recharge dialog
        if (message?.errorCode == 120006) {
            callback?.getActivity()?.let {
                // The recharge dialog is shown on the activity's supportFragmentManager with
                // chargeType 2, and the message is not resent on this path.
                BalanceDialog().apply {
                    title = StringUtils.getString(R.string.siliao_shibai_jinbichonghzi)
                    chargeType = 2
                    show(callback?.getActivity()!!.supportFragmentManager)
                }
            }
        } else {
            callback?.resendMessage(message)
        }
    }

    open fun setMessage(message: XMessage?) {
        // Only stores the message; unlike setModel, it does not attach the avatar click handler.
        this.boundMessage = message
    }

    /** Binds the row; holders that bind more override it and call super. */
    open fun bindMessage(message: T?, position: Int) {
        setModel(message, position)
    }
}
