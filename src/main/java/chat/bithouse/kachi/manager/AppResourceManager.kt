/*
 * Starts the resource load by giving the shared ResourceRequest instance a new
 * LoadResourcesCallback and executing the request.
 */
package chat.bithouse.kachi.manager

import chat.bithouse.kachi.biz.base.request.ResourceRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object AppResourceManager {

    private val scope = CoroutineScope(Dispatchers.c() + SupervisorJob())

    fun loadResources() {
        ResourceRequest.getInstance().setCallback(LoadResourcesCallback()).execute()
    }
}
