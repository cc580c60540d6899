/*
 * Gson type token for a socket envelope whose payload is FreeChatBean, used to deserialize
 * compensation dialog messages.
 */
package chat.bithouse.kachi.manager

import chat.bithouse.kachi.biz.base.data.BaseSocketBean
import chat.bithouse.kachi.biz.base.data.main.FreeChatBean
import com.google.gson.reflect.TypeToken

class DisplayCompensateDialogType : TypeToken<BaseSocketBean<FreeChatBean>>()
