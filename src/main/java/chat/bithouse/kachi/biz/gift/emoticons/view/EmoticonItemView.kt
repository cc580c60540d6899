/*
 * A RelativeLayout that holds an optional ItemRoomEmoticonBinding, which stays null until
 * something assigns it.
 */
package chat.bithouse.kachi.biz.gift.emoticons.view

import android.content.Context
import android.widget.RelativeLayout
import chat.bithouse.kachi.biz.gift.databinding.ItemRoomEmoticonBinding

class EmoticonItemView(context: Context): RelativeLayout(context) {
    var binding: ItemRoomEmoticonBinding? = null
}
