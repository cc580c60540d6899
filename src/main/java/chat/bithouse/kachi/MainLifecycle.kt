/*
 * Connects the main module to the ILifecycle integration. The activity callbacks get the app's
 * ActivityLifecycleManager (foreground checks, the floating room); onAttach only runs the
 * interface's default. onCreate registers a
 * new MainModule instance with SocketObserveManager.
 */
package chat.bithouse.kachi

import android.app.Application
import android.content.Context
import chat.bithouse.kachi.biz.base.app.AppLifecycle
import chat.bithouse.kachi.biz.base.integration.ILifecycle
import chat.bithouse.kachi.biz.base.socket.SocketObserveManager
import chat.bithouse.kachi.manager.MainModule
import chat.bithouse.kachi.utils.ActivityLifecycleManager

class MainLifecycle : ILifecycle {

    override fun registerAppLifecycle(
        context: Context, lifecycle: MutableList<AppLifecycle>
    ) {
    }

    override fun registerActivityLifecycle(
        context: Context, lifecycle: MutableList<Application.ActivityLifecycleCallbacks>
    ) {
        lifecycle.add(ActivityLifecycleManager().also { ActivityLifecycleManager.instance = it })
    }

    override fun onAttach(app: Context) {
        super.onAttach(app)
    }

    override fun onCreate(app: Context) {
        SocketObserveManager.addObserver(MainModule())
    }
}
