/*
 * Walks from the settings screen into the chat settings and then into the video price screen.
 * There it picks a new price and checks it on the backend and on both screens. Each activity is
 * built from the intent the previous one started (nextStarted), so the screens open in the app's
 * own order. The chat settings controller is kept as an ActivityController rather than an
 * activity, so it can be paused and resumed later to make it reload the prices.
 */
package chat.bithouse.kachi.profile

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.account.click
import chat.bithouse.kachi.account.nextStarted
import chat.bithouse.kachi.account.signOut
import chat.bithouse.kachi.backend.ProfileRoutes
import chat.bithouse.kachi.my.ChatSettingActivity
import chat.bithouse.kachi.my.SettingActivity
import chat.bithouse.kachi.my.VideoPriceActivity
import chat.bithouse.kachi.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Job 61, settings: the chat prices screen shows a user's prices; an opened video price is chosen and shown. */
@RunWith(RobolectricTestRunner::class)
class ChatPriceTest {
    @Test
    fun aVideoPriceIsChosenFromTheChatSettings() {
        // Signs out first so that the account package's signIn, here with gender F, starts from no
        // session.
        signOut()
        val me = chat.bithouse.kachi.account.signIn("Ann", "F")
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        click(settings, R.id.item_chat_setting)
        val chat = Robolectric.buildActivity(ChatSettingActivity::class.java, nextStarted(settings)).setup()
        // Before the change the video price row ends with 60; the later check for 100 therefore
        // shows that the prices were reloaded.
        waitUntil("the prices") { chat.get().binding.videoPriceContentTV.text.endsWith("60") }
        chat.get().binding.itemVideoPrice.performClick()
        val screen = Robolectric.buildActivity(VideoPriceActivity::class.java, nextStarted(chat.get())).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.mList)!!
        waitUntil("the video prices") { list.adapter?.itemCount == 4 }
        // Position 1 is scrolled to and waited on until it is bound, because clickText only
        // searches views that exist.
        list.scrollToPosition(1)
        waitUntil("the second price") { list.findViewHolderForAdapterPosition(1) != null }
        clickText(list, "100 diamonds")
        waitUntil("the confirmation") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_sure)!!.performClick()
        // Both conditions must hold in the same poll: the backend stores 100 under key "1" for
        // Ann, and the row at position 1 shows its selected mark.
        waitUntil("the price set") { ProfileRoutes.prices[me.uid]?.get("1") == 100 && list.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<View>(R.id.selectedIV)?.isShown == true }
        assertEquals("Current price: 100", screen.findViewById<android.widget.TextView>(R.id.tv_current_desc)!!.text.toString())
        // Back on the chat settings, the prices reload.
        chat.pause().resume()
        waitUntil("the new price") { chat.get().binding.videoPriceContentTV.text.endsWith("100") }
    }
}
