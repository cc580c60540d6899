/*
 * Opens the My tab of MainActivity against the in-process backend, checks the counters, badges and
 * tips it shows, and follows its buttons into the visitor log and the coins screen. Each test
 * seeds backend state first (follows, visits, bought super gifts, wallet bookings or tasks) and
 * only then builds the activity. It then taps tab_my and finds MyFragment by its tag, waiting
 * until the fragment is resumed or its text shows. Next screens are built from the intents the app
 * started, taken from the Robolectric shadows. Assertions read the view bindings of the fragment
 * and of the activities directly.
 */
package chat.bithouse.kachi.profile

import android.view.View
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.ProfileRoutes
import chat.bithouse.kachi.backend.StartRoutes
import chat.bithouse.kachi.backend.WalletRoutes
import chat.bithouse.kachi.feed.scrollThrough
import chat.bithouse.kachi.main.MainActivity
import chat.bithouse.kachi.main.my.visitor.VisitorLogActivity
import chat.bithouse.kachi.main.my.wallet.MyCoinsActivity
import chat.bithouse.kachi.visibleTexts
import chat.bithouse.kachi.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 57 and 60: the My tab shows the signed-in user's profile, counters, new visitors, super-value gift dot, top-up line and SVIP level; the visitors list shows who came. */
@RunWith(RobolectricTestRunner::class)
class MyPageTest {
    @Test
    fun myTabShowsTheProfileAndOpensTheVisitors() {
        val me = signIn("Ann", "F")
        val bob = Backend.addUser("Bob")
        val carl = Backend.addUser("Carl")
        // Bob and Carl follow Ann, giving 2 followers; Ann follows Carl, giving 1 following.
        bob.follows += me.uid
        me.follows += carl.uid
        carl.follows += me.uid
        // One visit from Bob to Ann; its timestamp is what the visitors list must show as a date
        // further down.
        ProfileRoutes.visits += ProfileRoutes.Visit(bob.uid, me.uid, 1_700_000_000_000)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tab_my)!!.performClick()
        waitUntil("the user info") { "Ann" in visibleTexts(main.window.decorView) }
        val my = main.supportFragmentManager.findFragmentByTag("MyFragment") as chat.bithouse.kachi.main.my.MyFragment
        assertEquals("1", my.binding.tvFollowingsNum.text.toString())
        assertEquals("2", my.binding.tvFollowersNum.text.toString())
        // One visitor in total, and that one is also counted as unread.
        assertEquals("1", my.binding.tvVisitorNum.text.toString())
        assertEquals("1", my.binding.tvVisitorUnreadCount.text.toString())
        assertTrue(my.binding.tvVisitorUnreadCount.isShown)
        // The gender badge's background is the badge's size, not the tab's.
        assertTrue(my.binding.sexView.findViewById<View>(R.id.v_sex)!!.height < my.binding.root.height / 4)

        // Tapping the visitor counter must start VisitorLogActivity; the activity is then built
        // from that very intent.
        my.binding.userVisitorNum.performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(VisitorLogActivity::class.java.name, next.component?.className)
        val visitors = Robolectric.buildActivity(VisitorLogActivity::class.java, next).setup().get()
        waitUntil("the visitors list") { "Bob" in visibleTexts(visitors.window.decorView) }
        assertTrue("14/11/2023" in visibleTexts(visitors.window.decorView))
        // The refresh layout's empty-content text must be absent, so the list really has rows.
        assertFalse(visitors.getString(com.scwang.smart.refresh.layout.kernel.R.string.srl_content_empty) in visibleTexts(visitors.window.decorView))
        // Opening the log marks Ann's one visit as read in the backend.
        assertEquals(1, ProfileRoutes.visitsRead[me.uid])
    }

    /** The visitors list holds 15 a page: scrolled to its end, it loads the next page of who came. */
    @Test
    fun visitorsListLoadsItsNextPage() {
        val me = signIn("Ada", "F")
        // Sixteen visitors, with Vic i visiting at the base time plus i milliseconds, so Vic 16 is
        // the latest and Vic 1 the earliest.
        for (i in 1..16) ProfileRoutes.visits += ProfileRoutes.Visit(Backend.addUser("Vic $i").uid, me.uid, 1_700_000_000_000 + i)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tab_my)!!.performClick()
        waitUntil("the My tab") { main.supportFragmentManager.findFragmentByTag("MyFragment")?.isResumed == true }
        (main.supportFragmentManager.findFragmentByTag("MyFragment") as chat.bithouse.kachi.main.my.MyFragment).binding.userVisitorNum.performClick()
        val visitors = Robolectric.buildActivity(VisitorLogActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Vic 16 appears on the first page, so the list runs from newest to oldest, which leaves
        // Vic 1 for the second page of 15.
        waitUntil("the first page") { "Vic 16" in visibleTexts(visitors.window.decorView) }
        // Vic 1 came first: he is the one visitor on the second page.
        scrollThrough(visitors.findViewById(R.id.pullrefresh)!!) { "Vic 1" in it }
    }

    @Test
    fun myTabFollowsTheUsersSuperGiftsRechargesAndSvip() {
        val me = signIn("Ann", "F")
        // Marks super gift 1 as bought today by Ann.
        WalletRoutes.superGiftsBought[me.uid] = java.util.concurrent.ConcurrentHashMap(mapOf(1 to WalletRoutes.Bought(java.time.LocalDate.now())))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tab_my)!!.performClick()
        waitUntil("the My tab") { main.supportFragmentManager.findFragmentByTag("MyFragment")?.isResumed == true }
        val my = main.supportFragmentManager.findFragmentByTag("MyFragment") as chat.bithouse.kachi.main.my.MyFragment
        // Never recharged: the first charge's bonus; on the dot the coins the super-value gift bought today has yet to pay, seven days of 100.
        waitUntil("the top-up line and the dot") {
            // All three conditions are polled together: the first top-up bonus, the dot being
            // shown and its count.
            my.binding.coinTipsTV.text.toString() == "First top-up: +20 coins" && my.binding.clSuperGiftDot.isShown && my.binding.tvSuperGiftCount.text == "+700"
        }
        // Recharges of 3500 coins reach SVIP 3.
        WalletRoutes.pocket(me.uid).book("coin", 3 * StartRoutes.SVIP_EXP + 500, "recharge")
        my.binding.myCoinContainer.performClick()
        // The coins screen's intent is taken from the application's started activities, not from
        // the main activity's.
        val coins = Robolectric.buildActivity(MyCoinsActivity::class.java, shadowOf(main.application).nextStartedActivity).setup().get()
        // SVIP 3: the coins to SVIP 4.
        waitUntil("the SVIP level") { coins.binding.groupSvip.visibility == View.VISIBLE }
        assertEquals(coins.getString(R.string.chognzhi_svip_wenan3, 4), coins.binding.tvSvipNextLevel.text.toString())
        // Level 4 needs 4 × SVIP_EXP and Ann has 3 × SVIP_EXP + 500, so SVIP_EXP − 500 remain;
        // with the 3500 coins above that is 4000 − 3500 = 500.
        assertEquals("${StartRoutes.SVIP_EXP - 500}", coins.binding.tvSvipNextLevelCount.text.toString())
        assertTrue(coins.binding.tvSvipNextLevelCount.isShown)
    }

    @Test
    fun myTabShowsTheTaskCentresTip() {
        val me = signIn("Ann", "F")
        fun task(id: String, diamonds: Int) = mapOf("taskId" to id, "taskName" to "Task $id", "processTargetNums" to 1,
            "reward" to listOf(mapOf("itemRelationType" to 29, "itemRelationNums" to diamonds)))
        // Three one-step tasks rewarding 10, 5 and 20.
        WalletRoutes.tasks += listOf(task("t1", 10), task("t2", 5), task("t3", 20))
        // Task t3 has reached its target of 1, so it is done and only its reward is pending; 10 +
        // 5 = 15 comes from t1 and t2.
        WalletRoutes.taskProgress[me.uid] = mutableMapOf("t3" to 1)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tab_my)!!.performClick()
        waitUntil("the My tab") { main.supportFragmentManager.findFragmentByTag("MyFragment")?.isResumed == true }
        val my = main.supportFragmentManager.findFragmentByTag("MyFragment") as chat.bithouse.kachi.main.my.MyFragment
        // Two tasks still give 15 diamonds; one is done, waiting for its reward.
        waitUntil("the task tip") { my.binding.itemTaskRewardLayout.isShown && my.binding.itemTaskCenterRewardTV.text.toString() == "15" }
        // The red dot and the reward icon are shown alongside the 15.
        assertTrue(my.binding.itemTaskRedDotView.isShown)
        assertTrue(my.binding.itemTaskCenterRewardIV.isShown)
    }
}
