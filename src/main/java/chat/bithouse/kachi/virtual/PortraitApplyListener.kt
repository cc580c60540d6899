/*
 * Handles the reply to a portrait apply request for its PortraitSetActivity. An error shows the
 * server message as a toast, or a fallback network string when the message is empty. A success
 * shows a confirmation toast, stores BizUtils.broadcastGroupId under "broadcast_group_id",
 * disables the apply button and loads the returned portrait's people image into the list
 * thumbnail.
 */
package chat.bithouse.kachi.virtual

import android.text.TextUtils
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.data.user.UserPortrait
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.user.BizUser
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import coil.Coil
import coil.request.ImageRequest

class PortraitApplyListener(val activity: PortraitSetActivity) :
    SimpleModelRequestListener<UserPortrait>() {
    override fun onError(code: Int, msg: String?, info: BizInfo<*>) {
        ToastUtils.showText(if (TextUtils.isEmpty(msg)) StringUtils.getString(R.string.wangluo_wu_toast) else msg)
    }

    override fun onData(info: BizInfo<*>) {
        ToastUtils.showText(activity.getString(R.string.portrait_save_success))

        val user = BizUser.getInstance()
        // The result is cast to a nullable UserPortrait, so both branches store the same group id
        // and a null result loads an empty string as image data.
        val portrait = info.data as UserPortrait?
        if (portrait == null) {
            PreferenceHelper.put("broadcast_group_id", BizUtils.broadcastGroupId)
        } else {
            val gson = user.gson
            gson.toJson(portrait)

            PreferenceHelper.put("broadcast_group_id", BizUtils.broadcastGroupId)
        }
        // The disabled state with 0.4 alpha is the same as the one set in initViews, and only
        // updateViews can enable the button again after another selection.
        activity.binding.tvApply.setEnabled(false)
        activity.binding.tvApply.setAlpha(0.4f)
        val listPortrait = activity.binding.ivListPortrait
        val portraitUrl = portrait?.people ?: ""
        val loader = Coil.imageLoader(listPortrait.context)
        val builder = ImageRequest.Builder(listPortrait.context).data(portraitUrl)
        builder.target(listPortrait)
        loader.enqueue(builder.build())
    }
}
