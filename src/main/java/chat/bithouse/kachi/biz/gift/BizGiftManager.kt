/*
 * Holds one lazily built BizGiftManager, created under a lock on first use.
 */
package chat.bithouse.kachi.biz.gift

import kotlin.LazyThreadSafetyMode

class BizGiftManager {

    companion object {
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { BizGiftManager() }
    }

}
