/*
 * Reports a first-charge error by starting a local log upload. If the top activity is a
 * FragmentActivity, it also posts the data string through that activity's LogUploadVM.
 */
package chat.bithouse.kachi.router

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import chat.bithouse.kachi.biz.base.jump.arouter.FirstChargeLogBuriedService
import chat.bithouse.kachi.biz.base.request.retrofit.vm.LogUploadVM
import chat.bithouse.kachi.biz.base.request.retrofit.vm.TrackParams
import chat.bithouse.kachi.log.LogManager
import com.blankj.utilcode.util.ActivityUtils

class FirstChargeLogServiceImpl : FirstChargeLogBuriedService {

    override fun init(context: Context) {
    }

    override fun reportFirstChargeLog(data: String) {
        // The local upload starts even when no FragmentActivity is on top, so only the tracked
        // upload below can be skipped.
        LogManager.triggerLocalLogUpload(LogManager.getInstance())

        val activity = ActivityUtils.getTopActivity()
        (activity as? FragmentActivity)?.let { fragmentActivity ->
            val logUploadVM = ViewModelProvider(fragmentActivity)[LogUploadVM::class.java]
            val params = TrackParams().apply {
                biz = "first_charge"
                bizType = "exp_from_error"
                this.data = data
            }
            logUploadVM.upLoadLog(params)
        }
    }
}
