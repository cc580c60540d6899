/*
 * Shows a bottom action sheet with a single report entry for a moment. showDialog returns without
 * showing anything when the moment has no id or the activity is missing or finishing. Otherwise it
 * builds the sheet with action type 106 and a click listener. On any item click the listener
 * closes the sheet. Only for action 106 does it also track a click event and open the report route
 * with the moment id and the caller's reportSource.
 */
package chat.bithouse.kachi.dynamic.manager

import android.app.Activity
import android.text.TextUtils
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.dynamic.DynamicBean
import chat.bithouse.kachi.biz.base.jump.arouter.RouterConfig
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.dialog.BottomActionDialog
import chat.bithouse.kachi.biz.baseui.dialog.BottomActionDialogBuilder
import chat.bithouse.kachi.biz.baseui.dialog.SimpleBottomActionOnClickListener
import chat.bithouse.kachi.biz.baseui.dialog.bean.BottomActionBean
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper

object DynamicReportManager {
    @JvmStatic
    fun showDialog(
        activity: Activity?,
        dynamicBean: DynamicBean,
        reportSource: String
    ) {
        if (TextUtils.isEmpty(dynamicBean.id) || activity == null || activity.isFinishing) {
            return
        }
        val actionOnClickListener: SimpleBottomActionOnClickListener =
            object : SimpleBottomActionOnClickListener() {
                override fun onItemClick(
                    actionBean: BottomActionBean?,
                    dialog: BottomActionDialog?
                ) {
                    // Any item closes the sheet before its action type is checked.
                    dialog?.dismissAllowingStateLoss()
                    // 106: report action
                    if (null != actionBean && actionBean.actionType == 106) {
                        EventAgentWrapper.track(
                            "post_more_click",
                            Pair("post_id", dynamicBean.id.toString()),
                            Pair("post_type", dynamicBean.contentType.toString()),
                            Pair("edit", 4.toString())
                        )
                        // The id was checked as non-empty when the sheet opened. The empty-string
                        // fallback only applies if it has become null since then.
                        RouterConfig.Report.openVerification(
                            dynamicBean.id ?: "",
                            "moment",
                            null,
                            reportSource
                        )
                    }
                }
            }
        val builder = BottomActionDialogBuilder(activity)
        // The type 106 given here must match the type the listener checks, or clicking the entry
        // would only close the sheet.
        builder.addAction(
            106,
            BizUtils.app.getColor(R.color.color_gray_505f70),
            R.drawable.ic_bottom_action_report,
            StringUtils.getString(R.string.biz_im_report)
        )
        builder.clickListener = actionOnClickListener
        builder.show()
    }
}
