package chat.bithouse.kachi.room.view

import chat.bithouse.kachi.biz.gift.smallgift.IProomVideoCover
import chat.bithouse.kachi.biz.link.data.BizMsgLinkInfo

interface AbsLinkSeatView: IProomVideoCover {

    /** The link entry this seat shows. */
    var model: BizMsgLinkInfo.ContentsBean?
}
