/*
 * Captures BizMsgGroupInfo<ChatLuckyGift> as a Gson TypeToken, so the generic type argument
 * survives erasure.
 */
package chat.bithouse.kachi.room.utils

import chat.bithouse.kachi.biz.base.data.BizMsgGroupInfo
import chat.bithouse.kachi.room.view.gradual.data.ChatLuckyGift
import com.google.gson.reflect.TypeToken

class RoomLuckyGiftInfoJsonType: TypeToken<BizMsgGroupInfo<ChatLuckyGift>>()
