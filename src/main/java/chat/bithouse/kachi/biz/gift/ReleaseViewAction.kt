/*
 * A callback taking a flag and nullable view; it ignores both.
 */
package chat.bithouse.kachi.biz.gift

import android.view.View

internal object ReleaseViewAction : (Boolean, View?) -> Unit {

    override fun invoke(p1: Boolean, p2: View?) {

    }
}
