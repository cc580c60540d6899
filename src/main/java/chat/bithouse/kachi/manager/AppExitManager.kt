package chat.bithouse.kachi.manager

import android.os.Handler
import android.os.Looper
import android.os.Process
import java.util.concurrent.atomic.AtomicBoolean

abstract class AppExitManager {

    /**
     * The handler posts to the main thread; the flag is atomic across threads.
     */
    companion object {
        val mainHandler: Handler = Handler(Looper.getMainLooper())
        val exitFlag = AtomicBoolean(false)

        /** Ends this app's process, so the next start runs from scratch. */
        fun killProcess() = Process.killProcess(Process.myPid())

    }
}
