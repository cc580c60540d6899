/*
 * Shared test helpers plus Robolectric tests for the wallet screens: coin packs, super-value
 * gifts, diamond exchange, the withdraw page and coin bills. The helpers sign a user in, read the
 * latest toast, find a WebView, poll for a value, lay out and tap a RecyclerView row, and open the
 * coins screen from the My tab; TaskCentreTest uses several of them. Each test seeds a
 * WalletRoutes pocket, and where needed BillingClient.testPurchasePaid, before it builds a screen.
 * It then checks both the views and what the routes recorded. The @After hook resets the paid
 * flag, so every test starts with purchases answering unpaid.
 */
package chat.bithouse.kachi.wallet

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import chat.bithouse.kachi.h5.BizH5Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.User
import chat.bithouse.kachi.backend.WalletRoutes
import chat.bithouse.kachi.keepSession
import chat.bithouse.kachi.main.my.wallet.MyCoinsActivity
import chat.bithouse.kachi.main.my.wallet.MyDiamondActivity
import chat.bithouse.kachi.main.my.wallet.CoinsBillingActivity
import chat.bithouse.kachi.main.my.wallet.CoinsBillingFragment
import chat.bithouse.kachi.payment.ui.Diamond2CoinsDialog
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import chat.bithouse.kachi.main.my.wallet.fragment.CoinsFragment
import chat.bithouse.kachi.visibleTexts
import chat.bithouse.kachi.waitUntil
import chat.bithouse.kachi.main.MainActivity
import chat.bithouse.kachi.main.my.MyFragment
import chat.bithouse.kachi.main.my.wallet.fragment.SuperValueGiftFragment
import com.android.billingclient.api.BillingClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Signs [name] in as the app does after a login ([keepSession]). */
fun signIn(name: String, gender: String = "M"): User = keepSession(Backend.addUser(name, gender))

/** The text of the latest toast (the app's ToastUtils shows its own layout). */
fun toastText(): String? =
    ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_message)?.text?.toString() ?: ShadowToast.getTextOfLatestToast()

/** The web view of an H5 screen. */
fun webViewIn(view: View): WebView? =
    view as? WebView ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webViewIn(g.getChildAt(it)) } }

/** Waits until [get] gives a value, and returns it. */
fun <T> waitFor(what: String, get: () -> T?): T {
    // The predicate stores each result, so the value returned is the one that ended the wait.
    var got: T? = null
    waitUntil(what) { got = get(); got != null }
    // got!! relies on waitUntil returning only after get gave a non-null value.
    return got!!
}

/** Taps row [position] of [list] as a user would (after it is laid out); returns the row. */
fun tapRow(list: RecyclerView?, position: Int): View {
    // Measures at an exact 1080 × 1920 so the list binds the rows that fit. Without a layout,
    // findViewHolderForAdapterPosition finds no holder and the !! below throws; a row below the
    // first 1920 px has no holder either.
    list!!.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 1920)
    // The row view is returned after its click, so callers can read its fields.
    return list.findViewHolderForAdapterPosition(position)!!.itemView.also { it.performClick() }
}

/** The My tab of a new main screen and the coins screen its coins entry opens. */
fun coinsFromMyTab(): Pair<MyFragment, MyCoinsActivity> {
    // Builds a new main screen each call; callers get its My tab and a coins screen.
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    main.findViewById<View>(R.id.tab_my)!!.performClick()
    waitUntil("the My tab") { main.supportFragmentManager.findFragmentByTag("MyFragment")?.isResumed == true }
    val my = main.supportFragmentManager.findFragmentByTag("MyFragment") as MyFragment
    // The click records the coins screen's intent, which Robolectric does not start. The intent is
    // read back with nextStartedActivity and used to build the screen, so it gets the extras the
    // app put there.
    my.binding.myCoinContainer.performClick()
    return my to Robolectric.buildActivity(MyCoinsActivity::class.java, shadowOf(main.application).nextStartedActivity).setup().get()
}

/** Jobs 57, 62 and 63: recharge coins (billing answers unpaid unless a test sets it paid), super-value gifts, diamonds to coins, withdraw check and bills. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {
    @After
    fun unpaid() {
        // Resets the hook after each test, so a test that sets purchases paid cannot leak into the
        // next.
        BillingClient.testPurchasePaid = false
    }

    @Test
    fun rechargeOrdersThePackAndAnUnpaidPurchaseCreditsNothing() {
        val me = signIn("Ann")
        WalletRoutes.pocket(me.uid).coins = 50
        val screen = Robolectric.buildActivity(MyCoinsActivity::class.java).setup().get()
        val coins = screen.supportFragmentManager.fragments.filterIsInstance<CoinsFragment>().single()
        // Waits for two packs and the seeded balance of 50 before tapping, so the tap hits a bound
        // row.
        waitUntil("the packs and the balance") { coins.chargeAdapter.data.size == 2 && screen.binding.tvMbeanValue.text == "50" }
        val list = coins.binding!!.mList
        // The first pack reads "100+20"; the paid test below expects a balance of 120 from the
        // same pack.
        assertEquals("100+20", tapRow(list, 0).findViewById<TextView>(R.id.contentTV)!!.text.toString())
        waitUntil("the purchase to end") { toastText() == screen.getString(R.string.zhifu_wancheng_neirong1) }
        // The tap creates exactly one order. It records pack coins_100 and stays unpaid.
        val order = WalletRoutes.orders.values.single()
        assertEquals("coins_100", (order["pack"] as Map<*, *>)["pack_id"])
        assertEquals(false, order["paid"])
        // An unpaid purchase sends no payment notify, so the balance stays at the seeded 50.
        assertTrue(Backend.calls.none { it.path == "charge/googlePayChargeNotify" })
        assertEquals(50L, WalletRoutes.pocket(me.uid).coins)
    }

    @Test
    fun aPaidRechargeShowsItsSuccessAndTheNewBalance() {
        val me = signIn("Pat")
        BillingClient.testPurchasePaid = true
        val (_, screen) = coinsFromMyTab()
        val coins = screen.supportFragmentManager.fragments.filterIsInstance<CoinsFragment>().first()
        waitUntil("the packs") { coins.chargeAdapter.data.size == 2 }
        tapRow(coins.binding!!.mList, 0)
        waitUntil("the success") { toastText() == screen.getString(R.string.zhifu_wancheng_chenggong1) }
        // The balance goes from 0 to 120, and the route counts all 120 as recharged.
        waitUntil("the new balance") { screen.binding.tvMbeanValue.text == "120" }
        assertEquals(120L, WalletRoutes.recharged(me.uid))
    }

    @Test
    fun aPaidSuperValueGiftPaysItsDaysCoinsOnAClaimOnceADay() {
        val me = signIn("Gil")
        BillingClient.testPurchasePaid = true
        // The My tab is kept so the gift count on its dot can be checked at the end.
        val (my, screen) = coinsFromMyTab()
        // Each gift-list answer (on start, after a purchase, after a claim) builds a new pager:
        // the gift tab is opened on the next one, not on the pager that the answer replaces.
        var pager: RecyclerView.Adapter<*>? = null
        // Every gift-list answer builds a new pager, so this waits for one other than the last
        // seen, with two pages. It records that pager and notes the gift fragments that already
        // exist. Then it opens the right tab and returns a gift fragment that is new, resumed and
        // bound. On the first call the remembered pager is null, so any two-page pager matches.
        fun giftTab(): SuperValueGiftFragment {
            val before = pager
            waitUntil("the tabs") { screen.binding.groupTab.isShown && screen.binding.vpContent.adapter.let { it !== before && it?.itemCount == 2 } }
            pager = screen.binding.vpContent.adapter
            val old = screen.supportFragmentManager.fragments.filterIsInstance<SuperValueGiftFragment>()
            screen.binding.vClickRight.performClick()
            return waitFor("the gift tab") { screen.supportFragmentManager.fragments.filterIsInstance<SuperValueGiftFragment>().lastOrNull()?.takeIf { it !in old && it.isResumed && it.binding != null } }
        }
        val tab = giftTab().binding!!
        assertEquals("Weekly gift", tab.giftBagNameTV.text.toString())
        // The pack's total is 1000 coins.
        assertEquals("1000", tab.giftBagTotalCoinsTV.text.toString())
        assertFalse(tab.ivBottomBtReceived.isShown) // not bought: no claim bag
        tab.ivBottomBt.performClick()
        waitUntil("the purchase") { toastText() == screen.getString(R.string.zhifu_wancheng_chenggong1) }
        // The pack is recorded as bought, with its first coins; the rest come with the claims.
        assertEquals(setOf(1), WalletRoutes.superGiftsBought[me.uid]!!.keys)
        // Buying credits 300 at once and records gift 1 as bought. Nothing counts as recharged, so
        // a gift purchase does not add to the recharged sum.
        assertEquals(300L, WalletRoutes.pocket(me.uid).coins)
        assertEquals(0L, WalletRoutes.recharged(me.uid))
        val bought = giftTab().binding!!
        waitUntil("the open bag") { bought.ivBottomBtReceived.isShown && bought.tvBottomReceived.text == screen.getString(R.string.chongzhi_zhouka_anniu1) }
        bought.ivBottomBtReceived.performClick()
        // A claim pays that day's 100 coins, so the balance goes from 300 to 400.
        waitUntil("the day's coins") { toastText() == screen.getString(R.string.jinbi_huode_toast, 100L) }
        assertEquals(400L, WalletRoutes.pocket(me.uid).coins)
        // Claimed today: the bag shows closed, and the My page's dot the coins left, six days of 100.
        val claimed = giftTab().binding!!
        waitUntil("the closed bag") { claimed.tvBottomReceived.text == screen.getString(R.string.chongzhi_zhouka_anniu2) }
        // 1000 total − 300 at purchase − 100 claimed leaves 600, shown as "+600" on the My page.
        waitUntil("the dot") { my.binding.tvSuperGiftCount.text == "+600" }
    }

    @Test
    fun diamondsExchangeToCoinsAndTheWithdrawCheckOpensTheWithdrawPage() {
        val me = signIn("Bob")
        WalletRoutes.pocket(me.uid).diamonds = 150
        val screen = Robolectric.buildActivity(MyDiamondActivity::class.java).setup().get()
        val list = screen.binding.mList
        // Waits for the two exchange levels and the seeded 150 diamonds.
        waitUntil("the levels and the balance") { list.adapter!!.itemCount == 2 && screen.binding.diamondTV.text == "150" }
        tapRow(list, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<Diamond2CoinsDialog>().single()
        dialog.requireView().findViewById<View>(R.id.confirmTV)!!.performClick()
        // The first level takes 100 diamonds and gives 30 coins: 150 − 100 leaves "50", and coins
        // go from 0 to 30.
        waitUntil("the exchange") { screen.binding.diamondTV.text == "50" }
        assertEquals(screen.getString(R.string.zuanshi_duihuan_wancheng), toastText())
        assertEquals(30L, WalletRoutes.pocket(me.uid).coins)

        screen.binding.vWithdrawBg.performClick()
        // The withdraw entry calls withdraw/check first. The page is opened only after its answer,
        // so the test waits for the call before reading the started intent.
        waitUntil("the withdraw check") { Backend.calls.any { it.path == "withdraw/check" } }
        val page = waitFor("the withdraw page") { shadowOf(screen.application).nextStartedActivity }
        assertTrue(page.getStringExtra("url")!!.startsWith("https://withdraw.gateway.example/withdraw?"))
        // The withdraw page keeps the coin merchant's token through the bridge, and reads it back
        val h5 = Robolectric.buildActivity(BizH5Activity::class.java, page).setup().get()
        val web = webViewIn(h5.window.decorView)!!
        // The JSBridge object is fetched from the WebView's shadow and called by reflection, as
        // page script would call it.
        val bridge = shadowOf(web).getJavascriptInterface("JSBridge")
        val post = bridge.javaClass.getMethod("postMessage", String::class.java)
        // Stores the broker token with an empty callback.
        post.invoke(bridge, """{"method":"kachi_setCoinMerchantToken","callback":"","params":{"brokerToken":"broker-${me.uid}"}}""")
        // Asks for the token with callback "cb". The answer is checked in the JavaScript the
        // screen evaluates, which must contain the stored token.
        post.invoke(bridge, """{"method":"kachi_getCoinMerchantToken","callback":"cb","params":{}}""")
        waitUntil("the token") { shadowOf(web).lastEvaluatedJavascript?.contains("broker-${me.uid}") == true }
    }

    @Test
    fun anExchangeBeyondTheDiamondsIsRefused() {
        val me = signIn("Eve")
        // 50 diamonds is below the 100 that level 0 costs in the test above.
        WalletRoutes.pocket(me.uid).diamonds = 50
        val screen = Robolectric.buildActivity(MyDiamondActivity::class.java).setup().get()
        waitUntil("the levels") { screen.binding.mList.adapter!!.itemCount == 2 && screen.binding.diamondTV.text == "50" }
        tapRow(screen.binding.mList, 0)
        shadowOf(Looper.getMainLooper()).idle()
        screen.supportFragmentManager.fragments.filterIsInstance<Diamond2CoinsDialog>().single()
            .requireView().findViewById<View>(R.id.confirmTV)!!.performClick()
        // The refusal toast text is the literal message expected from the exchange route.
        waitUntil("the refusal") { toastText() == "not enough diamonds" }
        assertEquals("50", screen.binding.diamondTV.text.toString())
        // A refused exchange changes nothing: the diamonds stay at 50 and the coins at 0.
        assertEquals(0L, WalletRoutes.pocket(me.uid).coins)
    }

    @Test
    fun theCoinBillListsIncomeAndExpense() {
        val me = signIn("Cid")
        // Books +120 as a recharge and −20 as a gift. The income page should list only the +120
        // entry.
        WalletRoutes.pocket(me.uid).apply { book("coin", 120, "recharge"); book("coin", -20, "gift") }
        val bills = Robolectric.buildActivity(CoinsBillingActivity::class.java).setup().get()
        // The income tab is the billing fragment whose isExpense is false.
        val income = bills.supportFragmentManager.fragments.filterIsInstance<CoinsBillingFragment>().first { !it.isExpense }
        waitUntil("the bill") { income.adapter.data.size == 1 }
        assertEquals("120", tapRow(income.binding.mList, 0).findViewById<TextView>(R.id.moneyTV)!!.text.toString())
    }
}
