package chat.bithouse.kachi.biz.baseui.dialog

import androidx.fragment.app.FragmentActivity
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.baseui.dialog.bean.BottomActionBean

/**
 * Actions 1 to 4 are remark, follow, report and block; these numbers must match the when in
 * onItemClick.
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
    val builder = BottomActionDialogBuilder(activity)
    val remark = activity.getString(R.string.gerenxiangqingye_xiugai_beizhu)
    // Every action uses the builder's cancel color.
    val cancelColor = builder.cancelColor
    builder.addAction(
        actionType = 1,
        color = cancelColor,
        iconRes = R.drawable.ic_bottom_action_remark,
        name = remark
    )
    // The label and icon show the follow state passed in at build time.
    val followText = if (isFollowed)  activity.getString(R.string.guazhu_tanchuang_buguanzhu)
    else activity.getString(R.string.siliao_gengduo_guanzhu)
    val followIconRes = if (isFollowed) R.drawable.ic_bottom_action_un_follow else R.drawable.ic_bottom_action_follow
    builder.addAction(
        actionType = 2,
        color = cancelColor,
        iconRes = followIconRes,
        name = followText
    )

    builder.addAction(
        actionType = 3,
        color = cancelColor,
        iconRes = R.drawable.ic_bottom_action_report,
        name = activity.getString(R.string.siliao_gengduo_jubao)
    )
    val blockText = if (isBlocked)  activity.getString(R.string.yichu_lahei_anniu)
    else activity.getString(R.string.siliao_gengduo_lahei)
    builder.addAction(
        actionType = 4,
        color = cancelColor,
        iconRes = R.drawable.ic_bottom_action_block,
        name = blockText
    )

    builder.onClickListener = object : SimpleBottomActionOnClickListener() {
        override fun onItemClick(bean: BottomActionBean?, dialog: BottomActionDialog?) {
            // The sheet is dismissed before the chosen callback runs.
            dialog?.dismissAllowingStateLoss()
            when (bean?.actionType) {
                1 -> onRemark()
                2 -> onFollow()
                3 -> onReport()
                // Passes isBlocked as it was when the menu was built, not a re-read state.
                4 -> onBlock(isBlocked)
                else -> {}
            }
        }
    }
    builder.show()
}
