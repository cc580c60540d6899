/*
 * Runs up to one Vap animation per layer on a single shared compositor surface. Each layer's
 * session bundles a file container, an AnimPlayer and a CompositeTrackDecoder that draws through
 * the compositor. Host surface events go to the compositor and are passed on to the sessions that
 * exist at that moment. A surface generation counter drops ready callbacks that arrive after a
 * later destroy, create or release. A new play on a layer replaces the old session, and most
 * listener callbacks are posted to the main thread and forwarded only while their session is still
 * current.
 */
package com.tencent.qgame.animplayer

import android.os.Handler
import android.os.Looper
import android.view.Surface
import com.tencent.qgame.animplayer.file.FileContainer
import com.tencent.qgame.animplayer.inter.IAnimListener
import java.util.EnumMap
import java.util.concurrent.atomic.AtomicLong

/**
 * Multi-session Vap player backed by one [VapSurfaceCompositor].
 *
 * This type owns one decoder/player/file-container trio per [CompositeVapLayer]. It is the
 * scheduling boundary for composite Vap playback.
 */
class CompositeVapPlayer(private val host: AnimSurfaceView) {
    /**
     * Owns a single composited decoder and its listener for one layer.
     */
    internal data class Session(
        val handle: CompositeVapHandle,
        val request: CompositeVapRequest,
        val fileContainer: FileContainer,
        val player: AnimPlayer,
        val decoder: CompositeTrackDecoder,
    )

    private val compositor = VapSurfaceCompositor(host)
    private val mainHandler = Handler(Looper.getMainLooper())
    private val lock = Any()
    /**
     * Holds at most one session per layer; reads and writes happen under lock.
     */
    private val sessions = EnumMap<CompositeVapLayer, Session>(CompositeVapLayer::class.java)
    /**
     * Shared by all layers, so each play call gets a distinct generation and a stale handle cannot
     * match a later session on the same layer.
     */
    private val nextGeneration = AtomicLong(0L)

    @Volatile
    private var released = false

    /**
     * Bumped by create, destroy and release; read later on the main thread to detect stale surface
     * callbacks.
     */
    private var surfaceGeneration = 0L
    private var surfaceWidth = 0
    private var surfaceHeight = 0

    val isSurfaceReady: Boolean
        get() = compositor.isSurfaceReady

    fun isRunning(layer: CompositeVapLayer): Boolean =
        synchronized(lock) { sessions[layer]?.player?.isRunning == true }

    val isAnyRunning: Boolean
        get() = synchronized(lock) { sessions.values.any { it.player.isRunning } }

    fun onSurfaceCreated(surface: Surface, width: Int, height: Int) {
        if (released) return
        surfaceWidth = width
        surfaceHeight = height
        // Example: create sets generation 1, and destroy bumps it to 2 before the compositor's
        // callback runs. The posted block then sees 1 != 2 and returns without notifying players
        // or the host.
        val generation = ++surfaceGeneration
        compositor.attachSurface(surface, width, height) {
            mainHandler.post {
                if (released || generation != surfaceGeneration) return@post
                // The session list is copied under the lock and walked outside it, so player calls
                // never run while holding lock.
                synchronized(lock) { sessions.values.toList() }.forEach { session ->
                    session.player.onSurfaceTextureAvailable(width, height)
                }
                host.notifyCompositeSurfaceReady()
            }
        }
    }

    fun onSurfaceChanged(width: Int, height: Int) {
        surfaceWidth = width
        surfaceHeight = height
        compositor.resizeSurface(width, height)
    }

    fun onSurfaceDestroyed() {
        surfaceGeneration++
        synchronized(lock) { sessions.values.toList() }.forEach { session ->
            session.player.setSurfaceAvailable(false)
            // Players are told the surface is gone and stopped before the compositor detaches it.
            session.player.stopPlay()
        }
        compositor.detachSurface()
    }

    fun play(request: CompositeVapRequest): CompositeVapHandle {
        // A handle is returned even when playback fails below, and its generation is used up
        // either way.
        val handle = CompositeVapHandle(request.layer, nextGeneration.incrementAndGet())
        if (released) {
            mainHandler.post {
                // A failure is always followed by onVideoComplete, so callers see the same
                // end-of-playback signal as for a normal run.
                request.listener.onFailed(10003, "composite player already released")
                request.listener.onVideoComplete()
            }
            return handle
        }

        val fileContainer = try {
            FileContainer(request.file)
        } catch (t: Throwable) {
            mainHandler.post {
                request.listener.onFailed(10007, "0x7 file can't read")
                request.listener.onVideoComplete()
            }
            return handle
        }

        val player = AnimPlayer(host)
        val decoder = CompositeTrackDecoder(player, request, handle.generation, compositor)
        // The decoder must be set before startPlay, since the player is handed a composite decoder
        // instead of creating its own.
        player.decoder = decoder
        player.setVolume(request.volume)
        player.playLoop = 1
        player.pluginManager.mixAnimPlugin?.setResourceRequest(request.fetchResource)

        val session = Session(handle, request, fileContainer, player, decoder)
        player.setAnimListener(createListener(session))
        // put returns the layer's previous session, which is stopped outside the lock. The new
        // session is already stored by then, so the old session's callbacks fail isCurrent.
        synchronized(lock) { sessions.put(request.layer, session) }?.let { stopSession(it) }

        // If the surface is not ready yet, the onSurfaceCreated callback delivers the size to this
        // player later instead.
        if (compositor.isSurfaceReady) {
            player.onSurfaceTextureAvailable(surfaceWidth, surfaceHeight)
        }
        player.startPlay(fileContainer)
        return handle
    }

    fun stop(handle: CompositeVapHandle) {
        val session = synchronized(lock) {
            val active = sessions[handle.layer]
            // The session is returned only if its handle equals the given one, so an outdated
            // handle cannot stop a newer play on the same layer.
            active.takeIf { it?.handle == handle }
        } ?: return
        stopSession(session)
    }

    fun stop(layer: CompositeVapLayer) {
        // Stops whatever is on the layer, regardless of which handle started it.
        val session = synchronized(lock) { sessions[layer] } ?: return
        stopSession(session)
    }

    fun stopAll() {
        // stopSession leaves sessions in the map. Removal happens in onVideoComplete.
        synchronized(lock) { sessions.values.toList() }.forEach { session -> stopSession(session) }
    }

    fun requestRender() {
        compositor.requestRender()
    }

    fun release(onReleased: () -> Unit) {
        if (released) return
        released = true
        surfaceGeneration++
        val activeSessions = synchronized(lock) {
            // The map is cleared under the lock, so completions that arrive later report
            // wasCurrent as false and trigger no render.
            sessions.values.toList().also { sessions.clear() }
        }
        activeSessions.forEach { session ->
            session.player.setDetachedFromWindow(true)
            session.player.stopPlay()
            session.decoder.destroy()
            session.player.audioPlayer?.destroy()
        }
        compositor.release {
            // File containers are closed only in the compositor's release callback, after all
            // decoders were destroyed above.
            activeSessions.forEach { session -> session.fileContainer.close() }
            mainHandler.post { onReleased() }
        }
    }

    private fun createListener(session: Session): IAnimListener {
        val userListener = session.request.listener
        return object : IAnimListener {
            override fun onFailed(errorType: Int, errorMsg: String?) {
                // Callbacks move to the main thread and are dropped if the session had already
                // been replaced or removed when the player reported the failure.
                val current = isCurrent(session)
                mainHandler.post {
                    if (current) {
                        userListener.onFailed(errorType, errorMsg)
                    }
                }
            }

            override fun onVideoComplete() {
                // Removes the entry only if it is this exact session, so a replaced session's
                // completion leaves its successor in place.
                val wasCurrent = synchronized(lock) {
                    if (sessions[session.handle.layer] === session) {
                        sessions.remove(session.handle.layer)
                        true
                    } else {
                        false
                    }
                }
                // This cleanup runs for every completing session, whether or not it was still
                // current.
                session.fileContainer.close()
                session.player.setDetachedFromWindow(true)
                session.decoder.destroyThread()
                session.player.audioPlayer?.destroy()
                mainHandler.post {
                    userListener.onVideoComplete()
                    // A render is requested only when this completion actually emptied the layer.
                    if (wasCurrent) {
                        compositor.requestRender()
                    }
                }
            }

            /**
             * Called synchronously without posting, because the player needs the user listener's
             * return value.
             */
            override fun onVideoConfigReady(config: AnimConfig): Boolean = userListener.onVideoConfigReady(config)

            override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {
                // Unlike onFailed, currency is checked when the posted block runs on the main
                // thread.
                mainHandler.post {
                    if (isCurrent(session)) {
                        userListener.onVideoRender(frameIndex, config)
                    }
                }
            }

            override fun onVideoStart() {
                mainHandler.post(Runnable {
                    if (isCurrent(session)) {
                        userListener.onVideoStart()
                    }
                })
            }

            override fun onVideoDestroy() {
                // Forwarded without a currency check, so replaced sessions still report
                // destruction.
                mainHandler.post { userListener.onVideoDestroy() }
            }
        }
    }

    @JvmName("isCurrent") internal fun isCurrent(session: Session): Boolean =
        synchronized(lock) { sessions[session.handle.layer] === session }

    private fun stopSession(session: Session) {
        session.player.stopPlay()
        // The generation lets the compositor ignore a stop for a track that a newer play on the
        // same layer has already replaced.
        compositor.stopTrack(session.handle.layer, session.handle.generation)
    }

    companion object {
        private const val TAG = "AnimPlayer.CompositePlayer"
    }
}
