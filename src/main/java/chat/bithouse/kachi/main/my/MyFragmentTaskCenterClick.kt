/*
 * Click handler that reports the click, hides the task red dot in the fragment's binding, and then
 * opens TaskCenterActivity through IntentUtils.startIntent.
 */
package chat.bithouse.kachi.main.my

import android.content.Intent
import android.view.View
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.IntentUtils
import chat.bithouse.kachi.main.my.task.TaskCenterActivity
import com.tordenix.rum.android.sdk.track.TrackInstrument

class MyFragmentTaskCenterClick(val fragment: MyFragment) : Function1<View, Unit> {

    override fun invoke(v: View) {
        TrackInstrument.trackViewOnClick(MyFragmentTaskCenterClick::class.java, v);
        // The dot is hidden before navigation and without any condition. Unlike the settings
        // handler, this handler has no activity guard and stores no preference.
        fragment.binding.itemTaskRedDotView.visibility = View.GONE
        // Without an activity, the application context builds and starts the intent.
        val context = fragment.activity ?: BizUtils.app
        val intent = Intent(context, TaskCenterActivity::class.java)
        IntentUtils.startIntent(context, intent)
    }
}
