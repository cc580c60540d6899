/*
 * Plays a dynamic's video or pages through its pictures full screen. For a video the photo view is
 * hidden, the cover shows, and a looping MediaPlayer is built once the TextureView's surface
 * exists. For pictures the urls go to the photo view, starting at the given position. The prepared
 * and stopped flags together decide when playback starts or pauses, so playback follows both the
 * preparation and the activity's start and stop.
 */
package chat.bithouse.kachi.dynamic

import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.os.Bundle
import android.view.Surface
import android.view.TextureView
import android.view.View
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.data.dynamic.DynamicBean
import chat.bithouse.kachi.biz.baseui.kt.loadImage
import chat.bithouse.kachi.biz.baseui.photobrowse.PhotoBrowseInfo
import chat.bithouse.kachi.databinding.ActivityDynamicMediaBinding
import chat.bithouse.kachi.dynamic.transition.DynamicMediaImageTransition

/**
 * Full-screen viewer of a dynamic's pictures or video (route /app/dynamic/mediaDetails). Reads
 * "key_dynamic_bean" and "key_dynamic_position"; closing hands the shown position back through
 * [DynamicMediaImageTransition].
 */
class DynamicMediaActivity : BizBaseActivity() {
    private lateinit var binding: ActivityDynamicMediaBinding
    private var transition: DynamicMediaImageTransition? = null
    private var player: MediaPlayer? = null
    private var prepared = false
    private var stopped = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a bean the activity finishes before any content is set, and transition stays
        // null.
        val bean = intent.getParcelableExtra<DynamicBean>("key_dynamic_bean") ?: return finish()
        val position = intent.getIntExtra("key_dynamic_position", 0)
        binding = ActivityDynamicMediaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val resources = bean.resource.orEmpty()
        // The last argument tells the transition whether the activity is being restored.
        val transition = DynamicMediaImageTransition(this, binding, bean, savedInstanceState != null)
        this.transition = transition
        // The top bar's back and the system back both leave through the transition with false.
        binding.topBar.setBackClickListener { transition.finishWithDynamicResult(false) }
        binding.footerView.bindBean(bean, 1)
        if (bean.isVideo()) {
            binding.photoView.visibility = View.GONE
            val res = resources.firstOrNull()
            binding.ivVideoCover.loadImage(res?.cover)
            binding.surface.surfaceTextureListener = VideoSurfaceListener(res?.url.orEmpty())
        } else {
            // A null url becomes an empty string, so the index of each picture still matches its
            // resource.
            val urls = resources.map { it.url.orEmpty() }
            binding.photoView.setData(PhotoBrowseInfo.create(urls, urls.map { Rect() }, position))
        }
        // Scheduled only after the content and the media are set up.
        transition.scheduleEnterStart()
    }

    override fun onBackPressed() {
        // Falls back to the default back only when onCreate ended early.
        transition?.finishWithDynamicResult(false) ?: super.onBackPressed()
    }

    override fun onStart() {
        super.onStart()
        stopped = false
        // Resumes only a prepared player; one still preparing starts itself in its prepared
        // callback.
        if (prepared) player?.start()
    }

    override fun onStop() {
        // Set before pausing so that a preparation finishing while stopped does not start
        // playback.
        stopped = true
        if (prepared) player?.pause()
        super.onStop()
    }

    override fun onDestroy() {
        // The player is also released when the surface is destroyed; either path sets it to null.
        player?.release()
        player = null
        super.onDestroy()
    }

    /** Plays the video on the texture once it exists; the cover stays until playback starts. */
    private inner class VideoSurfaceListener(private val url: String) : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
            binding.pbVideo.visibility = View.VISIBLE
            // A new player is always built unprepared, so onStart will not start it early.
            prepared = false
            player = MediaPlayer().apply {
                setSurface(Surface(texture))
                setDataSource(url)
                isLooping = true
                setOnPreparedListener {
                    binding.pbVideo.visibility = View.GONE
                    binding.ivVideoCover.visibility = View.GONE
                    prepared = true
                    // If prepared while stopped, playback waits for onStart.
                    if (!stopped) it.start()
                }
                // Prepares in the background, so the data source does not block the main thread.
                prepareAsync()
            }
        }

        override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) = Unit
        override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean {
            player?.release()
            player = null
            // Returning true tells the TextureView that the texture can be released now that the
            // player is gone.
            return true
        }

        override fun onSurfaceTextureUpdated(texture: SurfaceTexture) = Unit
    }
}
