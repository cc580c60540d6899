/*
 * The JvmName gives Java callers the class name SingleClickKt. Every setter here wraps its action
 * in DispatchClickListener, which sends each click through throttleClick keyed on the view. That
 * throttle state is one global shared by all views.
 */
@file:JvmName("SingleClickKt")

package chat.bithouse.kachi.biz.base.utils

import android.view.View

/**
 * 设置防抖点击监听器
 * @param view 需要设置监听器的View
 * @param action 点击后执行的操作
 */
fun setSingleClickListener(view: View, action: (View) -> Unit) {
    view.setOnClickListener(DispatchClickListener(view, action))
}

/** The same throttled click, set on the receiver. */
@JvmName("setSingleClickListenerOn")
fun View.setSingleClickListener(onClick: (View) -> Unit) = setSingleClickListener(this, onClick)

fun View.singleClick(onClick: (View) -> Unit) = setSingleClickListener(this, onClick)

fun View.onSingleClick(onClick: (View) -> Unit) = setSingleClickListener(this, onClick)

fun View.setSingleClick(onClick: (View) -> Unit) = setSingleClickListener(this, onClick)

fun View.singleClickListener(onClick: (View) -> Unit) = setSingleClickListener(this, onClick)

fun View.click(onClick: (View) -> Unit) = setSingleClickListener(this, onClick)

/**
 * 防抖点击监听器
 */
private class DispatchClickListener(
    private val view: View,
    private val action: (View) -> Unit,
) : View.OnClickListener {

    // The throttle key is the view stored at construction, while the action receives the view that
    // was actually clicked.
    override fun onClick(originView: View) {
        view.throttleClick {
            action(originView)
        }
    }

}

/**
 * 防抖点击
 */
fun Any.throttleClick(
    block: () -> Unit
) {
    // Another object's click always runs and takes over the state. The same object must wait more
    // than 500 ms since its last accepted click: clicks at 0, 300 and 600 ms run, drop, run.
    // Objects with equal hashCode count as one.
    if (this.hashCode() != SingleClick.lastHash) {
        SingleClick.lastHash = this.hashCode()
        SingleClick.lastClickTime = System.currentTimeMillis()
        block()
    } else if (System.currentTimeMillis() - SingleClick.lastClickTime > 500L) {
        SingleClick.lastClickTime = System.currentTimeMillis()
        block()
    }
}
