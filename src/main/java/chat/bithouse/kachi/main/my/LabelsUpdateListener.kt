/*
 * Runs when a label update request succeeds. It writes the new label list into the activity's
 * cached user info, refreshes the info fragment's label display and stores the list through the
 * user singleton.
 */
package chat.bithouse.kachi.main.my

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.data.user.UserLabelItem
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.user.BizUser
import org.json.JSONArray

class LabelsUpdateListener(
    private val activity: UserDetailActivity,
    private val labels: ArrayList<UserLabelItem>
) : SimpleModelRequestListener<Any>() {
    override fun onData(info: BizInfo<*>) {
        // If userInfo or the fragment is null, the ?. calls skip that step, but saveLabels below
        // still runs.
        activity.userInfo?.labels = labels
        activity.userInfoFragment?.refreshLabels()
        BizUser.getInstance().saveLabels(labels)
        val list = JSONArray()
        labels.forEach { list.put(it.id) }
    }
}
