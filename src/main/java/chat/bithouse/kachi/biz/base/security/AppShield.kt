package chat.bithouse.kachi.biz.base.security

import android.content.Context

object AppShield {
    init {
        System.loadLibrary("appshield")
    }

    @JvmStatic
    private external fun nativeInspect(context: Context, expectedDebuggable: Boolean): String

    /** Runs the native inspection on the application context, or on the given context if there is none. */
    @JvmStatic
    fun verify(context: Context): String {
        // When applicationContext is null, the given context itself is passed to the native check.
        val safeContext = context.applicationContext ?: context
        return nativeInspect(safeContext, false)
    }
}
