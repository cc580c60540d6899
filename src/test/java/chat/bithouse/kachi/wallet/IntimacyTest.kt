/*
 * Drives the couple features by way of the chat. Each test seeds the backend routes (users,
 * intimacy, coins, keepsakes, confessions, trees) and signs in through IM. It reaches the couple
 * space by tapping the chat's entry, then checks both what the screens show and what the backend
 * recorded. closeTo fixes the pair's intimacy at 600, and openSpace waits for exactly that value
 * before it taps. openSpace, fromSpace and confess chain together: each step builds the next
 * activity from the intent the previous one started. The confession button leads to the send
 * screen, but the test that seeds a waiting confession expects its detail screen instead.
 */
package chat.bithouse.kachi.wallet

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.MessageRoutes
import chat.bithouse.kachi.backend.User
import chat.bithouse.kachi.backend.WalletRoutes
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.im.BizIMChatFragment1
import chat.bithouse.kachi.intimacy.ConfessionDetailActivity
import chat.bithouse.kachi.intimacy.IntimateHelpActivity
import chat.bithouse.kachi.intimacy.IntimateSpaceActivity
import chat.bithouse.kachi.intimacy.IntimateTreeFragment
import chat.bithouse.kachi.intimacy.SendConfessionActivity
import chat.bithouse.kachi.message.openChat
import chat.bithouse.kachi.payment.ui.ChargeDialog
import chat.bithouse.kachi.waitUntil
import com.airbnb.lottie.LottieAnimationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import chat.bithouse.kachi.message.signIn as signInToIm

/** Intimacy / CP: the couple space entered from the chat, a confession with a keepsake paid in coins, its answer, the love tree. */
@RunWith(RobolectricTestRunner::class)
class IntimacyTest {

    /** [name] signed in (IM too) as [gender], close to [partner] (intimacy 600). */
    private fun closeTo(name: String, gender: String, partner: User): User = signInToIm(name).also { me ->
        me.gender = gender
        // The app-side gender is set next to the backend record, so both sides agree on who is
        // confessing to whom.
        BizUtils.userGender = gender
        // The intimacy is stored under the pair's key, and openSpace waits for this same 600 to
        // appear in the chat's state.
        MessageRoutes.intimacy[MessageRoutes.pair(me.uid, partner.uid)] = 600
    }

    /** Taps the couple entry in the chat with [partner] once the chat knows the intimacy and the entry; the space opens. */
    private fun openSpace(partner: User): IntimateSpaceActivity {
        val chat = openChat(partner)
        // The chat fragment's view model holds the state the couple entry depends on, so the test
        // reads it directly instead of guessing from views.
        val model = chat.supportFragmentManager.fragments.filterIsInstance<BizIMChatFragment1>().single().viewModel!!
        // The tap is made only once the state holds both the intimacy and the entry info, so the
        // click acts on a loaded entry.
        waitUntil("the couple entry") { model.uiStateFlow.value.let { it.intimacyInfo.intimacy == 600 && it.intimateEnterInfo != null } }
        chat.findViewById<View>(R.id.intimateSpaceIV)!!.performClick()
        // The space is built from the exact intent the chat started, so whatever extras the chat
        // put on it reach the space.
        return Robolectric.buildActivity(IntimateSpaceActivity::class.java, waitFor("the couple space") { shadowOf(chat).nextStartedActivity }).setup().get()
    }

    /** The screen the couple space's confession button opens. */
    private fun <T : android.app.Activity> fromSpace(space: IntimateSpaceActivity, screen: Class<T>): T {
        val button = space.findViewById<TextView>(R.id.confessionTV)!!
        waitUntil("the confession button") { button.isShown }
        button.performClick()
        val next = waitFor("the confession screen") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        // Checking the class here means a wrong destination fails at this point, not later with a
        // confusing view lookup.
        assertEquals(screen.name, next.component?.className)
        return Robolectric.buildActivity(screen, next).setup().get()
    }

    /**
     * Composes the two helpers for the common case of a chat, then its space, then the send
     * screen.
     */
    private fun confess(partner: User) = fromSpace(openSpace(partner), SendConfessionActivity::class.java)

    @Test
    fun aConfessionWithAKeepsakeIsSentToThePartner() {
        val eve = Backend.addUser("Eve", "F")
        val me = closeTo("Ann", "M", eve)
        // 100 coins against the 60-coin keepsake below leaves 40, the amount asserted at the end.
        WalletRoutes.pocket(me.uid).coins = 100
        WalletRoutes.keepsakes += mapOf("id" to 3, "name" to "Rose ring", "price" to 60)
        val screen = confess(eve)
        val text = screen.findViewById<EditText>(R.id.contentET)!!
        waitUntil("the declaration, the keepsakes and the couple") {
            // The field is taken as ready once it holds one of the server's declarations and the
            // partner's nickname shows. The text is then replaced with the test's own.
            text.text.toString() in WalletRoutes.declarations && screen.findViewById<TextView>(R.id.tv_nickname_right)?.text == "Eve"
        }
        text.setText("Be my partner")
        screen.findViewById<TextView>(R.id.confirmTV)!!.performClick()
        waitUntil("the confession sent") { screen.isFinishing }
        assertEquals(screen.getString(R.string.qinmi_chenggong_biaobai), toastText())
        val sent = WalletRoutes.confessions.single()
        // The whole record is compared as one list, so a wrong sender, partner, keepsake id, text
        // or applyType all fail the same assertion.
        assertEquals(listOf(me.uid, eve.uid, 3, "Be my partner", "1"), listOf(sent["uid"], sent["partnerUid"], sent["keepsakeId"], sent["text"], sent["applyType"]))
        // 100 − 60 = 40: the keepsake's price is taken from the sender's pocket.
        assertEquals(40L, WalletRoutes.pocket(me.uid).coins)
    }

    @Test
    fun withoutEnoughCoinsTheConfessionOffersARecharge() {
        val eve = Backend.addUser("Eve", "F")
        // No coins are put in the pocket here, unlike the test above, while the keepsake still
        // costs 60.
        closeTo("Bob", "M", eve)
        WalletRoutes.keepsakes += mapOf("id" to 3, "name" to "Rose ring", "price" to 60)
        val screen = confess(eve)
        val text = screen.findViewById<EditText>(R.id.contentET)!!
        // Confirming before the keepsake list has rows could fail for another reason than the
        // price, so both the text and the list are awaited.
        waitUntil("the declaration and the keepsakes") { text.text.isNotEmpty() && (screen.findViewById<RecyclerView>(R.id.mList)?.adapter?.itemCount ?: 0) > 0 }
        screen.findViewById<TextView>(R.id.confirmTV)!!.performClick()
        waitUntil("the recharge offer") { screen.supportFragmentManager.fragments.any { it is ChargeDialog } }
        // The recharge offer comes instead of a send: no confession reaches the backend.
        assertTrue(WalletRoutes.confessions.isEmpty())
    }

    @Test
    fun aWaitingConfessionOpensWithItsIdFromTheSpaceAndAgreeingMakesACouple() {
        val ann = Backend.addUser("Ann", "M")
        val me = closeTo("Eve", "F", ann)
        WalletRoutes.keepsakes += mapOf("id" to 3, "name" to "Rose ring", "price" to 60, "income" to 30)
        // Status 0 with this user as partnerUid is the waiting confession the space's button is
        // expected to open.
        WalletRoutes.confessions += mutableMapOf("id" to 57, "uid" to ann.uid, "partnerUid" to me.uid, "keepsakeId" to 3, "text" to "Be mine", "status" to 0)
        val detail = fromSpace(openSpace(ann), ConfessionDetailActivity::class.java)
        waitUntil("the confession") { detail.findViewById<TextView>(R.id.contentTV)?.text == "Be mine" }
        // The detail screen must have asked for this confession by its id, passed as the string
        // "57".
        assertTrue(Backend.calls.any { it.path == "lovePartner/applyDetail" && it.param("applyId") == "57" })
        detail.findViewById<View>(R.id.agreeTV)!!.performClick()
        waitUntil("the answer shown") { detail.findViewById<View>(R.id.statusAgree)!!.isShown }
        // Agreeing moves the confession's status from 0 to 1.
        assertEquals(1, WalletRoutes.confessions.single()["status"])
        // The keepsake's income of 30 lands in the receiving partner's diamonds.
        assertEquals(30L, WalletRoutes.pocket(me.uid).diamonds)
    }

    @Test
    fun theSpacesHelpIconOpensItsQuestionsWithTheServersUnits() {
        val eve = Backend.addUser("Eve", "F")
        closeTo("Ann", "M", eve)
        val space = openSpace(eve)
        space.findViewById<View>(R.id.rightIV)!!.performClick()
        val next = waitFor("the help page") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(IntimateHelpActivity::class.java.name, next.component?.className)
        val help = Robolectric.buildActivity(IntimateHelpActivity::class.java, next).setup().get()
        // The expected text is formatted from the same server constants the backend serves, so the
        // check follows them if they change.
        val units = help.getString(R.string.qinmi_shuoming_wenan2, "${WalletRoutes.INTIMACY_COINS}", "${WalletRoutes.INTIMACY_UNIT}")
        waitUntil("the units") { help.findViewById<TextView>(R.id.content1TV)!!.text.toString() == units }
    }

    @Test
    fun aCouplesSpacePlaysItsTreeAndANutrientGrowsIt() {
        val eve = Backend.addUser("Eve", "F")
        val me = closeTo("Ann", "M", eve)
        // A confession with status 1 between the two makes them a couple, which is what gives the
        // space its tree.
        WalletRoutes.confessions += mutableMapOf("id" to 1, "uid" to me.uid, "partnerUid" to eve.uid, "keepsakeId" to 3, "text" to "Be mine", "status" to 1)
        // One nutrient is shown as "x1" on the tree.
        WalletRoutes.nutrients[me.uid] = 1
        val space = openSpace(eve)
        // The space shows the intimacy the chat knows.
        waitUntil("the intimacy") { space.findViewById<TextView>(R.id.intimacyValueTV)!!.text.toString() == "600" }
        val tree = space.supportFragmentManager.fragments.filterIsInstance<IntimateTreeFragment>().single().requireView()
        val growing = tree.findViewById<LottieAnimationView>(R.id.treeUpAV)!!
        // Both Lottie views are counted as playing once their compositions have loaded.
        waitUntil("the couple and the tree playing") { space.findViewById<LottieAnimationView>(R.id.intimacyRelaIV)!!.composition != null && growing.composition != null }
        assertEquals("x1", tree.findViewById<TextView>(R.id.fertilizerTV)!!.text.toString())
        tree.findViewById<View>(R.id.fertilizationLayout)!!.performClick()
        waitUntil("the nutrient used") { tree.findViewById<TextView>(R.id.fertilizerAnimTV)!!.text == "-${WalletRoutes.NUTRIENT_EXP}" }
        // No tree was seeded, so after one nutrient its exp equals exactly NUTRIENT_EXP, and the
        // nutrient count drops from 1 to 0.
        assertEquals(WalletRoutes.NUTRIENT_EXP, WalletRoutes.trees[WalletRoutes.pair(me.uid, eve.uid)]!!.exp)
        assertEquals(0, WalletRoutes.nutrients[me.uid])
    }

    @Test
    fun aBoxPicksTheFruitItShowsEvenBesideAFruitWithNoBox() {
        val eve = Backend.addUser("Eve", "F")
        val me = closeTo("Ann", "M", eve)
        WalletRoutes.confessions += mutableMapOf("id" to 1, "uid" to me.uid, "partnerUid" to eve.uid, "keepsakeId" to 3, "text" to "Be mine", "status" to 1)
        // The tree is created if absent so that fruits can be seeded before the space loads.
        val fruits = WalletRoutes.trees.getOrPut(WalletRoutes.pair(me.uid, eve.uid)) { WalletRoutes.Tree(9) }.fruits
        fruits += mapOf("serial" to 4, "fruitNo" to "fruitA", "fruitId" to 41)
        fruits += mapOf("serial" to 2, "fruitNo" to "fruitB", "fruitId" to 42)
        val space = openSpace(eve)
        val tree = space.supportFragmentManager.fragments.filterIsInstance<IntimateTreeFragment>().single().requireView()
        val box = tree.findViewById<View>(R.id.box2AV)!!
        waitUntil("the second box") { box.isShown }
        box.performClick()
        waitUntil("a fruit picked") { Backend.calls.any { it.path == "lovePartner/tree/pickFruit" } }
        // 42 is the fruit with serial 2, so the second box picks by serial even though fruit 41
        // comes first in the list.
        assertEquals("42", Backend.calls.single { it.path == "lovePartner/tree/pickFruit" }.param("fruitId"))
    }
}
