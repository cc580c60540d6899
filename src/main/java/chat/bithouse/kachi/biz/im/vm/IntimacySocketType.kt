/*
 * Gson type token for socket payloads of type BaseSocketBean of SocketIntimacy, which keeps the
 * generic argument at runtime.
 */
package chat.bithouse.kachi.biz.im.vm

import chat.bithouse.kachi.biz.base.data.BaseSocketBean
import chat.bithouse.kachi.biz.im.data.SocketIntimacy
import com.google.gson.reflect.TypeToken

class IntimacySocketType :
    TypeToken<BaseSocketBean<SocketIntimacy>>()
