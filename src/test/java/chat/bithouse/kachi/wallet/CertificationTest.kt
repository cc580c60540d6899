package chat.bithouse.kachi.wallet

import android.Manifest
import android.os.Looper
import android.widget.TextView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.WalletRoutes
import chat.bithouse.kachi.main.my.certification.CertificationCenterActivity
import chat.bithouse.kachi.main.my.certification.CertificationFaceActivity
import chat.bithouse.kachi.main.my.certification.FaceCameraActivity
import chat.bithouse.kachi.main.my.certification.dialog.StartCollectingDialog
import chat.bithouse.kachi.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Job 67, face and gender certification: the centre shows how many are done, and the face check
 * goes from a checked avatar to the camera (FaceCameraActivity needs a real camera: the test stops
 * where it opens).
 */
@RunWith(RobolectricTestRunner::class)
class CertificationTest {

    @Test
    fun theCentreCountsTheFinishedCertifications() {
        val me = signIn("Ann")
        WalletRoutes.auth(me.uid)["gender"] = "genderSuccess"
        val screen = Robolectric.buildActivity(CertificationCenterActivity::class.java).setup().get()
        val progress = screen.findViewById<TextView>(R.id.tv_progress)!!
        waitUntil("the progress") { progress.text.endsWith(": 1/2") }
    }

    @Test
    fun aCheckedAvatarLeadsToTheFaceCamera() {
        val me = signIn("Bob")
        WalletRoutes.auth(me.uid).apply { put("progress", "avatarCheckSuccess"); put("avatar", "https://cdn.example/a.jpg") }
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val screen = Robolectric.buildActivity(CertificationFaceActivity::class.java).setup().get()
        val next = screen.findViewById<android.view.View>(R.id.include_avatar_audit_success)!!.findViewById<TextView>(R.id.tv_bt)!!
        waitUntil("the checked avatar") { next.isShown && next.text == screen.getString(R.string.zhaopian_renzheng_anniu) }
        next.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        screen.supportFragmentManager.fragments.filterIsInstance<StartCollectingDialog>().single()
            .requireView().findViewById<TextView>(R.id.confirmTV)!!.performClick()
        val camera = waitFor("the camera") { shadowOf(screen).nextStartedActivity }
        assertEquals(FaceCameraActivity::class.java.name, camera.component?.className)
    }
}
