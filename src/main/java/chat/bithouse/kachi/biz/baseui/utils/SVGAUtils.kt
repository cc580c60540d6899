/*
 * Loads SVGA animations into an SVGAImageView, either from app assets or from the local file that
 * WSVGACache gives for a URL, and starts or holds playback. Each public entry point sets loops,
 * finds a lifecycle owner and hooks a destroy observer that clears the view. Most also add an
 * attach listener that stops the animation on detach and restarts it on reattach. The parse itself
 * is queued as a suspend job in SVGALoadQueueManager under that owner, and the job holds the view
 * and owner only through weak references. getActiveView is checked before and after parsing, and
 * each job resumes with "" when it skips the parse and with the path once the parser reports
 * success or failure.
 */
package chat.bithouse.kachi.biz.baseui.utils

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import chat.bithouse.kachi.biz.base.utils.findLifecycleOwner
import chat.bithouse.kachi.biz.updownload.WSVGACache
import com.tordenix.rum.android.sdk.track.TrackInstrument
import com.opensource.svgaplayer.SVGACache
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import java.io.File
import java.io.FileInputStream
import java.lang.ref.WeakReference
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Plays an asset animation with loops taken from loadSVGAOption. In SVGAPlayer a loops of 0, the
 * default here, repeats without end. If no lifecycle owner is found it returns before queueing, so
 * nothing is decoded, but the attach listener added first stays on the view.
 */
fun SVGAImageView.decodeFromAssets(
    path: String,
    loadSVGAOption: Int = 0
) {
    this.loops = loadSVGAOption
    // Every call adds another listener, so calling this twice on one view leaves two listeners
    // that both start and stop it.
    this.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            TrackInstrument.trackViewOnClick(this.javaClass, v)
            // Reattaching restarts the animation only when the view is shown; a GONE or INVISIBLE
            // view stays stopped.
            if (this@decodeFromAssets.visibility == View.VISIBLE) {
                this@decodeFromAssets.startAnimation()
            }
        }

        override fun onViewDetachedFromWindow(v: View) {
            TrackInstrument.trackViewOnClick(this.javaClass, v)
            this@decodeFromAssets.stopAnimation()
        }
    })

    // The view tree owner is tried first, then the owner found from the context.
    val lifecycleOwner = this.findViewTreeLifecycleOwner()
        ?: this.context.findLifecycleOwner() ?: return

    registerDestroyObserver(lifecycleOwner)

    // The queued job may run after the view or screen is gone, so it holds them only weakly.
    val viewRef = WeakReference(this)
    val ownerRef = WeakReference(lifecycleOwner)

    SVGALoadQueueManager.submit(lifecycleOwner) {
        decodeFromAssetsInternal(
            viewRef,
            ownerRef,
            path,
            true,
            {},
            {})
    }
}

/**
 * Returns "" if the view's context is gone or the owner is inactive before parsing starts.
 * Otherwise it returns the path once the parser reports success or failure. autoPlay true forces
 * the view to VISIBLE. With false the visibility is left as it is, but the animation is still
 * started.
 */
private suspend fun decodeFromAssetsInternal(
    viewRef: WeakReference<SVGAImageView>,
    ownerRef: WeakReference<LifecycleOwner>,
    path: String,
    autoPlay: Boolean = true,
    onStart: () -> Unit,
    onError: () -> Unit
): String {
    return suspendCancellableCoroutine { continuation ->
        val context = viewRef.get()?.context ?: run {
            continuation.resume("")
            return@suspendCancellableCoroutine
        }
        if (getActiveView(viewRef, ownerRef) == null) {
            continuation.resume("")
            return@suspendCancellableCoroutine
        }

        val parser = SVGAParser(context)
        parser.decodeFromAssets(path, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                // This is checked again because parsing ends later, when the owner may be
                // destroyed or the view collected. In that case nothing is shown, but onStart and
                // the resume still run.
                val view = getActiveView(viewRef, ownerRef)
                if (view != null) {
                    if (autoPlay) view.visibility = View.VISIBLE
                    view.setImageDrawable(SVGADrawable(videoItem))
                    view.startAnimation()
                }
                onStart()
                // The isActive guard keeps a cancelled or already resumed continuation from being
                // resumed again.
                if (continuation.isActive) continuation.resume(path)
            }

            override fun onError() {
                onError.invoke()
                super.onError()
                if (continuation.isActive) continuation.resume(path)
            }
        })
    }
}

/**
 * Works like decodeFromAssets with loops fixed at 0, but passes autoPlay false. A loaded animation
 * therefore starts without the view being made VISIBLE, and a hidden view stays hidden.
 */
fun SVGAImageView.decodeFromAssetsNoVisible(
    path: String,
) {
    this.loops = 0

    this.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            TrackInstrument.trackViewOnClick(this.javaClass, v)
            if (this@decodeFromAssetsNoVisible.visibility == View.VISIBLE) {
                this@decodeFromAssetsNoVisible.startAnimation()
            }
        }

        override fun onViewDetachedFromWindow(v: View) {
            TrackInstrument.trackViewOnClick(this.javaClass, v)
            this@decodeFromAssetsNoVisible.stopAnimation()
        }
    })

    val lifecycleOwner = this.findViewTreeLifecycleOwner()
        ?: this.context.findLifecycleOwner() ?: return

    registerDestroyObserver(lifecycleOwner)

    val viewRef = WeakReference(this)
    val ownerRef = WeakReference(lifecycleOwner)

    SVGALoadQueueManager.submit(lifecycleOwner) {
        decodeFromAssetsInternal(
            viewRef,
            ownerRef,
            path,
            false,
            {},
            {},
        )
    }
}

/**
 * autoPlay here only picks loops and the reattach behaviour. true gives loops 0 and restarts on
 * reattach, while false gives loops 1 and no restart. The internal call always receives true, so
 * either way the animation starts right after parsing; with false it plays once. onUrl gets the
 * path after a successful parse.
 */
fun SVGAImageView.decodeFromURL(
    path: String,
    autoPlay: Boolean = false,
    onUrl: ((String) -> Unit)? = null
) {
    // A blank path returns before any listener or observer is added.
    if (path.isBlank()) return

    this.loops = if (autoPlay) 0 else 1

    this.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            TrackInstrument.trackViewOnClick(this.javaClass, v)
            if (this@decodeFromURL.visibility == View.VISIBLE && autoPlay) {
                this@decodeFromURL.startAnimation()
            }
        }

        override fun onViewDetachedFromWindow(v: View) {
            TrackInstrument.trackViewOnClick(this.javaClass, v)
            this@decodeFromURL.stopAnimation()
        }
    })

    val lifecycleOwner = this.findViewTreeLifecycleOwner()
        ?: this.context.findLifecycleOwner() ?: return

    registerDestroyObserver(lifecycleOwner)

    val viewRef = WeakReference(this)
    val ownerRef = WeakReference(lifecycleOwner)

    SVGALoadQueueManager.submit(lifecycleOwner) {
        decodeFromURLInternal(
            viewRef,
            ownerRef,
            path,
            true,
            onUrl,
            {},
        )
    }
}

/**
 * Loads a URL and hands the path and the parsed SVGAVideoEntity to onEntity. Unlike decodeFromURL
 * it adds no attach listener, so detaching the view does not stop the animation.
 */
fun SVGAImageView.decodeFromURLEntity(
    path: String,
    onEntity: ((String, SVGAVideoEntity) -> Unit)? = null,
) {
    if (path.isBlank()) return

    this.loops = 0

    val lifecycleOwner = this.findViewTreeLifecycleOwner()
        ?: this.context.findLifecycleOwner() ?: return

    registerDestroyObserver(lifecycleOwner)

    val viewRef = WeakReference(this)
    val ownerRef = WeakReference(lifecycleOwner)

    SVGALoadQueueManager.submit(lifecycleOwner) {
        decodeFromURLEntityInternal(
            viewRef,
            ownerRef,
            path,
            true,
            onEntity,
            {},
        )
    }
}

/**
 * Returns "" in three cases: the view is inactive, WSVGACache.getPath gives null or a blank path,
 * or the view became inactive after that lookup. Otherwise it returns the path after the parser
 * finishes.
 */
private suspend fun decodeFromURLEntityInternal(
    viewRef: WeakReference<SVGAImageView>,
    ownerRef: WeakReference<LifecycleOwner>,
    path: String,
    autoPlay: Boolean = true,
    onEntity: ((String, SVGAVideoEntity) -> Unit)? = null,
    onError: () -> Unit
): String {
    if (getActiveView(viewRef, ownerRef) == null) return ""

    val cacheFilePath = WSVGACache.getPath(path)
        ?: return ""

    if (cacheFilePath.isBlank() || getActiveView(viewRef, ownerRef) == null) return ""

    // The file stream is opened on the IO dispatcher.
    return withContext(Dispatchers.IO) {
        suspendCancellableCoroutine { continuation ->
            val context = viewRef.get()?.context ?: run {
                continuation.resume("")
                return@suspendCancellableCoroutine
            }

            val parser = SVGAParser(context)
            val stream = FileInputStream(cacheFilePath)
            // The key is built from the URL, not from the local file path.
            val cacheKey = SVGACache.buildCacheKey(path)

            parser.decodeFromInputStream(
                stream,
                cacheKey,
                object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        val view = getActiveView(viewRef, ownerRef)
                        // The entity is set only on a VISIBLE view. onEntity still receives it
                        // when the view is hidden, so a caller can apply it later.
                        if (view != null && view.visibility == View.VISIBLE) {
                            view.setVideoItem(videoItem)
                            if (autoPlay) view.startAnimation() else view.stopAnimation()
                        }
                        onEntity?.invoke(path, videoItem)
                        if (continuation.isActive) continuation.resume(path)
                    }

                    override fun onError() {
                        // On a parse failure the cached file is deleted, so no unreadable file is
                        // left at that path.
                        File(cacheFilePath).takeIf { it.exists() }?.delete()
                        onError.invoke()
                        super.onError()
                        if (continuation.isActive) continuation.resume(path)
                    }
                },
                closeInputStream = true
            )
        }
    }
}

/**
 * Takes the same "" exits as decodeFromURLEntityInternal. On success it makes the view VISIBLE,
 * sets an SVGADrawable and passes the path to onUrl.
 */
private suspend fun decodeFromURLInternal(
    viewRef: WeakReference<SVGAImageView>,
    ownerRef: WeakReference<LifecycleOwner>,
    path: String,
    autoPlay: Boolean = true,
    onUrl: ((String) -> Unit)? = null,
    onError: () -> Unit
): String {
    if (getActiveView(viewRef, ownerRef) == null) return ""

    val cacheFilePath = WSVGACache.getPath(path)
        ?: return ""

    if (cacheFilePath.isBlank() || getActiveView(viewRef, ownerRef) == null) return ""

    return withContext(Dispatchers.IO) {
        suspendCancellableCoroutine { continuation ->
            val context = viewRef.get()?.context ?: run {
                continuation.resume("")
                return@suspendCancellableCoroutine
            }

            val parser = SVGAParser(context)
            val stream = FileInputStream(cacheFilePath)
            val cacheKey = SVGACache.buildCacheKey(path)

            parser.decodeFromInputStream(
                stream,
                cacheKey,
                object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        val view = getActiveView(viewRef, ownerRef)
                        if (view != null) {
                            // Visibility is forced here whatever autoPlay is.
                            view.visibility = View.VISIBLE
                            view.setImageDrawable(SVGADrawable(videoItem))
                            if (autoPlay) view.startAnimation() else view.stopAnimation()
                        }
                        onUrl?.invoke(path)
                        if (continuation.isActive) continuation.resume(path)
                    }

                    override fun onError() {
                        File(cacheFilePath).takeIf { it.exists() }?.delete()
                        onError.invoke()
                        if (continuation.isActive) continuation.resume(path)
                        super.onError()
                    }
                },
                closeInputStream = true
            )
        }
    }
}

// Returns the view only while its lifecycle owner is still at least CREATED.
private fun getActiveView(
    viewRef: WeakReference<SVGAImageView>,
    ownerRef: WeakReference<LifecycleOwner>
): SVGAImageView? {
    val owner = ownerRef.get() ?: return null
    // INITIALIZED and DESTROYED both fail this check, so a view whose owner has not started or has
    // ended is treated as gone.
    if (!owner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) return null
    return viewRef.get()
}

/**
 * When the owner is destroyed, the view is cleared. The observer holds the view weakly, so the
 * view is not kept alive for the owner's lifetime.
 */
private fun SVGAImageView.registerDestroyObserver(lifecycleOwner: LifecycleOwner) {
    val viewRef = WeakReference(this)
    lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            viewRef.get()?.clear()
            // The observer removes itself, so it runs once; each load call still adds its own
            // observer.
            owner.lifecycle.removeObserver(this)
        }
    })
}

/** [decodeFromURL]; [onError] is not called, as decodeFromURL reports no failure. */
fun SVGAImageView.loadSvga(path: String, autoPlay: Boolean, onUrl: ((String) -> Unit)?, onError: (() -> Unit)?) =
    decodeFromURL(path, autoPlay, onUrl)

/**
 * Forwards its three arguments to decodeFromURL unchanged.
 */
fun SVGAImageView.playSvga(path: String, autoPlay: Boolean, onUrl: ((String) -> Unit)?) =
    decodeFromURL(path, autoPlay, onUrl)
