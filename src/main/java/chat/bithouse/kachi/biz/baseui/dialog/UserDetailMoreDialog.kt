/*
 * Builds one bottom action menu with remark, follow, report and block entries, with codes 1 to 4.
 * Two front ends share it: a function that takes lambdas and shows the menu from an activity, and
 * a setter-based class that shows it on a FragmentManager. The item text and icons reflect the
 * followed and blocked state passed in. Every tap dismisses the menu, then maps the action code to
 * the matching callback.
 */
package chat.bithouse.kachi.biz.baseui.dialog

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.baseui.dialog.bean.BottomActionBean

/**
 * Always includes the follow entry. onBlock receives the blocked state captured when the menu was
 * built, not the state at tap time.
 */
fun showUserMoreDialog(
    activity: FragmentActivity,
    isFollowed: Boolean,
    isBlocked: Boolean,
    onReport: () -> Unit,
    onFollow: () -> Unit,
    onBlock: (Boolean) -> Unit,
    onRemark: () -> Unit
) {
    val builder = userMoreActions(activity, isFollowed, isBlocked, true)
    builder.clickListener = object : SimpleBottomActionOnClickListener() {
        override fun onItemClick(bean: BottomActionBean, dialog: BottomActionDialog) {
            // Dismisses before dispatching, so a callback that opens another dialog does not stack
            // it over this menu.
            dialog.dismissAllowingStateLoss()
            when (bean.actionType) {
                1 -> onRemark()
                2 -> onFollow()
                3 -> onReport()
                4 -> onBlock(isBlocked)
                else -> {}
            }
        }
    }
    builder.show()
}

/**
 * Adds the entries in a fixed order: remark (1), follow (2, only when showFollow), report (3),
 * then block (4). The click handlers switch on these codes, so they must stay in step. Every entry
 * uses the builder's cancel color. The follow and block labels flip with the state, for example
 * isBlocked true shows the unblock text.
 */
private fun userMoreActions(context: Context, isFollowed: Boolean, isBlocked: Boolean, showFollow: Boolean): BottomActionDialogBuilder {
    val builder = BottomActionDialogBuilder(context)
    val cancelColor = builder.cancelColor
    builder.addAction(1, cancelColor, R.drawable.ic_bottom_action_remark, context.getString(R.string.gerenxiangqingye_xiugai_beizhu))
    if (showFollow) {
        val followText = if (isFollowed) context.getString(R.string.guazhu_tanchuang_buguanzhu)
        else context.getString(R.string.siliao_gengduo_guanzhu)
        val followIconRes = if (isFollowed) R.drawable.ic_bottom_action_un_follow else R.drawable.ic_bottom_action_follow
        builder.addAction(2, cancelColor, followIconRes, followText)
    }
    builder.addAction(3, cancelColor, R.drawable.ic_bottom_action_report, context.getString(R.string.siliao_gengduo_jubao))
    val blockText = if (isBlocked) context.getString(R.string.yichu_lahei_anniu)
    else context.getString(R.string.siliao_gengduo_lahei)
    builder.addAction(4, cancelColor, R.drawable.ic_bottom_action_block, blockText)
    return builder
}

/**
 * The same menu, set up through setters and shown on a FragmentManager. The follow entry shows
 * only with setShowFollow(true).
 */
class UserDetailMoreDialog {
    interface ActionClickListener {
        fun onFollowClick()
        fun onRemarkClick()
        /** [isUnblocked] is true when the user is blocked now, so the tap unblocks. */
        fun onBlockClick(isUnblocked: Boolean)
        fun onReportClick()
    }

    private var followed = false
    private var followedMe = false
    private var nickName = ""
    private var showFollow = false
    private var blocked = false
    private var listener: ActionClickListener? = null

    fun setFollowed(followed: Boolean) { this.followed = followed }

    fun setFollowedMe(followedMe: Boolean) { this.followedMe = followedMe }

    fun setNickName(nickName: String) { this.nickName = nickName }

    fun setShowFollow(showFollow: Boolean) { this.showFollow = showFollow }

    fun setBlocked(blocked: Boolean) { this.blocked = blocked }

    fun setActionClickListener(listener: ActionClickListener?) { this.listener = listener }

    fun showDialog(manager: FragmentManager, tag: String?) {
        // Strings are resolved from the application context, because no activity is available
        // here.
        val builder = userMoreActions(BizUtils.app, followed, blocked, showFollow)
        // Copies blocked at show time, so a later setBlocked does not change what onBlockClick
        // receives. listener, by contrast, is read at tap time.
        val isBlocked = blocked
        builder.clickListener = object : SimpleBottomActionOnClickListener() {
            override fun onItemClick(bean: BottomActionBean, dialog: BottomActionDialog) {
                dialog.dismissAllowingStateLoss()
                when (bean.actionType) {
                    1 -> listener?.onRemarkClick()
                    2 -> listener?.onFollowClick()
                    3 -> listener?.onReportClick()
                    4 -> listener?.onBlockClick(isBlocked)
                }
            }
        }
        builder.show(manager, tag)
    }
}
