/*
 * Plays a looping video from a url on a TextureView and shows a cover image loaded by Coil from
 * the same url. onCreate reads VideoArgs. onViewCreated finds the views and makes this fragment
 * the texture listener. When the texture becomes available, a new MediaPlayer is bound to a new
 * Surface and prepared asynchronously; the prepared, size-change and click handlers are separate
 * classes given this fragment. The surface is released when the texture is destroyed, playback is
 * paused in onPause, and the player is released in onDestroy.
 */
package com.galbedex

import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.os.Bundle
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import chat.bithouse.kachi.R
import coil.Coil
import coil.request.ImageRequest
import java.io.IOException
import unnamed.MediaPreparedListener
import unnamed.VideoControlClickListener
import unnamed.VideoSizeAdjuster

class VideoFragmentMedia : MediaBaseFragment(R.layout.fragment_video), TextureView.SurfaceTextureListener {

    // 播放器
    var mediaPlayer: MediaPlayer? = null
    // TextureView用于播放视频
    var textureView: TextureView? = null
    /**
     * Wraps the current SurfaceTexture; it is replaced each time the texture becomes available and
     * released when the texture is destroyed.
     */
    var surface: Surface? = null
    // 视频链接
    var videoUrl: String? = null
    // 屏幕宽度
    var screenWidth = 0
    // 屏幕高度
    var screenHeight = 0
    // 封面
    var coverView:ImageView? = null
    // 控制播放按钮
    var playView:ImageView? = null
    // 视图参数
    lateinit var videoArgs: VideoArgs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the bundle has no "VideoArgs" entry, a default VideoArgs is used; requireArguments
        // throws if the fragment has no arguments at all.
        videoArgs = requireArguments().getParcelable("VideoArgs") ?: VideoArgs()
    }

    override fun onDestroy() {
        super.onDestroy()
        // stop is called only while the player is playing; release then frees the player, and
        // clearing the field keeps later callbacks from using it.
        mediaPlayer?.let { player ->
            if (player.isPlaying) player.stop()
            player.release()
            mediaPlayer = null
        }
    }

    override fun onPause() {
        super.onPause()
        mediaPlayer?.let {
            // Only a player that is playing is paused and gets the play icon; a player that is
            // paused or not yet prepared is left as it is.
            if (it.isPlaying) {
                playView?.setImageResource(R.drawable.media_play_icon)
                it.pause()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Shows the play icon and the cover on every resume, whatever state the player is in.
        playView?.setImageResource(R.drawable.media_play_icon)
        coverView?.isVisible = true
    }

    override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        // Any earlier player and surface are released before new ones are made, so a texture that
        // is created again does not leave the old ones alive.
        mediaPlayer?.release()
        surface?.release()
        surface = Surface(surfaceTexture)
        mediaPlayer = MediaPlayer()
        try {
            mediaPlayer?.setOnPreparedListener((MediaPreparedListener(this, 1.toByte())))
            mediaPlayer?.setOnVideoSizeChangedListener(VideoSizeAdjuster(this))
            mediaPlayer?.setDataSource(videoUrl)
            mediaPlayer?.setSurface(surface)
            mediaPlayer?.isLooping = true
            // Returns at once; setup continues in the prepared listener given this fragment.
            mediaPlayer?.prepareAsync()
        } catch (e: IOException) {
        }
    }

    /**
     * Size changes of the texture are ignored.
     */
    override fun onSurfaceTextureSizeChanged(
        surfaceTexture: SurfaceTexture,
        width: Int,
        height: Int
    ) {

    }

    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        // The player is detached first so it never draws into the surface released on the next
        // line.
        mediaPlayer?.setSurface(null)
        surface?.release()
        surface = null
        surfaceTexture.release()
        // Returns false because the texture is released above; returning true would ask the
        // TextureView to release it as well.
        return false
    }

    override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BarManager(this).setBarVisible(false)
        // Set before the texture listener is installed, so onSurfaceTextureAvailable sees the url.
        videoUrl = videoArgs.url
        coverView = view.findViewById(R.id.coverIV)
        textureView = view.findViewById(R.id.mTextureView)
        playView = view.findViewById(R.id.playIV)
        textureView?.run {
            surfaceTextureListener = this@VideoFragmentMedia
            coverView?.run {
                val imageLoader = Coil.imageLoader(context)
                val request = ImageRequest.Builder(context)
                    .data(videoUrl)
                    .target(this)
                    .build()
                imageLoader.enqueue(request)
            }
            // Falls back to 0 if any link in the display-metrics chain is null.
            screenWidth = textureView?.context?.resources?.displayMetrics?.widthPixels ?: 0
            screenHeight = textureView?.context?.resources?.displayMetrics?.heightPixels ?: 0
            setOnClickListener(VideoControlClickListener(this@VideoFragmentMedia, 0.toByte()))
        }
    }
}
