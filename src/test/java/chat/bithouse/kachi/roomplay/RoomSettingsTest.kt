/*
 * Drives the room's management screens under Robolectric, starting from the more sheet: the admins
 * sheet, the room info form, the notice, choosing and uploading a background, clearing the gift
 * counts, muting all mics, the PK sheet, the level-gated password and a Compose screen of one
 * admin's permissions. Each test seeds the room in RoomPlayRoutes (admins, received counts,
 * experience, config) and enters through enterRoom or enterFromParty. After each action it checks
 * both the screen and the room's recorded state. Activities the app starts are not run by
 * Robolectric on their own; each is built from the intent that startedActivity returns. Tests that
 * pick an image call Gallery.install before entering and Gallery.tick after the picker is opened.
 */
package chat.bithouse.kachi.roomplay

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.RoomPlayRoutes
import chat.bithouse.kachi.backend.UploadRoutes
import chat.bithouse.kachi.backend.WalletRoutes
import chat.bithouse.kachi.biz.baseui.dialog.BizUploadingDialog
import chat.bithouse.kachi.feed.Gallery
import chat.bithouse.kachi.room.RoomInfoActivity
import chat.bithouse.kachi.room.dialog.RoomAddAdminDialog
import chat.bithouse.kachi.visibleTexts
import chat.bithouse.kachi.widget.CodeInputView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs 22, 23 and 32 from the room's more sheet: admins, the room's info, notice and background, clearing the gift counts. */
@RunWith(RobolectricTestRunner::class)
class RoomSettingsTest {
    /**
     * The application context gives the app's string resources for expected texts and toasts.
     */
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * Formats the admins sheet's count line. For example, count("2") is the text expected once a
     * second admin has been added.
     */
    private fun count(n: String) = app.getString(R.string.room_manage_admin_count, n)

    @Test
    fun ownerAddsAnAdminFromTheAdminsSheet() {
        val owner = signIn(Backend.addUser("Olga"))
        val bob = Backend.addUser("Bob")
        val room = RoomPlayRoutes.addRoom(owner)
        // Cy is an admin from the start, so the sheet first shows count("1"), and adding Bob makes
        // it count("2").
        room.admins += Backend.addUser("Cy").uid
        val activity = enterRoom(room, owner)
        moreAction(activity, R.string.room_more_admins)
        val page = sheet(activity)
        awaitRoom("the admin count") { Backend.calls.any { it.path == "PublicRoomV2/roleUsers" } && "Cy" in visibleTexts(page) && count("1") in visibleTexts(page) }
        // Remembers the add dialogs that already exist, so the wait and the lookup match only the
        // dialog opened by this call and not one left from an earlier call. It then types the
        // given uid and confirms.
        fun addAdmin(huajiaoId: String) {
            Thread.sleep(600) // a second tap on the same view within 500 ms is dropped
            val before = activity.supportFragmentManager.fragments.filterIsInstance<RoomAddAdminDialog>().toSet()
            page.findViewById<View>(R.id.tv_add_admin)!!.performClick()
            awaitRoom("the add dialog") { activity.supportFragmentManager.fragments.any { it is RoomAddAdminDialog && it !in before } }
            val dialog = activity.supportFragmentManager.fragments.first { it is RoomAddAdminDialog && it !in before } as RoomAddAdminDialog
            dialog.dialog!!.findViewById<EditText>(R.id.edit_uid_content)!!.setText(huajiaoId)
            // A confirm tap within 500 ms of the dialog showing is ignored.
            Thread.sleep(600) // the dialog ignores a dismiss within 500 ms of showing
            dialog.dialog!!.findViewById<View>(R.id.btn_sure)!!.performClick()
        }
        addAdmin(bob.uid)
        // The success toast is read through toastText, which also covers the app's own toast
        // layout.
        awaitRoom("the admin added") { toastText() == app.getString(R.string.room_manage_add_admin_success) }
        assertTrue(bob.uid in room.admins)
        // The sheet reloads its list after the add, and the count moves from 1 to 2.
        awaitRoom("the refreshed list") { count("2") in visibleTexts(page) }

        // Bob may now manage the room, but not its admins.
        signIn(bob)
        // With Bob signed in as the app's own user in the same open room, he tries to add the
        // owner, and the expected answer is the "no permission" toast.
        addAdmin(owner.uid)
        awaitRoom("the refusal") { toastText() == "no permission" }
    }

    /** The owner's room info form: the name, tag, cover and password saved there are the room's, and the room shows them. */
    @Test
    fun ownerSavesTheRoomInfoFromItsForm() {
        val owner = signIn(Backend.addUser("Olga"))
        val room = RoomPlayRoutes.addRoom(owner, "Old name")
        Gallery.install()
        val activity = enterFromParty(room, owner)
        moreAction(activity, R.string.room_more_edit_info)
        val form = Robolectric.buildActivity(RoomInfoActivity::class.java, startedActivity(activity, RoomInfoActivity::class.java)).setup().get()
        val name = form.findViewById<EditText>(R.id.et_input_name)!!
        // The form is filled in only after its name field holds the room's title and its tag list
        // has both items.
        awaitRoom("the form with the room's name and tags") { name.text.toString() == "Old name" && form.findViewById<RecyclerView>(R.id.rv_type_list)!!.adapter!!.itemCount == 2 }
        assertEquals(app.getString(R.string.paidui_fangjxinxi_baocun), form.findViewById<TextView>(R.id.tv_submit_info)!!.text.toString())
        // A cleared name is not saved: the tap sends nothing and the form stays open.
        name.setText("")
        form.findViewById<View>(R.id.tv_submit_info)!!.performClick()
        // The sleep leaves time for any save to arrive and keeps the next tap from being dropped.
        Thread.sleep(600) // time for a save to reach the stand-in; a second tap within 500 ms would be dropped
        shadowOf(Looper.getMainLooper()).idle()
        // A single assertion checks three things: the form is still open, the title is unchanged,
        // and no updateRoomInfo call was made.
        assertEquals(listOf(false, "Old name", 0), listOf(form.isFinishing, room.title, Backend.calls.count { it.path == "publicRoomV2/updateRoomInfo" }))
        name.setText("Night talk")
        // Picks the "Music" tag. The assertion after the save expects the room's tags to be ["2"].
        clickText(form.window.decorView, "Music")
        form.findViewById<View>(R.id.v_bottom_mask)!!.performClick()
        Gallery.tick(form)
        // The safe cast makes the check false while the latest dialog is not an uploading dialog,
        // so the wait ends only after that dialog has appeared and then closed.
        awaitRoom("the cover upload") { (ShadowDialog.getLatestDialog() as? BizUploadingDialog)?.isShowing == false }
        form.findViewById<View>(R.id.password_switch)!!.performClick()
        form.findViewById<CodeInputView>(R.id.input_code)!!.setCode("2468")
        form.findViewById<View>(R.id.tv_submit_info)!!.performClick()
        // The form finishing marks a successful save.
        awaitRoom("the save") { form.isFinishing }
        assertEquals(listOf("Night talk", listOf("2"), "2468"), listOf(room.title, room.room.tags, room.room.password))
        // The cover's path after the static host prefix must be a key of the uploaded objects, so
        // the saved cover is the file just uploaded.
        assertTrue(UploadRoutes.objects.containsKey(room.room.cover.removePrefix("https://static.example/")))
        awaitRoom("the room's new name and tag") {
            listOf("Night talk", "Music").all { it in visibleTexts(activity.window.decorView) }
        }
        // The room screen's loaded info carries the same cover URL the room now stores.
        assertEquals(room.room.cover, activity.roomInfo?.feed?.pr_cover)
    }

    @Test
    fun adminSetsTheBackgroundAndClearsTheGiftCounts() {
        val owner = Backend.addUser("Olga")
        // Ann is an admin but not the owner, so this test covers the admin path.
        val ann = signIn(Backend.addUser("Ann"))
        val room = RoomPlayRoutes.addRoom(owner, "Old name")
        room.admins += ann.uid
        // The 500 received by the owner gives the clear something to empty.
        room.received[owner.uid] = 500
        val activity = enterRoom(room, ann)

        moreAction(activity, R.string.room_more_background)
        val backgrounds = sheet(activity)
        // findText is called with shown set to false because the item can exist in the sheet
        // before it is drawn as visible.
        awaitRoom("the backgrounds") { findText(backgrounds, "classic 2", false) != null }
        clickText(backgrounds, "classic 2")
        awaitRoom("the new background") { room.room.bgImg == "https://cdn.example/bg/classic2.jpg" }

        moreAction(activity, R.string.room_more_clear_gift)
        // Waits for both effects of the clear: the received counts are emptied and an entry is
        // added to the room's operation log.
        awaitRoom("the clear") { room.received.isEmpty() && room.opLog.isNotEmpty() }
        assertEquals(listOf("Ann cleared the gift counts"), room.opLog.map { it["recordText"] })
    }

    @Test
    fun ownerSetsTheNoticeUploadsABackgroundTurnsAllMicsOffAndOpensThePk() {
        val owner = signIn(Backend.addUser("Olga"))
        val room = RoomPlayRoutes.addRoom(owner)
        // The owner's wealth level exactly meets the room's customBgWealthLevel of 1, so an own
        // background is allowed.
        WalletRoutes.wealthExp[owner.uid] = WalletRoutes.LEVEL_EXP // wealth level 1, just what the room asks for an own background
        room.room.customBgWealthLevel = 1
        Gallery.install()
        val activity = enterFromParty(room, owner)
        moreAction(activity, R.string.paidui_gengduo_fjgonggao)
        val notice = shown<chat.bithouse.kachi.room.dialog.RoomIntroEditDialog>(activity).requireView()
        notice.findViewById<EditText>(R.id.edit_intro_content)!!.setText("Be kind")
        notice.findViewById<View>(R.id.btn_confirm)!!.performClick()
        // Waits until both the room's stored intro and the header's loaded info hold the new
        // notice.
        awaitRoom("the notice") { room.intro == "Be kind" && activity.roomView?.headerManager?.roomInfo?.feed?.content == "Be kind" }
        activity.findViewById<View>(R.id.cl_info)!!.performClick()
        val card = shown<chat.bithouse.kachi.room.dialog.like.RoomLevelInfoDialog>(activity)
        awaitRoom("the notice on the room's card") { card.getBinding()?.tvShowAnnouncement?.text?.toString() == "Be kind" }
        // The card is dismissed so that the next more-sheet tap reaches the room screen.
        card.dismiss()

        moreAction(activity, R.string.room_more_background)
        val backgrounds = sheet(activity)
        awaitRoom("the upload entry") { findText(backgrounds, app.getString(R.string.yuyinfang_beijing_rukou), false) != null }
        clickText(backgrounds, app.getString(R.string.yuyinfang_beijing_rukou))
        // Idling the looper lets any refusal toast post before the check below.
        shadowOf(Looper.getMainLooper()).idle()
        // The wealth-level refusal toast, formatted with "1", must not be the latest toast.
        assertNotEquals(app.getString(R.string.yuyinfang_beijing_toast, "1"), toastText())
        Gallery.tick(activity)
        awaitRoom("the uploaded background") { room.room.bgImg.startsWith("https://static.example/") }
        assertTrue(UploadRoutes.objects.containsKey(room.room.bgImg.removePrefix("https://static.example/")))
        // An uploaded background is stored as both the current and the custom background.
        assertEquals(room.room.bgImg, room.room.customBgImg)

        moreAction(activity, R.string.room_more_mic_off)
        // (the stand-in mutes the seats before the app has its answer)
        awaitRoom("all mics off") { room.room.mutedSeats == (1..room.room.seatNum).toSet() && toastText() == app.getString(R.string.quanyu_jingmai_toast) }

        // PK starts from its own sheet, with the owner's PK settings.
        moreAction(activity, R.string.PK_entrance)
        // The PK start sheet is opened for this room's liveid.
        assertEquals(room.liveid, shown<chat.bithouse.kachi.room.pk.dialog.RoomPKStartDialog>(activity).roomId)
    }

    /** The room's config: a password needs room level 2, which this level-1 room lacks, so the form refuses it; the room's game banner shows. */
    @Test
    fun theRoomLevelGatesThePasswordAndTheBannersShow() {
        val owner = signIn(Backend.addUser("Olga"))
        val room = RoomPlayRoutes.addRoom(owner).apply { exp = 150; this.room.passwordRoomLevel = 2 }
        // A type-2 banner is seeded in the room config, and the wait compares the game manager's
        // banner URLs to its URL.
        chat.bithouse.kachi.backend.RoomRoutes.banners += mapOf("id" to "1", "image" to "", "url" to "https://app.example/spin", "type" to 2)
        val activity = enterRoom(room, owner)
        awaitRoom("the banner") { activity.roomView!!.gameManager!!.gameBanners.map { it.url } == listOf("https://app.example/spin") }
        moreAction(activity, R.string.room_more_edit_info)
        val form = Robolectric.buildActivity(RoomInfoActivity::class.java, startedActivity(activity, RoomInfoActivity::class.java)).setup().get()
        awaitRoom("the locked password") { form.findViewById<View>(R.id.iv_lock_state)!!.isShown }
        form.findViewById<View>(R.id.password_switch)!!.performClick()
        // The refusal toast is formatted with the required level "2".
        awaitRoom("the refusal") { toastText() == app.getString(R.string.room_level_create_password_limittoast, "2") }
        // After the refusal the switch stays unchecked, so no password can be entered.
        assertTrue(!form.findViewById<android.widget.CompoundButton>(R.id.password_switch)!!.isChecked)
    }

    @Test
    fun ownerTakesAPermissionFromAnAdmin() {
        val owner = signIn(Backend.addUser("Olga"))
        val bob = Backend.addUser("Bob")
        val room = RoomPlayRoutes.addRoom(owner)
        room.admins += bob.uid
        val activity = enterRoom(room, owner)
        moreAction(activity, R.string.room_more_admins)
        val page = sheet(activity)
        awaitRoom("the admins") { "Bob" in visibleTexts(page) }
        clickText(page, "Bob")
        val screen = org.robolectric.Robolectric.buildActivity(chat.bithouse.kachi.room.manager.manage.RoomManagePermissionActivity::class.java,
            startedActivity(activity, chat.bithouse.kachi.room.manager.manage.RoomManagePermissionActivity::class.java)).setup().get()
        // waitFrames polls the Compose screen until the "kick" row's text is present.
        chat.bithouse.kachi.account.waitFrames("Bob's permissions") { "kick" in chat.bithouse.kachi.account.composeTexts(screen) }
        // The switch of the "kick" row is the first clickable node after its title.
        val nodes = chat.bithouse.kachi.account.composeNodes(screen)
        // Finds the index of the first semantics node whose Text list holds "kick". Counting from
        // that node, the first node with an OnClick action is the row's switch, and its action is
        // invoked directly.
        val title = nodes.indexOfFirst { n -> n.config.getOrNull(androidx.compose.ui.semantics.SemanticsProperties.Text).orEmpty().any { it.text == "kick" } }
        nodes.drop(title).first { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.OnClick) != null }
            .config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
        val save = screen.getString(R.string.app_language_t1or95yyf3)
        // The save button is clicked only once the button with that label reports enabled.
        chat.bithouse.kachi.account.waitFrames("the save button") { chat.bithouse.kachi.account.composeEnabled(screen, save) }
        chat.bithouse.kachi.account.composeClick(screen, save)
        // The room must record exactly {"kick"} as revoked for Bob.
        awaitRoom("the save") { room.revoked[bob.uid] == setOf("kick") }
    }
}
