/*
 * A shared click handler that ignores the view and does nothing.
 */
package chat.bithouse.kachi.main.my

import android.view.View

object NoOpSecondViewClickListener : (View) -> Unit {
    override fun invoke(view: View) {}
}
