package chat.bithouse.kachi.biz.gift.emoticons.api

import java.util.LinkedHashMap

class EmoticonResManager {
     var resourceMap : LinkedHashMap<*, *>? = null

    companion object {
        /**
         * Created once under a lock; the map starts empty and keeps insertion order.
         */
        val instance:EmoticonResManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED){
            EmoticonResManager().apply {
                resourceMap = linkedMapOf<Any, Any>()
            }
        }
    }
}
