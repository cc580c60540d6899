/*
 * Base FragmentActivity whose onCreate gives every subclass a white status bar with dark icons,
 * plus a white navigation bar with dark icons on devices that have one.
 */
package chat.bithouse.kachi.biz.base

import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.gyf.immersionbar.ImmersionBar

open class BizBaseStatusActivity : FragmentActivity() {

    /**
     * It is final, so subclasses cannot replace this styling.
     */
    public final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bar = ImmersionBar.with(this, false)
        bar.applySystemFits(true)
        bar.statusBarColorInt(Color.WHITE)
        bar.statusBarDarkFont(true)
        if (ImmersionBar.hasNavigationBar(this)) {
            bar.navigationBarColorInt(Color.WHITE, Color.WHITE, 1f)
            bar.navigationBarDarkIcon(true)
        }
        bar.init()
    }

}
