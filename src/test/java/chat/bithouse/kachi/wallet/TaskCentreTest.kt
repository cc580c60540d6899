/*
 * Robolectric tests drive the task centre, the sign-in boards, the corner entry, the review
 * prompt, the upgrade redirect and the main screen's popup queue through their real activities and
 * dialogs. Each test seeds route state in StartRoutes, WalletRoutes or MessageRoutes before it
 * builds the activity, because the screens read that state as they start. It then polls views or
 * fragments with waitUntil and waitFor, and checks what the routes recorded. Before a dialog
 * button is tapped the test sleeps 600 ms, because those dialogs ignore dismissals in their first
 * 500 ms. The signIn, tapRow and waitFor helpers come from WalletTest.kt in this package.
 */
package chat.bithouse.kachi.wallet

import android.view.View
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import android.widget.EditText
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.main.MainActivity
import chat.bithouse.kachi.main.dialog.GoodReviewsDialog
import chat.bithouse.kachi.manager.SocketManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.MessageRoutes
import chat.bithouse.kachi.backend.StartRoutes
import chat.bithouse.kachi.backend.WalletRoutes
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.main.dialog.NewUserSignDialog
import chat.bithouse.kachi.main.dialog.SevenDaySignInDialog
import java.util.concurrent.ConcurrentHashMap
import chat.bithouse.kachi.biz.baseui.dialog.NewUserRewardDialog
import chat.bithouse.kachi.biz.baseui.dialog.DiamondsDescDialog
import java.util.concurrent.CopyOnWriteArrayList
import chat.bithouse.kachi.main.my.task.TaskCenterActivity
import chat.bithouse.kachi.main.my.task.fragment.TaskCenterListFragment
import chat.bithouse.kachi.drawFrame
import chat.bithouse.kachi.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate

/** Job 66: the task centre (daily tasks, a task link the server resolves) and the daily sign-in. */
@RunWith(RobolectricTestRunner::class)
class TaskCentreTest {

    @Test
    fun theTaskCentreListsTheTasksAndSigningInMarksToday() {
        val me = signIn("Ann", "M")
        // The app-side gender is set directly as well as on the backend user, so both sides agree
        // that the user is male.
        BizUtils.userGender = "M"
        val friend = Backend.addUser("Eve", "F")
        // Gives the pair an intimacy of 80. The task added below has a goto of
        // api:intimacy_message.
        MessageRoutes.intimacy[MessageRoutes.pair(me.uid, friend.uid)] = 80
        // The task has a target count of 1 and a reward of 10 coins. It must be queued before the
        // activity is built, because the list is fetched when the activity starts.
        WalletRoutes.tasks += mapOf("taskId" to "t1", "taskName" to "Chat with a close friend", "goto" to "api:intimacy_message",
            "processTargetNums" to 1, "reward" to listOf(mapOf("itemRelationNums" to 10, "itemNameLang" to "coins")))
        val screen = Robolectric.buildActivity(TaskCenterActivity::class.java).setup().get()
        val sign = screen.findViewById<TextView>(R.id.signTV)!!
        // The strip shows its entry text only once the sign info has loaded. Tapping it before
        // then would not start a sign-in.
        waitUntil("the sign strip") { sign.text == screen.getString(R.string.qiandao_rukou_wenan) }
        sign.performClick()
        waitUntil("the sign-in") { screen.supportFragmentManager.fragments.any { it is NewUserSignDialog } }
        // The sign-in route records today's date under the user's uid, so the set holds today only
        // after the dialog's request has reached the route.
        assertTrue(LocalDate.now() in StartRoutes.signDays[me.uid]!!)
        // After signing, the strip shows the signed text and is disabled, so a second tap cannot
        // sign the same day again.
        waitUntil("the signed button") { sign.text == screen.getString(R.string.qiandao_aniu_yiqian) && !sign.isEnabled }

        // Exactly one task list page is expected; single() fails if there are none or several.
        val page = screen.supportFragmentManager.fragments.filterIsInstance<TaskCenterListFragment>().single()
        // The first row of the outer list holds its own RecyclerView of tasks. tapRow lays out the
        // outer list so that this row, and the list nested in it, exist.
        val rows = tapRow(page.binding!!.rvTaskList, 0).let { outer ->
            var inner: RecyclerView? = null
            // Walks depth-first and stops descending at each RecyclerView. If there are several,
            // the last one met wins; inner!! fails if the row holds none.
            fun walk(v: View) { if (v is RecyclerView) inner = v else if (v is android.view.ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) } }
            walk(outer)
            inner!!
        }
        // Holder 0 exists only because the outer layout also laid out the nested list.
        val task = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Chat with a close friend", task.findViewById<TextView>(R.id.contentTV)!!.text.toString())
        task.findViewById<View>(R.id.goView)!!.performClick()
        // Tapping go sends the task's goto string as the "from" parameter of extractGoto, which
        // resolves the link.
        waitUntil("the link resolved") { Backend.calls.any { it.path == "task/taskCenter/extractGoto" && it.param("from") == "api:intimacy_message" } }
    }

    /**
     * Adds seven prizes where day n pays n × 10 coins and shows "xN". For example, day 3 gives
     * "x30" and 30 coins. Call it before the activity is built.
     */
    private fun prizes() = (1..7).forEach { StartRoutes.signPrizes += mapOf("type" to 4, "name" to "Coins", "icon" to "", "rewardNumDesc" to "x${it * 10}", "num" to it * 10) }

    @Test
    fun theSevenDayBoardOpensWithItsPrizesAndSigningGrantsTodays() {
        val me = signIn("Sam", "M")
        BizUtils.userGender = "M"
        // The user signed on each of the days 7 to 13 days ago, and on none in the last six.
        StartRoutes.signDays[me.uid] = (7L..13L).mapTo(ConcurrentHashMap.newKeySet()) { LocalDate.now().minusDays(it) }
        // The reminder flag starts on, so the board's switch should open checked.
        StartRoutes.signPush[me.uid] = true
        prizes()
        // dayOfWeek.value runs from 1 on Monday to 7 on Sunday. The prize asserted below is today
        // × 10, so a Thursday expects "x40" and 40 coins.
        val today = LocalDate.now().dayOfWeek.value
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        drawFrame(main)
        // The board is waited for until it is resumed, so that requireView() below has a view.
        val board = waitFor("the seven-day board") { main.supportFragmentManager.fragments.filterIsInstance<SevenDaySignInDialog>().firstOrNull()?.takeIf { it.isResumed } }
        waitUntil("the prizes") { "x10" in chat.bithouse.kachi.visibleTexts(board.requireView()) }
        // No prize field renders as the text "null".
        assertTrue("null" !in chat.bithouse.kachi.visibleTexts(board.requireView()))
        // The reminder is on, as the user left it; turned off, it stays off.
        val reminder = board.requireView().findViewById<android.widget.CompoundButton>(R.id.notify_switch)!!
        assertTrue(reminder.isChecked)
        reminder.performClick()
        // Toggling the switch sends the new setting, and the route stores false for the user.
        waitUntil("the reminder off") { StartRoutes.signPush[me.uid] == false }
        assertTrue(!reminder.isChecked)
        Thread.sleep(600) // a user takes a moment: the board ignores dismissals in its first 500 ms
        board.requireView().findViewById<View>(R.id.tv_sign)!!.performClick()
        val result = waitFor("the prize") { main.supportFragmentManager.fragments.filterIsInstance<NewUserSignDialog>().firstOrNull()?.takeIf { it.isResumed } }
        assertEquals("x${today * 10}", result.requireView().findViewById<TextView>(R.id.tv_gold_count)!!.text.toString())
        assertEquals(today * 10L, WalletRoutes.pocket(me.uid).coins)
    }

    @Test
    fun aNewUsersBoardPaysTheDayItShows() {
        // As the profile tests sign in: the board goes to the top activity of this test's app.
        val me = chat.bithouse.kachi.profile.signIn("Nia")
        // Signed on two days before: today is day 3 of the user's signing.
        StartRoutes.signDays[me.uid] = (1L..2L).mapTo(ConcurrentHashMap.newKeySet()) { LocalDate.now().minusDays(it) }
        prizes()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tab_my)!!.performClick()
        waitUntil("the My tab") { main.supportFragmentManager.findFragmentByTag("MyFragment")?.isResumed == true }
        (main.supportFragmentManager.findFragmentByTag("MyFragment") as chat.bithouse.kachi.main.my.MyFragment).binding.itemCheckIn.performClick()
        // The main screen shows the new user's board two minutes after the answer.
        val board = waitFor("the new user's board") {
            // Once dailySign/info has been requested, each poll advances the main looper 10
            // seconds. That way the board, shown two minutes after the answer, appears within
            // about twelve polls and not in real time.
            if (Backend.calls.any { it.path == "dailySign/info" }) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            main.supportFragmentManager.fragments.filterIsInstance<NewUserSignDialog>().firstOrNull()?.takeIf { it.isResumed }
        }
        assertEquals("x30", board.requireView().findViewById<TextView>(R.id.tv_gold_count)!!.text.toString())
        Thread.sleep(600) // a user takes a moment: the board ignores dismissals in its first 500 ms
        board.requireView().findViewById<View>(R.id.tv_sign)!!.performClick()
        // Signing opens a second NewUserSignDialog, and `it !== board` keeps the board itself from
        // matching.
        val result = waitFor("the prize") { main.supportFragmentManager.fragments.filterIsInstance<NewUserSignDialog>().firstOrNull { it !== board && it.isResumed } }
        assertEquals("x30", result.requireView().findViewById<TextView>(R.id.tv_gold_count)!!.text.toString())
        assertEquals(30L, WalletRoutes.pocket(me.uid).coins)
    }

    @Test
    fun theCornerEntryStaysAfterAResume() {
        signIn("Ray")
        // Queues a corner popup of type 1 whose info is a JSON string with a countDown of 3600.
        WalletRoutes.cornerPopups += mapOf("popupType" to 1, "popupInfo" to "{\"countDown\":3600}")
        val app = Robolectric.buildActivity(MainActivity::class.java).setup()
        drawFrame(app.get())
        val corner = app.get().binding.activeContainer
        val entry = waitFor("the corner entry") { corner.findViewById<View>(R.id.firstChargeIV)?.takeIf { it.isShown } }
        // Drives the activity through a full pause-to-resume cycle on the same instance.
        app.pause().stop().restart().start().resume()
        // After the resume the entry must be a new view (!== entry) that is shown. This proves it
        // was rebuilt, not just left in place.
        waitUntil("the entry shown again") { corner.findViewById<View>(R.id.firstChargeIV)?.let { it !== entry && it.isShown } == true }
        // Type 1 is reported popped (the popup manager outlives each test's app, and with it the types an earlier test's main screen saw).
        assertTrue(Backend.calls.any { it.path == "popup/getCornerPopup" && "1" in it.param("poppedTypes").orEmpty().split(',') })
    }

    @Test
    fun theReviewPromptSendsALowScoreWithAComment() {
        val me = signIn("Bob")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        SocketManager.tryReConnect()
        // Waits up to 20 000 ms until both the app's socket and the backend report the user
        // connected. A push sent earlier would have nowhere to go.
        waitUntil("the socket", 20_000) { SocketManager.isConnected() && Backend.isConnected(me.uid) }
        // Clears the good_reviews preference before the push that is meant to bring up the prompt.
        PreferenceHelper.putBoolean("good_reviews", false)
        // Backend.push returns true here, which is asserted before the test looks for the prompt.
        assertTrue(Backend.push(me.uid, "1032", null))
        // The prompt is looked for on the activity that ActivityUtils reports as on top, not on
        // the instance built above.
        val main = com.blankj.utilcode.util.ActivityUtils.getTopActivity() as MainActivity
        val dialog = waitFor("the review prompt") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); main.supportFragmentManager.fragments.filterIsInstance<GoodReviewsDialog>().firstOrNull()?.takeIf { it.isResumed } }
        val stars = dialog.requireView().findViewById<RecyclerView>(R.id.rv_good_count)!!
        // Idling first lets the star list bind its rows before tapRow lays it out.
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping row 0 gives one star, the stars value the review must carry.
        tapRow(stars, 0)
        val input = dialog.requireView().findViewById<EditText>(R.id.et_input_good_reviews)!!
        // The comment box becomes visible only after the low score is picked, so the looper is
        // advanced until it is shown.
        waitUntil("the comment box") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); input.isShown }
        input.setText("Too many popups")
        // A user takes a moment: the dialog ignores dismissals in its first 500 ms.
        Thread.sleep(600)
        dialog.requireView().findViewById<View>(R.id.tv_sure_input)!!.performClick()
        // The dialog leaves the fragment manager once the review is sent, so waiting on isAdded
        // orders the check below after the request.
        waitUntil("the review sent") { !dialog.isAdded }
        // Exactly one review is recorded, holding the uid, 1 star and the typed comment.
        assertEquals(listOf(mapOf("uid" to me.uid, "stars" to 1, "comment" to "Too many popups")), WalletRoutes.reviews)
    }

    @Test
    fun anOlderAppIsSentToTheUpgradePage() {
        signIn("Cy")
        // The backend reports a latest version of 99.0, which the test expects to be above the
        // app's own.
        StartRoutes.latestVersion = "99.0"
        drawFrame(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // nextStartedActivity removes each intent as it is read. Polling therefore skips any
        // started intent whose action is not the H5 action.
        val page = waitFor("the upgrade page") { app.nextStartedActivity?.takeIf { it.action == RuntimeEnvironment.getApplication().getString(R.string.subscript_h5_action) } }
        // The upgrade page is opened with a URL that carries the google channel.
        assertTrue(page.getStringExtra("url")!!.startsWith("https://app.example/upgrade?channel=google"))
    }

    @Test
    fun aNewUsersCoinsPopupShowsOnTheMainScreen() {
        val me = signIn("Di")
        // Queues two popups for the user, each shown at most once: the coins popup first, then the
        // video tag popup.
        WalletRoutes.popups[me.uid] = CopyOnWriteArrayList(listOf(mapOf("biz" to "newUserCoins", "maxShowTimes" to 1,
            "popupData" to mapOf("coins" to 100, "text" to "Welcome, here are your coins")),
            mapOf("biz" to "videoRecommendTag", "maxShowTimes" to 1, "popupData" to mapOf("title" to "Video chat", "content" to "Earn diamonds by video"))))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        drawFrame(main)
        // Both the amount and the text of the first popup must be visible.
        val popup = waitFor("the coins popup") { main.supportFragmentManager.fragments.filterIsInstance<NewUserRewardDialog>().firstOrNull()?.takeIf { it.isResumed } }
        assertTrue(listOf("100", "Welcome, here are your coins").all { it in chat.bithouse.kachi.visibleTexts(popup.requireView()) })
        Thread.sleep(600) // a user takes a moment: the popup ignores dismissals in its first 500 ms
        popup.requireView().findViewById<View>(R.id.confirmTV)!!.performClick()
        // Confirming the coins popup lets the queue show the next popup, a DiamondsDescDialog.
        val next = waitFor("the second popup") { main.supportFragmentManager.fragments.filterIsInstance<DiamondsDescDialog>().firstOrNull()?.takeIf { it.isResumed } }
        assertTrue("Earn diamonds by video" in chat.bithouse.kachi.visibleTexts(next.requireView()))
        // The show count for this user's newUserCoins popup is stored under a key built from the
        // uid and the biz name, and is 1 after one showing.
        assertEquals(1, PreferenceHelper.getInt("active_${me.uid}_newUserCoins", 0))
    }
}
