/*
 * Starts copyVideoCallAssets on the IO dispatcher without waiting, and lifecycleScope cancels it
 * when the activity is destroyed.
 */
package chat.bithouse.kachi.main

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun launchSaveFile(mainActivity: MainActivity) {
    mainActivity.lifecycleScope.launch(Dispatchers.IO) {
        mainActivity.copyVideoCallAssets()
    }

}
