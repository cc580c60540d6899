/*
 * On a successful label update, stores the labels in the cached user info, refreshes the label
 * view and saves them through BizUser.
 */
package chat.bithouse.kachi.main.my

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.data.user.UserLabelItem
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.user.BizUser
import org.json.JSONArray

/**
 * 更改个人标签的请求回调
 */
class UpdateLabelsListener(val activity: UserEditActivity, private val labels:ArrayList<UserLabelItem>) : SimpleModelRequestListener<Any>(){
    override fun onData(info: BizInfo<*>?) {
        // Skipped when the activity is finishing or destroyed, or when its destroyed flag is set.
        if (activity.isFinishing || activity.isDestroyed || activity.destroyed) {
            return
        }
        // A null userInfo skips only this assignment, and the refresh and save still run.
        activity.userInfo?.labels = labels
        activity.refreshLabels()
        BizUser.getInstance().saveLabels(labels)
        val array = JSONArray()
        for (label in labels) {
            array.put(label.id)
        }
    }
}
