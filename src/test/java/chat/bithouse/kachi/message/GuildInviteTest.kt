/*
 * Both tests run acceptInvite. In it, Gus sends Ann a custom type 507 message whose
 * cloudCustomData carries invite i1 with an expiry, the same invite is registered in
 * MessageRoutes.invites, and Ann accepts from the chat card and confirms the dialog. The helper
 * returns once the stored invite has answer 1. The first test then checks the accepted label and
 * the answerInvite call's action. The second needs only that the flow completes when the card's
 * text does not contain the guild name Stars.
 */
package chat.bithouse.kachi.message

import android.view.View
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.MessageRoutes
import chat.bithouse.kachi.biz.im.BizIMChatActivity
import chat.bithouse.kachi.visibleTexts
import chat.bithouse.kachi.waitUntil
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Job 44: a guild invite in the chat is accepted after confirming; the backend records it and the card shows it. */
@RunWith(RobolectricTestRunner::class)
class GuildInviteTest {

    @Test
    fun acceptGuildInvite() {
        val chat = acceptInvite("Join Stars now")
        waitUntil("the accepted card") { chat.getString(R.string.gonghui_yitongyi_anniu) in visibleTexts(chat.window.decorView) }
        // The single answerInvite call must carry action "1", matching the answer 1 the helper
        // waited for.
        assertEquals("1", Backend.calls.single { it.path == "guild/manage/answerInvite" }.param("action"))
    }

    @Test
    fun anInviteWhoseTextLacksTheGuildNameIsAccepted() {
        acceptInvite("Join our guild now")
    }

    /** Gus invites Ann to his guild "Stars" with [content] as the card's text; Ann accepts it in the chat and confirms. */
    private fun acceptInvite(content: String): BizIMChatActivity {
        val me = signIn("Ann")
        val owner = Backend.addUser("Gus")
        val data = """{"type":507,"text":"","extends":{"guildName":"Stars","toTitleLanguages":{"en":"Guild invite"},"toContentLanguages":{"en":"$content"}}}"""
        // Expiry in epoch seconds, one hour ahead, so the invite is still open when Ann answers
        // it.
        val expires = System.currentTimeMillis() / 1000 + 3600
        asOther(owner) {
            val msg = V2TIMManager.getMessageManager().createCustomMessage(data.toByteArray())
            msg.cloudCustomData = """{"guildInviteInfo":{"inviteId":"i1","inviteStatus":0,"expiresAt":$expires}}"""
            val id = V2TIMManager.getMessageManager().sendMessage(msg, me.uid, null, 0, false, null, null)
            // Registered under the same id i1 that the message's cloudCustomData names, with the
            // message id that sendMessage returned and the same data.
            MessageRoutes.invites["i1"] = mutableMapOf("uid" to me.uid, "msgId" to id, "data" to data, "expiresAt" to expires)
        }
        val chat = openChat(owner)
        waitUntil("the invite") { content in visibleTexts(chat.window.decorView) }
        chat.findViewById<View>(R.id.agreeTV)!!.performClick()
        // The agree button opens a confirming dialog, and only its sure button sends the answer.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_sure)!!.performClick()
        waitUntil("the answer") { MessageRoutes.invites["i1"]!!["answer"] == 1 }
        return chat
    }
}
