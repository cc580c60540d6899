/*
 * Shows gift-combo trays and raffle-prize banners in a room. They appear either as real views slid
 * into flPlayContent or, when a surface view is set, as bitmap overlays drawn on that surface. In
 * the surface path, a layout is inflated, added invisibly so it gets measured, and its images are
 * awaited through the banner presenter. It is then captured into bitmap layers that become
 * SurfaceBitmapGroupItem overlays. The combo tray is split into a static body item and a separate
 * count item built from cached per-character glyph bitmaps, and shared fields such as
 * traySurfaceGeometry, trayItem, countItem, bannerItem and panelOffsetY link these steps. The
 * manager registers a listener with RoomRaffleGiftQueue when built, and release removes it, clears
 * the queue's pending gifts and drops all overlays.
 */
package chat.bithouse.kachi.room.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.gift.GiftMsgInfo
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.base.utils.formatCountDecimal
import chat.bithouse.kachi.biz.base.utils.getLocalizedText
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.utils.AnnouncementUtils
import chat.bithouse.kachi.biz.baseui.utils.screenWidth
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView
import chat.bithouse.kachi.databinding.RoomGiftComboTrayContentBinding
import chat.bithouse.kachi.databinding.RoomRaffleGiftContentBinding
import chat.bithouse.kachi.databinding.RoomRaffleGiftViewBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.room.data.RoomGIftNoticeInfo
import chat.bithouse.kachi.room.manager.RoomBaseManager
import chat.bithouse.kachi.room.queue.IRoomRaffleGiftListener
import chat.bithouse.kachi.room.queue.RoomRaffleGiftQueue
import coil.load
import com.tordenix.rum.android.sdk.track.TrackInstrument
import com.opensource.svgaplayer.SVGASurfaceAnimationView
import com.opensource.svgaplayer.SurfaceBitmapGroupItem
import kotlin.math.ceil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 幸运礼物相关视图管理
 */
class RoomRaffleGiftManager(context: Context) : RoomBaseManager(context) {

    companion object {
        /**
         * Overlay ids; removeOverlay is called with these ids to take the banner or the count off
         * the surface.
         */
        private const val BANNER_ITEM_ID = "raffle_banner"
        private const val GIFT_TRAY_COUNT_ITEM_ID = "gift_tray_count"
        /**
         * Used as the zIndex of the banner, tray body and tray count overlays respectively, giving
         * each its own stacking value.
         */
        private const val BANNER_ANIMATION_TYPE = 45
        private const val GIFT_TRAY_BODY_ANIMATION_TYPE = 46
        private const val GIFT_TRAY_COUNT_ANIMATION_TYPE = 47

        /**
         * Reports gift_pallet_expo with gift_type 1; send_users is "all" only when to_all is set
         * and more than one receiver is listed, otherwise the receiver count as text, e.g. 3
         * receivers without to_all gives "3" and null receivers gives "0".
         */
        fun trackGiftPalletExpo(msgInfo: GiftMsgInfo) {
            val receiverCount = msgInfo.receiver_ids?.size ?: 0
            val sendUsers =
                if (receiverCount > 1 && msgInfo.to_all) "all" else receiverCount.toString()
            EventAgentWrapper.track(
                "gift_pallet_expo",
                "gift_type" to "1",
                "send_users" to sendUsers,
                "gift_id" to (msgInfo.giftinfo?.giftid ?: "")
            )
        }

        @JvmField
        val DEFAULT_TRAY_WIDTH = dpToPxInt(290)

        /**
         * Builds an exit copy of an entering item with the same layers and pivot, sliding from 0
         * to exitX over 500 ms with a 500 ms auto-expiry that passes onRunFinished as onExpire; it
         * takes the manager's current panelOffsetY so it stays at the same height as the item it
         * follows.
         */
        fun createExitItem(
            exitX: Float,
            manager: RoomRaffleGiftManager,
            exitItemId: String,
            enterItem: SurfaceBitmapGroupItem,
            animationType: Int,
            onRunFinished: (() -> Unit)?
        ): SurfaceBitmapGroupItem {
            return SurfaceBitmapGroupItem(
                id = exitItemId,
                layers = enterItem.layers,
                pivotX = enterItem.pivotX,
                pivotY = enterItem.pivotY,
                slideDurationMs = 500L,
                slideFromX = 0f,
                slideToX = exitX,
                autoExpireMs = 500L,
                onExpire = onRunFinished,
                zIndex = animationType,
                drawOffsetY = manager.panelOffsetY
            )
        }

        /**
         * 绑定礼物 tray 内容
         */
        private fun bindComboTray(
            binding: RoomGiftComboTrayContentBinding,
            giftMsgInfo: GiftMsgInfo,
            loadImages: Boolean
        ) {
            // With loadImages false the image views stay empty, because the surface path loads
            // these images itself and waits for them before capturing.
            if (loadImages) {
                binding.ivAvatar.load(giftMsgInfo.sender?.avatar) { allowHardware(false) }
                binding.ivGiftImage.load(giftMsgInfo.giftinfo?.icon) { allowHardware(false) }
            }

            binding.tvSendStart.text = StringUtils.getString(R.string.send_gift_message_to)

            val receiverIds = giftMsgInfo.receiver_ids
            val receiverCount = receiverIds?.size ?: 0

            // Broadcast to everyone: the receiver avatars are hidden and only the all-users text
            // with the count is shown, e.g. 5 receivers with to_all shows that string with 5.
            if (receiverCount > 1 && giftMsgInfo.to_all) {
                binding.roomReceiveContainer.visibility = View.GONE
                binding.tvSendEnd.text =
                    StringUtils.getString(R.string.send_gift_message_all_users, receiverCount)
            } else {
                binding.roomReceiveContainer.visibility = View.VISIBLE
                // A single receiver gets no suffix text, only its avatar; zero or several
                // receivers get the users string with that count.
                binding.tvSendEnd.text = if (receiverCount == 1) {
                    ""
                } else {
                    StringUtils.getString(R.string.send_gift_message_users, receiverCount)
                }

                // Slots are filled from avatar3 downward, so the first receiver goes into
                // imgAudienceAvatar3 and slots without a receiver stay GONE.
                val avatarViews = listOf(
                    binding.imgAudienceAvatar3,
                    binding.imgAudienceAvatar2,
                    binding.imgAudienceAvatar1
                )

                avatarViews.forEach { it.visibility = View.GONE }

                receiverIds?.take(3)?.forEachIndexed { index, user ->
                    avatarViews.getOrNull(index)?.let { imageView ->
                        imageView.visibility = View.VISIBLE
                        if (loadImages) {
                            imageView.load(user.avatar) { allowHardware(false) }
                        }
                    }
                }
            }

            // The shown count is repeatNum times giftNum, e.g. repeatNum 10 and giftNum 3 shows
            // 30; a missing repeatNum counts as 1. startGiftTray computes totalGiftCount the same
            // way.
            val singleCount = giftMsgInfo.giftinfo?.relativeInfo?.repeatNum ?: 1
            val giftCount = singleCount * giftMsgInfo.giftNum
            binding.tvGiftCount.text = giftCount.toString()
        }
    }

    // ==================== 普通通知 state ====================
    var raffleBinding: RoomRaffleGiftViewBinding? = null
    /**
     * Root of the tray layout while it sits in flPlayContent; cleared once the surface capture is
     * done or when clearTray removes it.
     */
    var trayView: ConstraintLayout? = null
    /**
     * Coroutine that prepares the surface tray; cancelled by a new startGiftTray, by reset and by
     * clearTray(true).
     */
    var trayJob: Job? = null

    // ==================== Surface 数字渲染 state ====================
    /** SVGASurfaceAnimationView 引用 */
    var surfaceView: SVGASurfaceAnimationView? = null

    /** 负责截图、等待布局与图片加载 */
    private val bannerPresenter = RoomSurfaceBannerPresenter()

    /**
     * Current raffle banner overlay: first the entering item, then the exit item that takes its
     * place; reset removes it and animatePanelOffsetY moves it.
     */
    var bannerItem: SurfaceBitmapGroupItem? = null

    // ==================== Combo Tray state ====================
    /** 礼物 tray 静态底图引用 */
    var trayItem: SurfaceBitmapGroupItem? = null

    /** 礼物 tray 动态数字 overlay 引用 */
    var countItem: SurfaceBitmapGroupItem? = null

    /** 当前 combo 的总礼物数量 (gift count x repeatNum) */
    var totalGiftCount = 0

    /**
     * In the surface path this also serves as a token: a newer startGiftTray replaces it, and the
     * older job then stops at its identity checks.
     */
    var comboTrayBinding: RoomGiftComboTrayContentBinding? = null
    var onDismiss: (() -> View?)? = null
    var isPlaying = false
    /**
     * Scale bounce on the count view, cancelled before a new one starts.
     */
    private var comboAnimatorSet: AnimatorSet? = null

    /** 动画中正在运行的 ValueAnimator 列表 (reset 时统一取消) */
    private val runningAnimators = mutableListOf<ValueAnimator>()

    /**
     * Positions taken from the captured layout, relative to the surface; showTrayBody and
     * buildCountLayers produce nothing while it is null.
     */
    var traySurfaceGeometry: TraySurfaceGeometry? = null

    /**
     * staticLayer is the captured tray content without its background and count box; countStartX
     * is the edge where glyphs begin (left in LTR, right in RTL), and countCenterY centres the
     * glyphs vertically.
     */
    data class TraySurfaceGeometry(
        val staticLayer: SurfaceBitmapGroupItem.Layer,
        val contentBounds: RectF,
        val countStartX: Float,
        val countCenterY: Float,
        val isRtl: Boolean
    )

    /**
     * Glyph bitmaps drawn with countPaint; they depend on that paint, so startGiftTray clears the
     * cache whenever it copies a new paint.
     */
    private val glyphCache = HashMap<Char, Bitmap>()
    private var countPaint: Paint? = null

    var startElapsedTime = 0L
    var trayOffsetX = 0f
    var countDigits = 0

    /**
     * Applied as drawOffsetY to each new overlay, so items created later line up with ones already
     * moved by animatePanelOffsetY.
     */
    var panelOffsetY = 0f
    private var offsetAnimator: ValueAnimator? = null

    /**
     * Checked by the tray job after each suspension; while it returns false nothing is put on the
     * surface, and release sets it back to the false default.
     */
    var isActive : () -> Boolean = { false }

    override fun onRoomDestroy() {
        release()
    }

    /**
     * Teardown order: reset cancels work and removes overlays, cached glyphs and paint are
     * dropped, then the listener leaves the shared queue so the queue no longer reaches this
     * manager.
     */
    override fun release() {
        super.release()
        reset()
        glyphCache.clear()
        countPaint = null
        // The queue is a process-wide instance, so its pending gifts are cleared here as well.
        RoomRaffleGiftQueue.instance.pendingGifts.clear()
        RoomRaffleGiftQueue.instance.listeners.remove(raffleGiftListener)
        onDismiss = null
        surfaceView = null
        isActive = { false }
    }

    // ==================== 队列监听 ====================
    private val raffleGiftListener = object : IRoomRaffleGiftListener {
        // Hands this manager to the queue through the listener.
        override val manager get() = this@RoomRaffleGiftManager
    }

    /**
     * Must stay after the raffleGiftListener declaration: Kotlin runs property initialisers and
     * init blocks in order, and the listener would still be null before its line.
     */
    init {
        RoomRaffleGiftQueue.instance.listeners.add(raffleGiftListener)
    }

    // ==================== 普通通知 ====================

    /**
     * 开始礼物通知
     */
    fun startGiftTray(msgInfo: GiftMsgInfo) {
        // Needs both the root binding and a context; without either, nothing is shown.
        val binding = raffleBinding ?: return
        val ctx = context ?: return

        val surface = surfaceView
        if (surface != null) {
            val scope = lifecycleOwner.lifecycleScope
            // Previous tray overlays, view and job are dropped first so only one tray exists at a
            // time.
            clearTray(removeView = true)
            trayJob?.cancel()
            // Same product as bindComboTray, e.g. giftNum 2 and repeatNum 5 gives 10.
            totalGiftCount =
                msgInfo.giftNum * (msgInfo.giftinfo?.relativeInfo?.repeatNum ?: 1)

            // inflate 离屏树，隐藏加入 flPlayContent，只作为截图源
            val offscreen = RoomGiftComboTrayContentBinding.inflate(LayoutInflater.from(ctx))
            comboTrayBinding = offscreen
            applyGradientColors(offscreen)
            trackGiftPalletExpo(msgInfo)
            // Images are left unloaded here; the job below loads and awaits them before capturing.
            bindComboTray(offscreen, msgInfo, loadImages = false)

            // 加入 flPlayContent 但隐藏（INVISIBLE），以便完成 layout
            val root = offscreen.root
            trayView = root
            // INVISIBLE rather than GONE, so the tree is still measured and laid out as the
            // capture source.
            root.visibility = View.INVISIBLE
            binding.flPlayContent.addView(
                root,
                FrameLayout.LayoutParams(screenWidth(ctx), ViewGroup.LayoutParams.WRAP_CONTENT)
            )

            // After every suspension the job checks that this binding is still current and
            // isActive holds, so a newer tray or an inactive room ends it before anything is
            // drawn.
            trayJob = scope.launch {
                // 等待首次 layout 完成
                with(bannerPresenter) { offscreen.clRaffleGiftContent.awaitLaidOut() }
                if (comboTrayBinding !== offscreen || !isActive()) return@launch

                // 加载头像/礼物图（全部进动画前加载完成）
                val avatarViews = listOf(
                    offscreen.imgAudienceAvatar3,
                    offscreen.imgAudienceAvatar2,
                    offscreen.imgAudienceAvatar1
                )
                // View and URL pairs handed to the presenter; the sender avatar, gift icon and up
                // to three receiver avatars, in the same slot order as bindComboTray.
                val loads = mutableListOf<Pair<ImageView, String?>>()
                loads += offscreen.ivAvatar to msgInfo.sender?.avatar
                loads += offscreen.ivGiftImage to msgInfo.giftinfo?.icon
                msgInfo.receiver_ids?.take(3)?.forEachIndexed { idx, user ->
                    val view = avatarViews.getOrNull(idx) ?: return@forEachIndexed
                    loads += view to user.avatar
                }
                bannerPresenter.awaitImageLoads(loads)
                if (comboTrayBinding !== offscreen || !isActive()) return@launch

                // 头像/礼物图加载完成后可能改变布局，等待重新布局
                with(bannerPresenter) { offscreen.clRaffleGiftContent.awaitLaidOut() }
                if (comboTrayBinding !== offscreen || !isActive()) return@launch

                // 所有资源就绪 — 切主线程一次性布局 + 截图 + 放 Overlay
                withContext(Dispatchers.Main) {
                    if (comboTrayBinding !== offscreen || !isActive()) {
                        return@withContext
                    }

                    // Count snapshot used for both the glyph layers and the width of the tray
                    // background, so the two match.
                    val initialGiftCount = totalGiftCount
                    val screenW = screenWidth(ctx)
                    val clContent = offscreen.clRaffleGiftContent
                    val clGiftCount = offscreen.clGiftCount

                    // 对刚 inflate 的 view 手动执行 measure + layout
                    TrackInstrument.trackViewOnClick(
                        RoomSurfaceBannerPresenter::class.java,
                        clContent
                    )
                    (clContent.parent as? View)?.let { parent ->
                        val width = if (parent.width > 0) {
                            View.MeasureSpec.makeMeasureSpec(
                                parent.width,
                                View.MeasureSpec.AT_MOST
                            )
                        } else {
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        }
                        val height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        clContent.measure(width, height)
                        val left = clContent.left
                        val top = clContent.top
                        clContent.layout(
                            left,
                            top,
                            left + clContent.measuredWidth,
                            top + clContent.measuredHeight
                        )
                    }

                    // A zero-size content has nothing to capture, so the job ends here.
                    if (clContent.width <= 0 || clContent.height <= 0) {
                        return@withContext
                    }

                    // Both rectangles are relative to the surface; if either cannot be computed,
                    // the job ends.
                    val contentBounds = bannerPresenter.getRelativeRect(clContent, surface)
                        ?: return@withContext
                    val giftCountBounds = bannerPresenter.getRelativeRect(clGiftCount, surface)
                        ?: return@withContext
                    // The glyphs copy the count text view's paint so they share its text size and
                    // typeface; cached glyphs from an earlier paint are dropped.
                    countPaint = Paint(offscreen.tvGiftCount.paint)
                    glyphCache.clear()

                    // 临时隐藏背景和 clGiftCount（数字单独渲染，不混入静态 bitmap）
                    val savedBg = clContent.background
                    val giftCountVis = clGiftCount.visibility
                    clContent.background = null
                    clGiftCount.visibility = View.INVISIBLE

                    val staticBitmap = bannerPresenter.captureLayer(clContent, surface)

                    // 恢复可见性
                    clGiftCount.visibility = giftCountVis
                    clContent.background = savedBg

                    if (staticBitmap == null) {
                        return@withContext
                    }

                    val isRtl = BizUtils.isRtl()
                    traySurfaceGeometry = TraySurfaceGeometry(
                        staticLayer = staticBitmap,
                        contentBounds = contentBounds,
                        countStartX = if (isRtl) {
                            giftCountBounds.right - dpToPxInt(2)
                        } else {
                            giftCountBounds.left + dpToPxInt(2)
                        },
                        countCenterY = contentBounds.centerY(),
                        isRtl = isRtl
                    )

                    // 进场从屏幕外侧滑入
                    val initialX = if (isRtl) -(screenW.toFloat()) else screenW.toFloat()
                    val slideDuration = 500L

                    val allLayers = buildCountLayers(initialGiftCount)
                    // Empty means a glyph or the geometry was missing, so the geometry is cleared
                    // and nothing is shown.
                    if (allLayers.isEmpty()) {
                        traySurfaceGeometry = null
                        return@withContext
                    }

                    startElapsedTime = SystemClock.elapsedRealtime()
                    trayOffsetX = initialX

                    if (!showTrayBody(
                            surface = surface,
                            digitCount = initialGiftCount.toString().length,
                            slideDuration = slideDuration,
                            initialX = initialX
                        )
                    ) {
                        traySurfaceGeometry = null
                        return@withContext
                    }

                    // Same slide duration and start as the body, so the count moves together with
                    // it; animate false gives no bounce on entry.
                    showCountOverlay(
                        surface = surface,
                        layers = allLayers,
                        animate = false,
                        slideDuration = slideDuration,
                        initialX = initialX
                    )
                    // offscreen 离屏树已经用完，移除并清理引用
                    (offscreen.root.parent as? ViewGroup)?.removeView(offscreen.root)
                    if (trayView === offscreen.root) trayView = null
                    if (comboTrayBinding === offscreen) comboTrayBinding = null
                    trayJob = null
                }
            }
        } else {
            // Without a surface the tray is a real view; updateComboTray then binds it with images
            // loaded and no bounce.
            addComboTrayView(msgInfo)
            updateComboTray(msgInfo, animate = false)
        }
    }

    /**
     * 更新礼物 tray 数字
     */
    fun updateComboTray(msgInfo: GiftMsgInfo, animate: Boolean) {
        // Acts only on a bound tray; in the surface path comboTrayBinding is null after capture,
        // so this call then returns at once.
        val binding = comboTrayBinding ?: return
        bindComboTray(binding, msgInfo, loadImages = true)
        // With animate the count box bounces once after the new values are bound.
        if (animate) {
            animateGiftCountUpdated(binding.clGiftCount)
        }
    }

    /**
     * 设置渐变色
     */
    private fun applyGradientColors(binding: RoomGiftComboTrayContentBinding) {
        // Both the multiplication sign and the count get the same two-colour vertical gradient;
        // without a context nothing is set.
        val ctx = context ?: return
        val gradientColors = intArrayOf(
            ctx.getColor(R.color.color_yellow_ffe66d),
            ctx.getColor(R.color.color_yellow_ffb303)
        )
        binding.tvGiftX.setGradient(gradientColors, GradientTextView.GradientDirection.Vertical)
        binding.tvGiftCount.setGradient(gradientColors, GradientTextView.GradientDirection.Vertical)
    }

    /**
     * 显示礼物 tray (view 版)
     */
    fun addComboTrayView(msgInfo: GiftMsgInfo) {
        val binding = raffleBinding ?: return
        val ctx = context ?: return

        // A fresh binding replaces comboTrayBinding; its root is slid into flPlayContent by
        // AnnouncementUtils.
        comboTrayBinding = RoomGiftComboTrayContentBinding.inflate(LayoutInflater.from(ctx))
        val treeObserver = comboTrayBinding!!
        applyGradientColors(treeObserver)
        val view = treeObserver.root

        val container = binding.flPlayContent
        trackGiftPalletExpo(msgInfo)
        AnnouncementUtils.slideInView(container, view)
    }

    /**
     * 动画：礼物数量变化
     */
    private fun animateGiftCountUpdated(view: View) {
        // A running bounce is cancelled first, so quick updates restart from 1.3 instead of
        // stacking; the view jumps to 1.3x and shrinks linearly to 1x over 234 ms.
        comboAnimatorSet?.cancel()

        view.scaleX = 1.3f
        view.scaleY = 1.3f

        val scaleDownX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.3f, 1f)
        val scaleDownY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.3f, 1f)

        comboAnimatorSet = AnimatorSet().apply {
            playTogether(scaleDownX, scaleDownY)
            duration = 234L
            interpolator = LinearInterpolator()
        }
        comboAnimatorSet?.start()
    }

    // ==================== 面板偏移动画 ====================

    /**
     * 平滑调整所有 surface overlay 的纵向偏移
     */
    fun animatePanelOffsetY(targetOffsetY: Float) {
        // No-op when already at the target; otherwise a running offset animation is cancelled and
        // a new one starts from the stored panelOffsetY.
        if (panelOffsetY == targetOffsetY) return
        offsetAnimator?.cancel()

        // Only overlays that exist now are moved; with none, the new offset is just stored for
        // items created later.
        val items = listOfNotNull(bannerItem, trayItem, countItem)
        if (items.isEmpty()) {
            panelOffsetY = targetOffsetY
            return
        }

        val fromOffsetY = panelOffsetY
        val onEnd: () -> Unit = { panelOffsetY = targetOffsetY }
        val redraw: () -> Unit = { surfaceView?.requestRedraw() }

        // Items snap to the start value first, since a cancelled animation may have left them part
        // way.
        items.forEach { it.drawOffsetY = fromOffsetY }
        redraw()

        val animator = ValueAnimator.ofFloat(fromOffsetY, targetOffsetY)
        animator.duration = 300L
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener { anim ->
            val value = anim.animatedValue as Float
            items.forEach { it.drawOffsetY = value }
            redraw()
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                items.forEach { it.drawOffsetY = targetOffsetY }
                redraw()
                onEnd()
            }
        })
        animator.start()
        offsetAnimator = animator
        // Stored as the target at once, so overlays created during the 300 ms already use the
        // final offset and a later call starts from this target.
        panelOffsetY = targetOffsetY
    }

    // ==================== Surface 数字渲染 ====================

    /**
     * 渲染 tray 底图与静态内容 overlay
     */
    fun showTrayBody(
        surface: SVGASurfaceAnimationView,
        digitCount: Int,
        slideDuration: Long,
        initialX: Float,
    ): Boolean {
        // Needs geometry from the capture step; returns false and adds no body when the geometry,
        // a glyph or the background bitmap is missing.
        val geometry = traySurfaceGeometry ?: return false
        val contentBounds = geometry.contentBounds
        val countStartX = geometry.countStartX

        // 计算数字部分所需宽度 ('x' + 各位数字 + 字间距)
        val xWidth = renderGlyph('x')?.width?.toFloat() ?: return false
        val maxDigitWidth = ('0'..'9').maxOfOrNull { renderGlyph(it)?.width ?: 0 }
            ?.coerceAtLeast(1) ?: return false
        val letterSpacing = (countPaint?.textSize ?: 0f) * 0.01f
        val digitWidth = (maxDigitWidth * digitCount + xWidth + (digitCount - 1).coerceAtLeast(0) * letterSpacing)
        // In LTR the body ends 8 dp past the count; in RTL it ends at the content's right edge and
        // starts 8 dp left of where the leftward count ends, so the background covers the count
        // plus a margin in both directions.
        val trayRight = if (geometry.isRtl) {
            contentBounds.right
        } else{
            countStartX + digitWidth + dpToPxInt(8)
        }
        val trayBounds = if (geometry.isRtl) {
            RectF(countStartX - digitWidth -  dpToPxInt(8), contentBounds.top, trayRight, contentBounds.bottom)
        } else{
            RectF(contentBounds.left, contentBounds.top, trayRight, contentBounds.bottom)
        }

        // 用 drawable 渲染 tray 底图
        val bgDrawable = context?.getDrawable(R.drawable.bg_room_gift_tray)
        val trayLayer = if (bgDrawable != null) {
            val w = ceil(trayBounds.width()).toInt().coerceAtLeast(1)
            val h = ceil(trayBounds.height()).toInt().coerceAtLeast(1)
            val bmp = try {
                val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                bgDrawable.setBounds(0, 0, w, h)
                bgDrawable.draw(Canvas(bitmap))
                bitmap
            } catch (e: Exception) {
                null
            }
            bmp?.let { SurfaceBitmapGroupItem.Layer(it, RectF(trayBounds)) }
        } else {
            null
        }

        if (trayLayer == null) return false

        // Layers list the background first and the captured content second; the item slides from
        // initialX to 0.
        val staticItem = SurfaceBitmapGroupItem(
            id = "gift_tray_body",
            layers = listOf(trayLayer, geometry.staticLayer),
            pivotX = 0f,
            pivotY = 0f,
            slideDurationMs = slideDuration,
            slideFromX = initialX,
            slideToX = 0f,
            zIndex = GIFT_TRAY_BODY_ANIMATION_TYPE,
            drawOffsetY = panelOffsetY
        )
        // Remembers the digit count the background was sized for.
        countDigits = digitCount
        trayItem = staticItem
        surface.putOverlay(staticItem)
        return true
    }

    /**
     * Puts the count glyphs on the surface as one item pivoted at the centre of their combined
     * bounds, so an optional bounce from 1.15x to 1x over 234 ms scales around the number's
     * centre; an empty list removes the count overlay instead.
     */
    fun showCountOverlay(
        surface: SVGASurfaceAnimationView,
        layers: List<SurfaceBitmapGroupItem.Layer>,
        animate: Boolean,
        slideDuration: Long,
        initialX: Float,
    ) {
        if (layers.isEmpty()) {
            countItem = null
            surface.removeOverlay(GIFT_TRAY_COUNT_ITEM_ID)
            return
        }

        val left = layers.minOf { it.dst.left }
        val top = layers.minOf { it.dst.top }
        val right = layers.maxOf { it.dst.right }
        val bottom = layers.maxOf { it.dst.bottom }
        val countItem = SurfaceBitmapGroupItem(
            id = GIFT_TRAY_COUNT_ITEM_ID,
            layers = layers,
            pivotX = (left + right) / 2f,
            pivotY = (top + bottom) / 2f,
            bounceDurationMs = if (animate) 234L else 0L,
            bounceFrom = if (animate) 1.15f else 1f,
            bounceTo = 1f,
            slideDurationMs = slideDuration,
            slideFromX = initialX,
            slideToX = 0f,
            zIndex = GIFT_TRAY_COUNT_ANIMATION_TYPE,
            drawOffsetY = panelOffsetY
        )
        this.countItem = countItem
        surface.putOverlay(countItem)
    }

    /**
     * Lays out one bitmap layer per character of the count followed by 'x', starting at
     * countStartX and centred on countCenterY; returns an empty list if the geometry is missing or
     * any character cannot be drawn.
     */
    fun buildCountLayers(
        totalGiftCount: Int
    ): List<SurfaceBitmapGroupItem.Layer> {
        val geometry = traySurfaceGeometry ?: return emptyList()
        val startX = geometry.countStartX
        val centerY = geometry.countCenterY

        val text = "${totalGiftCount}x"
        val glyphPairs = text.mapNotNull { c ->
            val bmp = renderGlyph(c) ?: return@mapNotNull null
            c to bmp
        }
        // A partial number is never drawn; one failed glyph yields no layers at all.
        if (glyphPairs.size != text.length) return emptyList()

        // 统一数字宽度："0"~"9" 取最大字宽，保证所有数字占同等像素预算
        // 'x' 保留原始宽度，避免偏瘦字形拉伸变形
        val digitUnifiedWidth = ('0'..'9')
            .maxOfOrNull { renderGlyph(it)?.width ?: 0 }
            ?.coerceAtLeast(1)
            ?.toFloat() ?: return emptyList()

        val dstWidths = glyphPairs.map { (c, bitmap) ->
            if (c == 'x') bitmap.width.toFloat() else digitUnifiedWidth
        }

        // 计算预留字间距
        val letterSpacing = (countPaint?.textSize ?: 0f) * 0.01f

        val digitLayers = ArrayList<SurfaceBitmapGroupItem.Layer>(glyphPairs.size)
        if (geometry.isRtl) {
            // RTL：从起点向左逆序排布，保证文字仍从左到右阅读
            var currentX = startX
            // RTL trace for "25x": 'x' is placed first ending at startX, then '5' and '2' to its
            // left, so the line still reads 25x from left to right.
            glyphPairs.indices.reversed().forEachIndexed { step, i ->
                val bitmap = glyphPairs[i].second
                val dstWidth = dstWidths[i]
                val left = currentX - dstWidth
                // The glyph is centred in its slot, e.g. a 30 px slot and a 24 px glyph give a 3
                // px inset on each side.
                val drawLeft = left + (dstWidth - bitmap.width) / 2f
                val drawTop = centerY - bitmap.height / 2f
                digitLayers += SurfaceBitmapGroupItem.Layer(
                    bitmap = bitmap,
                    dst = RectF(
                        drawLeft,
                        drawTop,
                        drawLeft + bitmap.width,
                        drawTop + bitmap.height
                    )
                )
                // No gap follows the first glyph placed; each later one is followed by
                // letterSpacing.
                currentX = left - if (step >= 1) letterSpacing else 0f
            }
        } else {
            // LTR: digits flow from start to end left-to-right
            var currentX = startX
            glyphPairs.forEachIndexed { index, (_, bitmap) ->
                val dstWidth = dstWidths[index]
                val drawLeft = currentX + (dstWidth - bitmap.width) / 2f
                val drawTop = centerY - bitmap.height / 2f
                digitLayers += SurfaceBitmapGroupItem.Layer(
                    bitmap = bitmap,
                    dst = RectF(
                        drawLeft,
                        drawTop,
                        drawLeft + bitmap.width,
                        drawTop + bitmap.height
                    )
                )
                // As in RTL, the gap is added only from the second glyph on.
                currentX += dstWidth + if (index >= 1) letterSpacing else 0f
            }
        }
        return digitLayers
    }

    /**
     * Draws one character with countPaint into a bitmap and caches it; without a paint it returns
     * null, so glyphs exist only after startGiftTray has copied the paint.
     */
    private fun renderGlyph(char: Char): Bitmap? {
        glyphCache[char]?.let { return it }
        val paint = countPaint ?: return null

        val text = char.toString()
        val bounds = Rect().also { paint.getTextBounds(text, 0, text.length, it) }
        val advance = ceil(paint.measureText(text)).toInt()
        // The bitmap is widened by ink that overhangs the advance on the left or right, plus 1 px
        // per side, and the text is shifted by the left overhang plus 1; e.g. advance 20,
        // bounds.left -2, bounds.right 23 give width 20 + 2 + 3 + 2 = 27 and drawing at x=3.
        val left = (-bounds.left).coerceAtLeast(0)
        val right = (bounds.right - advance).coerceAtLeast(0)

        val fm = paint.fontMetrics
        // Height spans ascent to descent, with the baseline at -ascent, so every glyph shares the
        // same height and baseline.
        val height = ceil(fm.descent - fm.ascent).toInt().coerceAtLeast(1)
        val baseline = -fm.ascent

        val width = (advance + left + right + 2).coerceAtLeast(1)
        val bmp = try {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            Canvas(bitmap).apply {
                drawText(text, left + 1f, baseline, paint)
            }
            bitmap
        } catch (e: Exception) {
            null
        } ?: return null
        glyphCache[char] = bmp
        return bmp
    }

    /**
     * 取消所有动画并清除 overlay
     */
    fun reset() {
        // Stops the tray job, running animators and the offset animation, removes banner and tray
        // overlays, and returns the offset to 0; the animator list is iterated over a copy, so the
        // loop is unaffected if the list changes during cancel.
        trayJob?.cancel()
        trayJob = null
        runningAnimators.toList().forEach { it.cancel() }
        runningAnimators.clear()
        offsetAnimator?.cancel()
        offsetAnimator = null
        bannerItem?.let { surfaceView?.removeOverlay(it.id) }
        bannerItem = null
        clearTray(removeView = true)
        panelOffsetY = 0f
    }

    /**
     * 清除普通通知 tray
     */
    fun clearTray(removeView: Boolean) {
        // 取消异步 trayJob
        if (removeView) {
            // Only when removing the view; ExitBodyAction passes false, which keeps the job, tray
            // view and binding.
            trayJob?.cancel()
            trayJob = null
        }

        // Surface tray state is always reset; overlays are removed by id only when a surface is
        // set.
        traySurfaceGeometry = null
        totalGiftCount = 0
        countDigits = 0
        startElapsedTime = 0L
        trayOffsetX = 0f
        trayItem?.let { surfaceView?.removeOverlay(it.id) }
        countItem?.let { surfaceView?.removeOverlay(it.id) }
        trayItem = null
        countItem = null

        if (removeView) {
            trayView?.let { raffleBinding?.flPlayContent?.removeView(it) }
            trayView = null
            comboTrayBinding = null
        }
    }

    // ==================== 抽奖礼物通知 ====================

    /**
     * 处理抽奖礼物通知
     */
    suspend fun handleRaffleGiftOnSurface(info: RoomGIftNoticeInfo) {
        // Suspends for the whole banner (capture, playTime on screen, then a 500 ms exit) and
        // returns only after it has left; without a surface it falls back to the view version.
        val binding = raffleBinding ?: return
        val ctx = context ?: return
        val surface = surfaceView ?: run {
            handleRaffleGiftOnView(info)
            return
        }

        // inflate 离屏树，隐藏加入 flPlayContent，只作截图源
        val offscreen = RoomRaffleGiftContentBinding.inflate(LayoutInflater.from(ctx))
        // Images are not loaded during binding; they are loaded and awaited below before the
        // capture.
        bindRaffleContent(offscreen, info, loadImages = false)
        val root = offscreen.root
        root.visibility = View.INVISIBLE
        binding.flPlayContent.addView(
            root,
            FrameLayout.LayoutParams(screenWidth(ctx), ViewGroup.LayoutParams.WRAP_CONTENT)
        )

        // 等布局 + 图片加载（通过 presenter 统一接口）
        val clContent = offscreen.clRaffleGiftContent
        with(bannerPresenter) { clContent.awaitLaidOut() }
        bannerPresenter.awaitImageLoads(
            listOf(
                offscreen.ivGiftIcon to info.gift?.icon,
                offscreen.ivGoldIcon to info.drawContent?.icon
            )
        )
        // Layout is awaited again because the loaded images may change sizes.
        with(bannerPresenter) { clContent.awaitLaidOut() }

        // 截图 + 放 Overlay (主线程)
        withContext(Dispatchers.Main) {
            // A failed capture removes the invisible root, and nothing is shown.
            val bitmap = bannerPresenter.captureLayer(offscreen.clRaffleGiftContent, surface)
                ?: run {
                    binding.flPlayContent.removeView(root)
                    return@withContext
                }

            val screenW = screenWidth(ctx).toFloat()
            val isRtl = BizUtils.isRtl()
            // Enters from one screen width to the right in LTR and from the left in RTL.
            val fromX = if (isRtl) -screenW else screenW
            val item = SurfaceBitmapGroupItem(
                id = BANNER_ITEM_ID,
                layers = listOf(bitmap),
                pivotX = 0f,
                pivotY = 0f,
                slideDurationMs = 500L,
                slideFromX = fromX,
                slideToX = 0f,
                zIndex = BANNER_ANIMATION_TYPE,
                drawOffsetY = panelOffsetY
            )
            bannerItem = item
            surface.putOverlay(item)

            delay(info.playTime)

            val bannerWidth = bitmap.dst.width()
            // Exits on the side opposite its entry, fully off screen: LTR ends at -width, RTL at
            // screenW + width; e.g. a 600 px banner in LTR ends at -600.
            val toX = if (isRtl) screenW + bannerWidth else -bannerWidth

            // 退场动画：用新的 item 替换当前 banner
            val exitItem = SurfaceBitmapGroupItem(
                id = BANNER_ITEM_ID,
                layers = listOf(bitmap),
                pivotX = 0f,
                pivotY = 0f,
                slideDurationMs = 500L,
                slideFromX = 0f,
                slideToX = toX,
                autoExpireMs = 500L,
                onExpire = { if (bannerItem?.id == BANNER_ITEM_ID) bannerItem = null },
                zIndex = BANNER_ANIMATION_TYPE,
                drawOffsetY = panelOffsetY
            )
            bannerItem = exitItem
            surface.putOverlay(exitItem)

            // 等退场动画完成
            delay(500L)

            // Removed explicitly after the exit time; bannerItem is cleared only if it is still
            // this exit item.
            surface.removeOverlay(BANNER_ITEM_ID)
            if (bannerItem === exitItem) {
                bannerItem = null
            }

            // The capture source is no longer needed once the banner has left.
            binding.flPlayContent.removeView(root)
        }
    }

    /**
     * 处理抽奖礼物通知 (view 版)
     */
    suspend fun handleRaffleGiftOnView(info: RoomGIftNoticeInfo) {
        val binding = raffleBinding ?: return
        val ctx = context ?: return

        // Images load directly here, since nothing is captured in the view version.
        val contentBinding = RoomRaffleGiftContentBinding.inflate(LayoutInflater.from(ctx))
        bindRaffleContent(contentBinding, info, loadImages = true)
        val view = contentBinding.root
        val container = binding.flPlayContent

        // Slides in, stays for playTime, animates out and then waits 500 ms, the same timing as
        // the surface version.
        AnnouncementUtils.slideInView(container, view)
        delay(info.playTime)

        AnnouncementUtils.removeViewWithObjectAnimator(view, container)
        delay(500L)
    }

    private fun bindRaffleContent(
        binding: RoomRaffleGiftContentBinding,
        info: RoomGIftNoticeInfo,
        loadImages: Boolean
    ) {
        val ctx = context ?: return

        // Reports gift_pallet_expo with gift_type 2; both versions bind once per banner, so each
        // banner is reported once.
        EventAgentWrapper.track(
            "gift_pallet_expo",
            "gift_type" to "2",
            "send_users" to "",
            "gift_id" to (info.gift?.giftid ?: "")
        )
        binding.tvNickname.text = info.nickname
        binding.tvContent.text = info.content?.languages?.let { getLocalizedText(it) }
        if (loadImages) {
            binding.ivGiftIcon.load(info.gift?.icon) { allowHardware(false) }
            binding.ivGoldIcon.load(info.drawContent?.icon) { allowHardware(false) }
        }
        binding.tvGiftGold.text = info.drawContent?.content?.languages?.let { getLocalizedText(it) }
        val goldGradient = intArrayOf(
            ctx.getColor(R.color.color_yellow_fff833),
            ctx.getColor(R.color.color_yellow_fffd93),
            ctx.getColor(R.color.color_yellow_ffa927)
        )
        binding.tvGoldCount.setGradient(goldGradient, GradientTextView.GradientDirection.Vertical)
        // A missing draw amount shows as 1.
        binding.tvGoldCount.text = (info.drawContent?.num ?: 1).formatCountDecimal()
    }
}
