/*
 * Checks the shared base layer against the Backend. It covers the single-click throttle, both
 * request paths (a listener-based request, and the Retrofit client run in a ViewModel scope), a
 * refused fast login seen from RoutingActivity, and the count and JSON helpers. The asynchronous
 * tests collect their answers in a list, wait on its size, and compare the answers as a set, as
 * the two answers may arrive in either order.
 */
package chat.bithouse.kachi.base

import android.view.View
import androidx.lifecycle.ViewModel
import chat.bithouse.kachi.RoutingActivity
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.base.request.ModelRequestListener
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.formatCount
import chat.bithouse.kachi.biz.base.utils.formatCountDecimal
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.user.request.BizUserInfoRequest
import chat.bithouse.kachi.lib.utils.JSONUtils
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.login.LoginActivity
import chat.bithouse.kachi.profile.signIn
import chat.bithouse.kachi.video.api.VideoCallApi
import chat.bithouse.kachi.waitUntil
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Rules of the shared base code: click throttling, the request layer's answers, the count and JSON helpers. */
@RunWith(RobolectricTestRunner::class)
class BaseTest {

    /**
     * Clears both the in-memory token and the stored token before each test; the fast-login test
     * then sets both to "stale" itself.
     */
    @Before
    fun signedOut() {
        BizUtils.token = ""
        PreferenceHelper.putString("token", "")
    }

    @Test
    fun aSecondClickWithinHalfASecondIsIgnored() {
        val view = View(RuntimeEnvironment.getApplication())
        var clicks = 0
        view.setSingleClickListener { clicks++ }
        view.performClick()
        view.performClick()
        assertEquals(1, clicks)
        // Sleeps 520 ms of real time on the test thread, just past the half second, and not looper
        // time; the third click must then count.
        Thread.sleep(520)
        view.performClick()
        assertEquals(2, clicks)
    }

    /** The HttpEngine path: errno 0 gives the listener the data; another errno its errno and message. */
    @Test
    fun aRequestReachesDataOrError() {
        signIn("Bob")
        val ann = Backend.addUser("Ann")
        val got = mutableListOf<Any?>()
        val listener = object : ModelRequestListener<BizUserInfo> {
            override fun onData(info: BizInfo<*>) { got += (info.data as BizUserInfo).nickname }
            override fun onError(code: Int, msg: String, info: BizInfo<*>) { got += "$code $msg" }
        }
        // Runs one request for a real uid and one for "nobody"; the unknown uid is expected to
        // reach onError as "404 user not found".
        for (id in listOf(ann.uid, "nobody")) BizUserInfoRequest().apply { uid = id; this.listener = listener }.execute()
        waitUntil("both answers") { got.size == 2 }
        assertEquals(setOf("Ann", "404 user not found"), got.toSet())
    }

    /** A stored token the server refuses (1104) on the launcher's fast login signs the user out to login. */
    @Test
    fun anInvalidTokenSignsOutToLogin() {
        BizUtils.token = "stale"
        PreferenceHelper.putString("token", "stale")
        // Storing the token and a uid makes the launcher try a fast login with "stale" rather than
        // going straight to login.
        PreferenceHelper.putString("uid", "10001")
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).setup().get()
        val started = mutableListOf<String?>()
        waitUntil("the login page") {
            (shadowOf(routing).nextStartedActivity ?: shadowOf(routing.application).nextStartedActivity)?.let { started += it.component?.className }
            LoginActivity::class.java.name in started
        }
        // Confirms the refusal came from a fast-login request that carried the stale token.
        assertTrue(Backend.calls.any { it.path == "user/fastLogin" && it.token == "stale" })
    }

    /** The Retrofit client: errno 0 returns the data; a refusal reaches onError with its errno and message. */
    @Test
    fun retrofitAnswersDataOrErrno() {
        val ann = Backend.addUser("Ann")
        val api = RetrofitClient.instance.retrofit.create(VideoCallApi::class.java)
        val vm = object : ViewModel() {}
        val got = mutableListOf<String>()
        // Each id runs in its own launch: the data's nickname goes to the first lambda, and a
        // refusal goes to the second with its code and message. The empty uid is expected to give
        // "1104 token invalid".
        for (id in listOf(ann.uid, "")) vm.launchInViewModel({ got += api.getUserInfo(id).data.nickname }, { code, msg -> got += "$code $msg" })
        waitUntil("both answers") { got.size == 2 }
        assertEquals(setOf("Ann", "1104 token invalid"), got.toSet())
    }

    @Test
    fun countsAndJson() {
        // formatCount leaves 9999 as it is, gives 12_000 as "12k" with no ".0", and gives 12_345
        // as "12.3k"; formatCountDecimal keeps up to 99_999 whole and rounds 123_456 to "123.5k".
        assertEquals(listOf("9999", "12k", "12.3k"), listOf(9_999, 12_000, 12_345).map { it.formatCount() })
        assertEquals(listOf("99999", "120k", "123.5k"), listOf(99_999, 120_000, 123_456).map { it.formatCountDecimal() })
        assertEquals("Ann", JSONUtils.fromJson(BizUserInfo::class.java, """{"nickname":"Ann"}""")?.nickname)
        // Malformed JSON gives null rather than throwing.
        assertNull(JSONUtils.fromJson(BizUserInfo::class.java, "{not json"))
        // toMap turns every value into a string, so the number 1 becomes "1".
        assertEquals(mapOf("a" to "1", "b" to "x"), JSONUtils.toMap(JSONObject("""{"a":1,"b":"x"}""")))
    }
}
