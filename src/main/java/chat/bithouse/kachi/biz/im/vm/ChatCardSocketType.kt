/*
 * Gson type token that carries the full generic type BaseSocketBean of SocketChatCard for parsing
 * that socket payload.
 */
package chat.bithouse.kachi.biz.im.vm

import chat.bithouse.kachi.biz.base.data.BaseSocketBean
import chat.bithouse.kachi.biz.im.data.SocketChatCard
import com.google.gson.reflect.TypeToken

class ChatCardSocketType :
    TypeToken<BaseSocketBean<SocketChatCard>>()
