/*
 * Drives the chat screen under Robolectric through a press-and-hold voice recording, then checks
 * the result in two places: the sender's chat row and the IM history the peer reads. The test
 * signs Ann in, grants the microphone permission, opens her chat with Bob, switches the input to
 * the hold-to-talk field, and presses and releases it with synthetic touches. Between the press
 * and the release it registers a media length for the recorder's output path. That gives the
 * released recording a known duration to report. Last, it logs in as Bob through the IM SDK and
 * reads Ann's newest message.
 */
package chat.bithouse.kachi.message

import android.Manifest
import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.biz.im.dialog.BizIMRecordDialog
import chat.bithouse.kachi.biz.im.utils.AudioManager
import chat.bithouse.kachi.visibleTexts
import chat.bithouse.kachi.waitUntil
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Job 35 (voice): a voice message held, recorded and sent in a 1:1 chat. */
@RunWith(RobolectricTestRunner::class)
class VoiceMessageTest {

    /**
     * Sends one touch of the given action at (1, 1) inside the view, then idles the main looper so
     * that whatever the touch posted has run before the test looks.
     */
    private fun touch(view: View, action: Int) {
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun heldVoiceIsRecordedAndSent() {
        val me = signIn("Ann")
        val bob = Backend.addUser("Bob")
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val chat = openChat(bob)
        val b = chat.chatFragment!!.binding!!
        // The input toggle is only tapped after the chat has requested its intimacy config, which
        // shows the chat screen has started loading its state.
        waitUntil("the intimacy") { Backend.calls.any { it.path == "userIntimacy/getIntimacyConfig" } }
        b.imgInputRecord.performClick()
        waitTicking("the voice field") { b.editSoundInput.isShown }
        touch(b.editSoundInput, MotionEvent.ACTION_DOWN)
        // The press must open the record dialog before the media info is registered and the finger
        // is lifted; the release is what ends the recording.
        waitTicking("the recorder") { chat.supportFragmentManager.fragments.any { it is BizIMRecordDialog } }
        // The microphone is Robolectric's: what it recorded plays for 2.4 seconds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AudioManager.instance.audioPath), ShadowMediaPlayer.MediaInfo(2400, 0))
        touch(b.editSoundInput, MotionEvent.ACTION_UP)
        // The sent row shows the whole seconds, and Bob's IM has the sound.
        waitTicking("the voice message") { "2\"" in visibleTexts(chat.window.decorView) }
        var sent: V2TIMMessage? = null
        // Logging in as Bob makes the history query read Bob's side of the conversation with Ann.
        V2TIMManager.getInstance().login(bob.uid, "", null)
        V2TIMManager.getMessageManager().getHistoryMessageList(V2TIMMessageListGetOption().apply { setUserID(me.uid); setCount(1) },
            object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(list: List<V2TIMMessage>) { sent = list.single() }
                // If the query fails, sent stays null and the !! below throws, which fails the
                // test.
                override fun onError(code: Int, desc: String?) {}
            })
        // The 2400 ms registered above comes out as a duration of 2, in whole seconds, the same
        // figure the row shows.
        assertEquals(2, sent!!.soundElem.duration)
    }
}
