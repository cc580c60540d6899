/*
 * Shares one insertion-ordered map from string keys to EmojiListData through a lazily created
 * singleton.
 */
package chat.bithouse.kachi.biz.gift.emoticons.api

import chat.bithouse.kachi.biz.gift.emoticons.data.EmojiListData
import java.util.LinkedHashMap

class EmoticonResManager {
     val resourceMap = LinkedHashMap<String, EmojiListData>()

    companion object {
        // Concurrent first calls still create only one instance.
        val instance:EmoticonResManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED){
            EmoticonResManager()
        }
    }
}
