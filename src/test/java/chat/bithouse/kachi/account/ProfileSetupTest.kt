package chat.bithouse.kachi.account

import android.content.Intent
import android.widget.EditText
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.login.LoginProfileActivity
import chat.bithouse.kachi.login.data.PlatformUser
import chat.bithouse.kachi.main.MainActivity
import chat.bithouse.kachi.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 3, a new account completes its profile on LoginProfileActivity: a random name from the
 * server, a gender, then profile/sync stores them and the main tabs open.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileSetupTest {

    @Before
    fun before() = signOut()

    private fun profileScreen() = Robolectric.buildActivity(
        LoginProfileActivity::class.java,
        Intent().putExtra("user", PlatformUser(BizUtils.getToken(), null, null)).putExtra("isPlatform", false)
    ).setup().get()

    @Test
    fun randomNameAndGenderAreSavedThenMainOpens() {
        val user = signIn("")
        val activity = profileScreen()
        val nickname = activity.findViewById<EditText>(R.id.et_nickname)!!
        click(activity, R.id.iv_name_refresh)
        waitUntil("a random name") { nickname.text.isNotEmpty() }
        assertTrue(nickname.text.endsWith(user.uid.takeLast(3)))
        click(activity, R.id.gender_female_layout)
        click(activity, R.id.confirmBtn)
        val next = nextStarted(activity)
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertEquals(nickname.text.toString(), user.nickname)
        assertEquals("F", user.gender)
        assertTrue(user.birthday.startsWith("2000-"))
        assertFalse(BizUtils.newUser)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aLongNameIsCutToThirtyCharacters() {
        val user = signIn("")
        val activity = profileScreen()
        activity.findViewById<EditText>(R.id.et_nickname)!!.setText("N".repeat(35))
        click(activity, R.id.gender_female_layout)
        click(activity, R.id.confirmBtn)
        nextStarted(activity)
        assertEquals("N".repeat(30), user.nickname)
    }

    @Test
    fun emptyNameIsRefusedOnTheScreen() {
        signIn("")
        val activity = profileScreen()
        click(activity, R.id.confirmBtn)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.profile_nickname_empty_alert), toastText())
        assertFalse(Backend.calls.any { it.path == "profile/sync" })
    }
}
