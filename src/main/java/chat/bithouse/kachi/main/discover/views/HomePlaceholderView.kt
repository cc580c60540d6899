package chat.bithouse.kachi.main.discover.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Empty view that holds the place of the home banner (root of home_banner_placeholder).
 */
class HomePlaceholderView(context: Context, attrs: AttributeSet?) : View(context, attrs)
