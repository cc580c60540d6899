package chat.bithouse.kachi.roomplay

import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.RoomPlayRoutes
import chat.bithouse.kachi.room.dialog.RoomAddAdminDialog
import chat.bithouse.kachi.room.dialog.RoomTitleEditDialog
import chat.bithouse.kachi.room.manager.manage.views.RoomManageManagementView
import chat.bithouse.kachi.room.manager.manage.vm.RoomManagerPermissionEffect
import chat.bithouse.kachi.room.manager.manage.vm.RoomManagerPermissionIntent
import chat.bithouse.kachi.room.manager.manage.vm.RoomManagerVM
import chat.bithouse.kachi.room.vm.RoomBackgroundVM
import chat.bithouse.kachi.room.vm.RoomMoreVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import chat.bithouse.kachi.visibleTexts
import chat.bithouse.kachi.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 22, 23 and 32: admins and their permissions, the room's title and background, clearing the gift counts. */
@RunWith(RobolectricTestRunner::class)
class RoomSettingsTest {
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    private fun count(n: String) = app.getString(R.string.room_manage_admin_count, n)

    @Test
    fun ownerAddsAnAdminFromTheManagementPage() {
        val owner = signIn(Backend.addUser("Olga"))
        val bob = Backend.addUser("Bob")
        val room = RoomPlayRoutes.addRoom(owner)
        room.admins += Backend.addUser("Cy").uid
        val view = roomView(room)
        val activity = view.context as FragmentActivity
        val page = RoomManageManagementView.create(activity, view.manageManager!!.managementListener, true)
        activity.setContentView(page)
        page.loadData()
        waitUntil("the admin count") { Backend.calls.any { it.path == "PublicRoomV2/roleUsers" } && "Cy" in visibleTexts(page) && count("1") in visibleTexts(page) }
        fun addAdmin(huajiaoId: String) {
            Thread.sleep(600) // a second tap on the same view within 500 ms is dropped
            val before = activity.supportFragmentManager.fragments.filterIsInstance<RoomAddAdminDialog>().toSet()
            page.findViewById<android.view.View>(R.id.tv_add_admin)!!.performClick()
            waitUntil("the add dialog") { activity.supportFragmentManager.fragments.any { it is RoomAddAdminDialog && it !in before } }
            val dialog = activity.supportFragmentManager.fragments.first { it is RoomAddAdminDialog && it !in before } as RoomAddAdminDialog
            dialog.dialog!!.findViewById<EditText>(R.id.edit_uid_content)!!.setText(huajiaoId)
            dialog.dialog!!.findViewById<android.view.View>(R.id.btn_sure)!!.performClick()
        }
        addAdmin(bob.uid)
        waitUntil("the admin added") { toastText() == app.getString(R.string.room_manage_add_admin_success) }
        assertTrue(bob.uid in room.admins)
        waitUntil("the refreshed list") { count("2") in visibleTexts(page) }

        // Bob may now manage the room, but not its admins.
        signIn(bob)
        addAdmin(owner.uid)
        waitUntil("the refusal") { toastText() == "no permission" }
    }

    @Test
    fun adminRenamesTheRoomSetsItsBackgroundAndClearsTheGiftCounts() {
        val owner = Backend.addUser("Olga")
        val ann = signIn(Backend.addUser("Ann"))
        val room = RoomPlayRoutes.addRoom(owner, "Old name")
        room.admins += ann.uid
        room.received[owner.uid] = 500
        val view = roomView(room)
        var renamed: String? = null
        val dialog = RoomTitleEditDialog().apply {
            title = room.title
            listener = object : RoomTitleEditDialog.TitleEditListener {
                override fun getTitle() = room.liveid
                override fun onTitleChanged(title: String) { renamed = title }
            }
        }
        dialog.show((view.context as FragmentActivity).supportFragmentManager, "title")
        waitUntil("the title filled in") { dialog.dialog?.findViewById<EditText>(R.id.edit_title_content)?.text?.toString() == "Old name" }
        dialog.dialog!!.findViewById<EditText>(R.id.edit_title_content)!!.setText("Night talk")
        dialog.dialog!!.findViewById<Button>(R.id.btn_confirm)!!.performClick()
        waitUntil("the rename") { renamed != null }
        assertEquals("Night talk", renamed)
        assertEquals("Night talk", room.title)
        assertEquals(app.getString(R.string.tip_modify_success), toastText())

        val background = RoomBackgroundVM()
        background.modifyRoomBackground("https://cdn.example/bg/stars.png", room.liveid)
        waitUntil("the new background") { background.modifyResultLiveData.value != null }
        assertEquals("https://cdn.example/bg/stars.png", room.room.bgImg)

        val more = RoomMoreVM()
        more.clearGift(room.liveid)
        waitUntil("the clear") { more.clearGiftLiveData.value != null }
        assertTrue(more.clearGiftLiveData.value!!.result.isSuccess)
        assertTrue(room.received.isEmpty())
        assertEquals(listOf("Ann cleared the gift counts", "Ann renamed the room to Night talk"), room.opLog.map { it["recordText"] })

        // An audience member may not clear them.
        signIn(Backend.addUser("Cy"))
        val refused = RoomMoreVM()
        refused.clearGift(room.liveid)
        waitUntil("the refusal") { refused.clearGiftLiveData.value != null }
        assertEquals("no permission", refused.clearGiftLiveData.value!!.result.exceptionOrNull()?.message)
    }

    @Test
    fun ownerTakesAPermissionFromAnAdminThenRemovesThem() {
        val owner = signIn(Backend.addUser("Olga"))
        val bob = Backend.addUser("Bob")
        val room = RoomPlayRoutes.addRoom(owner)
        room.admins += bob.uid
        val vm = RoomManagerVM()
        val effects = mutableListOf<RoomManagerPermissionEffect>()
        CoroutineScope(Dispatchers.Main).launch { vm.effects.collect { effects += it } }
        vm.dispatch(RoomManagerPermissionIntent.LoadInitialData(room.liveid, room.liveid, bob.uid, "", bob.nickname, ""))
        waitUntil("Bob's permissions") { vm.uiState.value.permissions.isNotEmpty() }
        assertTrue(vm.uiState.value.permissions.all { it.enabled })
        vm.dispatch(RoomManagerPermissionIntent.TogglePermission("kick", false))
        vm.dispatch(RoomManagerPermissionIntent.SaveChanges)
        waitUntil("the save") { effects.any { it is RoomManagerPermissionEffect.SaveSuccess } }
        assertEquals(setOf("kick"), room.revoked[bob.uid])

        // Bob, signed in, has lost kicking but may still mute.
        signIn(bob)
        val view = roomView(room)
        view.permissionManager!!.loadMyPermission(room.liveid)
        waitUntil("Bob's own permissions") { view.permissionManager!!.hasPermission("silence") }
        assertTrue(!view.permissionManager!!.hasPermission("kick"))

        signIn(owner)
        vm.dispatch(RoomManagerPermissionIntent.RemoveAdmin)
        waitUntil("the removal") { effects.any { it is RoomManagerPermissionEffect.RemoveAdminSuccess } }
        assertTrue(bob.uid !in room.admins)
    }
}
