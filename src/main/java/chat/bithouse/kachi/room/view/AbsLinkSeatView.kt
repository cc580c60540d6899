package chat.bithouse.kachi.room.view

import chat.bithouse.kachi.biz.gift.smallgift.IProomVideoCover
import chat.bithouse.kachi.biz.link.data.BizMsgLinkInfo

interface AbsLinkSeatView: IProomVideoCover {

    /**
     * Binds the link entry this seat shows; getModel never returns null.
     */
    fun setModel(model:BizMsgLinkInfo.ContentsBean)
    fun getModel(): BizMsgLinkInfo.ContentsBean
}
