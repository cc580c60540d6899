/*
 * Bundles the host activity, an enabled flag and the engine callback listener.
 */
package chat.bithouse.kachi.biz.link.engine

import android.app.Activity

class InitParam(
    val activity: Activity?,
    val enabled: Boolean,
    val listener: TRTCListener
)
