/*
 * Answers background queries by reading the shared AppLifecycleObserver flag; init needs no setup
 * and does nothing.
 */
package chat.bithouse.kachi.router

import android.content.Context
import chat.bithouse.kachi.service.BackgroundBuriedService
import chat.bithouse.kachi.utils.AppLifecycleObserver

class BackgroundBuriedServiceImpl : BackgroundBuriedService {

    override fun init(context: Context) {
    }

    override fun isInBackground(): Boolean = AppLifecycleObserver.inBackground
}
