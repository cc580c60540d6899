/*
 * Drives UserDetailActivity under Robolectric against the backend routes held in memory. Each test
 * seeds users, invites, tags, blocks or posts through Backend and the *Routes objects, signs in,
 * and opens the page for a uid. It then clicks through the page and checks both what it shows and
 * what the routes recorded. open returns only once the page holds its userInfo, so tests can read
 * the binding at once. invite writes one guild invite whose answer decides whether the info tab
 * shows the guild.
 */
package chat.bithouse.kachi.profile

import android.content.Intent
import android.os.Parcel
import androidx.fragment.app.DialogFragment
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.FeedRoutes
import chat.bithouse.kachi.backend.MessageRoutes
import chat.bithouse.kachi.backend.ProfileRoutes
import chat.bithouse.kachi.backend.StartRoutes
import chat.bithouse.kachi.biz.base.data.user.BizLanguageInfo
import chat.bithouse.kachi.biz.base.data.user.BizTags
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.base.data.user.BizVerifiedInfo
import chat.bithouse.kachi.biz.base.data.user.Language
import chat.bithouse.kachi.biz.base.data.user.UserResource
import chat.bithouse.kachi.biz.baseui.dialog.BottomActionDialog
import chat.bithouse.kachi.main.MainActivity
import chat.bithouse.kachi.main.my.UserDetailActivity
import chat.bithouse.kachi.visibleTexts
import chat.bithouse.kachi.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** Job 58, a profile: another user's page shows their profile and info tab, logs the visit, follows and blocks them. */
@RunWith(RobolectricTestRunner::class)
class UserDetailTest {
    /**
     * Builds and sets up the activity with the uid as its "uid" extra, then waits until
     * page.userInfo is non-null. Callers therefore get a page whose profile answer has already
     * arrived.
     */
    private fun open(uid: String) = Robolectric.buildActivity(UserDetailActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), UserDetailActivity::class.java).putExtra("uid", uid)).setup().get()
            .also { page -> waitUntil("the profile") { page.userInfo != null } }

    /** A guild invite to [user], answered (1 accepted, 0 refused), as the invite message's data names the guild. */
    private fun invite(user: String, guild: String, answer: Int) {
        // The key "$user-$guild" lets one user hold invites from several guilds, and a second call
        // for the same pair replaces the first. The data field is a JSON string carrying type 507
        // and the guild under extends.guildName. An answer of 1 makes "Stars" show on the info tab
        // (viewAndFollowAProfile); 0 hides the guild row (aUserWhoRefusedAGuildShowsNoGuildRow).
        MessageRoutes.invites["$user-$guild"] = mutableMapOf("uid" to user, "data" to """{"type":507,"extends":{"guildName":"$guild"}}""", "answer" to answer)
    }

    @Test
    fun viewAndFollowAProfile() {
        val me = signIn("Ann")
        val bob = Backend.addUser("Bob", "F")
        bob.signature = "Sea and sun"
        // Height and weight are bare numbers; the info tab is expected to add units, so 168 shows
        // as "168 cm" and 52 as "52 kg".
        bob.profile += mapOf("height" to 168, "weight" to 52)
        invite(bob.uid, "Stars", 1)
        ProfileRoutes.tags += mapOf("tagId" to 1, "code" to "night_owl", "name" to "Night owl")
        // The worn set holds the tag's code, not its name; the header is expected to show "Night
        // owl", the name paired with "night_owl" in ProfileRoutes.tags.
        ProfileRoutes.tagsWorn[bob.uid] = mutableSetOf("night_owl")
        val page = open(bob.uid)
        waitUntil("Bob and his tag") { visibleTexts(page.window.decorView).containsAll(listOf("Bob", "Night owl")) }
        // On this first open, the info tab shows what the answer carried.
        clickText(page.binding.mTabLayout, page.getString(R.string.gerenye_ziliao_biaoti))
        // requireView throws when the fragment has no view, so the info fragment's view is taken
        // only after its tab has been clicked.
        val info = page.userInfoFragment!!.requireView()
        waitUntil("the info tab") { visibleTexts(info).containsAll(listOf("168 cm", "52 kg", "Sea and sun", "Stars")) }
        // Opening the page alone must log the visit; matching both visitor and interviewee means a
        // visit in the other direction would not count.
        waitUntil("the visit") { ProfileRoutes.visits.any { it.visitor == me.uid && it.interviewee == bob.uid } }
        page.binding.btnFollow.performClick()
        // Both conditions must hold: Bob's uid in Ann's follows, and the button hidden. The page
        // must therefore react to the follow answer, not merely send the request.
        waitUntil("the follow") { bob.uid in me.follows && !page.binding.btnFollow.isShown }
        assertEquals(page.getString(R.string.siliao_xiaoxi_yiguanzhu), toastText())
    }

    /** A profile's user, parcelled as Android carries it in an intent, comes back with its verification, tag and frame names. */
    @Test
    fun aProfileUserComesBackWholeFromAParcel() {
        // Every nested object is filled: the verification, a tag with its own language map, and an
        // avatar frame with its language map. Each nested write and read of the Parcelable is
        // therefore exercised by the round trip below.
        val user = BizUserInfo().apply {
            nickname = "Bob"
            verifiedinfo = BizVerifiedInfo().apply { realname = "Bob B"; type = 2; official = true; status = 1 }
            tags = arrayListOf(BizTags().apply { name = "Singer"; nameLanguage = BizLanguageInfo().apply { languages = hashMapOf("en" to "Singer") } })
            avatarFrame = UserResource(name = "Gold", nameLang = Language().apply { languages = hashMapOf("en" to "Gold") })
            guildName = "Stars"
        }
        // setDataPosition(0) rewinds the parcel after writing; without it createFromParcel would
        // start reading past the written data.
        val parcel = Parcel.obtain().apply { user.writeToParcel(this, 0); setDataPosition(0) }
        // The parcel is recycled as soon as the copy is built and is not touched afterwards.
        val back = BizUserInfo.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
        assertEquals(listOf("Bob", "Bob B", "Stars"), listOf(back.nickname, back.verifiedinfo.realname, back.guildName))
        assertTrue(back.verifiedinfo.official && back.verifiedinfo.status == 1 && back.verifiedinfo.type == 2)
        assertEquals(hashMapOf("en" to "Singer"), back.tags.single().nameLanguage?.languages)
        assertEquals(hashMapOf("en" to "Gold"), back.avatarFrame.nameLang?.languages)
    }

    /**
     * Cat's only invite has answer 0, and Cat has no signature.
     */
    @Test
    fun aUserWhoRefusedAGuildShowsNoGuildRow() {
        signIn("Ann")
        val cat = Backend.addUser("Cat", "F")
        invite(cat.uid, "Stars", 0)
        val page = open(cat.uid)
        clickText(page.binding.mTabLayout, page.getString(R.string.gerenye_ziliao_biaoti))
        val info = page.userInfoFragment!!.requireView()
        // The wait keys on the gexing_qianming_moreng text, which appears once the tab has filled
        // in for Cat. Only then are the guild row and "Stars" checked, so the two negative checks
        // cannot pass just because the tab is still empty.
        waitUntil("the info tab") { page.getString(R.string.gexing_qianming_moreng) in visibleTexts(info) }
        assertFalse(info.findViewById<android.view.View>(R.id.guildTV).isShown)
        assertFalse("Stars" in visibleTexts(info))
    }

    /**
     * No wait is needed here: open has already waited for userInfo, and the page is for the
     * signed-in user's own uid.
     */
    @Test
    fun ownProfileOffersNoFollow() {
        val me = signIn("Ann")
        val page = open(me.uid)
        assertFalse(page.binding.btnFollow.isShown)
        assertTrue(page.binding.btnPublishDynamic.isShown)
    }

    @Test
    fun blockFromTheMoreMenuDropsTheFollow() {
        val me = signIn("Ann")
        val bob = Backend.addUser("Bob", "F")
        me.follows += bob.uid
        // The profile is opened from the main tabs; its block action goes through the main screen's BlackVM.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val page = open(bob.uid)
        // Ann already follows Bob, so the follow button starts hidden; the block is expected to
        // bring it back.
        assertFalse(page.binding.btnFollow.isShown)
        page.binding.tvTopbarRighttext.performClick()
        // MainActivity was built first, as the comment above requires, before the topbar's right
        // text opens the BottomActionDialog menu.
        waitUntil("the more menu") { page.supportFragmentManager.fragments.any { it is BottomActionDialog } }
        val menu = page.supportFragmentManager.fragments.first { it is BottomActionDialog } as DialogFragment
        clickText(menu.dialog!!.window!!.decorView, page.getString(R.string.siliao_gengduo_lahei))
        // The tip must carry Bob's nickname formatted into black_followed_tip. The ?. chain yields
        // null until a dialog exists, and comparing with true keeps the wait polling until then.
        waitUntil("the block tip") { ShadowDialog.getLatestDialog()?.window?.decorView?.let { page.getString(R.string.black_followed_tip, "Bob") in visibleTexts(it) } == true }
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btn_sure)!!.performClick()
        // orEmpty covers Ann having no block entry until this first block lands.
        waitUntil("the block") { bob.uid in ProfileRoutes.blocks[me.uid].orEmpty() && page.binding.btnFollow.isShown }
        assertEquals(page.getString(R.string.lahei_toast_tishi), toastText())
        // The block also removed Bob from Ann's follows.
        assertFalse(bob.uid in me.follows)
    }

    /**
     * Bob has blocked Ann, so the follow is refused; the server's message "blocked" is expected
     * verbatim in the toast. The button stays shown and Ann's follows stay unchanged.
     */
    @Test
    fun aRefusedFollowShowsTheServersMessage() {
        val me = signIn("Ann")
        val bob = Backend.addUser("Bob", "F")
        ProfileRoutes.blocks[bob.uid] = mutableSetOf(me.uid)
        val page = open(bob.uid)
        page.binding.btnFollow.performClick()
        waitUntil("the refusal") { toastText() == "blocked" }
        assertTrue(page.binding.btnFollow.isShown)
        assertFalse(bob.uid in me.follows)
    }

    @Test
    fun aPostPinnedOnOnesOwnProfileIsListedFirst() {
        val me = signIn("Ann")
        FeedRoutes.publish(me, "Older post")
        FeedRoutes.publish(me, "Newer post")
        val page = open(me.uid)
        val posts = page.userDynamicFragment!!
        // The lambda re-reads the adapter's items on each call; orEmpty makes it an empty list
        // before the posts load.
        val order = { posts.adapter.items.orEmpty().map { it.description } }
        // Posts are listed newest first, so the second one published comes first.
        waitUntil("the posts") { order() == listOf("Newer post", "Older post") }
        val list = posts.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_dynamics)!!
        list.scrollToPosition(1)
        // Idling the main looper runs the layout after the scroll, so the holder at position 1
        // ("Older post") is bound and can be found.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.view.View>(R.id.img_dynamic_more)!!.performClick()
        waitUntil("the post's menu") { page.supportFragmentManager.fragments.any { it is BottomActionDialog && it.dialog?.isShowing == true } }
        val menu = page.supportFragmentManager.fragments.first { it is BottomActionDialog } as DialogFragment
        clickText(menu.dialog!!.window!!.decorView, page.getString(R.string.dongtai_zhiding_biaoti))
        // After pinning, the older post moves ahead of the newer one.
        waitUntil("the pinned post first") { order() == listOf("Older post", "Newer post") }
        // The backend's stored moment marks the pin with "top" equal to 1.
        assertEquals(1, StartRoutes.moments.first { it["description"] == "Older post" }["top"])
    }

    /**
     * Cleo's post is published too, so a list that ignored the uid would show it.
     */
    @Test
    fun thePostsTabListsTheUsersPosts() {
        signIn("Ann")
        val bob = Backend.addUser("Bob", "F")
        FeedRoutes.publish(bob, "Sunset in Lisbon")
        FeedRoutes.publish(Backend.addUser("Cleo", "F"), "Cleo's post")
        val page = open(bob.uid)
        val posts = page.userDynamicFragment!!.requireView()
        waitUntil("the posts") { "Sunset in Lisbon" in visibleTexts(posts) }
        assertFalse("Cleo's post" in visibleTexts(posts))
        // The SmartRefreshLayout library's srl_content_empty text must be absent, so the list is
        // not also showing its empty state.
        assertFalse(page.getString(com.scwang.smart.refresh.layout.kernel.R.string.srl_content_empty) in visibleTexts(posts))
        // The last moment/userList request must name Bob's uid, not the signed-in user's.
        assertEquals(bob.uid, Backend.calls.last { it.path == "moment/userList" }.param("uid"))
    }
}
