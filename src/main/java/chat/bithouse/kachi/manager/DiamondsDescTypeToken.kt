/*
 * Captures BaseSocketBean<SocketDiamondsDesc> as a Gson type so socket JSON keeps its generic
 * extends.
 */
package chat.bithouse.kachi.manager

import chat.bithouse.kachi.biz.base.data.BaseSocketBean
import chat.bithouse.kachi.biz.base.data.SocketDiamondsDesc
import com.google.gson.reflect.TypeToken

class DiamondsDescTypeToken : TypeToken<BaseSocketBean<SocketDiamondsDesc>>()
