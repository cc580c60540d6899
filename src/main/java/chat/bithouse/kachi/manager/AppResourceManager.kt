/*
 * Loads the app resource list of one type ("homepage", "room", "couples") in the background, from
 * /resource/listFromType through MainApi.
 */
package chat.bithouse.kachi.manager

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object AppResourceManager {

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /** Set once the low-storage notice has been shown in this process. */
    val lowStorageDialogShown = AtomicBoolean(false)

    fun loadResources(type: String) {
        scope.launch { loadResourcesAction(type) }
    }

    /** A failed load is dropped; the next screen of that type asks again. */
    suspend fun loadResourcesAwait(type: String) {
        runCatching { loadResourcesAwaitResponse(type) }
    }
}
