/*
 * A FrameLayout that hosts an inner SurfaceView and hands that view's surface lifecycle to one of
 * two engines: a single AnimPlayer, or a CompositeVapPlayer once composite mode is on. Most
 * playback calls first check compositeModeEnabled, then either forward to the composite player or
 * take the AnimPlayer path. On that path, animProxyListener resets view state whenever a video
 * completes or is destroyed. The inner surface is built lazily on the main thread by
 * prepareTextureView and removed after surfaceDestroyed, but only once its surface is no longer
 * valid. On the render side it draws an optional dim mask and UI snapshot overlays, and it can add
 * a separate gift-fly surface at child index 0. View changes go through ui(), which runs inline on
 * the main thread and posts otherwise.
 */
package com.tencent.qgame.animplayer

import android.content.Context
import android.content.res.AssetManager
import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.Surface
import android.view.SurfaceHolder
import android.view.View
import android.widget.FrameLayout
import com.tencent.qgame.animplayer.file.AssetsFileContainer
import com.tencent.qgame.animplayer.file.FileContainer
import com.tencent.qgame.animplayer.file.IFileContainer
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.inter.IFetchResource
import com.tencent.qgame.animplayer.inter.OnResourceClickListener
import com.tencent.qgame.animplayer.mask.MaskConfig
import com.tencent.qgame.animplayer.surfaceview.DimMaskGlDrawer
import com.tencent.qgame.animplayer.surfaceview.GiftFlyOverlayRenderer
import com.tencent.qgame.animplayer.surfaceview.GiftFlyRequest
import com.tencent.qgame.animplayer.surfaceview.InnerSurfaceView
import com.tencent.qgame.animplayer.surfaceview.UiSnapshotOverlayRenderer
import com.tencent.qgame.animplayer.util.IScaleType
import com.tencent.qgame.animplayer.util.ScaleType
import com.tencent.qgame.animplayer.util.ScaleTypeUtil
import java.io.File
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Registered as the SurfaceHolder.Callback of every inner surface view it creates, so the surface
 * callbacks below reach whichever engine is active.
 */
class AnimSurfaceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IAnimView, SurfaceHolder.Callback {

    /**
     * Container of the last file started on the single-player path. hide() closes and clears it,
     * and onAttachedToWindow replays it when playLoop > 0.
     */
    private var lastFile: IFileContainer? = null
    private var dimMaskDrawer: DimMaskGlDrawer? = null
    /**
     * Volatile so that values written by setDimMaskEnabled are seen by drawDimMaskOverlay and
     * setDimMaskEnabled even when those run on different threads.
     */
    @Volatile private var dimMaskEnabled = false
    /**
     * ARGB colour; the default has alpha 0xBF (191 of 255, about 75%) over black.
     */
    @Volatile private var dimMaskColor = 0xBF000000.toInt()
    /**
     * Non-null only while the dim mask has forced FIT_XY; it holds the scale type to restore
     * afterwards.
     */
    private var scaleTypeBeforeDimMask: ScaleType? = null
    @Volatile private var uiSnapshotRenderer: UiSnapshotOverlayRenderer? = null
    private val uiHandler by lazy { Handler(Looper.getMainLooper()) }
    private var flyOverlayView: InnerSurfaceView? = null
    private var flyOverlayRenderer: GiftFlyOverlayRenderer? = null
    /**
     * Chooses the engine for every playback call. enableCompositeMode sets it, and only
     * finishCompositeRelease clears it.
     */
    private var compositeModeEnabled = false
    private var onRenderSurfaceReady: (() -> Unit)? = null
    internal var compositePlayer: CompositeVapPlayer? = null
    /**
     * True from the start of a composite release until finishCompositeRelease. While it is set,
     * enableCompositeMode and runPrepareTextureView do nothing.
     */
    private var compositeReleasing = false
    /**
     * Callbacks collected from every releaseCompositeMode call made during one release; all of
     * them run once the release finishes.
     */
    private val compositeReleaseCallbacks = mutableListOf<() -> Unit>()

    /**
     * Stored even outside composite mode so the next composite request built by startPlay(File)
     * carries the latest volume.
     */
    private var compositeVolume = 75f
    private var compositeFetchResource: IFetchResource? = null
    private var compositePrimaryLayoutParams: LayoutParams? = null
    private var compositePrimaryMirrorX = false
    /**
     * Lets repeated prepareTextureView calls made before the posted task runs collapse into one
     * runPrepareTextureView.
     */
    private val surfacePreparePosted = AtomicBoolean(false)
    /**
     * Renderers whose release has begun but not finished. They are still drawn and told about
     * context changes until their release callback removes them. Copy-on-write so drawing can
     * iterate while the main thread adds or removes entries.
     */
    private val releasingUiSnapshotRenderers = CopyOnWriteArraySet<UiSnapshotOverlayRenderer>()
    /**
     * Reset to 1 whenever the inner view is discarded, because the replacement view starts with
     * the default alpha.
     */
    private var renderSurfaceAlpha = 1f
    //缩放/展示相关
    private val scaleTypeUtil = ScaleTypeUtil()
    override fun setScaleType(scaleType: IScaleType) {
        scaleTypeUtil.scaleTypeImpl = scaleType
    }
    override fun setScaleType(type: ScaleType) {
        scaleTypeUtil.currentScaleType = type
    }
    //动画相关
    override fun setAnimListener(animListener: IAnimListener?) {
        this.animListener = animListener
    }
    override fun setLoop(playLoop: Int) {
        player.playLoop = playLoop
    }
    override fun setFps(fps: Int) {
        player.setFps(fps)
    }
    fun setVideoMode(mode: Int) {
        player.setVideoMode(mode)
    }
    /**
     * The AnimPlayer gets the volume only outside composite mode; in composite mode the value is
     * used only by later requests.
     */
    override fun setVolume(volume: Float) {
        compositeVolume = volume
        if (!compositeModeEnabled) {
            player.setVolume(volume)
        }
    }
    override fun supportMask(isSupport: Boolean, isEdgeBlur: Boolean) {
        player.supportMaskBoolean = isSupport
        player.maskEdgeBlurBoolean = isEdgeBlur
    }
    override fun updateMaskConfig(maskConfig: MaskConfig?) {
        player.updateMaskConfig(maskConfig)
    }
    /**
     * In composite mode the fetcher is kept for the next composite request instead of going to the
     * mix plugin.
     */
    override fun setFetchResource(fetchResource: IFetchResource?) {
        if (compositeModeEnabled) {
            compositeFetchResource = fetchResource
            return
        }
        player.pluginManager.mixAnimPlugin?.resourceRequest = fetchResource
    }
    override fun setOnResourceClickListener(resourceClickListener: OnResourceClickListener?) {
        player.pluginManager.mixAnimPlugin?.resourceClickListener = resourceClickListener
    }
    //快速启动动画相关
    override fun startPlay(assetManager: AssetManager, assetsPath: String) {
        // Composite mode reports failure straight to animListener, bypassing the proxy, so hide()
        // is not triggered here.
        if (compositeModeEnabled) {
            animListener?.onFailed(10007, "composite mode only supports File")
            animListener?.onVideoComplete()
            return
        }
        // Any Throwable from building or starting the container goes through the proxy, which also
        // runs hide().
        try {
            startPlay(AssetsFileContainer(assetManager, assetsPath))
        } catch (e: Throwable) {
            animProxyListener.onFailed(10007, "0x7 file can't read")
            animProxyListener.onVideoComplete()
        }
    }

    override fun startPlay(file: File) {
        // An empty IAnimListener is passed when none is set. The layout is resolved at call time
        // from the stored params and the current view or display size.
        if (compositeModeEnabled) {
            val listener = animListener ?: object : IAnimListener {
                override fun onVideoComplete() = Unit
            }
            playComposite(
                CompositeVapRequest(
                    file,
                    CompositeVapLayer.PRIMARY,
                    resolveCompositePrimaryLayout(),
                    compositeFetchResource,
                    listener,
                    compositeVolume,
                )
            )
            return
        }
        try {
            startPlay(FileContainer(file))
        } catch (e: Throwable) {
            animProxyListener.onFailed(10007, "0x7 file can't read")
            animProxyListener.onVideoComplete()
        }
    }

    override fun stopPlay() {
        // Only the PRIMARY layer is stopped; other composite layers keep playing.
        if (compositeModeEnabled) {
            compositePlayer?.stop(CompositeVapLayer.PRIMARY)
            return
        }
        player.stopPlay()
    }

    override fun startPlay(fileContainer: IFileContainer) {
        if (compositeModeEnabled) {
            animListener?.onFailed(10007, "composite mode only supports File")
            animListener?.onVideoComplete()
            return
        }
        // Visibility is forced to VISIBLE first, since the inner surface only exists while the
        // host is shown.
        ui {
            if (this.visibility != View.VISIBLE) {
                this.visibility = View.VISIBLE
            }
            // If playback is already running, the new request is reported complete at once,
            // lastFile is not replaced and the new container is closed.
            if (player.isRunning()) {
                // The identity check stops a replay of lastFile itself, as done from
                // onAttachedToWindow, from closing the container that is still in use.
                if (fileContainer !== lastFile) fileContainer.close()
                animListener?.onVideoComplete()
                return@ui
            }
            this.lastFile = fileContainer
            player.startPlay(fileContainer)
        }
    }
    //内部相关
    private var innerSurfaceView: InnerSurfaceView? = null
    private var animListener: IAnimListener? = null
    /**
     * Sits between AnimPlayer and the user's listener. It calls hide() on completion and destroy,
     * and feeds the video size into scaleTypeUtil before the user sees the config.
     */
    private val animProxyListener: IAnimListener by lazy {
        object : IAnimListener {
            override fun onFailed(errorType: Int, errorMsg: String?) {
                animListener?.onFailed(errorType, errorMsg)
            }

            override fun onVideoComplete() {
                hide()
                animListener?.onVideoComplete()
            }

            override fun onVideoConfigReady(config: AnimConfig): Boolean {
                scaleTypeUtil.videoWidth = config.width
                scaleTypeUtil.videoHeight = config.height
                // If a listener is set, its answer is returned; only without one does the
                // interface default apply.
                animListener?.onVideoConfigReady(config)?.also {
                    return it
                }
                return super.onVideoConfigReady(config)
            }

            override fun onVideoDestroy() {
                hide()
                animListener?.onVideoDestroy()
            }

            override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {
                animListener?.onVideoRender(frameIndex, config)
            }

            override fun onVideoStart() {
                animListener?.onVideoStart()
            }
        }
    }

    private val player: AnimPlayer

    /**
     * hide() can run before the player exists because it touches only the file, the dim-mask state
     * and the inner view layout.
     */
    init {
        hide()
        player = AnimPlayer(this)
        player.animListener = animProxyListener
    }

    /**
     * Closes the last file and switches off the dim mask, restoring any saved scale type. The
     * inner view is re-laid out only when the mask was on or a type had been saved. Example: after
     * enabling the mask with CENTER_CROP saved, hide() restores CENTER_CROP and re-applies the
     * layout. The dim-mask drawer itself is released on the next drawDimMaskOverlay call.
     */
    private fun hide() {
        lastFile?.close()
        lastFile = null
        val hadShader = dimMaskEnabled || scaleTypeBeforeDimMask != null
        dimMaskEnabled = false
        scaleTypeBeforeDimMask?.let {
            scaleTypeUtil.currentScaleType = it
        }
        scaleTypeBeforeDimMask = null
        if (!hadShader) return
        applyInnerSurfaceLayout()
    }

    fun setRenderSurfaceAlpha(alpha: Float) {
        ui {
            // Clamped to 0..1, so 1.4 becomes 1.0; a value equal to the current one does nothing.
            val clamped = alpha.coerceIn(0f, 1f)
            if (renderSurfaceAlpha == clamped) return@ui
            renderSurfaceAlpha = clamped
            innerSurfaceView?.alpha = clamped
        }
    }

    override val realSize: Pair<Int, Int> get() = scaleTypeUtil.getRealSize()

    override fun isRunning(): Boolean {
        if (compositeModeEnabled) {
            return compositePlayer?.isRunning(CompositeVapLayer.PRIMARY) == true
        }
        return player.isRunning()
    }

    override fun getSurfaceTexture(): SurfaceTexture? = null

    val uiSnapshotAnchor: View?
        get() = innerSurfaceView

    override fun getRenderSurface(): Surface? {
        // Returns null when there is no inner view or when its surface is not valid yet or any
        // more.
        val holder = innerSurfaceView?.holder ?: return null
        return holder.surface.takeIf { it.isValid }
    }

    override fun prepareTextureView() {
        // Only the first call since the last run posts; the flag is cleared again at the start of
        // runPrepareTextureView.
        if (!surfacePreparePosted.compareAndSet(false, true)) {
            return
        }
        uiHandler.post { runPrepareTextureView(this) }
    }

    private fun applyInnerSurfaceLayout() {
        ui {
            val view = innerSurfaceView ?: return@ui
            // Recomputes the size and gravity from scaleTypeUtil's current scale type, video size
            // and layout size.
            view.layoutParams = scaleTypeUtil.getLayoutParam(view)
            view.requestLayout()
        }
    }

    override val isDimMaskEnabled: Boolean
        get() = dimMaskEnabled

    /**
     * The drawer is created lazily on the first enabled draw and released on the first draw after
     * the mask is switched off.
     */
    override fun drawDimMaskOverlay() {
        if (!dimMaskEnabled) {
            dimMaskDrawer?.release()
            dimMaskDrawer = null
            return
        }
        if (dimMaskDrawer == null) {
            dimMaskDrawer = DimMaskGlDrawer()
        }
        // Non-null here because the same call has just assigned it if it was missing.
        dimMaskDrawer!!.draw(dimMaskColor)
    }

    override fun drawUiSnapshotOverlay() {
        // Releasing renderers are drawn first and the primary last, so the primary ends up on top.
        // The primary is skipped in the loop so it is drawn only once.
        val primary = uiSnapshotRenderer
        releasingUiSnapshotRenderers.forEach { renderer ->
            if (renderer !== primary) renderer.drawOnGlThread()
        }
        primary?.drawOnGlThread()
    }

    override fun onRenderContextCreated() {
        // The old drawer is dropped without release(), so the next draw builds a fresh one in the
        // new context.
        dimMaskDrawer = null
        notifyUiSnapshotContextChanged()
    }

    internal fun onCompositeRenderContextCreated() {
        onRenderContextCreated()
    }

    internal fun onCompositeRenderContextDestroyed() {
        // Same reset as on context creation, but renderers are told the context is gone rather
        // than changed.
        dimMaskDrawer = null
        notifyUiSnapshotContextDestroyed()
    }

    private fun notifyUiSnapshotContextChanged() {
        val primary = uiSnapshotRenderer
        releasingUiSnapshotRenderers.forEach { renderer ->
            renderer.onGlContextChanged()
        }
        // A primary that is also in the releasing set has already been notified in the loop, so it
        // is not notified twice.
        if (primary != null && !releasingUiSnapshotRenderers.contains(primary)) {
            primary.onGlContextChanged()
        }
    }

    private fun notifyUiSnapshotContextDestroyed() {
        val primary = uiSnapshotRenderer
        releasingUiSnapshotRenderers.forEach { renderer ->
            renderer.onGlContextDestroyed()
        }
        if (primary != null && !releasingUiSnapshotRenderers.contains(primary)) {
            primary.onGlContextDestroyed()
        }
    }

    fun setDimMaskEnabled(enabled: Boolean, colorArgb: Int = 0xBF000000.toInt()) {
        // The colour is always stored, but the remaining steps run only when the enabled state
        // flips; a colour-only change requests no redraw.
        val changed = dimMaskEnabled != enabled
        dimMaskEnabled = enabled
        dimMaskColor = colorArgb
        if (!changed) return
        // In composite mode the mask is applied only through a redraw; the scale type and layout
        // are left alone.
        if (compositeModeEnabled) {
            compositePlayer?.requestRender()
            return
        }
        if (enabled) {
            // Example: with CENTER_CROP active, enabling saves CENTER_CROP and switches to FIT_XY;
            // disabling restores CENTER_CROP and clears the saved value.
            scaleTypeBeforeDimMask = scaleTypeUtil.currentScaleType
            scaleTypeUtil.currentScaleType = ScaleType.FIT_XY
        } else {
            scaleTypeBeforeDimMask?.let { scaleTypeUtil.currentScaleType = it }
            scaleTypeBeforeDimMask = null
        }
        applyInnerSurfaceLayout()
    }

    fun enableVersion1(enable: Boolean) {
        player.enableVersion1 = enable
    }

    fun enableAutoTxtColorFill(enable: Boolean) {
        player.pluginManager.mixAnimPlugin?.autoTxtColorFill = enable
    }

    fun enableCompositeMode() {
        // Ignored while a release is pending, so a new player is not created under a player that
        // is still shutting down. Otherwise it can be called repeatedly without effect.
        if (compositeReleasing) {
            return
        }
        if (!compositeModeEnabled) {
            compositeModeEnabled = true
        }
        if (compositePlayer == null) {
            compositePlayer = CompositeVapPlayer(this)
        }
    }

    internal fun bindUiSnapshotOverlay(renderer: UiSnapshotOverlayRenderer) {
        ui {
            val old = uiSnapshotRenderer
            // A different renderer that is already bound is released first; binding the same
            // renderer again only re-attaches it.
            if (old != null && old !== renderer) {
                releaseUiSnapshotOverlayInternal(old)
            }
            uiSnapshotRenderer = renderer
            // Host access is passed as lambdas, so the renderer always reads the current inner
            // view and composite player rather than the values at bind time.
            renderer.attachHost(
                this,
                { innerSurfaceView },
                { compositePlayer?.requestRender() },
            )
            compositePlayer?.requestRender()
        }
    }

    internal fun unbindUiSnapshotOverlay(renderer: UiSnapshotOverlayRenderer) {
        ui {
            val current = uiSnapshotRenderer
            // A stale renderer cannot unbind the one that replaced it.
            if (current !== renderer) return@ui
            renderer.detachHost()
            uiSnapshotRenderer = null
        }
    }

    internal fun releaseUiSnapshotOverlay(renderer: UiSnapshotOverlayRenderer) {
        ui { releaseUiSnapshotOverlayInternal(renderer) }
    }

    fun setOnRenderSurfaceReadyListener(onRenderSurfaceReady: (() -> Unit)?) {
        this.onRenderSurfaceReady = onRenderSurfaceReady
        // Called at once if a valid surface already exists. It is also called later from
        // surfaceCreated, notifyCompositeSurfaceReady and runPrepareTextureView.
        if (onRenderSurfaceReady != null && getRenderSurface() != null) {
            onRenderSurfaceReady.invoke()
        }
    }

    fun setCompositePrimaryLayout(layoutParams: LayoutParams, mirrorX: Boolean = false) {
        // The params are copied, so later edits by the caller have no effect; the getter likewise
        // returns a copy.
        compositePrimaryLayoutParams = LayoutParams(layoutParams)
        compositePrimaryMirrorX = mirrorX
    }

    fun getCompositePrimaryLayout(): LayoutParams? {
        return compositePrimaryLayoutParams?.let { LayoutParams(it) }
    }

    fun isCompositePrimaryMirrored(): Boolean = compositePrimaryMirrorX

    val isAnyCompositeRunning: Boolean
        get() = compositePlayer?.isAnyRunning == true

    val isCompositeModeEnabled: Boolean
        get() = compositeModeEnabled

    /**
     * Turns on composite mode, makes the view visible and schedules surface setup before handing
     * the request over. checkNotNull throws IllegalStateException if no composite player exists.
     */
    fun playComposite(request: CompositeVapRequest): CompositeVapHandle? {
        enableCompositeMode()
        if (this.visibility != View.VISIBLE) {
            this.visibility = View.VISIBLE
        }
        prepareTextureView()
        return checkNotNull(compositePlayer).play(request)
    }

    fun stopComposite(handle: CompositeVapHandle) {
        compositePlayer?.stop(handle)
    }

    fun stopComposite(layer: CompositeVapLayer) {
        compositePlayer?.stop(layer)
    }

    fun isCompositeRunning(layer: CompositeVapLayer): Boolean {
        return compositePlayer?.isRunning(layer) == true
    }

    internal fun notifyCompositeSurfaceReady() {
        onRenderSurfaceReady?.invoke()
    }

    fun releaseCompositeMode(onReleased: () -> Unit = {}) {
        // Every caller's callback is queued. While a release is in progress, later calls only
        // queue. With no player, the release finishes at once and runs the queue.
        ui {
            compositeReleaseCallbacks.add(onReleased)
            if (compositeReleasing) return@ui
            val existing = compositePlayer
            if (existing == null) {
                finishCompositeRelease()
                return@ui
            }
            compositeReleasing = true
            existing.release { finishCompositeRelease() }
        }
    }

    private fun finishCompositeRelease() {
        // Resets all composite state so the next call takes the single-player path again.
        compositePlayer = null
        compositeModeEnabled = false
        compositeReleasing = false
        compositeFetchResource = null
        compositePrimaryLayoutParams = null
        // The queue is copied and cleared before the callbacks run, so a callback that starts
        // another release adds to a fresh queue.
        val callbacks = compositeReleaseCallbacks.toList()
        compositeReleaseCallbacks.clear()
        callbacks.forEach { it.invoke() }
    }

    private fun ensureFlyOverlayInternal() {
        if (flyOverlayView != null) return
        // Builds a full-size overlay view once and adds it at child index 0, before the render
        // surface view. Callers reach this only through ui(), so it runs on the main thread.
        flyOverlayView = InnerSurfaceView(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
        flyOverlayRenderer = GiftFlyOverlayRenderer(flyOverlayView!!, uiHandler)
        addView(flyOverlayView, 0)
    }

    fun ensureFlyOverlay() {
        ui { ensureFlyOverlayInternal() }
    }

    fun releaseFlyOverlay() {
        ui {
            flyOverlayRenderer?.release()
            flyOverlayRenderer = null
            flyOverlayView?.let { removeView(it) }
            flyOverlayView = null
        }
    }

    fun playGiftFly(request: GiftFlyRequest) {
        ui {
            ensureFlyOverlayInternal()
            this.visibility = View.VISIBLE
            flyOverlayRenderer?.play(request)
        }
    }

    fun updateGiftFlyTarget(id: String, toX: Float, toY: Float, endScale: Float) {
        // These calls are not routed through ui() and do nothing when no overlay exists.
        flyOverlayRenderer?.updateTarget(id, toX, toY, endScale)
    }

    fun cancelGiftFly(id: String) {
        flyOverlayRenderer?.cancel(id)
    }

    fun clearGiftFlies() {
        flyOverlayRenderer?.clear()
    }

    fun fadeOutGiftFlies(ids: Collection<String>, durationMs: Long = 320L, onEnd: (() -> Unit)? = null) {
        ui { flyOverlayRenderer?.fadeOut(ids, durationMs, onEnd) }
    }

    /**
     * Each size comes from the stored params if positive, else from this view, else from the
     * display. Example: params null and the view not yet laid out (width 0), so the display width
     * is used. Params with width 300 and height MATCH_PARENT (-1) give width 300 and this view's
     * height. A negative gravity, such as the FrameLayout default, falls back to bottom centre.
     */
    private fun resolveCompositePrimaryLayout(): CompositeVapLayout {
        val params = compositePrimaryLayoutParams
        val width = if (params != null && params.width > 0) {
            params.width
        } else {
            if (this.width > 0) this.width else resources.displayMetrics.widthPixels
        }
        val height = if (params != null && params.height > 0) {
            params.height
        } else {
            if (this.height > 0) this.height else resources.displayMetrics.heightPixels
        }
        val gravity = if (params != null && params.gravity >= 0) params.gravity else Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        return CompositeVapLayout(
            width,
            height,
            gravity,
            params?.leftMargin ?: 0,
            params?.topMargin ?: 0,
            params?.rightMargin ?: 0,
            params?.bottomMargin ?: 0,
            compositePrimaryMirrorX,
        )
    }

    // view 回调相关
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // The engine is notified at once; removing the view is posted and done only if the surface
        // has really become invalid.
        if (compositeModeEnabled) {
            compositePlayer?.onSurfaceDestroyed()
        } else {
            player.onSurfaceTextureDestroyed()
            notifyUiSnapshotContextDestroyed()
        }
        uiHandler.post { runSurfaceDestroyed(this, holder) }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        isHardwareAccelerated()
        val view = innerSurfaceView
        if (view != null) {
            if (compositeModeEnabled) {
                // Each side takes the larger of the inner view and the host. Example: an inner
                // view still 0x0 inside a 1080x1920 host reports 1080x1920.
                compositePlayer?.onSurfaceCreated(
                    holder.surface,
                    if (view.width < this.width) this.width else view.width,
                    if (view.height < this.height) this.height else view.height,
                )
            } else {
                // Only the single-player path fires the ready listener here; in composite mode
                // that is left to notifyCompositeSurfaceReady.
                player.onSurfaceTextureAvailable(view.width, view.height)
                onRenderSurfaceReady?.invoke()
            }
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        if (compositeModeEnabled) {
            compositePlayer?.onSurfaceChanged(width, height)
        } else {
            player.onSurfaceTextureSizeChanged(width, height)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Composite mode is fully released on detach; single mode only reports the surface as
        // destroyed.
        player.detachedFromWindow = true
        if (compositeModeEnabled) {
            releaseCompositeMode()
        } else {
            player.onSurfaceTextureDestroyed()
            notifyUiSnapshotContextDestroyed()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        player.detachedFromWindow = false
        if (!compositeModeEnabled) {
            // Only looping single playback is replayed on reattach, and only if a last file is
            // still held.
            if (player.playLoop > 0) {
                lastFile?.let {
                    startPlay(it)
                }
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // These sizes feed scaleTypeUtil's layout calculations, including realSize and the inner
        // view's params.
        scaleTypeUtil.layoutWidth = w
        scaleTypeUtil.layoutHeight = h
    }

    companion object {
        private const val TAG = "AnimPlayer.AnimSurfaceView"

        @JvmStatic fun runSurfaceDestroyed(view: AnimSurfaceView, holder: SurfaceHolder) {
            // A holder from an older inner view is ignored, so the current view is never removed
            // by a stale callback.
            val textureView = view.innerSurfaceView ?: return
            if (textureView.holder != holder) return
            val surface = textureView.holder.surface
            if (surface != null && surface.isValid) {
                return // surface is still valid, keep the view
            }
            textureView.holder.removeCallback(view)
            view.removeView(textureView)
            view.innerSurfaceView = null
            view.renderSurfaceAlpha = 1f
        }

        private fun runUiFunction(function: () -> Unit) {
            function.invoke()
        }

        private fun runPrepareTextureView(view: AnimSurfaceView) {
            // The flag is cleared first so that calls made from here on can post a new
            // preparation.
            view.surfacePreparePosted.set(false)
            if (view.compositeReleasing) return
            val textureView = view.innerSurfaceView
            val surface = textureView?.holder?.surface
            // With no inner view or no valid surface, any old view is unregistered and removed,
            // and a new one is added. Composite mode sizes it to match_parent; single mode uses
            // the scale-type params.
            if (textureView == null || surface == null || !surface.isValid) {
                if (textureView != null) {
                    textureView.holder?.removeCallback(view)
                }
                if (textureView != null) {
                    view.removeView(textureView)
                }
                view.renderSurfaceAlpha = 1f
                val newTextureView = InnerSurfaceView(view.context).apply {
                    // The new view is given the same AnimPlayer instance that this host drives.
                    player = view.player
                    layoutParams = if (view.compositeModeEnabled) {
                        view.fullSurfaceLayoutParams()
                    } else {
                        view.scaleTypeUtil.getLayoutParam(this)
                    }
                }
                newTextureView.holder.addCallback(view)
                view.innerSurfaceView = newTextureView
                view.addView(newTextureView)
            } else {
                if (view.compositeModeEnabled) {
                    val params = textureView.layoutParams
                    // Params are replaced only when not already match_parent, to avoid a needless
                    // relayout.
                    if (params.width != LayoutParams.MATCH_PARENT || params.height != LayoutParams.MATCH_PARENT) {
                        textureView.layoutParams = view.fullSurfaceLayoutParams()
                    }
                } else {
                    textureView.layoutParams = view.scaleTypeUtil.getLayoutParam(textureView)
                }
                if (view.compositeModeEnabled) {
                    val composite = view.compositePlayer
                    // A valid surface the composite player has not accepted yet is handed over,
                    // sized like in surfaceCreated; otherwise only the ready listener fires.
                    if (composite != null && !composite.isSurfaceReady) {
                        composite.onSurfaceCreated(
                            surface,
                            if (textureView.width < view.width) view.width else textureView.width,
                            if (textureView.height < view.height) view.height else textureView.height,
                        )
                    } else {
                        view.onRenderSurfaceReady?.invoke()
                    }
                } else if (!view.player.isSurfaceAvailable) {
                    view.player.onSurfaceTextureAvailable(textureView.width, textureView.height)
                    view.onRenderSurfaceReady?.invoke()
                }
            }
        }
    }

    private fun ui(function: () -> Unit) {
        // Runs inline on the main thread; from other threads it posts, so the work happens later
        // and in post order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            function()
            return
        }
        uiHandler.post { runUiFunction(function) }
    }

    private fun fullSurfaceLayoutParams(): LayoutParams {
        return LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    private fun releaseUiSnapshotOverlayInternal(renderer: UiSnapshotOverlayRenderer) {
        // add() returns false for a renderer already being released, so release is requested once
        // per renderer. The completion clears the primary slot only if a newer bind has not
        // replaced this renderer.
        if (!releasingUiSnapshotRenderers.add(renderer)) return
        renderer.release {
            releasingUiSnapshotRenderers.remove(renderer)
            if (uiSnapshotRenderer === renderer) {
                renderer.detachHost()
                uiSnapshotRenderer = null
            }
        }
    }
}
