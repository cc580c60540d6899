/*
 * Writes the stack trace of any uncaught exception to Zlog under "CrashHandler", then passes the
 * exception on to defaultHandler when one is set.
 */
package chat.bithouse.kachi.main

import chat.bithouse.kachi.lib.log.Zlog

class CustomCrashHandler() : Thread.UncaughtExceptionHandler {

    companion object {
        val instance by lazy { CustomCrashHandler() }
    }
    var defaultHandler: Thread.UncaughtExceptionHandler? = null

    override fun uncaughtException(thread: Thread, e: Throwable) {
        Zlog.write("CrashHandler", e.stackTraceToString())
        defaultHandler?.uncaughtException(thread, e)
    }
}
