/*
 * Suspend extension that sets the My tab settings red dot from two preferences keyed by uid,
 * refreshing the phone-bind entry state first when needed.
 */
package chat.bithouse.kachi.main.my

import androidx.core.view.isVisible

import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.my.phonebind.PhoneBindEntryManager

suspend fun MyFragment.queryMyTabSettingDot() {
    // The phone-bind entry state is only refreshed while the setting dot flag is not set
    if (PreferenceHelper.getBoolean("key_my_tab_setting_dot" + BizUtils.getUid(), false)) {
        PreferenceHelper.getInt("key_phone_bind_show_entry_" + BizUtils.getUid(), 0)
    } else {
        PhoneBindEntryManager.refresh()
    }
    // The dot shows only when the entry value is 1 and the flag is unset; a set flag hides it
    // whatever the entry value.
    binding.itemSettingRedDotView.isVisible =
        PreferenceHelper.getInt("key_phone_bind_show_entry_" + BizUtils.getUid(), 0) == 1 &&
            !PreferenceHelper.getBoolean("key_my_tab_setting_dot" + BizUtils.getUid(), false)
}
