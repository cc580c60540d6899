/*
 * Suspends on AppResourceManager.loadResourcesAwait for the given name, returning nothing.
 */
package chat.bithouse.kachi.manager

internal suspend fun loadResourcesAction(name: String) {
    AppResourceManager.loadResourcesAwait(name)
}
