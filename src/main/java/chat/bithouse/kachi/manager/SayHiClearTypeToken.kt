/*
 * Captures BaseSocketBean<SayHiClearInfo> as a Gson type so socket JSON keeps its generic extends.
 */
package chat.bithouse.kachi.manager

import chat.bithouse.kachi.biz.base.data.BaseSocketBean
import chat.bithouse.kachi.main.api.SayHiClearInfo
import com.google.gson.reflect.TypeToken

class SayHiClearTypeToken : TypeToken<BaseSocketBean<SayHiClearInfo>>()
