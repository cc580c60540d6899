package chat.bithouse.kachi.room.view

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.lifecycle.lifecycleScope
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.baseui.kt.getImageBitmapByUrl
import chat.bithouse.kachi.biz.baseui.utils.AnnouncementUtils
import chat.bithouse.kachi.biz.baseui.utils.screenWidth
import chat.bithouse.kachi.room.vm.SendGiftParams
import com.opensource.svgaplayer.SVGASurfaceAnimationView
import com.opensource.svgaplayer.SurfaceGiftFlyRequest
import com.opensource.svgaplayer.SurfaceGiftFlyStyle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 房间礼物监听器
 * 负责监听和处理礼物相关事件（礼物Tray、礼物动画、礼物连击）
 */
class RoomGiftListener(val roomView: RoomView) {
    /**
     * 结束礼物 Tray 显示
     * 处理礼物 Tray 的退场动画
     */
    fun endGiftTray() {
        // An active raffle manager slides the surface tray off screen. Otherwise any view-based
        // combo tray is removed with an animation.
        val raffleManager = roomView.raffleGiftManager
        if (raffleManager != null) {
            if (raffleManager.isActive()) {
                val surfaceView = raffleManager.surfaceView
                val trayItem = raffleManager.trayItem
                val countItem = raffleManager.countItem
                val trayView = raffleManager.trayView
                val parent = raffleManager.raffleBinding?.flPlayContent
                // Bindings are cleared before the exit starts, so later calls see no tray. The
                // locals captured above still reach the old tray view for teardown.
                raffleManager.comboTrayBinding = null
                raffleManager.trayView = null
                // With no surface or tray item there is nothing to animate, so the tray view is
                // removed at once.
                if (surfaceView == null || trayItem == null) {
                    if (trayView != null && parent != null) {
                        parent.removeView(trayView)
                    }
                    raffleManager.clearTray(false)
                    return
                }
                val context = raffleManager.context
                if (context != null) {
                    val viewWidth = context.screenWidth()
                    val isRtl = BizUtils.isRtl()
                    // The exit target is one tray width past the edge, so the tray fully leaves
                    // the screen. With screen 1080 and tray 600, it is -600 for LTR and 1680 for
                    // RTL. Screen width is used when the tray has no layers.
                    val trayWidth = trayItem.layers.firstOrNull()?.dst?.width() ?: viewWidth.toFloat()
                    val trayExitX = if (isRtl) viewWidth + trayWidth else -trayWidth
                    // Only the body exit carries the teardown callback. The count exit passes
                    // null, so teardown runs once.
                    val exitBody = RoomRaffleGiftManager.createExitItem(
                        trayExitX,
                        raffleManager,
                        "gift_tray_body",
                        trayItem,
                        46,
                        {
                            if (trayView != null && parent != null) parent.removeView(trayView)
                            raffleManager.clearTray(false)
                        }
                    )
                    // The stored items are replaced with the exit items, so the manager tracks
                    // what is now on the surface.
                    raffleManager.trayItem = exitBody
                    surfaceView.putOverlay(exitBody)
                    if (countItem != null) {
                        val exitCount = RoomRaffleGiftManager.createExitItem(
                            trayExitX,
                            raffleManager,
                            "gift_tray_count",
                            countItem,
                            47,
                            null
                        )
                        raffleManager.countItem = exitCount
                        surfaceView.putOverlay(exitCount)
                    }
                }
            } else {
                val raffleBinding = raffleManager.raffleBinding
                if (raffleBinding != null) {
                    val comboTrayBinding = raffleManager.comboTrayBinding
                    if (comboTrayBinding != null) {
                        val view = comboTrayBinding.root
                        val parent = raffleBinding.flPlayContent
                        // The binding is cleared even when no combo tray view exists.
                        AnnouncementUtils.removeViewWithObjectAnimator(view, parent)
                    }
                    raffleManager.comboTrayBinding = null
                }
            }
        }
    }

    /**
     * 在 SurfaceView 上播放礼物飞行动画
     * @param tag 礼物标识
     * @param url 礼物图片 URL
     * @param fromX 起始 X 坐标
     * @param fromY 起始 Y 坐标
     * @param toX 目标 X 坐标
     * @param toY 目标 Y 坐标
     * @param scale 礼物缩放比例
     * @param width 礼物宽度
     * @param height 礼物高度
     * @param column 帧动画列数
     * @param row 帧动画行数
     * @param frameCount 帧数
     * @param failedCallback 失败回调
     * @param giftName 礼物名称
     * @param isCombo 是否为连击礼物
     */
    fun playFlyOnSurface(
        tag: String?,
        url: String?,
        fromX: Float,
        fromY: Float,
        toX: Float,
        toY: Float,
        scale: Float,
        width: Int,
        height: Int,
        column: Int,
        row: Int,
        frameCount: Int,
        failedCallback: () -> Unit,
        giftName: String,
        isCombo: Boolean
    ) {
        // Without a context this returns without calling failedCallback.
        val context: Context = roomView.context ?: return

        // Coordinates are converted now, before the async load, so the positions at call time are
        // used.
        val startPoint: Pair<Float, Float> = roomView.toSurfaceCoords(fromX, fromY)
        val endPoint: Pair<Float, Float> = roomView.toSurfaceCoords(toX, toY)

        // The image load runs in the lifecycle scope and is cancelled when that lifecycle is
        // destroyed.
        val lifecycleScope: CoroutineScope = roomView.lifecycleOwner.lifecycleScope
        lifecycleScope.launch {
            // A null URL is passed as an empty string. A null bitmap reports failure through
            // failedCallback.
            val bitmap: Bitmap? = getImageBitmapByUrl(context, url ?: "")
            if (bitmap == null) {
                failedCallback()
            } else {
                // If the surface view is gone after loading, the coroutine ends without calling
                // failedCallback.
                val surfaceView: SVGASurfaceAnimationView? = roomView.effectSurfaceView ?: return@launch
                val style = if (isCombo) {
                    SurfaceGiftFlyStyle.OVERLAY_COMBO
                } else {
                    SurfaceGiftFlyStyle.DEFAULT
                }
                surfaceView?.playGiftFly(
                    SurfaceGiftFlyRequest(
                        id = tag ?: giftName,
                        bitmap = bitmap,
                        containerWidthPx = width,
                        containerHeightPx = height,
                        iconWidthPx = column,
                        iconHeightPx = row,
                        iconOffsetXPx = frameCount,
                        iconOffsetYPx = 0,
                        fromX = startPoint.first,
                        fromY = startPoint.second,
                        toX = endPoint.first,
                        toY = endPoint.second,
                        endScale = scale,
                        onComplete = failedCallback,
                        uid = giftName,
                        style = style
                    )
                )
            }
        }
    }

    /**
     * 显示礼物连击视图
     * @param request 礼物发送参数
     */
    fun showGiftCombo(request: SendGiftParams) {
        // This is a no-op when any binding in the chain is missing. Each show resets the count to
        // 1 and restarts the combo animation.
        val bottomManager = roomView.bottomManager
        if (bottomManager != null) {
            val viewBinding = bottomManager.binding
            if (viewBinding != null) {
                val binding = viewBinding.roomCombo
                val callback = BigGiftComboHandler(bottomManager)
                val mBinding = binding.binding
                if (mBinding != null) {
                    binding.sendGiftParams = request
                    binding.onClickCombo = callback
                    mBinding.root.visibility = View.VISIBLE
                    binding.comboCount = 1
                    binding.resetComboAnimation()
                }
            }
        }
    }
}
