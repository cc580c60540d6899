package chat.bithouse.kachi.roomplay

import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.RoomPlayRoutes
import chat.bithouse.kachi.backend.WalletRoutes
import chat.bithouse.kachi.room.dialog.RoomSendRedPacketDialog
import chat.bithouse.kachi.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 26: sending a red envelope pays its coins; without enough coins the recharge sheet opens instead. */
@RunWith(RobolectricTestRunner::class)
class RedPacketTest {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun sendingARedEnvelopePaysItsCoinsOrOpensRecharge() {
        val me = signIn(Backend.addUser("Mia"))
        WalletRoutes.pocket(me.uid).coins = 1000
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        fun send(num: String, coins: String): RoomSendRedPacketDialog {
            val dialog = RoomSendRedPacketDialog()
            dialog.show(activity.supportFragmentManager, "send")
            waitUntil("the rules") { dialog.binding?.numLimitTV?.text == app.getString(R.string.hongbao_xianzhi_wenan, "1-100") }
            dialog.binding!!.numberET.setText(num)
            dialog.binding!!.totalCoinsET.setText(coins)
            dialog.binding!!.sendTV.performClick()
            return dialog
        }
        // More shares than the rules allow: refused on the sheet, nothing sent.
        send("500", "500")
        Thread.sleep(600)
        assertEquals(0, RoomPlayRoutes.envelopes.size)
        send("5", "500")
        waitUntil("the envelope") { RoomPlayRoutes.envelopes.size == 1 }
        assertEquals(500L, RoomPlayRoutes.envelopes[0]["amount"])
        assertEquals(5, RoomPlayRoutes.envelopes[0]["num"])
        assertEquals(500L, WalletRoutes.pocket(me.uid).coins)

        Thread.sleep(600)
        send("5", "800")
        waitUntil("the recharge sheet") { activity.supportFragmentManager.fragments.any { it.javaClass.simpleName == "ChargeDialog" } }
        assertEquals(1, RoomPlayRoutes.envelopes.size)
        assertEquals(500L, WalletRoutes.pocket(me.uid).coins)
    }
}
