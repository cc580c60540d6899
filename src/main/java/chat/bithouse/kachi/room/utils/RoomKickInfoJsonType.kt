/*
 * Captures BizMsgGroupInfo<RoomKickInfo> as a Gson TypeToken, keeping the type argument available
 * when parsing.
 */
package chat.bithouse.kachi.room.utils

import chat.bithouse.kachi.biz.base.data.BizMsgGroupInfo
import chat.bithouse.kachi.room.data.RoomKickInfo
import com.google.gson.reflect.TypeToken

class RoomKickInfoJsonType: TypeToken<BizMsgGroupInfo<RoomKickInfo>>()
