/*
 * Connects the main module to the ILifecycle integration. Both registration callbacks leave the
 * supplied lists unchanged, and onAttach only runs the interface's default. onCreate registers a
 * new MainModule instance with SocketObserveManager.
 */
package chat.bithouse.kachi

import android.app.Application
import android.content.Context
import chat.bithouse.kachi.biz.base.app.AppLifecycle
import chat.bithouse.kachi.biz.base.integration.ILifecycle
import chat.bithouse.kachi.biz.base.socket.SocketObserveManager
import chat.bithouse.kachi.manager.MainModule

class MainLifecycle : ILifecycle {

    override fun registerAppLifecycle(
        context: Context, lifecycle: MutableList<AppLifecycle>
    ) {
    }

    override fun registerActivityLifecycle(
        context: Context, lifecycle: MutableList<Application.ActivityLifecycleCallbacks>
    ) {
    }

    override fun onAttach(app: Context) {
        super.onAttach(app)
    }

    override fun onCreate(app: Context) {
        SocketObserveManager.addObserver(MainModule())
    }
}
