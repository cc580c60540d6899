/*
 * Robolectric tests that drive the in-app web page, pushes and deep links from the outside, then
 * check which screen, dialog, clipboard text, notification or stored value results. A page is a
 * BizH5Activity built with a "url" extra. Its "JSBridge" interface is fetched from the shadow
 * WebView and called with JSON strings through reflection. The bridge's answers are read back as
 * the last evaluated JavaScript, in the form callback(json). Links go through DispatchActivity.
 * Most tests sign in first, and the ones that test routing call openMainTabs before sending a
 * link, because the main tabs change where a link goes. The application's queue of started
 * activities is shared, so each test drains it before it reads the screen its own action opened.
 */
package chat.bithouse.kachi.wallet

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebSettings
import chat.bithouse.kachi.MyApplication
import chat.bithouse.kachi.RoutingActivity
import chat.bithouse.kachi.dispatch.DispatchActivity
import chat.bithouse.kachi.h5.BizH5Activity
import chat.bithouse.kachi.h5.BizH5RYGameActivity
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.main.MainActivity
import chat.bithouse.kachi.main.my.UserDetailActivity
import chat.bithouse.kachi.push.MyFirebaseMessageService
import chat.bithouse.kachi.share.ShareDialog
import chat.bithouse.kachi.message.imTexts
import chat.bithouse.kachi.message.signIn as signInToIm
import chat.bithouse.kachi.waitUntil
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The H5 bridge (BizH5Activity + JSBridge), pushes and deep links (DispatchActivity -> GlobalDispatchManager). */
@RunWith(RobolectricTestRunner::class)
class WebLinksTest {

    /** Opens the main tabs and drops the screens they start, so that the next screen started is a link's. */
    private fun openMainTabs() {
        // setup() runs create, start and resume.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Running the tasks the main screen posts lets any screens it starts at launch be queued
        // now, so they can be drained on the next line.
        shadowOf(Looper.getMainLooper()).idle()
        // Each read of nextStartedActivity removes one intent from the queue, so this loop empties
        // it.
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
    }

    /**
     * setup() brings the page to resumed, so its WebView has already been asked to load the url by
     * the time a test inspects it.
     */
    private fun page(url: String) = Robolectric.buildActivity(BizH5Activity::class.java,
        Intent(RuntimeEnvironment.getApplication(), BizH5Activity::class.java).putExtra("url", url)).setup().get()

    @Test
    fun aPageCallsGetClientParamsThroughTheBridgeAndGetsTheAnswer() {
        signIn("Ann")
        val url = "https://pay.gateway.example/withdraw"
        // getJavascriptInterface returns a plain Object, which is why postMessage is looked up and
        // invoked by reflection here and in every test below.
        val web = webViewIn(page(url).window.decorView)!!
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        val bridge = shadowOf(web).getJavascriptInterface("JSBridge")
        bridge.javaClass.getMethod("postMessage", String::class.java)
            .invoke(bridge, """{"method":"getClientParams","callback":"cb1","params":{}}""")
        // The answer can arrive after a later pass of the main looper, so the test polls until the
        // evaluated script begins with the callback name from the request.
        waitUntil("the answer") { shadowOf(web).lastEvaluatedJavascript?.startsWith("cb1(") == true }
        // Removing the wrapper leaves the JSON. For example, cb1({"errcode":0,"data":{...}})
        // becomes {"errcode":0,"data":{...}}.
        val answer = JSONObject(shadowOf(web).lastEvaluatedJavascript.removePrefix("cb1(").removeSuffix(")"))
        assertEquals(0, answer.getInt("errcode"))
        assertTrue(answer.getJSONObject("data").has("roomId"))
    }

    @Test
    fun aPageSharesALinkThatIsCopied() {
        signIn("Dan")
        val screen = page("https://pay.gateway.example/invite")
        val bridge = shadowOf(webViewIn(screen.window.decorView)!!).getJavascriptInterface("JSBridge")
        bridge.javaClass.getMethod("postMessage", String::class.java)
            .invoke(bridge, """{"method":"share","callback":"cb2","params":{"shareType":"url","content":"Join me","url":"https://kachi.chat/i/7"}}""")
        // The test waits for a resumed dialog, because the dialog's binding and rows are only read
        // once it is resumed.
        val dialog = waitFor("the share sheet") { screen.supportFragmentManager.fragments.filterIsInstance<ShareDialog>().firstOrNull()?.takeIf { it.isResumed } }
        val targets = dialog.binding!!.recyclerView
        assertEquals(listOf("WhatsApp", "Facebook", "link"), dialog.shareItems.map { it.name })
        // Row 2 is the "link" target from the list asserted just above.
        tapRow(targets, 2)
        val clip = RuntimeEnvironment.getApplication().getSystemService(android.content.ClipboardManager::class.java)!!.primaryClip
        // The copied text is the content, a space, a newline and then the url.
        assertEquals("Join me \nhttps://kachi.chat/i/7", clip!!.getItemAt(0).text.toString())
        assertEquals(screen.getString(chat.bithouse.kachi.R.string.copy_success), toastText())
    }

    @Test
    fun aPageCallsShareAndTheShareSheetOpens() {
        signIn("Ned")
        val screen = page("https://pay.gateway.example/invite")
        val bridge = shadowOf(webViewIn(screen.window.decorView)!!).getJavascriptInterface("JSBridge")
        bridge.javaClass.getMethod("postMessage", String::class.java)
            .invoke(bridge, """{"method":"callShare","callback":"c","params":{"shareType":"url","content":"Join me","url":"https://kachi.chat/i/8"}}""")
        val dialog = waitFor("the share sheet") { screen.supportFragmentManager.fragments.filterIsInstance<ShareDialog>().firstOrNull()?.takeIf { it.isResumed } }
        assertEquals(listOf("WhatsApp", "Facebook", "link"), dialog.shareItems.map { it.name })
    }

    @Test
    fun aPageWritesAMessageIntoTheChatWithAUser() {
        // The import alias gives signInToIm, which returns the signed-in user that imTexts takes.
        val me = signInToIm("Oli")
        val lou = chat.bithouse.kachi.backend.Backend.addUser("Lou")
        openMainTabs()
        val screen = page("https://pay.gateway.example/invite")
        val bridge = shadowOf(webViewIn(screen.window.decorView)!!).getJavascriptInterface("JSBridge")
        val message = """{"type":1,"text":"Thanks for the gift"}"""
        bridge.javaClass.getMethod("postMessage", String::class.java)
            .invoke(bridge, JSONObject().put("method", "kachi_writeMsgToDB").put("callback", "c")
                .put("params", JSONObject().put("content", message).put("receiver", lou.uid)).toString())
        // The bridge call writes nothing by itself. It starts a screen with a link whose last path
        // segment is saveLocalMsg, and the test hands that intent to DispatchActivity, which
        // performs the write.
        val link = waitFor("the page's link") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals("saveLocalMsg", link.data!!.lastPathSegment)
        Robolectric.buildActivity(DispatchActivity::class.java, link).setup()
        waitUntil("the message written") { imTexts(me, lou) == listOf(message) }
        // Written on this device only: Lou's chat has nothing.
        assertEquals(emptyList<String>(), imTexts(lou, me))
    }

    @Test
    fun thePageCacheKeepsOnlyThePagesOwnKeys() {
        signIn("Eli")
        val web = webViewIn(page("https://pay.gateway.example/invite").window.decorView)!!
        val bridge = shadowOf(web).getJavascriptInterface("JSBridge")
        val post = bridge.javaClass.getMethod("postMessage", String::class.java)
        // call posts one request with cache_key and cache_value and runs the main looper. It
        // returns the cache_value only for kachi_cacheGet, so the stale script left over from an
        // earlier get is never read as the result of an add or a delete.
        fun call(method: String, key: String, value: String = ""): String? {
            post.invoke(bridge, """{"method":"$method","callback":"c","params":{"cache_key":"$key","cache_value":"$value"}}""")
            shadowOf(Looper.getMainLooper()).idle()
            return shadowOf(web).lastEvaluatedJavascript?.takeIf { method == "kachi_cacheGet" }
                ?.let { JSONObject(it.removePrefix("c(").removeSuffix(")")).getJSONObject("data").getString("cache_value") }
        }
        call("kachi_cacheAdd", "h5_level", "7")
        // A key outside the pages' own (h5_) is not written: the app's session stays.
        call("kachi_cacheAdd", "token", "stolen")
        assertEquals("7", call("kachi_cacheGet", "h5_level"))
        // The check is only that the session token is not the value the page tried to write.
        assertTrue(PreferenceHelper.getString("token", "") != "stolen")
        call("kachi_cacheDelete", "h5_level")
        // After a delete, a get answers an empty string rather than the old value.
        assertEquals("", call("kachi_cacheGet", "h5_level"))
    }

    @Test
    fun aPageOpensAChatWithAUserItNames() {
        signIn("Kim")
        val other = chat.bithouse.kachi.backend.Backend.addUser("Lou")
        val screen = page("https://pay.gateway.example/invite")
        val bridge = shadowOf(webViewIn(screen.window.decorView)!!).getJavascriptInterface("JSBridge")
        val post = bridge.javaClass.getMethod("postMessage", String::class.java)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // This drains whatever the page itself started, so the assertions below see only what the
        // bridge calls open.
        while (app.nextStartedActivity != null) Unit
        // Without a uid nothing opens; with one and no room, the chat with that user.
        post.invoke(bridge, """{"method":"kachi_enterRoomOrDialog","callback":"c","params":{"nickname":"Lou"}}""")
        post.invoke(bridge, """{"method":"kachi_enterRoomOrDialog","callback":"c","params":{"uid":"${other.uid}","nickname":"Lou"}}""")
        // Both posted calls run here, and exactly one screen is expected, which the empty queue at
        // the end confirms.
        shadowOf(Looper.getMainLooper()).idle()
        val opened = app.nextStartedActivity!!
        // The chat is opened by an action string from resources, not by a class, so the test
        // compares actions.
        assertEquals(screen.getString(chat.bithouse.kachi.R.string.action_biz_im_bizimchatactivity), opened.action)
        assertEquals(other.uid, opened.getStringExtra("userId"))
        assertEquals(null, app.nextStartedActivity)
    }

    @Test
    fun aMalformedBridgeCallIsIgnoredAndThePageStays() {
        signIn("Fay")
        val screen = page("https://pay.gateway.example/invite")
        val web = webViewIn(screen.window.decorView)!!
        // The snapshot is taken first. If it is unchanged after the three bad calls, none of them
        // answered a callback.
        val before = shadowOf(web).lastEvaluatedJavascript
        val bridge = shadowOf(web).getJavascriptInterface("JSBridge")
        val post = bridge.javaClass.getMethod("postMessage", String::class.java)
        post.invoke(bridge, "not json")
        // This call has no "params" object. The next call names a method the bridge does not know.
        post.invoke(bridge, """{"method":"share","callback":"cb3"}""")
        post.invoke(bridge, """{"method":"noSuchMethod","callback":"cb4","params":{}}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.supportFragmentManager.fragments.none { it is ShareDialog })
        assertEquals(before, shadowOf(web).lastEvaluatedJavascript)
        assertTrue(!screen.isFinishing)
    }

    @Test
    fun aPageOfAnUnlistedHostOpensInTheBrowser() {
        // No sign-in is needed here. A host the page does not accept is handed to an ACTION_VIEW
        // intent with the same url, and the page finishes.
        val screen = page("https://elsewhere.test/page")
        val next = shadowOf(screen.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, next?.action)
        assertEquals("https://elsewhere.test/page", next?.dataString)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aDeepLinkOpensItsScreenOverTheMainTabs() {
        signIn("Bob")
        val other = chat.bithouse.kachi.backend.Backend.addUser("Cid")
        openMainTabs()
        Robolectric.buildActivity(DispatchActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("kachi://app.example/goto/showUserPage?uid=${other.uid}"))).setup()
        var next: Intent? = null
        // next is a var because the polling lambda assigns it. Polling stops at the first intent
        // started.
        waitUntil("the user page") { next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; next != null }
        assertEquals(UserDetailActivity::class.java.name, next!!.component?.className)
        assertEquals(other.uid, next!!.getStringExtra("uid"))
    }

    @Test
    fun aPushShowsANotificationThatOpensItsLink() {
        signIn("Hal")
        val other = chat.bithouse.kachi.backend.Backend.addUser("Ida")
        openMainTabs()
        // The service is created and onMessageReceived is called on it directly. The data keys
        // "scheme" and "pushTitle" carry the link and the title.
        Robolectric.buildService(MyFirebaseMessageService::class.java).create().get().onMessageReceived(RemoteMessage.Builder("app")
            .addData("scheme", "kachi://app.example/goto/showUserPage?uid=${other.uid}").addData("pushTitle", "Ida visited you").build())
        val notices = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        // singleOrNull keeps the test waiting while there are zero notifications, or more than
        // one.
        val notice = waitFor("the notification") { notices.allNotifications.singleOrNull() }
        assertEquals("Ida visited you", shadowOf(notice).contentTitle)
        // Tapping it opens the link through DispatchActivity, marked as from a push.
        val tap = shadowOf(notice.contentIntent).savedIntent
        assertEquals("1", tap.data!!.getQueryParameter("in_app"))
        Robolectric.buildActivity(DispatchActivity::class.java, tap).setup()
        var next: Intent? = null
        waitUntil("the user page") { next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; next != null }
        assertEquals(UserDetailActivity::class.java.name, next!!.component?.className)
        assertEquals(other.uid, next!!.getStringExtra("uid"))
    }

    /** The game page that a game link (goto/game) to [gameUrl] opens over the main tabs. */
    private fun gameLink(gameUrl: String): Intent {
        openMainTabs()
        Robolectric.buildActivity(DispatchActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("kachi://app.example/goto/game?fullgameurl=" + Uri.encode(gameUrl)))).setup()
        val next = waitFor("the game page") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(BizH5RYGameActivity::class.java.name, next.component?.className)
        return next
    }

    @Test
    fun aGameLinkToAnOutsideHostGetsNoSessionToken() {
        signIn("Jo")
        val url = gameLink("https://elsewhere.test/game").getStringExtra("url")!!
        // The url is the failure message. A url with a query but no token= passes.
        assertTrue(url, url.startsWith("https://elsewhere.test/game?") && "token=" !in url)
    }

    @Test
    fun aGamePageLoadsNoPlainHttpContent() {
        signIn("Lea")
        val game = Robolectric.buildActivity(BizH5RYGameActivity::class.java, gameLink("https://app.example/game")).setup().get()
        // Mixed content is checked on the real game screen, which is built from the intent the
        // link started.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webViewIn(game.window.decorView)!!.settings.mixedContentMode)
    }

    @Test
    fun aDeepLinkWithoutTheMainTabsWaitsForTheStart() {
        // Without a sign-in or the main tabs, the link is stored as MyApplication.pendingJumpData
        // and RoutingActivity is started.
        Robolectric.buildActivity(DispatchActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("kachi://app.example/goto/showUserPage?uid=10009"))).setup()
        assertEquals("showUserPage", MyApplication.pendingJumpData?.type)
        assertEquals(RoutingActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className)
    }

    @Test
    fun aDeepLinkOfAnUnknownTypeOpensNothing() {
        signIn("Gus")
        openMainTabs()
        val link = Robolectric.buildActivity(DispatchActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("kachi://app.example/goto/noSuchPage?uid=10009"))).setup().get()
        // The main looper is run before the checks, so any deferred start would already have
        // reached the queue.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(link.isFinishing)
        assertEquals(null, MyApplication.pendingJumpData)
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
