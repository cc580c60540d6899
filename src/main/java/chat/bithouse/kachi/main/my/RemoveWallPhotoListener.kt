/*
 * Reports the outcome of a photo-wall delete request by toast only, and changes no list or user
 * data.
 */
package chat.bithouse.kachi.main.my

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.base.utils.showToastMessage

/**
 * 删除照片墙图片的请求回调。
 */
class RemoveWallPhotoListener : SimpleModelRequestListener<Any>() {
    override fun onError(code: Int, message: String, info: BizInfo<*>?) {

        // The message is shown as given, and the item already removed locally is not put back.
        showToastMessage(message)
    }

    override fun onData(info: BizInfo<*>?) {
        ToastUtils.showById(R.string.modify_succeed)
    }
}
