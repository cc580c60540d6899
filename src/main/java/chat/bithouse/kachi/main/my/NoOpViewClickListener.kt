/*
 * A single stateless object that accepts a view click and performs no action.
 */
package chat.bithouse.kachi.main.my

import android.view.View

object NoOpViewClickListener : (View) -> Unit {
    override fun invoke(view: View) {}
}
