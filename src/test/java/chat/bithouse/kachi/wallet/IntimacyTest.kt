package chat.bithouse.kachi.wallet

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.WalletRoutes
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.intimacy.SendConfessionActivity
import chat.bithouse.kachi.payment.ui.ChargeDialog
import chat.bithouse.kachi.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Intimacy / CP: a confession with a keepsake to a partner, paid in coins. */
@RunWith(RobolectricTestRunner::class)
class IntimacyTest {

    private fun confess(partner: String) = Robolectric.buildActivity(SendConfessionActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), SendConfessionActivity::class.java).putExtra("/app/app/key_intimate_partner_uid", partner)).setup().get()

    @Test
    fun aConfessionWithAKeepsakeIsSentToThePartner() {
        val me = signIn("Ann", "M")
        BizUtils.userGender = "M"
        val eve = Backend.addUser("Eve", "F")
        WalletRoutes.pocket(me.uid).coins = 100
        WalletRoutes.keepsakes += mapOf("id" to 3, "name" to "Rose ring", "price" to 60)
        val screen = confess(eve.uid)
        val text = screen.findViewById<EditText>(R.id.contentET)!!
        waitUntil("the declaration, the keepsakes and the couple") {
            text.text.toString() in WalletRoutes.declarations && screen.findViewById<TextView>(R.id.tv_nickname_right)?.text == "Eve"
        }
        text.setText("Be my partner")
        screen.findViewById<TextView>(R.id.confirmTV)!!.performClick()
        waitUntil("the confession sent") { screen.isFinishing }
        assertEquals(screen.getString(R.string.qinmi_chenggong_biaobai), toastText())
        val sent = WalletRoutes.confessions.single()
        assertEquals(listOf(me.uid, eve.uid, 3, "Be my partner", "1"), listOf(sent["uid"], sent["partnerUid"], sent["keepsakeId"], sent["text"], sent["applyType"]))
        assertEquals(40L, WalletRoutes.pocket(me.uid).coins)
    }

    @Test
    fun withoutEnoughCoinsTheConfessionOffersARecharge() {
        signIn("Bob", "M")
        BizUtils.userGender = "M"
        val eve = Backend.addUser("Eve", "F")
        WalletRoutes.keepsakes += mapOf("id" to 3, "name" to "Rose ring", "price" to 60)
        val screen = confess(eve.uid)
        val text = screen.findViewById<EditText>(R.id.contentET)!!
        waitUntil("the declaration and the keepsakes") { text.text.isNotEmpty() && (screen.findViewById<RecyclerView>(R.id.mList)?.adapter?.itemCount ?: 0) > 0 }
        screen.findViewById<TextView>(R.id.confirmTV)!!.performClick()
        waitUntil("the recharge offer") { screen.supportFragmentManager.fragments.any { it is ChargeDialog } }
        assertTrue(WalletRoutes.confessions.isEmpty())
    }
}
