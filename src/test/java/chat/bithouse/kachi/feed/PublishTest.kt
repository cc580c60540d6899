package chat.bithouse.kachi.feed

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.provider.MediaStore.Images.ImageColumns
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.backend.Backend
import chat.bithouse.kachi.backend.FeedRoutes
import chat.bithouse.kachi.backend.StartRoutes
import chat.bithouse.kachi.backend.UploadRoutes
import chat.bithouse.kachi.biz.baseui.dialog.BottomActionDialog
import chat.bithouse.kachi.dynamic.PublishDynamicActivity
import chat.bithouse.kachi.dynamic.bean.DynamicLocalBean
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.main.MainActivity
import chat.bithouse.kachi.topic.dialog.DynamicTopicsDialog
import chat.bithouse.kachi.visibleTexts
import chat.bithouse.kachi.waitUntil
import coil.request.SuccessResult
import coil.result
import com.galbedex.MediaActivity
import com.galbedex.ScanArgs
import com.galbedex.crop.CropActivity
import com.google.gson.Gson
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/** Row [i] of [list], laid out at a phone's size (the grids' own layouts give their tiles no size here). */
fun row(list: RecyclerView, i: Int): View {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 1920)
    return list.findViewHolderForAdapterPosition(i)!!.itemView
}

/** Whether [root] shows the picture at [url] (its address, resized or not) as the app's image loader (Coil) fetched and decoded it. */
fun showsPicture(root: View, url: String): Boolean = when (root) {
    is ImageView -> (root.result as? SuccessResult)?.request?.data?.toString()?.startsWith(url) == true
    is ViewGroup -> (0 until root.childCount).any { showsPicture(root.getChildAt(it), url) }
    else -> false
}

/** The device's photo gallery as the picker reads it through MediaStore (authority "media"): [photos], the first being [photo]. */
class Gallery : ContentProvider() {
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
        MatrixCursor(projection).apply {
            photos.forEachIndexed { i, f ->
                val size = BitmapFactory.Options().apply { inJustDecodeBounds = true; BitmapFactory.decodeFile(f.path, this) }
                addRow(projection!!.map {
                    when (it) {
                        ImageColumns._ID -> i + 1L; ImageColumns.DISPLAY_NAME -> f.name; ImageColumns.SIZE -> f.length(); ImageColumns.DATA -> f.path
                        ImageColumns.MIME_TYPE -> "image/jpeg"; ImageColumns.BUCKET_DISPLAY_NAME -> "Camera"; ImageColumns.WIDTH -> size.outWidth
                        ImageColumns.HEIGHT -> size.outHeight; ImageColumns.ORIENTATION -> 0; else -> f.lastModified() / 1000
                    }
                })
            }
        }
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(photos[(uri.lastPathSegment?.toIntOrNull() ?: 1) - 1], ParcelFileDescriptor.MODE_READ_ONLY)
    override fun getType(uri: Uri) = "image/jpeg"
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        var photos: List<File> = emptyList()
        val photo get() = photos.firstOrNull()

        /** Puts [count] 640x480 photos in the camera folder, as the gallery lists them, and lets the app read photos and use the camera. */
        fun install(count: Int = 1): File {
            photos = (1..count).map { n ->
                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), if (n == 1) "lisbon.jpg" else "lisbon$n.jpg").apply {
                    parentFile!!.mkdirs()
                    val picture = java.awt.image.BufferedImage(640, 480, java.awt.image.BufferedImage.TYPE_INT_RGB)
                    for (x in 0 until 640) for (y in 0 until 480) picture.setRGB(x, y, x * 400 + y * n)
                    javax.imageio.ImageIO.write(picture, "jpg", this)
                }
            }
            Robolectric.setupContentProvider(Gallery::class.java, "media")
            shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
            return photo!!
        }

        /** In the picker [from] opened: ticks the gallery's photo and confirms; returns the picker. */
        fun tick(from: Activity): MediaActivity {
            var next: Intent? = null
            waitUntil("the picker") { shadowOf(from).nextStartedActivity?.also { next = it } != null }
            val picker = Robolectric.buildActivity(MediaActivity::class.java, next).setup().get()
            val grid = picker.findViewById<RecyclerView>(R.id.rvList)!!
            // The photo follows the camera tile, where the picker shows one.
            val photo = if (next!!.getParcelableExtra<ScanArgs>(ScanArgs::class.java.simpleName)!!.firstShoot) 1 else 0
            waitUntil("the gallery") { grid.adapter!!.itemCount == photo + 1 }
            (row(grid, photo) as ViewGroup).getChildAt(1).performClick()
            val confirm = picker.findViewById<TextView>(R.id.tvConfirm)!!
            assertEquals(picker.getString(R.string.media_selected) + "(1)", confirm.text.toString())
            confirm.performClick()
            return picker
        }

        /** In the picker [from] opened: ticks the gallery's photo, confirms, and confirms the crop screen's square; returns that screen. */
        fun pick(from: Activity): CropActivity {
            val picker = tick(from)
            var next: Intent? = null
            // One photo goes through the crop screen.
            waitUntil("the crop screen") { shadowOf(picker).nextStartedActivity?.also { next = it } != null }
            val crop = Robolectric.buildActivity(CropActivity::class.java, next).setup().get()
            waitUntil("the photo to crop") { crop.mCv.cropImageView.drawable != null }
            crop.findViewById<View>(R.id.tv_confirm)!!.performClick()
            return crop
        }
    }
}

/** Job 54, publishing a post from the Dynamics tab's post button. */
@RunWith(RobolectricTestRunner::class)
class PublishTest {

    private lateinit var main: MainActivity
    private var postIntent: Intent? = null

    /** Opens the post screen as the Dynamics tab's post button does, after a pull on the feed if [pulled]. */
    private fun openPublish(pulled: Boolean = false): PublishDynamicActivity {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tab_dynamic)!!.performClick()
        waitUntil("the Dynamics tab") { main.findViewById<View>(R.id.iv_dynamic_post)?.isShown == true }
        if (pulled) {
            pullFeed(main)
            val asked = Backend.calls.count { it.path == "moment/list" && it.param("topic") == "1" }
            waitTicking("the pull") { Backend.calls.count { it.path == "moment/list" && it.param("topic") == "1" } > asked }
        }
        main.findViewById<View>(R.id.iv_dynamic_post)!!.performClick()
        waitUntil("the post screen") { shadowOf(main).nextStartedActivity?.also { postIntent = it } != null }
        assertEquals(PublishDynamicActivity::class.java.name, postIntent!!.component!!.className)
        return Robolectric.buildActivity(PublishDynamicActivity::class.java, postIntent).setup().get()
    }

    /** The finished post screen's result reaches the Dynamics tab, as the system hands it back. */
    private fun backToFeed(publish: PublishDynamicActivity) =
        shadowOf(main).receiveResult(postIntent, shadowOf(publish).resultCode, shadowOf(publish).resultIntent)

    @Test
    fun textPostIsPublished() {
        val me = signIn("Ann")
        val publish = openPublish(pulled = true)
        waitUntil("the posting check") { Backend.calls.any { it.path == "moment/checkCreate" } }
        publish.binding.editPublishText.setText("First day in Lisbon")
        publish.binding.btnPublish.performClick()
        waitUntil("the post to finish") { publish.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(publish).resultCode)
        assertEquals("Dynamic publish success", lastToast())
        val post = StartRoutes.moments.single()
        assertEquals("First day in Lisbon", post["description"])
        assertEquals(me.uid, post["user_id"])
        assertEquals("1", post["commentEnable"])
        backToFeed(publish)
        waitTicking("the post in the feed") { "First day in Lisbon" in visibleTexts(main.window.decorView) }
    }

    @Test
    fun emptyAndOverlongPostsAreNotPublished() {
        signIn("Ann")
        val publish = openPublish()
        waitUntil("the posting check") { Backend.calls.any { it.path == "moment/checkCreate" } }
        // No text and no picture: the button stays off.
        assertFalse(publish.binding.btnPublish.isEnabled)
        // Spaces only, or text over the limit: the server refuses, its reason shows and the screen stays for an edit.
        for ((text, reason) in listOf("   " to "empty moment", "a".repeat(1001) to "moment text is too long")) {
            publish.binding.editPublishText.setText(text)
            Thread.sleep(600) // the button takes one tap each half second
            publish.binding.btnPublish.performClick()
            waitUntil("the refusal") { lastToast() == reason && publish.binding.btnPublish.isEnabled }
            assertFalse(publish.isFinishing)
        }
        assertTrue(StartRoutes.moments.isEmpty())
    }

    @Test
    fun barredUserIsStoppedAtThePostButton() {
        FeedRoutes.barred += signIn("Ann").uid
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tab_dynamic)!!.performClick()
        waitUntil("the Dynamics tab") { main.findViewById<View>(R.id.iv_dynamic_post)?.isShown == true }
        main.findViewById<View>(R.id.iv_dynamic_post)!!.performClick()
        waitUntil("the refusal") { lastToast() == "You cannot post moments" }
        assertNull(shadowOf(main).nextStartedActivity)
    }

    /** Runs the main looper on, with its clock (the app retries the first upload after a second). */
    private fun waitTicking(what: String, done: () -> Boolean) =
        waitUntil(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); done() }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pictureFromTheGalleryIsCroppedUploadedAndPosted() {
        val me = signIn("Ann")
        Gallery.install()
        val publish = openPublish()
        waitUntil("the posting check") { Backend.calls.any { it.path == "moment/checkCreate" } }

        // The add tile opens a sheet: picture or video.
        row(publish.binding.rvPublishImages, 0).findViewById<View>(R.id.img_dynamic_addpic)!!.performClick()
        waitUntil("the sheet") { publish.supportFragmentManager.fragments.any { it is BottomActionDialog } }
        val sheet = (publish.supportFragmentManager.fragments.first { it is BottomActionDialog } as DialogFragment).dialog!!
        val picture = sheet.findViewById<RecyclerView>(R.id.rv_msg_actions)!!.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(listOf(publish.getString(R.string.dongtai_fabu_tupian)), visibleTexts(picture))
        picture.performClick()

        // The picker lists the gallery: the user ticks the photo, confirms, and confirms the square the crop screen shows.
        val crop = Gallery.pick(publish)
        waitTicking("the upload") { publish.imageAdapter.items.orEmpty().any { !it.isAdd && !it.url.isNullOrEmpty() } }
        assertTrue(crop.isFinishing)
        val image = publish.imageAdapter.items!!.first { !it.isAdd }
        // The bucket holds the bytes of the picture shown, under the key of its address: the cropped square.
        val stored = UploadRoutes.objects[image.url!!.removePrefix("https://static.example/")]!!
        assertArrayEquals(File(image.localImagePath!!).readBytes(), stored)
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true; BitmapFactory.decodeByteArray(stored, 0, stored.size, this) }
        assertTrue(bounds.outWidth > 0 && bounds.outWidth == bounds.outHeight)
        assertTrue(publish.binding.btnPublish.isEnabled)

        publish.binding.btnPublish.performClick()
        waitUntil("the post to finish") { publish.isFinishing }
        val post = StartRoutes.moments.single()
        assertEquals(me.uid, post["user_id"])
        assertEquals("2", post["contentType"])
        assertEquals(listOf(image.url), (post["resource"] as List<*>).map { (it as Map<*, *>)["url"] })
        backToFeed(publish)
        waitTicking("the photo in the feed") { showsPicture(main.window.decorView, image.url!!) }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun twoPhotosPickedTogetherAndATopicArePosted() {
        signIn("Ann")
        FeedRoutes.topics += listOf(mapOf("id" to "7", "name" to "Travel"), mapOf("id" to "8", "name" to "Food"))
        Gallery.install(2)
        val publish = openPublish()
        waitUntil("the posting check") { Backend.calls.any { it.path == "moment/checkCreate" } }

        // Typing "#" lists the topics; the user taps one and it goes into the text.
        "Lisbon days #".forEach { publish.binding.editPublishText.append(it.toString()) }
        var topics: RecyclerView? = null
        waitTicking("the topics") {
            topics = publish.supportFragmentManager.fragments.filterIsInstance<DynamicTopicsDialog>().firstOrNull()?.view?.findViewById(R.id.recycler_view)
            (topics?.adapter?.itemCount ?: 0) == 2
        }
        row(topics!!, 0).performClick()
        waitTicking("the topic in the text") { publish.binding.editPublishText.text.toString() == "Lisbon days #Travel# " }

        // The add tile, then picture: the user ticks both photos at once and confirms; both are uploaded.
        row(publish.binding.rvPublishImages, 0).findViewById<View>(R.id.img_dynamic_addpic)!!.performClick()
        waitUntil("the sheet") { publish.supportFragmentManager.fragments.any { it is BottomActionDialog } }
        val sheet = (publish.supportFragmentManager.fragments.first { it is BottomActionDialog } as DialogFragment).dialog!!
        sheet.findViewById<RecyclerView>(R.id.rv_msg_actions)!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        var next: Intent? = null
        waitUntil("the picker") { shadowOf(publish).nextStartedActivity?.also { next = it } != null }
        val picker = Robolectric.buildActivity(MediaActivity::class.java, next).setup().get()
        val grid = picker.findViewById<RecyclerView>(R.id.rvList)!!
        val first = if (next!!.getParcelableExtra<ScanArgs>(ScanArgs::class.java.simpleName)!!.firstShoot) 1 else 0
        waitUntil("the gallery") { grid.adapter!!.itemCount == first + 2 }
        for (i in first..first + 1) (row(grid, i) as ViewGroup).getChildAt(1).performClick()
        val confirm = picker.findViewById<TextView>(R.id.tvConfirm)!!
        assertEquals(picker.getString(R.string.media_selected) + "(2)", confirm.text.toString())
        confirm.performClick()
        waitTicking("the uploads") { publish.imageAdapter.items.orEmpty().count { !it.isAdd && !it.url.isNullOrEmpty() } == 2 }

        publish.binding.btnPublish.performClick()
        waitUntil("the post to finish") { publish.isFinishing }
        val post = StartRoutes.moments.single()
        assertEquals(2, (post["resource"] as List<*>).size)
        assertEquals(listOf("Travel"), (post["topic_map"] as List<*>).map { (it as Map<*, *>)["name"] })
        backToFeed(publish)
        waitTicking("the post in the feed") { visibleTexts(main.window.decorView).any { "Lisbon days" in it } }
    }

    /** A video upload the app could not finish (its draft kept) shows its card on the Dynamics tab; a retry shows the progress ring until the post is made. */
    @Test
    fun aVideoUploadShowsItsProgressCardUntilItEnds() {
        val me = signIn("Ann")
        val dir = org.robolectric.RuntimeEnvironment.getApplication().cacheDir
        val cover = File(dir, "cover.jpg").apply { javax.imageio.ImageIO.write(java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", this) }
        val clip = File(dir, "clip.mp4").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        PreferenceHelper.putString("dynamic_upload_video", Gson().toJson(DynamicLocalBean(cover.path, clip.path, 5, "Beach", 640, 480, 1)))
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tab_dynamic)!!.performClick()
        waitUntil("the failed upload's card") { main.findViewById<View>(R.id.tv_upload_fail)?.isShown == true }
        val card = main.findViewById<View>(R.id.cl_video_dynamic)!!
        val ring = main.findViewById<View>(R.id.dynamic_pb)!!
        assertFalse(ring.isShown)
        Thread.sleep(600) // a tap within 500 ms of the last is dropped
        main.findViewById<View>(R.id.tv_upload_fail)!!.performClick()
        assertTrue(ring.isShown)
        waitTicking("the post") { StartRoutes.moments.isNotEmpty() && !card.isShown }
        assertFalse(ring.isShown)
        val post = StartRoutes.moments.single()
        assertEquals(me.uid, post["user_id"])
        assertEquals("video", ((post["resource"] as List<*>).single() as Map<*, *>)["type"])
    }
}
