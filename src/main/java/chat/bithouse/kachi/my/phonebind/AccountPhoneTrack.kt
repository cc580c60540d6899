/*
 * Sends the phone-binding analytics events through EventAgentWrapper. Each event is tagged with
 * category code 9001 and an event code.
 */
package chat.bithouse.kachi.my.phonebind

import chat.bithouse.kachi.lib.analyze.EventAgentWrapper

object AccountPhoneTrack {

    // 通用的 track 模板
    fun trackEvent(eventName: String, standardId: String, vararg params: Pair<String, String>) {
        // The caller's params follow the fixed category and event codes, in the order they are
        // given.
        val list = arrayListOf(
            "category_code" to "9001",
            "event_code" to standardId,
            *params
        )
        EventAgentWrapper.track(eventName, *list.toTypedArray())
    }

    // 此处维护 1000484
    fun trackLinkCodeWrongExposure(expScene: Boolean) {
        // exp_scene is "1" when expScene is true, otherwise "2".
        EventAgentWrapper.track(
            "phone_link_code_wrong_expo",
            "category_code" to "9001",
            "event_code" to "1000484",
            "exp_scene" to if (expScene) "1" else "2"
        )
    }
}
