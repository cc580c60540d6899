/*
 * Shows an H5 page from BizH5Activity as a dialog-like panel. onCreate reads sizing extras from
 * the launching Intent and resizes the inherited mainContainer in one of two ways: as a
 * full-height sheet that slides in from the right, or as a bottom sheet whose height follows the
 * window insets. The "if_orientation_change" extra is read twice, once before super.onCreate to
 * pick the dialog theme and once after it to pick the layout branch. Tapping v_blank closes the
 * screen when canceledOnTouchOutside is set, and each resume posts an EventResume on the shared
 * event bus.
 */
package chat.bithouse.kachi.h5

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.DisplayUtils
import chat.bithouse.kachi.biz.base.utils.setWindowInsetsListener
import chat.bithouse.kachi.manager.EventBusManager
import chat.bithouse.kachi.video.bean.EventResume
import com.tordenix.rum.android.sdk.track.TrackInstrument
import com.gyf.immersionbar.ImmersionBar

class BizSubscriptH5Activity(): BizH5Activity() {

    /**
     * Fraction of the screen size given to the content area in the bottom-sheet layout; it is read
     * from the "dialog_ratio" extra and defaults to 1.
     */
    var dialogRatio: Float = 1f
    /**
     * When true, the bottom-sheet height is based on screen width instead of screen height; it is
     * read from the "is_hwratio" extra.
     */
    var isHwRatio: Boolean = false

    override fun onClick(v: View) {
        TrackInstrument.trackViewOnClick(v)
        super.onClick(v)
        when (v.id) {
            R.id.v_blank -> if (canceledOnTouchOutside) {
                finish()
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window feature must be requested and the theme set before super.onCreate builds the
        // content view, or they do not take effect.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (intent?.getBooleanExtra("if_orientation_change", false) == true) {
            setTheme(R.style.activity_dialog_style)
        }
        super.onCreate(savedInstanceState)
        val intent = intent
        if (intent == null) {
            finish()
            return
        }
        ImmersionBar.with(this, false)
            .transparentBar() //透明状态栏和导航栏，不写默认状态栏为透明色，导航栏为黑色(设置此方法，fullScreen()方法自动为true)
            .statusBarDarkFont(isDart) //状态栏字体是深色，不写默认为亮色
            .navigationBarDarkIcon(false) //导航栏图标是深色，不写默认为亮色
            .init() //必须调用方可应用以上所配置的参数

        findViewById<View>(R.id.v_blank).setOnClickListener(this)
        dialogRatio = intent.getFloatExtra("dialog_ratio", 1f)
        isHwRatio = intent.getBooleanExtra("is_hwratio", false)
        val topParent = intent.getBooleanExtra("topParent", false)
        val ifOrieantationChange = intent.getBooleanExtra("if_orientation_change", false)
        mainContainer?.setPadding(0, 0, 0, 0)
        val wrapperLayoutParams = mainContainer!!.layoutParams as ConstraintLayout.LayoutParams
        // In the side-sheet branch the width is the shorter screen side, so the panel keeps
        // portrait width in landscape; for example, on a 2400x1080 screen the width is 1080.
        if (ifOrieantationChange) {
            val width = DisplayUtils.getScreenWidth()
            val height = DisplayUtils.getScreenHeight()
            if (width > height) {
                wrapperLayoutParams.width = height
            } else {
                wrapperLayoutParams.width = width
            }
            wrapperLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            wrapperLayoutParams.startToStart = ViewGroup.LayoutParams.MATCH_PARENT
            wrapperLayoutParams.endToEnd = 0
            // The side sheet covers the status bar and enters with a slide from the right.
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right)
        } else {
            wrapperLayoutParams.width = DisplayUtils.getScreenWidth()
            val barLayoutParams = barPlaceholder!!.layoutParams as ConstraintLayout.LayoutParams
            // The bottom-sheet height depends on insets, so it is computed in this listener. For
            // example, with screen height 2000, ratio 0.6, bottom inset 100 and top inset 50, the
            // container becomes 1200+100+50 = 1350 px and the placeholder 100 px.
            setWindowInsetsListener(mainContainer) { insets ->
                val topBar = insets.top
                var mBottom = insets.bottom
                // A zero bottom inset is raised to 1, so the placeholder stays visible at 1 px;
                // only a negative inset reaches the GONE branch.
                if (mBottom == 0) {
                    mBottom = 1
                }
                if (mBottom <= 0) {
                    barPlaceholder?.visibility = View.GONE
                } else {
                    barPlaceholder?.visibility = View.VISIBLE
                    barLayoutParams.height = mBottom
                    if (isHwRatio) {
                        wrapperLayoutParams.height = (DisplayUtils.getScreenWidth() * dialogRatio).toInt() + mBottom + topBar
                    } else {
                        wrapperLayoutParams.height = (DisplayUtils.getScreenHeight() * dialogRatio).toInt() + mBottom + topBar
                    }
                }
                mainContainer?.layoutParams = wrapperLayoutParams
            }
            // Removes the top constraint, so the container is placed only by its remaining
            // constraints.
            wrapperLayoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET
            overridePendingTransition(R.anim.mini_push_up_in, R.anim.mini_push_up_out)
        }
        if (mainContainer == null) {
            return
        }
        // Applies the params at once; in the bottom-sheet branch the inset listener applies them
        // again with the computed height.
        mainContainer!!.layoutParams = wrapperLayoutParams
    }

    override fun onResume() {
        super.onResume()
        // Each resume, including the first, announces itself to event-bus subscribers.
        EventBusManager.getInstance().eventBus.post(EventResume())
    }
}
