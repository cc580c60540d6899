package chat.bithouse.kachi.biz.base.app

import android.app.Application

/**
 * Runs when the application is created.
 */
interface AppLifecycle {
    fun onCreate(application: Application)
}
