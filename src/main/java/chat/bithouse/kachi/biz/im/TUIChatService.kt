/*
 * Registers itself with TUICore as the service "TUIChatService" and as a listener for the
 * total-unread-count event, then routes incoming calls and notifications by string keys. init must
 * run before TUICore can deliver anything here. onCall reads parameters for "sendMessage" and
 * "exitChat" and returns null for every method.
 */
package chat.bithouse.kachi.biz.im

import android.content.Context
import android.text.TextUtils
import com.tencent.qcloud.tuicore.ServiceInitializer
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuicore.interfaces.ITUINotification
import com.tencent.qcloud.tuicore.interfaces.ITUIService

class TUIChatService : ServiceInitializer(), ITUIService, ITUINotification {
    override fun init(context: Context) {
        TUICore.registerService("TUIChatService", this)
        TUICore.registerEvent("eventTotalUnreadCount", "unreadCountChanged", this)
    }

    override fun onCall(method: String, params: Map<String, Any>): Any? {
        if (TextUtils.equals("sendMessage", method)) {
            // chatId may be absent; chatType defaults to 0, but a present non-Int value throws a
            // cast exception.
            val chatId = params["chatId"] as String?
            val chatType = (params["chatType"] ?: 0) as Int
            val messageContent = (params["messageContent"]?: "") as String
            val messageDescription = (params["messageDescription"]?: "") as String
            val messageExtension = (params["messageExtension"]?: "") as String
        } else if (TextUtils.equals("exitChat", method)) {
            val chatId = params["chatId"] as String?
            val isGroupChat = params["isGroupChat"] as Boolean

        }
        return null
    }

    override fun onNotifyEvent(key: String, subKey: String, params: Map<String, Any>) {
        if (TextUtils.equals(key, "eventGroup")) {
            // group events are not handled here
        } else if (key == "eventFriendInfoChanged") {
            // friend info changes are not handled here
        } else if (key == "eventTotalUnreadCount") {
            if (subKey == "unreadCountChanged") {
                // This sub-key matches the one registered in init; the count must arrive as a
                // Long, or the cast throws.
                val totalUnreadCount = params["totalUnreadCount"] as Long
            }
        }
    }
}
