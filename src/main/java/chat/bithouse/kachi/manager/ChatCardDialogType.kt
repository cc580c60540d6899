/*
 * Gson type token for a socket envelope with a SocketDiamondsDesc payload, so the generic payload
 * type survives erasure.
 */
package chat.bithouse.kachi.manager

import chat.bithouse.kachi.biz.base.data.BaseSocketBean
import chat.bithouse.kachi.biz.base.data.SocketDiamondsDesc
import com.google.gson.reflect.TypeToken

class ChatCardDialogType : TypeToken<BaseSocketBean<SocketDiamondsDesc>>()
