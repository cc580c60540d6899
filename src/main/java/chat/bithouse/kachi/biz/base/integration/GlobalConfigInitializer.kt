/*
 * Runs as an androidx.startup Initializer. create hands off to init, which calls
 * PreferenceHelper.initialize() between logStart and logEnd markers. The empty dependencies list
 * means startup runs no other initializer first. Because init is public, it can also be called
 * directly.
 */
package chat.bithouse.kachi.biz.base.integration

import android.content.Context
import androidx.startup.Initializer
import chat.bithouse.kachi.biz.base.utils.logEnd
import chat.bithouse.kachi.biz.base.utils.logStart
import chat.bithouse.kachi.lib.log.Zlog
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper

class GlobalConfigInitializer : Initializer<Unit?> {
    override fun create(context: Context) {
        init(context)
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>?>> {
        return ArrayList()
    }

    fun init(context: Context) {
        logStart("GlobalConfigInitializer")
        Zlog.info("UID", "GlobalConfigInitializer ------->create init PreferenceHelper")
        PreferenceHelper.initialize()
        logEnd("GlobalConfigInitializer")
    }
}
