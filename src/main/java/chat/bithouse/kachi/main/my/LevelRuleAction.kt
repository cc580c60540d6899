/*
 * Opens the web page whose URL comes from the h5_level_url string resource, with no format
 * arguments.
 */
package chat.bithouse.kachi.main.my

import chat.bithouse.kachi.R
import unnamed.MiscHelpers

class LevelRuleAction(private val receiver: UserDetailActivity) : () -> Unit {
    override fun invoke() {
        MiscHelpers.openH5Url(R.string.h5_level_url, arrayOf<Any>(), null)
    }
}
