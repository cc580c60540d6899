/*
 * Holds a composable lambda that is created once in an object, for use as an item in lazy lists.
 */
package chat.bithouse.kachi.my.phonebind

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletons {
    /**
     * Draws a full-width strip, 8 dp tall, filled with the phone-bind background color, which
     * leaves a gap between list items.
     */
    @JvmField
    val listItemSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
                .background(PhoneBindColors.colorBackground),
        )
    }
}
