/*
 * Stores an activity-scoped LogUploadVM in the activity, and ViewModelProvider reuses one instance
 * per activity store.
 */
package chat.bithouse.kachi.main

import androidx.lifecycle.ViewModelProvider
import chat.bithouse.kachi.biz.base.request.retrofit.vm.LogUploadVM

internal suspend fun initLogUploadVM(mainActivity: MainActivity) {
        mainActivity.logUploadVM =
            ViewModelProvider(mainActivity).get(
                LogUploadVM::class.java
            )

        return
}
