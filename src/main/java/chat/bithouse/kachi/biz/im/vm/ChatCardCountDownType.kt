/*
 * Gson type token that captures the full generic type BaseSocketBean of SocketDiamondsDesc, so
 * that socket payload can be parsed despite type erasure.
 */
package chat.bithouse.kachi.biz.im.vm

import chat.bithouse.kachi.biz.base.data.BaseSocketBean
import chat.bithouse.kachi.biz.base.data.SocketDiamondsDesc
import com.google.gson.reflect.TypeToken

class ChatCardCountDownType :
    TypeToken<BaseSocketBean<SocketDiamondsDesc>>()
