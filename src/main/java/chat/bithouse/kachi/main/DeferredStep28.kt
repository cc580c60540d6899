/*
 * Preloads fonts on the IO dispatcher with this activity as the context, keeping the work off the
 * calling thread.
 */
package chat.bithouse.kachi.main

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 字体加载
 */
internal suspend fun MainActivity.runDeferredStep28() {
    withContext(Dispatchers.IO) {
        preLoadFont(this@runDeferredStep28)
    }
}
