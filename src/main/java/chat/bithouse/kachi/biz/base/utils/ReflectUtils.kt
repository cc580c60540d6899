/*
 * Replaces the Context a View reports by writing the platform View's private mContext field
 * through reflection. It skips null views and views already holding the target context.
 */
package chat.bithouse.kachi.biz.base.utils

import android.content.Context
import android.view.View

object ReflectUtils {

    fun replaceViewContext(view: View?, newContext: Context) {
        if (view == null) return
        // 如果已经是目标 context，无需置换
        if (view.context == newContext) return

        try {

            val mContextField = View::class.java.getDeclaredField("mContext")
            if (mContextField != null) {
                mContextField.isAccessible = true
            }
            mContextField?.set(view, newContext)
        } catch (e: Exception) {

        }
    }
}
