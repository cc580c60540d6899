/*
 * Each test starts with no session, reaches LoginProfileActivity through a Facebook tap on the
 * login screen, drives its views with clicks and setText, and then checks the backend's User
 * record and its recorded calls. The test and the screen share that User object, so a field the
 * server stores shows up in the test's assertions. waitUntil keeps the main looper running while
 * the app's network answers arrive on other threads.
 */
package chat.bithouse.kachi.account

import android.widget.EditText
import android.widget.TextView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.login.LoginProfileActivity
import chat.bithouse.kachi.backend.AccountRoutes
import chat.bithouse.kachi.backend.User
import chat.bithouse.kachi.feed.showsPicture
import com.facebook.login.LoginManager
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
 * Job 3, a new account completes its profile on LoginProfileActivity, where its first Facebook
 * sign-in leads: a random name and a random avatar from the server, a gender, then profile/sync
 * stores them and the main tabs open.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileSetupTest {

    /**
     * With no session in place, the Facebook tap creates a new account, which leads to profile
     * setup rather than to the main tabs.
     */
    @Before
    fun before() = signOut()

    /** The profile setup after a first Facebook sign-in, and the account it made. */
    private fun profileScreen(): Pair<LoginProfileActivity, User> {
        val login = loginScreen()
        click(login, R.id.btn_facebook)
        val activity = Robolectric.buildActivity(LoginProfileActivity::class.java, nextStarted(login)).setup().get()
        // The account is found by the id the Facebook SDK reports, so the test holds the same User
        // the server updates; the !! fails the test if the sign-in made no account.
        return activity to Backend.users[AccountRoutes.accounts["facebook:${LoginManager.LOCAL_USER_ID}"]]!!
    }

    @Test
    fun randomNameAndGenderAreSavedThenMainOpens() {
        val (activity, user) = profileScreen()
        val nickname = activity.findViewById<EditText>(R.id.et_nickname)!!
        click(activity, R.id.iv_name_refresh)
        waitUntil("a random name") { nickname.text.isNotEmpty() }
        // The random name is expected to end with the uid's last three characters.
        assertTrue(nickname.text.endsWith(user.uid.takeLast(3)))
        click(activity, R.id.gender_female_layout)
        click(activity, R.id.confirmBtn)
        val next = nextStarted(activity)
        assertEquals(MainActivity::class.java.name, next.component?.className)
        assertEquals(nickname.text.toString(), user.nickname)
        assertEquals("F", user.gender)
        // The test never picks a birthday, yet a date in 2000 is expected to be saved.
        assertTrue(user.birthday.startsWith("2000-"))
        assertFalse(BizUtils.newUser)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aRandomAvatarIsSaved() {
        val (activity, user) = profileScreen()
        click(activity, R.id.avatarRandomLayout)
        // The test polls the User rather than the screen, because profile/updateAvatar stores the
        // URL before the screen catches up.
        waitUntil("the avatar saved") { user.avatar.startsWith("https://cdn.example/avatar/") }
        assertEquals(Backend.calls.last { it.path == "profile/updateAvatar" }.param("avatar"), user.avatar)
        // The button is only checked after the save, which implies the screen keeps it disabled
        // while the request runs.
        waitUntil("the random button back") { activity.findViewById<android.view.View>(R.id.avatarRandomLayout)!!.isEnabled }
        // The stand-in's avatar picture shows: its placeholder.
        waitUntil("the avatar shown") { showsPicture(activity.findViewById(R.id.iv_avatar)!!, user.avatar) }
    }

    @Test
    fun aLongNameIsCutToThirtyCharacters() {
        val (activity, user) = profileScreen()
        activity.findViewById<EditText>(R.id.et_nickname)!!.setText("N".repeat(35))
        click(activity, R.id.gender_female_layout)
        click(activity, R.id.confirmBtn)
        nextStarted(activity)
        // 35 characters are typed and the first 30 are stored.
        assertEquals("N".repeat(30), user.nickname)
    }

    @Test
    fun anInviteCodeIsTakenOnlyWhenItIsAUsers() {
        val (activity, user) = profileScreen()
        val bob = Backend.addUser("Bob")
        val invite = activity.findViewById<EditText>(R.id.inviteET)!!
        activity.findViewById<EditText>(R.id.et_nickname)!!.setText("Ann")
        // Tapping the arrow opens the invite field.
        click(activity, R.id.inviteCodeArrowTV)
        invite.setText("nobody")
        // "nobody" is no user's uid, so this confirm shows the error and leaves inviteCode out of
        // the profile.
        click(activity, R.id.confirmBtn)
        waitUntil("the invite error") { activity.findViewById<TextView>(R.id.tv_invite_tips)!!.text.toString() == "Invalid invite code" }
        assertFalse(user.profile.containsKey("inviteCode"))
        click(activity, R.id.inviteCloseIV)
        // A user's uid is the code that is taken.
        invite.setText(bob.uid)
        click(activity, R.id.confirmBtn)
        assertEquals(MainActivity::class.java.name, nextStarted(activity).component?.className)
        assertEquals(bob.uid, user.profile["inviteCode"])
    }

    @Test
    fun emptyNameIsRefusedOnTheScreen() {
        val (activity) = profileScreen()
        click(activity, R.id.confirmBtn)
        // The refusal sends nothing over the network, so running the looper once is enough before
        // reading the toast.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.profile_nickname_empty_alert), toastText())
        assertFalse(Backend.calls.any { it.path == "profile/sync" })
    }
}
