package chat.bithouse.kachi.manager

import android.os.Handler
import android.os.Looper
import java.util.concurrent.atomic.AtomicBoolean

abstract class AppExitManager {

    /**
     * The handler posts to the main thread; the flag is atomic across threads.
     */
    companion object {
        val mainHandler: Handler = Handler(Looper.getMainLooper())
        val exitFlag = AtomicBoolean(false)

    }
}
