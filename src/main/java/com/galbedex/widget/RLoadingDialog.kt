/*
 * Shows a loading dialog for an Activity and dismisses it. Both show and cancel post their work to
 * Dispatchers.Main, so the posted blocks run in the order they were posted. cancel clears
 * showAllowed at call time, so any show already posted before it returns without showing. Its own
 * posted block then re-enables showing and dismisses the current dialog.
 */
package com.galbedex.widget

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.Gravity
import chat.bithouse.kachi.R
import com.galbedex.widget.dialog.common.ADialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds at most one dialog at a time; show reuses it while it is showing instead of building a
 * new one.
 */
object RLoadingDialog {
    private var currentDialog: ADialog? = null
    private var showAllowed = true

    @Synchronized
    fun cancel() {
        // 取消前将允许展示标记为false，在主线程上已排队的show之后再重置
        showAllowed = false
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // 重置允许展示标记为true
                showAllowed = true
                currentDialog?.dismiss()
                // 清除引用
                currentDialog = null
            } catch (e: Exception) {
                e.message?.let { it1 -> Log.e("RLoadingDialog", it1) }
            }
        }
    }

    @Synchronized
    fun show(context: Context?, cancelable: Boolean) {
        // The @Synchronized on show only guards the posting; the body runs later on the main
        // thread, so it takes the object's lock itself.
        CoroutineScope(Dispatchers.Main).launch {
            synchronized(this@RLoadingDialog) {
                // 检查context是否有效
                if (context == null || context !is Activity) {
                    // A null or non-Activity context does nothing, and the smart cast to Activity
                    // below is what makes the isFinishing check possible.
                    return@launch
                }
                // 如果dialog正在展示，则不再重复创建
                val dialog = currentDialog?.takeIf { it.isShowing } ?: ADialog.ABuilder().with(context)
                    .setD_Layout(R.layout.dialog_d_loading)
                    .setMaskDark(false)
                    .setGravity(Gravity.CENTER)
                    .setCancelable(cancelable, cancelable)
                    .setOnDialogCallback { _, _ ->

                    }
                    .build()
                    .also { currentDialog = it }

                // 重复show就不需要执行了
                if (dialog.isShowing || context.isFinishing || !showAllowed) {
                    // A dialog created here but not shown stays in currentDialog until the next
                    // call replaces it.
                    return@launch
                }
                try {
                    dialog.show()
                    // The loading view is looked up only after show, and if it is missing the safe
                    // call skips start.
                    dialog.findViewById<GLoadingView>(R.id.gLoadView)?.start()
                } catch (e: Exception) {
                    e.message
                }
            }
        }
    }
}
