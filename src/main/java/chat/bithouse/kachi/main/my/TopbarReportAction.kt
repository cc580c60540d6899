/*
 * Callback that opens the report verification route for the activity's target uid with fixed extra
 * arguments.
 */
package chat.bithouse.kachi.main.my

import chat.bithouse.kachi.biz.base.jump.arouter.RouterConfig

internal class TopbarReportAction(private val activity: UserDetailActivity) : () -> Unit {
    override fun invoke() {
        RouterConfig.Report.openVerification(activity.targetUid, "message", null, "5")
    }
}
