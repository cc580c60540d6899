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
    private fun edit() = Robolectric.buildActivity(UserEditActivity::class.java).setup().get()
        .also { page -> waitUntil("the profile") { page.userInfo != null } }

    @Test
    fun renameFromTheEditPage() {
        val me = signIn("Ann", "F")
        val page = edit()
        assertEquals("Ann", page.binding.editNameView.text.toString())
        page.binding.editNameLayout.performClick()
        val dialog = page.modifyNameDialog!!
        dialog.findViewById<EditText>(R.id.edit_view)!!.setText("Annie")
        dialog.findViewById<View>(R.id.submit_view)!!.performClick()
        waitUntil("the new name") { me.nickname == "Annie" && page.binding.editNameView.text.toString() == "Annie" }
        assertEquals(page.getString(R.string.modify_succeed), toastText())
    }

    @Test
    fun aLongNameIsCutToThirtyCharacters() {
        val me = signIn("Ann", "F")
        val page = edit()
        page.binding.editNameLayout.performClick()
        val dialog = page.modifyNameDialog!!
        dialog.findViewById<EditText>(R.id.edit_view)!!.setText("N".repeat(35))
        dialog.findViewById<View>(R.id.submit_view)!!.performClick()
        waitUntil("the new name") { me.nickname == "N".repeat(30) }
    }

    @Test
    fun pickLabelsFromTheEditPage() {
        val me = signIn("Ann", "F")
        val page = edit()
        page.binding.ivLabelsAdd.performClick()
        val pick = shadowOf(page).nextStartedActivityForResult
        assertEquals(UserLabelsActivity::class.java.name, pick.intent.component?.className)
        val labels = Robolectric.buildActivity(UserLabelsActivity::class.java, pick.intent).setup().get()
        waitUntil("the labels") { labels.supportFragmentManager.fragments.any { it is UserLabelListFragment && it.view != null } }
        val list = labels.supportFragmentManager.fragments.first { it is UserLabelListFragment }.requireView()
            .findViewById<RecyclerView>(R.id.rv_tab_items)!!
        assertEquals(listOf("Music", "Travel"), listTexts(list))
        list.scrollToPosition(0)
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_check)!!.performClick()
        labels.finish()
        shadowOf(page).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(labels).resultIntent)
        waitUntil("the labels saved") { ProfileRoutes.labels[me.uid] == listOf(1L) && "Music" in visibleTexts(page.binding.containerLabels) }
    }

    @Test
    fun locationSwitchNeedsThePermission() {
        val me = signIn("Ann", "F")
        val page = edit()
        assertFalse(page.binding.locationSwitch.isChecked)
        // Without the location permission the switch falls back and nothing is sent.
        page.binding.locationSwitch.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(page.binding.locationSwitch.isChecked)
        assertTrue(Backend.calls.none { it.path == "profile/locationSwitch" })

        shadowOf(page.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(page.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        Thread.sleep(600) // the switch takes one tap each half second
        page.binding.locationSwitch.performClick()
        waitUntil("the switch saved") { me.profile["locationSwitch"] == 1 }
        assertTrue(page.binding.locationSwitch.isChecked)
    }
}
