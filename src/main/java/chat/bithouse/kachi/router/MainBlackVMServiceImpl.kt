/*
 * Returns the activity-scoped BlackVM of the first MainActivity in the activity list, or null when
 * no MainActivity is there.
 */
package chat.bithouse.kachi.router

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import chat.bithouse.kachi.biz.base.jump.arouter.MainBlackVMBuriedService
import chat.bithouse.kachi.biz.base.request.retrofit.vm.BlackVM
import chat.bithouse.kachi.main.MainActivity
import com.blankj.utilcode.util.ActivityUtils

class MainBlackVMServiceImpl : MainBlackVMBuriedService {

    override fun init(context: Context) {
    }

    override fun getBlackVM(): BlackVM? {
        // The code searches the full list, not just the top activity, so callers reach BlackVM
        // even while another screen is in front.
        val activity = ActivityUtils.getActivityList()
            .filterIsInstance<MainActivity>()
            .firstOrNull()
        return activity?.let {
            ViewModelProvider(it)[BlackVM::class.java]
        }
    }
}
