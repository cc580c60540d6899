/*
 * Callback that pads the activity root layout bottom by the given insets, zeroing other sides.
 */
package chat.bithouse.kachi.main

import androidx.core.graphics.Insets

class InsetsPaddingListener(private val activity: MainActivity) : Function1<Insets, Unit> {

    override fun invoke(insets: Insets) {
        activity.binding.clRoot.setPadding(0, 0, 0, insets.bottom)
    }
}
