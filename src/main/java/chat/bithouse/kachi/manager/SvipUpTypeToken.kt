/*
 * Captures BaseSocketBean<SVIPUpMessage> as a Gson type for generic socket JSON parsing.
 */
package chat.bithouse.kachi.manager

import chat.bithouse.kachi.biz.base.data.BaseSocketBean
import chat.bithouse.kachi.level.bean.SVIPUpMessage
import com.google.gson.reflect.TypeToken

class SvipUpTypeToken : TypeToken<BaseSocketBean<SVIPUpMessage>>()
