/*
 * Captures BaseSocketBean<LevelMessage> as a Gson type so socket JSON keeps its generic extends.
 */
package chat.bithouse.kachi.manager

import chat.bithouse.kachi.biz.base.data.BaseSocketBean
import chat.bithouse.kachi.level.bean.LevelMessage
import com.google.gson.reflect.TypeToken

class LevelUpgradeTypeToken : TypeToken<BaseSocketBean<LevelMessage>>()
