/*
 * Captures BizMsgGroupInfo<RoomCommentMsgInfo> as a Gson TypeToken, keeping the type argument
 * available when parsing.
 */
package chat.bithouse.kachi.room.utils

import chat.bithouse.kachi.biz.base.data.BizMsgGroupInfo
import chat.bithouse.kachi.room.data.RoomCommentMsgInfo
import com.google.gson.reflect.TypeToken

class RoomCommentInfoJsonType: TypeToken<BizMsgGroupInfo<RoomCommentMsgInfo>>()
