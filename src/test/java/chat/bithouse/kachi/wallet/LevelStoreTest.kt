/*
 * Covers the level pages, their rewards, wealth and charm upgrades, and the decoration store. Each
 * test seeds WalletRoutes and Backend, builds activities with Robolectric and waits for the screen
 * to reflect that state. It then asserts what the backend recorded, such as coins, taken rewards,
 * or which owned decoration is worn. The upgrade tests first start MainActivity and wait until
 * both the app's socket and the backend see the connection, because the upgrade reaches the app as
 * a push. Store dialogs are committed as fragments after a row tap, so the main looper is idled
 * before they are looked up.
 */
package chat.bithouse.kachi.wallet

import android.os.Looper
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.WalletRoutes
import chat.bithouse.kachi.level.UserLevelActivity
import chat.bithouse.kachi.level.dialog.LevelUpgradeDialog
import chat.bithouse.kachi.level.dialog.RightsAndInterestsDialog
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.main.MainActivity
import chat.bithouse.kachi.manager.SocketManager
import chat.bithouse.kachi.level.views.LevelRewardItemView
import chat.bithouse.kachi.main.my.decoration.DecoAvatarFragment
import chat.bithouse.kachi.main.my.decoration.DecoPerBgFragment
import chat.bithouse.kachi.profile.clickText
import chat.bithouse.kachi.main.my.decoration.DecorationActivity
import chat.bithouse.kachi.main.my.decoration.dialog.DecoAvatarDialog
import chat.bithouse.kachi.biz.baseui.dialog.TipDialog
import android.view.View
import chat.bithouse.kachi.level.TreasureLevelActivity
import chat.bithouse.kachi.main.my.MyFragment
import chat.bithouse.kachi.main.my.UserDetailActivity
import chat.bithouse.kachi.main.my.decoration.UserVehicleActivity
import chat.bithouse.kachi.main.my.decoration.DecoVehicleFragment
import chat.bithouse.kachi.main.my.decoration.dialog.DecoVehicleDialog
import chat.bithouse.kachi.main.my.decoration.dialog.DecoVehiclePreDialog
import chat.bithouse.kachi.backend.UploadRoutes
import com.tencent.qgame.animplayer.AnimView
import android.widget.FrameLayout
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import java.io.ByteArrayOutputStream
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import chat.bithouse.kachi.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 64 and 65: the level page and its rewards, the decoration store (buy, wear). */
@RunWith(RobolectricTestRunner::class)
class LevelStoreTest {

    @Test
    fun theLevelPageShowsTheLevelAndAReachedRewardIsReceivedOnce() {
        val me = signIn("Ann")
        // With 150 exp the page is expected to show "150/200" and Lv1.
        WalletRoutes.exp[me.uid] = 150
        val screen = Robolectric.buildActivity(UserLevelActivity::class.java).setup().get()
        waitUntil("the level") { screen.findViewById<TextView>(R.id.tv_progress)?.text == "150/200" }
        assertEquals("Lv1", screen.findViewById<TextView>(R.id.tv_level_current)!!.text.toString())
        val get = screen.findViewById<LevelRewardItemView>(R.id.reward_one)!!.findViewById<TextView>(R.id.tv_get)!!
        // A selected button marks a reward whose level has been reached, so it can be taken.
        assertTrue(get.isSelected)
        get.performClick()
        waitUntil("the reward") { get.text == screen.getString(R.string.level_reward_has_got) }
        // The taken reward is recorded under the key "user:1".
        assertEquals(setOf("user:1"), WalletRoutes.rewardsTaken[me.uid])

        val second = screen.findViewById<LevelRewardItemView>(R.id.reward_two)!!.findViewById<TextView>(R.id.tv_get)!!
        second.performClick()
        // The second reward's level is not reached. The server refuses it and the taken set stays
        // as it was.
        waitUntil("the refusal") { toastText() == "level not reached" }
        assertEquals(setOf("user:1"), WalletRoutes.rewardsTaken[me.uid])
    }

    @Test
    fun aRewardAlreadyReceivedShowsAsGotAndAskingAgainIsRefused() {
        val me = signIn("Eve")
        WalletRoutes.exp[me.uid] = 150
        // The reward is already taken before the page opens, so the page must render it as got
        // from the server's data.
        WalletRoutes.rewardsTaken[me.uid] = mutableSetOf("user:1")
        val screen = Robolectric.buildActivity(UserLevelActivity::class.java).setup().get()
        waitUntil("the level") { screen.findViewById<TextView>(R.id.tv_progress)?.text == "150/200" }
        val get = screen.findViewById<LevelRewardItemView>(R.id.reward_one)!!.findViewById<TextView>(R.id.tv_get)!!
        assertEquals(screen.getString(R.string.level_reward_has_got), get.text.toString())
        get.performClick()
        // Clicking again still reaches the server, which refuses a second take.
        waitUntil("the refusal") { toastText() == "reward already received" }
        assertEquals(setOf("user:1"), WalletRoutes.rewardsTaken[me.uid])
    }

    @Test
    fun aFrameIsBoughtWithCoinsThenWorn() {
        val me = signIn("Bob")
        WalletRoutes.pocket(me.uid).coins = 500
        // The item costs 300 against a pocket of 500, leaving the 200 asserted after buying.
        WalletRoutes.decorations += mapOf("id" to 7, "type" to 2, "name" to "Gold frame", "sale_way" to 1, "sale_price" to 300, "forever" to 1)
        val screen = Robolectric.buildActivity(DecorationActivity::class.java).setup().get()
        val frames = screen.supportFragmentManager.fragments.filterIsInstance<DecoAvatarFragment>().single()
        val store = frames.requireView().findViewById<RecyclerView>(R.id.notOwnedList)!!
        waitUntil("the store") { store.adapter!!.itemCount == 1 }
        assertEquals("Gold frame", tapRow(store, 0).findViewById<TextView>(R.id.contentTV)!!.text.toString())
        // Idling lets the dialog fragment that the row tap committed attach before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle()
        val buy = screen.supportFragmentManager.fragments.filterIsInstance<DecoAvatarDialog>().single()
        buy.requireView().findViewById<TextView>(R.id.confirmTV)!!.performClick()
        val mine = frames.requireView().findViewById<RecyclerView>(R.id.ownedList)!!
        // A bought frame moves from the store list to the owned list.
        waitUntil("the frame in my list") { mine.adapter!!.itemCount == 1 }
        assertEquals(200L, WalletRoutes.pocket(me.uid).coins)

        tapRow(mine, 0)
        // In owned, true marks the worn item. Tapping an owned row sets it for id 7.
        waitUntil("the frame worn") { WalletRoutes.owned[me.uid]?.get(7) == true }
    }

    @Test
    fun anotherOwnedProfileBackgroundIsWornInPlaceOfTheWornOne() {
        val me = signIn("Ivy")
        WalletRoutes.decorations += listOf(21, 22).map { mapOf("id" to it, "type" to 6, "name" to "Background $it", "sale_way" to 1, "sale_price" to 300, "forever" to 1) }
        // 21 is worn and 22 is owned but not worn. The test wears 22 in 21's place.
        WalletRoutes.owned[me.uid] = mutableMapOf(21 to true, 22 to false)
        val screen = Robolectric.buildActivity(DecorationActivity::class.java).setup().get()
        clickText(screen.findViewById(R.id.mTabLayout), screen.getString(R.string.fuping_mignzi_biaoti))
        val mine = waitFor("the backgrounds tab") { screen.supportFragmentManager.fragments.filterIsInstance<DecoPerBgFragment>().firstOrNull()?.view }
            .findViewById<RecyclerView>(R.id.ownedList)!!
        waitUntil("my backgrounds") { mine.adapter!!.itemCount == 2 }
        tapRow(mine, 1)
        waitUntil("the wear") { Backend.calls.any { it.path == "decoration/useDecorationByUid" } }
        // Row 1 of the owned list must be decoration 22 for this id to match.
        assertEquals("22", Backend.calls.last { it.path == "decoration/useDecorationByUid" }.param("decorationId"))
        fun marked(i: Int): Boolean {
            // A RecyclerView that has not been laid out has no view holders, so each check
            // measures and lays the list out at a fixed size first.
            mine.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            mine.layout(0, 0, 1080, 1920)
            return mine.findViewHolderForAdapterPosition(i)?.itemView?.findViewById<View>(R.id.selectedView)?.visibility == View.VISIBLE
        }
        // Waits until the backend flags 22 as worn and only its row shows the mark, so the old
        // mark on 21 must have cleared.
        waitUntil("the mark on 22") { WalletRoutes.owned[me.uid]?.get(22) == true && marked(1) && !marked(0) }
    }

    @Test
    fun spendingCoinsRaisesTheWealthLevelAndTheAppShowsTheUpgrade() {
        val me = signIn("Dan")
        WalletRoutes.pocket(me.uid).coins = 500
        WalletRoutes.decorations += mapOf("id" to 9, "type" to 2, "name" to "Jade frame", "sale_way" to 1, "sale_price" to 300, "forever" to 1)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Forces a connection attempt now, instead of waiting on one, so the wait below can
        // succeed.
        SocketManager.tryReConnect()
        // The wealth upgrade reaches the app as a push, so buying starts only once both the app
        // and the backend see the socket.
        waitUntil("the socket", 20_000) { SocketManager.isConnected() && Backend.isConnected(me.uid) }
        val screen = Robolectric.buildActivity(DecorationActivity::class.java).setup().get()
        val frames = screen.supportFragmentManager.fragments.filterIsInstance<DecoAvatarFragment>().single()
        val store = frames.requireView().findViewById<RecyclerView>(R.id.notOwnedList)!!
        waitUntil("the store") { store.adapter!!.itemCount == 1 }
        tapRow(store, 0)
        shadowOf(Looper.getMainLooper()).idle()
        screen.supportFragmentManager.fragments.filterIsInstance<DecoAvatarDialog>().single()
            .requireView().findViewById<TextView>(R.id.confirmTV)!!.performClick()
        val upgrade = waitFor("the upgrade") { screen.supportFragmentManager.fragments.filterIsInstance<LevelUpgradeDialog>().firstOrNull() }
        // Spending 300 coins is expected to bring the wealth level to 3, both in the dialog and in
        // BizUtils.
        assertEquals(3, upgrade.levelMessage?.level)
        assertEquals(3, BizUtils.wealthLevel)
    }

    @Test
    fun aCharmUpgradeWithPrivilegesShowsTheCharmTitle() {
        val me = signIn("Ivy")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        SocketManager.tryReConnect()
        waitUntil("the socket", 20_000) { SocketManager.isConnected() && Backend.isConnected(me.uid) }
        // The payload carries type "2", English upgrade text and one privilege. With privileges
        // present, the rights dialog is the one expected.
        Backend.push(me.uid, "1014", mapOf("level" to 2, "type" to "2", "upgradeText" to mapOf("en" to "Charm level 2"),
            "privilegeList" to listOf(mapOf("name" to mapOf("languages" to mapOf("en" to "Charm badge"))))))
        val rights = waitFor("the upgrade") { main.supportFragmentManager.fragments.filterIsInstance<RightsAndInterestsDialog>().firstOrNull() }
        // The title must be the charm one, which the payload's type selects.
        assertEquals(main.getString(R.string.shengji_meili_biaoti), rights.requireView().findViewById<TextView>(R.id.tv_up_title)!!.text.toString())
    }

    @Test
    fun buyingWithoutEnoughCoinsOffersARecharge() {
        val me = signIn("Cid")
        WalletRoutes.decorations += mapOf("id" to 8, "type" to 2, "name" to "Ruby frame", "sale_way" to 1, "sale_price" to 300, "forever" to 1)
        val screen = Robolectric.buildActivity(DecorationActivity::class.java).setup().get()
        val frames = screen.supportFragmentManager.fragments.filterIsInstance<DecoAvatarFragment>().single()
        val store = frames.requireView().findViewById<RecyclerView>(R.id.notOwnedList)!!
        waitUntil("the store") { store.adapter!!.itemCount == 1 }
        tapRow(store, 0)
        shadowOf(Looper.getMainLooper()).idle()
        screen.supportFragmentManager.fragments.filterIsInstance<DecoAvatarDialog>().single()
            .requireView().findViewById<TextView>(R.id.confirmTV)!!.performClick()
        waitUntil("the recharge offer") { (ShadowDialog.getLatestDialog() as? TipDialog)?.isShowing == true }
        assertTrue(WalletRoutes.owned[me.uid].isNullOrEmpty())
    }

    @Test
    fun theWealthPageFromTheMyTabShowsTheWealthLevel() {
        val me = signIn("Gil")
        WalletRoutes.wealthExp[me.uid] = 250
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tab_my)!!.performClick()
        // Idling lets the tab switch commit MyFragment before it is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        (main.supportFragmentManager.findFragmentByTag("MyFragment") as MyFragment).binding.myLevelTreasureContainer.performClick()
        // The start is read at once, without waiting: the container's click starts the page right
        // away.
        val next = shadowOf(main).nextStartedActivity
        assertEquals(TreasureLevelActivity::class.java.name, next.component?.className)
        val page = Robolectric.buildActivity(TreasureLevelActivity::class.java, next).setup().get()
        waitUntil("the wealth level") { page.findViewById<TextView>(R.id.tv_level_current)?.text == "Lv2" }
        assertEquals("Lv3", page.findViewById<TextView>(R.id.tv_level_next)!!.text.toString())
        val bar = page.findViewById<ProgressBar>(R.id.progress_bar)!!
        // With 250 wealth exp the page must show a determinate bar at 50, between Lv2 and Lv3.
        assertTrue(!bar.isIndeterminate && bar.progress == 50)
        // The page must stay open after loading.
        assertTrue(!page.isFinishing)
    }

    @Test
    fun anotherUsersVehiclesOpenFromTheirPage() {
        signIn("Hal")
        val bob = Backend.addUser("Bob")
        WalletRoutes.decorations += mapOf("id" to 11, "type" to 1, "name" to "Red car", "sale_way" to 1, "sale_price" to 300, "forever" to 1)
        WalletRoutes.owned[bob.uid] = mutableMapOf(11 to true)
        // The page is started the way the app would, and the recorded intent is then built into
        // the activity.
        UserDetailActivity.start(RuntimeEnvironment.getApplication(), bob.uid)
        val page = Robolectric.buildActivity(UserDetailActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        // Views are checked only once the page has loaded Bob's info, since the vehicle icon
        // depends on it.
        waitUntil("Bob's page") { page.userInfo?.uid == bob.uid }
        assertTrue(page.findViewById<View>(R.id.userVehicleIV)!!.isShown)
        page.findViewById<View>(R.id.userVehicleIV)!!.performClick()
        val garage = Robolectric.buildActivity(UserVehicleActivity::class.java, waitFor("the vehicles page") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }).setup().get()
        val list = garage.findViewById<RecyclerView>(R.id.mList)!!
        waitUntil("Bob's vehicles") { list.adapter!!.itemCount == 1 }
        assertEquals("Red car", tapRow(list, 0).findViewById<TextView>(R.id.contentTV)!!.text.toString())
        // The list must be asked for with Bob's uid as queryUid, not the signed-in user's.
        assertTrue(Backend.calls.any { it.path == "decoration/userDecorationList" && it.param("queryUid") == bob.uid })
    }

    @Test
    fun aVehiclesPreviewStaysOpenWhileItsAnimationPlays() {
        signIn("Kim")
        // The vehicle's animation: a zip of its video and layout, at its public address.
        val zip = ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use { z -> listOf("v41/car.mp4" to "video", "v41/car.ini" to "{}").forEach { (n, b) -> z.putNextEntry(ZipEntry(n)); z.write(b.toByteArray()); z.closeEntry() } }
        }.toByteArray()
        // The object's key is the decoration's resource address without its host prefix. The zip's
        // entries sit under the same "v41" folder as the resource's ver.
        UploadRoutes.objects["vehicles/car.zip"] = zip
        WalletRoutes.decorations += mapOf("id" to 12, "type" to 1, "name" to "Blue car", "sale_way" to 1, "sale_price" to 300, "forever" to 1,
            "resource_info" to mapOf("url" to "https://static.example/vehicles/car.zip", "md5" to "", "ext" to "zip", "ver" to "v41"))
        val screen = Robolectric.buildActivity(DecorationActivity::class.java).setup().get()
        clickText(screen.findViewById(R.id.mTabLayout), screen.getString(R.string.zuojia_tequan_biaoti))
        val store = waitFor("the vehicles tab") { screen.supportFragmentManager.fragments.filterIsInstance<DecoVehicleFragment>().firstOrNull()?.view }
            .findViewById<RecyclerView>(R.id.notOwnedList)!!
        waitUntil("the store") { store.adapter!!.itemCount == 1 }
        tapRow(store, 0)
        shadowOf(Looper.getMainLooper()).idle()
        var opened: DecoVehiclePreDialog? = null
        // The listener is registered before the play tap so the preview is caught as soon as its
        // view exists. Passing false leaves child fragment managers out.
        screen.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f is DecoVehiclePreDialog) opened = f
            }
        }, false)
        screen.supportFragmentManager.fragments.filterIsInstance<DecoVehicleDialog>().single().requireView().findViewById<View>(R.id.playIV)!!.performClick()
        val preview = waitFor("the preview") { opened }
        // The download takes a moment, as on a device: the dialog's 500 ms guard against early dismissals has passed when it plays.
        Thread.sleep(600)
        waitUntil("the animation playing or the preview closed") {
            // Either outcome ends the wait, so a preview that closed too early is reported by the
            // assertion below rather than by a timeout.
            !preview.isAdded || (preview.view?.findViewById<FrameLayout>(R.id.mainLayout)?.getChildAt(0) as? AnimView)?.isRunning() == true
        }
        // The preview shows while the animation plays, and closes when it ends.
        assertTrue(preview.isAdded && preview.dialog!!.isShowing)
        // Two seconds of looper time let the short test video finish, after which the preview must
        // close on its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitUntil("the preview closed") { !preview.isAdded }
    }
}
