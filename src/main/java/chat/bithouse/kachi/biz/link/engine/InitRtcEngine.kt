/*
 * Creates the RTC engine from the application context, the app id string resource and the
 * manager's event handler.
 */
package chat.bithouse.kachi.biz.link.engine

import android.content.Context
import chat.bithouse.kachi.R
import io.agora.rtc2.RtcEngine

fun initRtcEngine(context: Context, manager : AgoraTRtcEngineManager): RtcEngine {
    return RtcEngine.create(context.applicationContext, context.getString(R.string.agora_app_id), manager.eventHandler)
}
