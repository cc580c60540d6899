/*
 * Click handler for the SVIP panel background that opens the H5 page from a string resource link,
 * with no format arguments.
 */
package chat.bithouse.kachi.main.my.wallet

import android.view.View
import chat.bithouse.kachi.R
import unnamed.MiscHelpers

object SvipInfoClickHandler : (View) -> Unit {
    override fun invoke(view: View) {
        MiscHelpers.openH5Url(R.string.h5_svip_content_link, arrayOf<Any>(), null)
    }
}
