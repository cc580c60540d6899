/*
 * Handles the reply to a location request made for UserEditActivity. On error it shows the
 * message, and on data it writes the returned city into the location text. Both paths schedule a
 * ClearAnimationRunnable on the location icon one second later, with argument 0 for an error and 1
 * for data.
 */
package chat.bithouse.kachi.main.my

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.main.my.data.UserLocation
import unnamed.ClearAnimationRunnable
import unnamed.MiscUtils

class GetLocationListener(private val activity: UserEditActivity) : SimpleModelRequestListener<UserLocation>() {
    override fun onError(code: Int, message: String, info: BizInfo<*>) {
        activity.binding.editLocationIv.postDelayed(ClearAnimationRunnable(activity, 0), 1000)
        showToastMessage(message)
    }

    override fun onData(info: BizInfo<*>) {
        val item = info.data as UserLocation?
        if (item == null || activity.isDestroyed || activity.isFinishing) return
        activity.binding.editLocationIv.postDelayed(ClearAnimationRunnable(activity, 1), 1000)
        activity.binding.editLocationView.text = item.city
        // A blank city is still written to the view before the weizhi_gengxin_shibai toast
        // appears.
        if(item.city.isBlank()) {
            MiscUtils.showFormattedToast(R.string.weizhi_gengxin_shibai)
        }
    }
}
