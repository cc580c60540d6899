/*
 * Drives UserEditActivity under Robolectric for the signed-in user. Each test opens the page
 * through edit, which waits for userInfo. It then works one editor (the name dialog, the labels
 * picker, the location switch or button, the photo wall, or the avatar) and checks the signed-in
 * User, ProfileRoutes, UploadRoutes and Backend.calls against the page. Upload tests call
 * Gallery.install and storeKeys before edit, then Gallery.pick after opening the chooser. Many
 * waits move the main clock inside their condition, so that posted and delayed work runs between
 * checks.
 */
package chat.bithouse.kachi.profile

import android.Manifest
import android.app.Activity
import android.location.LocationManager
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import android.widget.EditText
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.ProfileRoutes
import chat.bithouse.kachi.backend.UploadRoutes
import chat.bithouse.kachi.feed.Gallery
import chat.bithouse.kachi.feed.row
import chat.bithouse.kachi.feed.showsPicture
import chat.bithouse.kachi.main.my.certification.dialog.EditAvatarCerDialog
import android.location.Location
import java.time.Duration
import org.robolectric.annotation.GraphicsMode
import chat.bithouse.kachi.main.my.UserEditActivity
import chat.bithouse.kachi.main.my.UserLabelListFragment
import chat.bithouse.kachi.main.my.UserLabelsActivity
import chat.bithouse.kachi.visibleTexts
import chat.bithouse.kachi.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 59, editing the profile: the nickname, the labels and the location switch reach the backend and show. */
@RunWith(RobolectricTestRunner::class)
class UserEditTest {
    /**
     * No extras are passed: the page edits whoever is signed in, and it is returned only once
     * userInfo has loaded.
     */
    private fun edit() = Robolectric.buildActivity(UserEditActivity::class.java).setup().get()
        .also { page -> waitUntil("the profile") { page.userInfo != null } }

    @Test
    fun renameFromTheEditPage() {
        val me = signIn("Ann", "F")
        val page = edit()
        assertEquals("Ann", page.binding.editNameView.text.toString())
        page.binding.editNameLayout.performClick()
        // modifyNameDialog is set only once editNameLayout has been clicked, hence the non-null
        // assertion after the click.
        val dialog = page.modifyNameDialog!!
        dialog.findViewById<EditText>(R.id.edit_view)!!.setText("Annie")
        dialog.findViewById<View>(R.id.submit_view)!!.performClick()
        // The wait needs both the backend user renamed and the page's field updated.
        waitUntil("the new name") { me.nickname == "Annie" && page.binding.editNameView.text.toString() == "Annie" }
        assertEquals(page.getString(R.string.modify_succeed), toastText())
    }

    @Test
    fun aLongNameIsCutToThirtyCharacters() {
        val me = signIn("Ann", "F")
        val page = edit()
        page.binding.editNameLayout.performClick()
        val dialog = page.modifyNameDialog!!
        // Five characters over the limit: the 35 "N"s typed are expected to be stored as the first
        // 30. Only the saved nickname is checked here.
        dialog.findViewById<EditText>(R.id.edit_view)!!.setText("N".repeat(35))
        dialog.findViewById<View>(R.id.submit_view)!!.performClick()
        waitUntil("the new name") { me.nickname == "N".repeat(30) }
    }

    @Test
    fun pickLabelsFromTheEditPage() {
        val me = signIn("Ann", "F")
        val page = edit()
        page.binding.ivLabelsAdd.performClick()
        // Robolectric records the intent but does not start the activity; the test builds
        // UserLabelsActivity from that recorded intent itself.
        val pick = shadowOf(page).nextStartedActivityForResult
        assertEquals(UserLabelsActivity::class.java.name, pick.intent.component?.className)
        val labels = Robolectric.buildActivity(UserLabelsActivity::class.java, pick.intent).setup().get()
        waitUntil("the labels") { labels.supportFragmentManager.fragments.any { it is UserLabelListFragment && it.view != null } }
        val list = labels.supportFragmentManager.fragments.first { it is UserLabelListFragment }.requireView()
            .findViewById<RecyclerView>(R.id.rv_tab_items)!!
        // The backend offers two labels, Music then Travel.
        assertEquals(listOf("Music", "Travel"), listTexts(list))
        list.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        // Position 0 is Music; ticking its check is expected to save label id 1 (see the final
        // wait).
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_check)!!.performClick()
        labels.finish()
        // Robolectric does not route results between activities. The labels screen's result intent
        // is therefore handed to the edit page as RESULT_OK, for the same intent that started it.
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(labels).resultIntent)
        // Label ids are compared as Long, so listOf(1L) is needed; listOf(1) would not match.
        waitUntil("the labels saved") { ProfileRoutes.labels[me.uid] == listOf(1L) && "Music" in visibleTexts(page.binding.containerLabels) }
    }

    @Test
    fun locationSwitchNeedsThePermission() {
        val me = signIn("Ann", "F")
        val page = edit()
        // The switch starts off for a freshly signed-in user.
        assertFalse(page.binding.locationSwitch.isChecked)
        // Without the location permission the switch falls back and nothing is sent.
        page.binding.locationSwitch.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(page.binding.locationSwitch.isChecked)
        // Not a single request to profile/locationSwitch may have been sent while permission was
        // missing.
        assertTrue(Backend.calls.none { it.path == "profile/locationSwitch" })

        shadowOf(page.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Both the permission and an enabled GPS provider are in place before the second tap.
        shadowOf(page.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        Thread.sleep(600) // the switch takes one tap each half second
        page.binding.locationSwitch.performClick()
        waitUntil("the switch saved") { me.profile["locationSwitch"] == 1 }
        assertTrue(page.binding.locationSwitch.isChecked)
    }

    /** Fetches the object store's keys first, as a device that has uploaded before holds them (see README). */
    private fun storeKeys() {
        chat.bithouse.kachi.biz.updownload.OssManager.getInstance().init("test")
        // Each round moves the main clock 50 ms so that work posted by init can run. The wait ends
        // once the upload manager holds a client.
        waitUntil("the store's keys") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); chat.bithouse.kachi.biz.updownload.OssUploadManager.getInstance().ossClient != null }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPhotoAddedOnTheEditPageShowsOnTheWall() {
        val me = signIn("Ann", "F")
        Gallery.install()
        storeKeys()
        val page = edit()
        page.binding.imgChooseImages.performClick()
        Gallery.pick(page)
        waitUntil("the wall") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); page.photoCount == 1 }
        // single() asserts the wall holds exactly one photo. Stripping the store's URL prefix
        // gives the key under which UploadRoutes kept the upload, so the wall entry and the upload
        // must refer to the same object.
        val url = ProfileRoutes.photos[me.uid]!!.single()["image"] as String
        assertTrue(UploadRoutes.objects.containsKey(url.removePrefix("https://static.example/")))
        assertEquals("POST", Backend.calls.last { it.path == "userPhotoWall/add" }.method)
        // The wall's row, laid out at a phone's size, shows the photo from its address.
        waitUntil("the photo") { showsPicture(row(page.binding.rvPublishImages, 0), url) }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aVerifiedUserConfirmsAndTheNewAvatarIsSaved() {
        val me = signIn("Ann", "F")
        me.verified = "1"
        Gallery.install()
        storeKeys()
        val page = edit()
        page.binding.imgMyAvatar.performClick()
        // Re-queried on each call, since the dialog's fragment appears only after the tap.
        fun dialog() = page.supportFragmentManager.fragments.filterIsInstance<EditAvatarCerDialog>().firstOrNull()
        waitUntil("the confirmation") { dialog()?.view != null }
        dialog()!!.requireView().findViewById<View>(R.id.tv_confirm)!!.performClick()
        Gallery.pick(page)
        // The wait needs a non-empty avatar on the backend user that also matches the page's
        // userInfo, so the page must have taken in the answer.
        waitUntil("the avatar") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); me.avatar.isNotEmpty() && page.userInfo?.avatar == me.avatar }
        assertTrue(UploadRoutes.objects.containsKey(me.avatar.removePrefix("https://static.example/")))
        // This avatar change is sent with source "0".
        assertEquals("0", Backend.calls.last { it.path == "profile/updateAvatar" }.param("source"))
        assertEquals(page.getString(R.string.touxiang_xiugai_tongguo), toastText())
        waitUntil("the new avatar") { showsPicture(page.binding.imgMyAvatar, me.avatar) }
    }

    @Test
    fun aUserUnderReviewCannotChangeTheAvatar() {
        // Status "3" blocks the avatar change at the tap: only a toast appears.
        signIn("Ann", "F").verified = "3"
        val page = edit()
        page.binding.imgMyAvatar.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(page.getString(R.string.renzhen_shenhe2_toast), toastText())
        // No activity is started, so the gallery never opens.
        assertEquals(null, shadowOf(page).nextStartedActivity)
    }

    @Test
    fun theLocationButtonSavesTheCityNearby() {
        val me = signIn("Ann", "F")
        // Permission and GPS are set up before the page opens, unlike the switch test, which
        // grants them midway.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val page = edit()
        page.binding.editLocationLayout.performClick()
        // The location is fed only after the tap on editLocationLayout, so the page must already
        // be listening by then.
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 38.7223; longitude = -9.1393 })
        waitUntil("the city") { page.binding.editLocationView.text.toString() == "Lisbon" }
        // The city is expected both in the field and on the backend user.
        assertEquals("Lisbon", me.city)
    }
}
