package chat.bithouse.kachi.message

import android.graphics.BitmapFactory
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.feed.Gallery
import chat.bithouse.kachi.waitUntil
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.tencent.imsdk.v2.V2TIMValueCallback
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Job 35, a picture in the 1:1 chat: picked from the gallery through the app's picker and crop screen, sent through IM. */
@RunWith(RobolectricTestRunner::class)
class ChatImageTest {

    /** The picture paths of [owner]'s IM history with [peer] (read as [owner], then back). */
    private fun imPictures(owner: String, peer: String): List<String> {
        val me = V2TIMManager.getInstance().loginUser
        V2TIMManager.getInstance().login(owner, "", null)
        var urls = emptyList<String>()
        V2TIMManager.getMessageManager().getHistoryMessageList(V2TIMMessageListGetOption().apply { setUserID(peer); setCount(50) },
            object : V2TIMValueCallback<List<V2TIMMessage>> {
                override fun onSuccess(list: List<V2TIMMessage>) { urls = list.mapNotNull { it.imageElem?.imageList?.firstOrNull()?.url } }
                override fun onError(code: Int, desc: String?) {}
            })
        V2TIMManager.getInstance().login(me, "", null)
        return urls
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pictureFromTheGalleryIsSent() {
        val me = signIn("Ann")
        val bob = Backend.addUser("Bob")
        Gallery.install()
        val chat = openChat(bob)
        waitUntil("the intimacy") { chat.chatFragment!!.binding!!.intimacyTV.text.isNotEmpty() } // the photo button's lock reads it
        chat.chatFragment!!.binding!!.photoIV.performClick()
        val crop = Gallery.pick(chat)
        waitTicking("the picture sent") { imPictures(bob.uid, me.uid).isNotEmpty() }
        assertTrue(crop.isFinishing)
        // Bob receives the cropped square.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true; BitmapFactory.decodeFile(imPictures(bob.uid, me.uid).single(), this) }
        assertTrue(bounds.outWidth > 0 && bounds.outWidth == bounds.outHeight)
    }
}
