/*
 * Callback that takes a flag and a view and ignores both.
 */
package chat.bithouse.kachi.room.dialog

import android.view.View

internal object DisplayBannerLambda : (Boolean, View) -> Unit {
    override fun invoke(b: Boolean, view: View) {
    }
}
