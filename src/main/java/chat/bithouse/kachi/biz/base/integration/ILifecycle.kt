package chat.bithouse.kachi.biz.base.integration

import android.app.Application
import android.content.Context
import chat.bithouse.kachi.biz.base.app.AppLifecycle

/**
 * A module's hooks into the application start: it adds its application and activity lifecycle
 * callbacks to the given lists, then is told of attach and create.
 */
interface ILifecycle {
    fun registerAppLifecycle(context: Context, lifecycle: MutableList<AppLifecycle>)

    fun registerActivityLifecycle(context: Context, lifecycle: MutableList<Application.ActivityLifecycleCallbacks>)

    fun onAttach(app: Context) {}

    fun onCreate(app: Context)
}
