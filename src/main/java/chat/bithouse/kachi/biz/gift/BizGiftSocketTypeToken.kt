/*
 * Gives Gson a concrete generic type for parsing a socket message whose payload is a
 * BizGiftSocketBean.
 */
package chat.bithouse.kachi.biz.gift

import chat.bithouse.kachi.biz.base.data.BaseSocketBean
import chat.bithouse.kachi.biz.gift.data.BizGiftSocketBean
import com.google.gson.reflect.TypeToken

class BizGiftSocketTypeToken :
    TypeToken<BaseSocketBean<BizGiftSocketBean>>()
