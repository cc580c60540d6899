package chat.bithouse.kachi.utils

import android.app.ActivityManager
import android.content.Context
import chat.bithouse.kachi.biz.base.utils.BizUtils

/**
 * Memory state from the system and the global announcement switch. [memoryCheckEnabled] is on
 * until a caller turns it off; announcements are dropped while it is off.
 */
object MemoryInfo {
    @JvmStatic
    @set:JvmName("updateMemoryCheckEnabled")
    var memoryCheckEnabled = true

    @JvmStatic
    fun setMemoryCheckEnabled(enabled: Boolean) {
        memoryCheckEnabled = enabled
    }

    /** True when the system reports low memory. */
    @JvmStatic
    fun isMemoryLow(context: Context): Boolean {
        val info = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
        return info.lowMemory
    }

    @JvmStatic
    fun isLowMemory(): Boolean = isMemoryLow(BizUtils.app)

    /** SVGA effects stay off while memory is low. */
    @JvmStatic
    fun isSvgaEffectDisabled(): Boolean = isLowMemory()

    @get:JvmName("svgaEffectDisabled")
    val isSvgaEffectDisabled: Boolean get() = isLowMemory()
}
