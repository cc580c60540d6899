/*
 * Suspends in HomeActivePopManager.awaitActivePop, given this activity, its activeContainer view
 * and its fragment manager.
 */
package chat.bithouse.kachi.main

import chat.bithouse.kachi.utils.HomeActivePopManager

internal suspend fun MainActivity.runAwaitActivePop() {
    HomeActivePopManager.awaitActivePop(this, binding.activeContainer, supportFragmentManager)
}
