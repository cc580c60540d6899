/*
 * Keeps per-seat visual state for a room and mirrors it onto one surface view. Seat avatar frames
 * become surface items, while emoticons, top-UI snapshots, interactive game results, combos and PK
 * results become overlays whose ids are a fixed prefix plus a seat or effect key; the clear
 * methods remove overlays by those same ids. Every rectangle is measured against anchorView by
 * comparing window locations, so a seat has no rectangle until both views are laid out with
 * nonzero size. Interactive callbacks check a per-seat token and PK results check a generation
 * counter, so late work does nothing once state has moved on. reset drops all of this and detaches
 * the surface.
 */
package chat.bithouse.kachi.room.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.doOnPreDraw
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.baseui.kt.loadGifDrawable
import chat.bithouse.kachi.biz.updownload.WSVGACache
import chat.bithouse.kachi.room.manager.more.bean.RoomInteractiveBean
import chat.bithouse.kachi.room.view.gradual.views.SVGAPackage
import com.opensource.svgaplayer.SVGACache
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGASurfaceAnimationView
import com.opensource.svgaplayer.SVGASurfaceItem
import com.opensource.svgaplayer.SVGAVideoEntity
import com.opensource.svgaplayer.SurfaceBitmapGroupItem
import com.opensource.svgaplayer.SurfaceDrawableItem
import com.opensource.svgaplayer.SurfaceSvgaOnceItem
import java.io.File
import java.io.FileInputStream
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * context is used to parse SVGA files and assets, to load GIF drawables and to resolve drawable
 * resources.
 */
class RoomSeatAvatarFrameSurfaceController(
    private val context: Context,
) {
    /**
     * putSeatEmoticon matches only DrawableImage, so an asset of any other subclass would add no
     * overlay.
     */
    abstract class EmoticonAsset {
        class DrawableImage(val drawable: Drawable) : EmoticonAsset()
    }

    /**
     * entity stays null until applyCachedEntity fills it, and bounds stays empty until
     * updateFrameBounds succeeds. renderSeatFrames skips a frame that lacks either one. The view
     * is held weakly so that a removed seat view is not kept alive.
     */
    class SeatFrame(
        val seatKey: String,
        val viewRef: WeakReference<SVGAPackage>,
        val entityKey: String,
        var entity: SVGAVideoEntity?,
    ) {
        /**
         * This rect is mutable and reused. renderSeatFrames hands each item a copy, so remeasuring
         * later does not move an item that was already submitted.
         */
        val bounds = RectF()
    }

    class SeatEmoticon(
        val anchorRef: WeakReference<View>,
        val asset: EmoticonAsset,
    )

    class SeatTopUi(
        val layerViews: ArrayList<WeakReference<View>>,
    )

    /**
     * Work launched here runs on the main thread, and starts at once if it is already there.
     * SupervisorJob keeps one failing child from cancelling the others.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    var surfaceView: SVGASurfaceAnimationView? = null
    private var anchorView: SVGASurfaceAnimationView? = null
    /**
     * Only SURFACE draws anything. In any other mode renderSeatFrames clears the items, syncSeats
     * returns at once and isCurrentToken is always false.
     */
    var renderMode = RoomAvatarFrameRenderMode.SVGA_VIEW
    var active = true
    private var attachCallback: (() -> Unit)? = null
    /**
     * Keys are seat positions as strings, the same keys syncSeats builds. The linked map keeps
     * insertion order, and that order becomes the order of the items list.
     */
    val seatFrames = linkedMapOf<String, SeatFrame>()
    private val loadingEntityKeys = hashSetOf<String>()
    private val loadSemaphore = Semaphore(10)
    private val seatTopUis = linkedMapOf<String, SeatTopUi>()
    private val seatEmoticons = linkedMapOf<String, SeatEmoticon>()
    private val emoticonJobs = hashMapOf<String, Job>()
    private val emoticonIndexes = hashMapOf<String, Int>()
    val interactiveJobs = hashMapOf<String, Job>()
    /**
     * Tokens are compared by identity. Storing a new object for a seat turns every callback of the
     * earlier run into a no-op.
     */
    val interactiveTokens = hashMapOf<String, Any>()
    val pkResultCache = hashMapOf<Int, Bitmap>()
    var pkResultJob: Job? = null
    /**
     * clearPkResult increments this counter. If playPkResultOverlay started with token 3 and a
     * clear raises the counter to 4 before its decodes finish, it shows nothing.
     */
    var pkGeneration = 0
    var maskedViewRef: WeakReference<View>? = null
    var maskedBackground: Drawable? = null
    val comboKeys = hashSetOf<String>()

    /**
     * Only frames that wait for this key and have no entity yet are filled, so a frame that
     * already holds an entity keeps it. A failed measurement is ignored here because
     * renderSeatFrames tries again. Rendering happens once, and only if at least one frame
     * changed.
     */
    fun applyCachedEntity(effectKey: String) {
        val entity = SVGAEntityCache.getEntity(effectKey) ?: return
        var updated = false
        seatFrames.values.forEach { frame ->
            if (frame.entityKey != effectKey || frame.entity != null) return@forEach
            frame.entity = entity
            updateFrameBounds(frame)
            updated = true
        }
        if (updated) {
            renderSeatFrames()
        }
    }

    fun clearInteractive(seatKey: String) {
        // The token is removed first, so any pending overlay callback for this seat fails
        // isCurrentToken. Both the animation overlay and the slot-digit overlay are then removed.
        interactiveTokens.remove(seatKey)
        interactiveJobs.remove(seatKey)?.cancel()
        surfaceView?.removeOverlay(interactiveOverlayKey(seatKey))
        surfaceView?.removeOverlay("interactive_result_$seatKey")
    }

    private fun interactiveOverlayKey(seatKey: String): String = "interactive_$seatKey"

    fun clearCombos() {
        // The keys are copied first because clearCombo removes from comboKeys, which would
        // otherwise change the set while it is being iterated.
        comboKeys.toList().forEach(::clearCombo)
        comboKeys.clear()
    }

    fun clearSeatEmoticons() {
        emoticonJobs.values.forEach(Job::cancel)
        emoticonJobs.clear()
        // The keys are copied before the map is cleared so that each emoticon overlay id can still
        // be built.
        seatEmoticons.keys.toList().forEach { surfaceView?.removeOverlay("seat_emoticon_$it") }
        seatEmoticons.clear()
        emoticonIndexes.clear()
    }

    fun clearSeatTopUis() {
        seatTopUis.keys.toList().forEach { surfaceView?.removeOverlay(seatTopUiOverlayKey(it)) }
        seatTopUis.clear()
    }

    fun clearPkResult() {
        // The counter goes up before anything else, so a playPkResultOverlay that resumes later
        // sees a mismatch and places nothing.
        pkGeneration++
        pkResultJob?.cancel()
        pkResultJob = null
        surfaceView?.removeOverlay("pk_result_left")
        surfaceView?.removeOverlay("pk_result_right")
    }

    private fun seatTopUiOverlayKey(seatKey: String): String = "seat_top_ui_$seatKey"

    /**
     * The result is the view's window position minus the anchor's. For example, an anchor at
     * window (0,200) and an 80×80 seat at (40,260) give bounds (40,60,120,140). It returns false
     * and leaves the old bounds untouched when there is no anchor, the view has been collected or
     * the view is not measured.
     */
    fun updateFrameBounds(frame: SeatFrame): Boolean {
        val parent = anchorView ?: return false
        val view = frame.viewRef.get() ?: return false
        if (view.width <= 0 || view.height <= 0) return false
        val parentLoc = IntArray(2)
        val viewLoc = IntArray(2)
        parent.getLocationInWindow(parentLoc)
        view.getLocationInWindow(viewLoc)
        val left = (viewLoc[0] - parentLoc[0]).toFloat()
        val top = (viewLoc[1] - parentLoc[1]).toFloat()
        frame.bounds.set(left, top, left + view.width.toFloat(), top + view.height.toFloat())
        return true
    }

    /**
     * This is a 44dp square centred on the view and is not clipped to it. At density 3 the
     * half-size is 66px, so a view rect of (40,60,120,140) with centre (80,100) gives
     * (14,34,146,166).
     */
    fun getCenteredRect(view: CardView): RectF? {
        val bounds = getViewRectInAnchor(view) ?: return null
        val centerX = bounds.centerX()
        val centerY = bounds.centerY()
        val size = dpToPxInt(44) / 2f
        return RectF(
            centerX - size,
            centerY - size,
            centerX + size,
            centerY + size,
        )
    }

    /**
     * The maths matches updateFrameBounds, but it returns a new rect and also gives null for a
     * null view.
     */
    fun getViewRectInAnchor(view: View?): RectF? {
        val parent = anchorView ?: return null
        if (view == null || view.width <= 0 || view.height <= 0) return null
        val parentLoc = IntArray(2)
        val viewLoc = IntArray(2)
        parent.getLocationInWindow(parentLoc)
        view.getLocationInWindow(viewLoc)
        val left = (viewLoc[0] - parentLoc[0]).toFloat()
        val top = (viewLoc[1] - parentLoc[1]).toFloat()
        return RectF(left, top, left + view.width.toFloat(), top + view.height.toFloat())
    }

    private suspend fun decodeEntity(effectUrl: String): SVGAVideoEntity? {
        // Only a file already present in WSVGACache is decoded. An uncached URL gives null without
        // any parsing.
        val path = WSVGACache.getInstance().getPath(effectUrl) ?: return null
        // This turns the parser callback into a suspend result. The coroutine resumes with the
        // entity, or with null on a parse error or when the call itself throws, for example when
        // the file can't be opened.
        return suspendCancellableCoroutine { continuation ->
            try {
                SVGAParser(context).decodeFromInputStream(
                    FileInputStream(path),
                    SVGACache.buildCacheKey(effectUrl),
                    object : SVGAParser.ParseCompletion {
                        override fun onComplete(videoItem: SVGAVideoEntity) {
                            continuation.resume(videoItem)
                        }

                        override fun onError() {
                            // On a parse error the cached file at that path is deleted before
                            // resuming.
                            File(path).delete()
                            continuation.resume(null)
                            super.onError()
                        }
                    },
                    closeInputStream = true,
                )
            } catch (e: Exception) {
                continuation.resume(null)
            }
        }
    }

    private suspend fun decodeAsset(assetName: String): SVGAVideoEntity? {
        // A blank name gives null without parsing, which is how a null frame id in
        // playPkResultOverlay ends up showing nothing for that side.
        if (assetName.isBlank()) return null
        val effectKey = "file:///assets/$assetName"
        SVGAEntityCache.getEntity(effectKey)?.let { return it }
        return suspendCancellableCoroutine { continuation ->
            try {
                SVGAParser(context).decodeFromAssets(
                    assetName,
                    object : SVGAParser.ParseCompletion {
                        override fun onComplete(videoItem: SVGAVideoEntity) {
                            // Another decode may have cached this asset meanwhile; the cached entity wins.
                            val cached = SVGAEntityCache.getEntity(effectKey)
                            if (cached != null) {
                                if (cached !== videoItem) videoItem.clear()
                                continuation.resume(cached)
                                return
                            }
                            // After storing, the entity is read back from the cache. If the cache
                            // holds a different object, the fresh parse is cleared and the stored
                            // entity is returned, which can be null if the cache kept nothing.
                            SVGAEntityCache.putEntity(effectKey, videoItem)
                            val stored = SVGAEntityCache.getEntity(effectKey)
                            if (stored !== videoItem) videoItem.clear()
                            continuation.resume(stored)
                        }

                        override fun onError() {
                            continuation.resume(null)
                            super.onError()
                        }
                    },
                )
            } catch (e: Exception) {
                continuation.resume(null)
            }
        }
    }

    fun clearCombo(effectKey: String) {
        // Both the combo overlay and its explosion overlay are removed, whether or not the key was
        // tracked.
        comboKeys.remove(effectKey)
        surfaceView?.removeOverlay("combo_$effectKey")
        surfaceView?.removeOverlay("combo_explode_$effectKey")
    }

    /**
     * Outside SURFACE mode this is false for every token, so callbacks stop once the render mode
     * changes.
     */
    fun isCurrentToken(
        token: Any,
        seatKey: String,
    ): Boolean =
        renderMode == RoomAvatarFrameRenderMode.SURFACE &&
            interactiveTokens[seatKey] === token

    private suspend fun loadEmoticonAsset(avatarUrl: String): EmoticonAsset? {
        // The string is used as a local file when a regular file exists at that path. Otherwise
        // the raw string goes to loadGifDrawable. A null load gives a null asset.
        val source = File(avatarUrl).takeIf { it.isFile } ?: avatarUrl
        return loadGifDrawable(context, source)?.let { EmoticonAsset.DrawableImage(it) }
    }

    /**
     * The whole item list is replaced on each call. A frame with empty bounds gets one remeasure
     * attempt and is left out if that attempt fails.
     */
    private fun renderSeatFrames() {
        val view = surfaceView ?: return
        if (renderMode != RoomAvatarFrameRenderMode.SURFACE) {
            view.clearItems()
            return
        }
        val items = seatFrames.values.mapNotNull { frame ->
            val entity = frame.entity ?: return@mapNotNull null
            if (frame.bounds.width() <= 0f || frame.bounds.height() <= 0f) {
                if (!updateFrameBounds(frame)) return@mapNotNull null
            }
            SVGASurfaceItem(
                id = frame.seatKey,
                videoItem = entity,
                bounds = RectF(frame.bounds),
                scaleType = ImageView.ScaleType.FIT_CENTER,
            )
        }
        // setActive is applied after the new items on every render, so the current active flag
        // always follows a rebuild.
        view.setItems(items)
        view.setActive(active)
    }

    private fun putSeatEmoticon(
        seatKey: String,
        emoticon: SeatEmoticon,
    ) {
        val view = surfaceView ?: return
        // The rect is measured afresh from the anchor on each call, and nothing is added while the
        // anchor is missing or unmeasured. zIndex 30 places it above the top UI (20) and
        // interactive results (10), and below the PK mask (50) and PK results (60).
        val bounds = getViewRectInAnchor(emoticon.anchorRef.get()) ?: return
        when (val asset = emoticon.asset) {
            is EmoticonAsset.DrawableImage -> view.putOverlay(
                SurfaceDrawableItem(
                    id = "seat_emoticon_$seatKey",
                    drawable = asset.drawable,
                    bounds = bounds,
                    scaleType = ImageView.ScaleType.CENTER_CROP,
                    zIndex = 30,
                ),
            )
        }
    }

    private fun putSeatTopUi(
        seatKey: String,
        seatTopUi: SeatTopUi,
    ) {
        val view = surfaceView ?: return
        // Each layer view is drawn into a new ARGB bitmap of its own size. A layer is skipped when
        // its view is gone or unmeasured, or when drawing throws. The unmeasured check also keeps
        // createBitmap from getting a zero size.
        val layers = seatTopUi.layerViews.mapNotNull { layerRef ->
            val sourceView = layerRef.get() ?: return@mapNotNull null
            val bounds = getViewRectInAnchor(sourceView) ?: return@mapNotNull null
            try {
                val bitmap = Bitmap.createBitmap(sourceView.width, sourceView.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                canvas.drawColor(Color.TRANSPARENT)
                sourceView.draw(canvas)
                SurfaceBitmapGroupItem.Layer(
                    bitmap = bitmap,
                    dst = bounds,
                )
            } catch (e: Exception) {
                null
            }
        }
        // When no layer is left, the old overlay is removed so that a stale snapshot doesn't
        // remain.
        if (layers.isEmpty()) {
            view.removeOverlay(seatTopUiOverlayKey(seatKey))
            return
        }
        view.putOverlay(
            SurfaceBitmapGroupItem(
                seatTopUiOverlayKey(seatKey),
                layers,
                0f,
                0f,
                zIndex = 20,
            ),
        )
    }

    fun putInteractiveSvga(
        view: SVGASurfaceAnimationView,
        seatKey: String,
        avatarView: CardView,
        entity: SVGAVideoEntity,
        bean: RoomInteractiveBean,
        token: Any,
        onComplete: (RoomInteractiveBean) -> Unit,
    ) {
        // Nothing is placed if the token has been replaced or cleared, or if the mode isn't
        // SURFACE. An unmeasurable avatar clears the seat's interactive state without calling
        // onComplete.
        if (!isCurrentToken(token, seatKey)) return
        val bounds = getCenteredRect(avatarView)
        if (bounds == null) {
            clearInteractive(seatKey)
            return
        }
        val isSlot = bean.checkIsSlot()
        // The animation plays centred on the avatar. Its completion callback rechecks the token
        // and then branches by game type. Rock-paper-scissors reports at once. Dice puts its face
        // image under the animation's id. Slot shows digits under a separate id. Any other type
        // clears everything without reporting.
        view.putOverlay(
            SurfaceSvgaOnceItem(
                interactiveOverlayKey(seatKey),
                entity,
                bounds,
                ImageView.ScaleType.CENTER_CROP,
                isSlot,
                {
                    if (isCurrentToken(token, seatKey)) {
                        val surface = surfaceView
                        if (surface != null) {
                            if (bean.checkIsRockPaperScissors()) {
                                surface.removeOverlay(interactiveOverlayKey(seatKey))
                                onComplete(bean)
                            } else if (bean.checkIsDice()) {
                                val diceBounds = getCenteredRect(avatarView)
                                // A null result is treated as 0.
                                val bitmap = loadDrawableBitmap(bean.getDiceResultImage(bean.result ?: 0))
                                if (diceBounds != null && bitmap != null) {
                                    // This reuses the animation's overlay id. onComplete is called
                                    // only when the 2000 ms expiry fires and the token is still
                                    // current.
                                    surface.putOverlay(
                                        SurfaceBitmapGroupItem(
                                            interactiveOverlayKey(seatKey),
                                            listOf(SurfaceBitmapGroupItem.Layer(bitmap, RectF(diceBounds))),
                                            diceBounds.centerX(),
                                            diceBounds.centerY(),
                                            autoExpireMs = 2000L,
                                            onExpire = {
                                                if (isCurrentToken(token, seatKey)) {
                                                    onComplete(bean)
                                                }
                                            },
                                            zIndex = 10,
                                        ),
                                    )
                                } else {
                                    // If the avatar no longer measures or the face image fails to
                                    // load, completion is reported at once with no result image.
                                    surface.removeOverlay(interactiveOverlayKey(seatKey))
                                    onComplete(bean)
                                }
                            } else if (bean.checkIsSlot()) {
                                val slotBounds = getCenteredRect(avatarView)
                                val result = bean.result ?: 0
                                // For a result of 37 the tens image is for 3 and the ones image is
                                // for 7; a result of 5 gives 0 and 5.
                                val tensBitmap = loadDrawableBitmap(bean.getSlotImage(result / 10))
                                val onesBitmap = loadDrawableBitmap(bean.getSlotImage(result % 10))
                                if (slotBounds != null && tensBitmap != null && onesBitmap != null) {
                                    // Two digits side by side, vertically centered in the avatar area.
                                    val digitWidth = dpToPxInt(10).toFloat()
                                    val digitHeight = dpToPxInt(15).toFloat()
                                    val spacing = dpToPxInt(4).toFloat()
                                    // At density 3 with slotBounds (14,34,146,166), spacing is 12
                                    // and digitHeight is 45. So top = (132−12−45)/2+34 = 71.5 and
                                    // left = 14+21 = 35. The tens digit is (35,71.5,65,116.5) and
                                    // the ones digit is (77,71.5,107,116.5).
                                    val top = (slotBounds.height() - spacing - digitHeight) / 2f + slotBounds.top
                                    val left = slotBounds.left + dpToPxInt(7).toFloat()
                                    val bottom = digitHeight + top
                                    val tensBounds = RectF(left, top, left + digitWidth, bottom)
                                    val onesLeft = tensBounds.right + dpToPxInt(4).toFloat()
                                    val onesBounds = RectF(onesLeft, top, digitWidth + onesLeft, bottom)
                                    surface.putOverlay(
                                        SurfaceBitmapGroupItem(
                                            "interactive_result_$seatKey",
                                            listOf(
                                                SurfaceBitmapGroupItem.Layer(tensBitmap, tensBounds),
                                                SurfaceBitmapGroupItem.Layer(onesBitmap, onesBounds),
                                            ),
                                            slotBounds.centerX(),
                                            slotBounds.centerY(),
                                            autoExpireMs = 2000L,
                                            onExpire = {
                                                if (isCurrentToken(token, seatKey)) {
                                                    // Only the animation overlay is removed here. The
                                                    // digit overlay has its own 2000 ms expiry.
                                                    surfaceView?.removeOverlay(interactiveOverlayKey(seatKey))
                                                    onComplete(bean)
                                                }
                                            },
                                            zIndex = 10,
                                        ),
                                    )
                                } else {
                                    surface.removeOverlay(interactiveOverlayKey(seatKey))
                                    onComplete(bean)
                                }
                            } else {
                                // An unknown game type ends the interaction without calling
                                // onComplete.
                                clearInteractive(seatKey)
                            }
                        }
                    }
                },
                10,
            ),
        )
    }

    fun putPkResultSvga(
        view: SVGASurfaceAnimationView,
        key: String,
        anchor: View,
        entity: SVGAVideoEntity,
    ) {
        // The rect is measured when submit runs, not when this method is called. If it is still
        // unavailable then, nothing is placed. zIndex 60 is the highest of the overlays placed
        // here.
        val submit = {
            getViewRectInAnchor(anchor)?.let { bounds ->
                view.putOverlay(
                    SurfaceSvgaOnceItem(
                        key,
                        entity,
                        bounds,
                        ImageView.ScaleType.FIT_CENTER,
                        true,
                        zIndex = 60,
                    ),
                )
            }
        }
        // An anchor that isn't measured yet defers the submit to its next pre-draw.
        if (anchor.width > 0 && anchor.height > 0) {
            submit()
            return
        }
        anchor.doOnPreDraw { submit() }
    }

    /**
     * Moves the result root's background onto the surface as the "pk_result_mask" overlay and
     * keeps the original, so hiding the result can give it back.
     */
    fun applyPkResultMask(rootView: View, surface: SVGASurfaceAnimationView) {
        // Without a background nothing is moved or remembered. A later call replaces the
        // remembered view and background with the new ones.
        val background = rootView.background ?: return
        val bounds = getViewRectInAnchor(rootView) ?: return
        maskedViewRef = WeakReference(rootView)
        maskedBackground = background
        rootView.background = null
        surface.putOverlay(SurfaceDrawableItem(id = "pk_result_mask", drawable = background, bounds = bounds, zIndex = 50))
    }

    /**
     * Frame ids are asset names. Nothing is shown when a newer result has changed the token
     * meanwhile.
     */
    suspend fun playPkResultOverlay(
        rightFrameId: String?,
        leftFrameId: String?,
        token: Int,
        surface: SVGASurfaceAnimationView,
        leftAvatar: View,
        rightAvatar: View,
    ) {
        // The two decodes run one after the other, and a side whose id is null or blank decodes to
        // null and is skipped.
        val left = decodeAsset(leftFrameId.orEmpty())
        val right = decodeAsset(rightFrameId.orEmpty())
        // Any clearPkResult or reset during the decodes has raised pkGeneration, so stale results
        // are dropped here.
        if (token != pkGeneration) return
        left?.let { putPkResultSvga(surface, "pk_result_left", leftAvatar, it) }
        right?.let { putPkResultSvga(surface, "pk_result_right", rightAvatar, it) }
    }

    /**
     * Three passes share the set of active seat keys. The first drops frames for absent seats
     * along with their surface items and remeasures the rest. The second re-snapshots or removes
     * top UIs. The third repositions or removes emoticons.
     */
    fun syncSeats(views: java.util.ArrayList<RoomLinkSeatView>) {
        if (renderMode != RoomAvatarFrameRenderMode.SURFACE) return
        val activeKeys = views.map { it.seatPosition.toString() }.toHashSet()

        var changed = false
        // An explicit iterator allows entries to be removed during the traversal.
        val iterator = seatFrames.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            if (entry.key !in activeKeys) {
                iterator.remove()
                surfaceView?.removeItem(entry.key)
                changed = true
                continue
            }
            if (updateFrameBounds(entry.value)) {
                changed = true
            }
        }
        // The frames are re-rendered only if a seat was removed or at least one remeasure
        // succeeded.
        if (changed) {
            renderSeatFrames()
        }

        val uiIterator = seatTopUis.entries.iterator()
        while (uiIterator.hasNext()) {
            val entry = uiIterator.next()
            if (entry.key !in activeKeys) {
                surfaceView?.removeOverlay(seatTopUiOverlayKey(entry.key))
                uiIterator.remove()
                continue
            }
            // Top UIs are redrawn into new bitmaps on every sync, so layer views that changed show
            // up here.
            putSeatTopUi(entry.key, entry.value)
        }
        val emoticonIterator = seatEmoticons.entries.iterator()
        while (emoticonIterator.hasNext()) {
            val entry = emoticonIterator.next()
            // An emoticon whose anchor has been collected is dropped as well, because it has no
            // position left to use.
            if (entry.key !in activeKeys || entry.value.anchorRef.get() == null) {
                surfaceView?.removeOverlay("seat_emoticon_${entry.key}")
                emoticonIterator.remove()
            } else {
                putSeatEmoticon(entry.key, entry.value)
            }
        }
    }

    fun reset() {
        // Tokens are cleared before the jobs are cancelled, so any callback still pending fails
        // its token check.
        seatFrames.clear()
        loadingEntityKeys.clear()
        interactiveTokens.clear()
        interactiveJobs.values.toList().forEach(Job::cancel)
        interactiveJobs.clear()
        clearSeatTopUis()
        clearSeatEmoticons()
        // clearPkResult raises the generation, so a PK overlay still decoding won't be placed even
        // though it holds its own surface reference.
        clearPkResult()
        surfaceView?.removeOverlay("pk_result_mask")
        val view = maskedViewRef?.get()
        val background = maskedBackground
        // The background goes back only when both the view and the background are still held.
        if (view != null && background != null) {
            view.background = background
        }
        maskedViewRef = null
        maskedBackground = null
        clearCombos()
        pkResultCache.clear()
        // surfaceView is set to null only after its overlays, items and callback have been
        // cleared, because every clear method above reaches the view through surfaceView.
        surfaceView?.onRenderFailure = null
        surfaceView?.clearItems()
        surfaceView?.clearOverlays()
        surfaceView?.setActive(false)
        surfaceView = null
        anchorView = null
        attachCallback = null
    }

    fun loadDrawableBitmap(resId: Int): Bitmap? {
        // Id 0 gives null without a lookup. Any exception from resolving or converting the
        // drawable, such as a missing resource, also gives null.
        if (resId == 0) return null
        return try {
            context.getDrawable(resId)?.toBitmap()
        } catch (e: Exception) {
            null
        }
    }
}
