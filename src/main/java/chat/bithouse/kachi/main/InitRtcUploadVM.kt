/*
 * Works the same way for RtcUploadVM: the activity's ViewModelStore supplies one shared instance,
 * which is kept in rtcUploadVM.
 */
package chat.bithouse.kachi.main

import androidx.lifecycle.ViewModelProvider
import chat.bithouse.kachi.my.vm.RtcUploadVM

internal suspend fun initRtcUploadVM(mainActivity: MainActivity) {
        mainActivity.rtcUploadVM =
            ViewModelProvider(mainActivity).get(
                RtcUploadVM::class.java
            )

        return
}
