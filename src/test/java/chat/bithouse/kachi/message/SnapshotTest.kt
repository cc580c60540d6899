package chat.bithouse.kachi.message

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.MessageRoutes
import chat.bithouse.kachi.backend.UploadRoutes
import chat.bithouse.kachi.biz.im.BizIMChatActivity
import chat.bithouse.kachi.biz.im.databinding.BizImSnapshotBinding
import chat.bithouse.kachi.feed.Gallery
import chat.bithouse.kachi.feed.row
import chat.bithouse.kachi.R
import chat.bithouse.kachi.visibleTexts
import chat.bithouse.kachi.waitUntil
import com.galbedex.crop.CropActivity
import com.galbedex.MediaActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 39: a one-time-view photo is sent from the 1:1 chat; a received one, opened from its card, shows for its seconds and then is gone; opening it again shows it destroyed. */
@RunWith(RobolectricTestRunner::class)
class SnapshotTest {

    /** Taps the one-time photo card in [chat] and shows the photo on the screen it opens. */
    private fun open(chat: BizIMChatActivity): BizImSnapshotBinding {
        chat.findViewById<View>(R.id.iv_snapshot)!!.performClick()
        val act = openStarted(chat)
        val b = BizImSnapshotBinding.bind((act.findViewById<ViewGroup>(android.R.id.content))!!.getChildAt(0))
        b.ivShow.performClick()
        return b
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun receivedPhotoShowsOnceThenIsDestroyed() {
        val me = signIn("Ann")
        val bob = Backend.addUser("Bob")
        // Bob's photo lies in the private bucket, its view recorded for Ann, and its card sent to her; the view hands Ann a signed address of it.
        UploadRoutes.objects["one_time_view/p.jpg"] = Gallery.install().readBytes()
        MessageRoutes.views["v1"] = mutableMapOf("from" to bob.uid, "to" to me.uid, "url" to "one_time_view/p.jpg", "viewed" to false)
        custom(bob, me, """{"type":516,"text":"[Photo]","extends":{"viewId":"v1","senderStatus":1,"receiverStatus":1}}""")
        val chat = openRow(messageTab(1), "Bob") as BizIMChatActivity
        waitUntil("the photo card") { chat.getString(R.string.yuehou_jifeng_tubiao1) in visibleTexts(chat.window.decorView) }
        val first = open(chat)
        waitUntil("the photo") { first.ivImage.visibility == View.VISIBLE }
        assertEquals("5", first.tvProgress.text.toString())
        waitUntil("the picture") { (first.ivImage.drawable as? BitmapDrawable)?.bitmap?.width == 640 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(View.VISIBLE, first.vDestroy.visibility)
        assertEquals(View.GONE, first.ivImage.visibility)
        assertEquals(true, MessageRoutes.views["v1"]!!["viewed"])

        val again = open(chat)
        waitUntil("the destroyed photo") { again.vDestroy.visibility == View.VISIBLE }
        assertEquals(View.GONE, again.ivImage.visibility)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun oneTimePhotoIsUploadedPrivatelyAndSent() {
        val me = signIn("Ann")
        val bob = Backend.addUser("Bob")
        Gallery.install()
        val chat = openChat(bob)
        // The photo button asks the intimacy the chat loads (shown by its count); a tap before that finds it locked.
        waitUntil("the intimacy") { chat.chatFragment!!.binding!!.intimacyTV.text.isNotEmpty() }
        chat.chatFragment!!.binding!!.photoIV.performClick()
        // In the picker the user ticks the photo, turns on the one-time-view option, confirms, and confirms the crop.
        var next: Intent? = null
        waitUntil("the picker") { shadowOf(chat).nextStartedActivity?.also { next = it } != null }
        val picker = Robolectric.buildActivity(MediaActivity::class.java, next).setup().get()
        val grid = picker.findViewById<RecyclerView>(R.id.rvList)!!
        waitUntil("the gallery") { grid.adapter!!.itemCount == 2 }
        (row(grid, 1) as ViewGroup).getChildAt(1).performClick()
        picker.findViewById<View>(R.id.llSnapshot)!!.also { assertTrue(it.isShown) }.performClick()
        picker.findViewById<View>(R.id.tvConfirm)!!.performClick()
        waitUntil("the crop screen") { shadowOf(picker).nextStartedActivity?.also { next = it } != null }
        val crop = Robolectric.buildActivity(CropActivity::class.java, next).setup().get()
        waitUntil("the photo to crop") { crop.mCv.cropImageView.drawable != null }
        crop.findViewById<View>(R.id.tv_confirm)!!.performClick()

        // The cropped photo lies in the private bucket and its view is recorded for Bob.
        waitTicking("the one-time view") { MessageRoutes.views.isNotEmpty() }
        val (id, view) = MessageRoutes.views.entries.single()
        assertEquals(listOf(me.uid, bob.uid), listOf(view["from"], view["to"]))
        val key = view["url"] as String
        assertTrue(key.startsWith("one_time_view/") && Backend.calls.any { it.path == "oss/getAuthInfo4Private" })
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true
            UploadRoutes.objects[key]!!.let { BitmapFactory.decodeByteArray(it, 0, it.size, this) } }
        assertTrue(bounds.outWidth > 0 && bounds.outWidth == bounds.outHeight)
        // Bob gets the snapshot message; Ann's chat shows her own snapshot card.
        waitTicking("the snapshot message") { imTexts(bob, me).isNotEmpty() }
        val msg = JSONObject(imTexts(bob, me).single())
        assertEquals(516, msg.getInt("type"))
        assertEquals(id, msg.getJSONObject("extends").getString("viewId"))
        waitTicking("the snapshot card") { chat.getString(R.string.yuehou_jifeng_tubiao1) in visibleTexts(chat.window.decorView) }
    }
}
