/*
 * Captures BaseSocketBean<DecorationBean> as a Gson type so socket JSON keeps its generic extends.
 */
package chat.bithouse.kachi.manager

import chat.bithouse.kachi.biz.base.data.BaseSocketBean
import chat.bithouse.kachi.main.my.decoration.bean.DecorationBean
import com.google.gson.reflect.TypeToken

class RewardMedalTypeToken : TypeToken<BaseSocketBean<DecorationBean>>()
