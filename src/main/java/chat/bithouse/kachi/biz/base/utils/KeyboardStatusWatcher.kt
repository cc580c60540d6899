/*
 * Reports whether the soft keyboard is shown, and its height, to a callback. It places a
 * zero-width, full-height popup with resize-on-input over the activity's decor view. When the
 * keyboard opens, the popup's visible frame shrinks and its layout listener compares that frame
 * with the root view's height. The popup is shown once the root view has been posted to, and it is
 * dismissed when the owner's lifecycle reaches onDestroy.
 */
package chat.bithouse.kachi.biz.base.utils

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 键盘隐藏、弹起、高度变化监听
 */
class KeyboardStatusWatcher(
    private val activity: FragmentActivity,
    owner: LifecycleOwner,
    private val callback: (isVisible: Boolean, height: Int) -> Unit
) : PopupWindow(activity), ViewTreeObserver.OnGlobalLayoutListener {

    private val rootView by lazy {
        activity.window.decorView.rootView
    }
    /**
     * Being lazy, the layout listener is added the first time this is read, which is when init
     * assigns the content view.
     */
    private val popupView by lazy {
        FrameLayout(activity).also {
            it.layoutParams =
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)
            it.viewTreeObserver.addOnGlobalLayoutListener(this)
        }
    }

    /**
     * Starts at 0, so the first real layout always differs from it and reports a state.
     */
    private var windowHeight = 0
    private var keyboardHeight = 0

    init {
        this.contentView = popupView
        this.softInputMode =
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        this.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
        this.width = 0
        this.height = ViewGroup.LayoutParams.MATCH_PARENT
        this.setBackgroundDrawable(ColorDrawable(0))

        // Posted so that showAtLocation runs after the decor view is attached and has a window to
        // anchor to.
        rootView.post { showAtLocation(rootView, Gravity.NO_GRAVITY, 0, 0) }
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {

            override fun onDestroy(owner: LifecycleOwner) {
                dismiss()
            }
        })
    }

    override fun onGlobalLayout() {
        val frame = Rect()
        popupView.getWindowVisibleDisplayFrame(frame)
        val frameHeight = frame.bottom - frame.top
        // An unchanged frame height returns early, so the callback fires only when the height
        // changes.
        if (windowHeight == frameHeight) return

        windowHeight = frameHeight
        val heightDiff = rootView.height - windowHeight
        val isVisible: Boolean
        // With a root of 2400 and a frame of 1500, the difference is 900, which is more than 800,
        // so the keyboard is visible at 900; a difference of 100 counts as hidden with height 0.
        if (heightDiff > rootView.height / 3) {
            isVisible = true
            keyboardHeight = heightDiff
        } else {
            isVisible = false
            keyboardHeight = 0
        }

        callback(isVisible, keyboardHeight)
    }

    companion object {

        const val NONE = 0

    }

}
