/*
 * Tag subclass whose equals uses identity, so equal text never makes two instances equal.
 */
package chat.bithouse.kachi.room.create.tag

import chat.bithouse.kachi.biz.baseui.widget.tagging.bean.Tag

class RoomTypeTag(text: String) : Tag(text) {

    override fun equals(other: Any?): Boolean {
        return this === other
    }
}
