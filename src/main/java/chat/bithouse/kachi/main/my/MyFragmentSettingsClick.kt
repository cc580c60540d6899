/*
 * Click handler for the settings entry. It reports the click and returns early when no usable
 * activity exists. Otherwise it marks the settings red dot as seen for this user, hides that dot,
 * opens SettingActivity and logs an analytics event.
 */
package chat.bithouse.kachi.main.my

import android.content.ContextWrapper
import android.content.Intent
import android.view.View
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.IntentUtils
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.my.SettingActivity
import com.tordenix.rum.android.sdk.track.TrackInstrument

class MyFragmentSettingsClick(val fragment: MyFragment) : Function1<View, Unit> {

    override fun invoke(v: View) {
        TrackInstrument.trackViewOnClick(MyFragmentSettingsClick::class.java, v);
        // This guard comes before the preference write, so a detached or finishing fragment leaves
        // the dot state untouched.
        if (null == fragment.activity || fragment.activity?.isFinishing == true) {
            return;
        }
        // The key ends with the current uid, so the seen flag is stored per user. Writing true
        // comes just before the dot view is hidden.
        PreferenceHelper.putBoolean("key_my_tab_setting_dot" + BizUtils.getUid(), true)
        fragment.binding.itemSettingRedDotView.visibility = View.GONE
        val ctx: ContextWrapper = fragment.activity ?: BizUtils.app
        val intent = Intent(ctx, SettingActivity::class.java)
        IntentUtils.startIntent(ctx, intent)
        EventAgentWrapper.track("homepage_set_click")
    }
}
