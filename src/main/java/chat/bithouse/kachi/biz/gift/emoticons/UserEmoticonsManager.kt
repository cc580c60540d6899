/*
 * Holds the room id, lifecycle owner, open dialog and extend callback that ManagerEmoticonListener
 * reads when sending an emoticon.
 */
package chat.bithouse.kachi.biz.gift.emoticons

import androidx.lifecycle.LifecycleOwner
import chat.bithouse.kachi.biz.gift.emoticons.data.EmojiExtend

/**
 * 表情按钮管理者
 */
class UserEmoticonsManager(val roomId: String, val lifecycleOwner: LifecycleOwner) {

    var emoticonsDialog: EmoticonsDialog? = null
    var extendCallback: ((EmojiExtend?) -> Unit)? = null

}
