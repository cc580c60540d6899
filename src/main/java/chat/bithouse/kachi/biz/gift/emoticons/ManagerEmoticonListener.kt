/*
 * Sends the tapped emoticon to the room's private emoji endpoint, using the manager's room id and
 * lifecycle owner. If the call succeeds, it passes the response's extend data to the manager's
 * callback and closes the open dialog. Any message handed to the second block is shown as a toast.
 */
package chat.bithouse.kachi.biz.gift.emoticons

import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launch
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.base.utils.dismissSafely
import chat.bithouse.kachi.biz.gift.emoticons.api.UserEmoticonsApi
import chat.bithouse.kachi.biz.gift.emoticons.data.EmoticonItem

class ManagerEmoticonListener(private val manager: UserEmoticonsManager) :
    EmoticonsDialog.EmoticonDialogListener {
    override fun onEmoticonClick(item: EmoticonItem) {
        launch(manager.lifecycleOwner, {
            val info =
                RetrofitClient.instance.retrofit.create(UserEmoticonsApi::class.java)
                    .sendPrivateEmoji(
                        manager.roomId,
                        item.id.toString()
                    )
            // A null value reaches the callback when the response has no data or no extend.
            manager.extendCallback?.invoke(info.data?.extend)
            manager.emoticonsDialog?.dismissSafely()
        }, { _, msg ->
            ToastUtils.showText(msg)
        })
    }

    override fun onClose() {
    }

}
