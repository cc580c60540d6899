/*
 * Constructs a MainDynamicWrapper for the activity without keeping the new object.
 */
package chat.bithouse.kachi.main

import chat.bithouse.kachi.dynamic.manager.MainDynamicWrapper

internal suspend fun createMainDynamicWrapper(mainActivity: MainActivity) {
    MainDynamicWrapper(mainActivity)

}
