package chat.bithouse.kachi.call

import android.widget.TextView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.databinding.ActivitySettingBinding
import chat.bithouse.kachi.my.SettingActivity
import chat.bithouse.kachi.visibleTexts
import com.midazo.databinding.BizVideoActivityFaceUnityBeautyBinding
import com.midazo.faceunity.FaceUnityBeautySDK
import com.midazo.faceunity.beauty.FaceBeautySource
import com.midazo.ui.BizFaceUnityBeautyActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job 52: the beauty settings, up to the FaceUnity engine, whose licence check its stand-in refuses. */
@RunWith(RobolectricTestRunner::class)
class BeautyTest {

    @Test
    fun withTheLicenceRefusedTheBeautyItemOnlyShowsAFailure() {
        signIn(Backend.addUser("Amy", "F"))
        val controller = Robolectric.buildActivity(SettingActivity::class.java).setup()
        val settings = controller.get()
        assertFalse(runBlocking { FaceUnityBeautySDK.initBeautyAwait() })

        ActivitySettingBinding.bind(settings.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0))
            .itemBeauty.performClick()
        val toast = { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_message)?.text?.toString() }
        waitTicking("the failure") { toast() != null }
        assertEquals(StringUtils.getString(R.string.srl_footer_failed), toast())
        assertNull(shadowOf(settings.application).nextStartedActivity)
        controller.pause().stop().destroy()
    }

    @Test
    fun theBeautyScreenShowsItsPanelAndGoesBack() {
        val controller = Robolectric.buildActivity(BizFaceUnityBeautyActivity::class.java).setup()
        val screen = controller.get()
        val binding = BizVideoActivityFaceUnityBeautyBinding.bind(screen.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0))
        waitTicking("the panel") { visibleTexts(binding.controlView).isNotEmpty() }
        assertTrue(visibleTexts(binding.controlView).contains(FaceBeautySource.buildSkinParams().first().title))
        binding.ivBack.performClick()
        assertTrue(screen.isFinishing)
        controller.pause().stop().destroy()
    }
}
