/*
 * A ConstraintLayout that inflates the discover card layout into itself on construction, attaching
 * the inflated views directly as its children.
 */
package chat.bithouse.kachi.main.discover.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import chat.bithouse.kachi.databinding.ItemDiscoverCardBinding

class DiscoverCardView @JvmOverloads constructor(
    context: Context, attr: AttributeSet?
) : ConstraintLayout(context, attr) {

    init {
        ItemDiscoverCardBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
