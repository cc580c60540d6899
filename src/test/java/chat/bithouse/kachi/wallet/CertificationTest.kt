package chat.bithouse.kachi.wallet

import android.Manifest
import android.app.Activity
import android.graphics.BitmapFactory
import android.view.View
import android.os.Looper
import android.widget.TextView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.UploadRoutes
import chat.bithouse.kachi.backend.WalletRoutes
import chat.bithouse.kachi.main.my.certification.CertificationCenterActivity
import chat.bithouse.kachi.main.my.certification.CertificationFaceActivity
import chat.bithouse.kachi.main.my.certification.FaceCameraActivity
import chat.bithouse.kachi.main.my.certification.dialog.StartCollectingDialog
import chat.bithouse.kachi.waitUntil
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * Job 67, face and gender certification: the centre shows how many are done, and the face check
 * goes from the user's avatar (refused without one), checked, through the camera (CameraX's stand-in: no preview, a grey frame) to the
 * upload, the face check and the compare.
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

    /** Opens the face certification once it shows the user's progress (its loading closed) and taps its start: the avatar check. */
    private fun startFaceCheck() = Robolectric.buildActivity(CertificationFaceActivity::class.java).setup().get().also { screen ->
        waitUntil("the progress") { Backend.calls.any { it.path == "userAuth/getProgress" } && ShadowDialog.getLatestDialog()?.isShowing == false }
        screen.findViewById<View>(R.id.include_initial)!!.findViewById<View>(R.id.tv_bt)!!.performClick()
    }

    @Test
    fun withoutAnAvatarTheFaceCheckIsRefused() {
        val me = signIn("Cid")
        val reason = startFaceCheck().findViewById<View>(R.id.include_avatar_audit_fail)!!.findViewById<TextView>(R.id.tv_fail_msg)!!
        waitUntil("the refusal") { reason.isShown && reason.text == "Set an avatar of yourself first" }
        assertEquals("avatarNotCheck", WalletRoutes.auth(me.uid)["progress"])
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theFacePhotoIsUploadedCheckedAndComparedToTheVerifiedBadge() {
        val me = signIn("Bob")
        me.avatar = "https://cdn.example/a.jpg"
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val screen = startFaceCheck()
        val next = screen.findViewById<View>(R.id.include_avatar_audit_success)!!.findViewById<TextView>(R.id.tv_bt)!!
        waitUntil("the checked avatar") { next.isShown && next.text == screen.getString(R.string.zhaopian_renzheng_anniu) }
        next.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        screen.supportFragmentManager.fragments.filterIsInstance<StartCollectingDialog>().single()
            .requireView().findViewById<TextView>(R.id.confirmTV)!!.performClick()
        val opened = waitFor("the camera") { shadowOf(screen).nextStartedActivity }
        assertEquals(FaceCameraActivity::class.java.name, opened.component?.className)

        // The camera's stand-in shows no preview; its shutter hands back a frame, which the screen crops to 3:4 and saves.
        val camera = Robolectric.buildActivity(FaceCameraActivity::class.java, opened).setup().get()
        val shutter = camera.findViewById<View>(R.id.iv_take_pic)!!.apply { performClick() }
        waitUntil("the photo taken") { !shutter.isShown }
        camera.findViewById<View>(R.id.iv_sure)!!.performClick()
        assertTrue(camera.isFinishing)
        val photo = File(shadowOf(camera).resultIntent.getStringExtra("file_path")!!)
        BitmapFactory.decodeFile(photo.path).run { assertEquals(3 * height, 4 * width) }
        shadowOf(screen).receiveResult(opened, Activity.RESULT_OK, shadowOf(camera).resultIntent)

        // The photo goes to the bucket and its address to the face check; a passed check offers the compare.
        val submit = screen.findViewById<View>(R.id.include_face_audit_success)!!.findViewById<TextView>(R.id.tv_bt)!!
        // (The first upload waits a second for the bucket's client, so the main looper's clock runs on.)
        waitUntil("the face check") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            submit.isShown && submit.text == screen.getString(R.string.bidui_tijiao_anniu)
        }
        val url = WalletRoutes.auth(me.uid)["faceImg"]!!
        assertArrayEquals(photo.readBytes(), UploadRoutes.objects[url.removePrefix("https://static.example/")])
        submit.performClick()
        waitUntil("the verified badge") { screen.findViewById<View>(R.id.tv_cer_text)!!.isShown }
        assertEquals("authSuccess", WalletRoutes.auth(me.uid)["progress"])
        val compare = Backend.calls.last { it.path == "userAuth/compare" }
        assertEquals("https://cdn.example/a.jpg", compare.param("avatar"))
    }
}
