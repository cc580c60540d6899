/*
 * Notify message that, after the base parsing, reads status and live_id from the extends JSON;
 * with null JSON both keep their defaults.
 */
package chat.bithouse.kachi.manager.peer.bean

import chat.bithouse.kachi.biz.im.data.NotifyMessage

import org.json.JSONObject

class CustomRoomStatusChangeMessage : NotifyMessage() {
    var status = -1
    var live_id: String? = ""
    override fun parseExtends(extendsJson: JSONObject?) {
        super.parseExtends(extendsJson)
        if (extendsJson == null) {
            return
        }
        // A missing key yields 0 here, not the -1 default.
        status = extendsJson.optInt("status")
        live_id = extendsJson.optString("live_id")
    }
}
