/*
 * Plays gift messages as icons that fly to each receiver's seat. Views in a container are animated
 * with Android animators, or, when the seat manager renders in SURFACE mode, an effect surface
 * draws the flights. enqueueGift files messages into RoomGiftPlayQueue lists keyed by repeat id.
 * playNextFromQueue starts one message when nothing is playing, then arms a combo timer and a
 * finish timer. playNextGift continues the same repeat id in place, and finishCurrentGifts fades
 * everything out before onAnimationsFinished clears state and polls the queue again. The playing
 * flag, surfaceMode, surfaceStates, giftViews and animationToken are the state these steps share.
 */
package chat.bithouse.kachi.room.manager.gift

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import chat.bithouse.kachi.biz.base.data.gift.GiftMsgInfo
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.DeviceUtils
import chat.bithouse.kachi.biz.base.utils.DisplayUtils
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.base.utils.findLifecycleOwner
import chat.bithouse.kachi.biz.baseui.utils.screenWidth
import chat.bithouse.kachi.room.manager.RoomGiftComboCallback
import chat.bithouse.kachi.room.manager.RoomGiftFlyCallback
import chat.bithouse.kachi.room.manager.RoomGiftManager
import chat.bithouse.kachi.room.view.RoomAvatarFrameRenderMode
import com.blankj.utilcode.util.BarUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class RoomGiftPlayManager {

    /**
     * Builds the gift views and supplies the lifecycle owner whose lifecycleScope runs both
     * timers; when null, playNextFromQueue resets instead of playing and no timer is launched.
     */
    var context: Context? = null
    var comboListener: RoomGiftComboCallback? = null
    var flyListener: RoomGiftFlyCallback? = null
    /**
     * startCallback fires once per message started from the queue, comboCallback once per combo
     * step, and finishCallback when a fade-out begins, before it ends.
     */
    var startCallback: (GiftMsgInfo) -> Unit = {}
    var comboCallback: (GiftMsgInfo) -> Unit = {}
    var finishCallback: () -> Unit = {}

    // per-receiver state of gifts flying on the seat surface
    val surfaceStates = mutableMapOf<String, SurfaceGiftState>()

    /**
     * giftData is replaced on each combo step so count refreshes use the latest message;
     * comboVisible records whether dispatchSurfaceCombo last chose to show a count, which
     * updateGiftPositions reads to redraw it.
     */
    data class SurfaceGiftState(
        var giftData: GiftMsgInfo,
        var comboVisible: Boolean
    )

    private val giftWidth = dpToPxInt(240)
    private val giftHeight = dpToPxInt(240)
    private val smallGiftWidth = dpToPxInt(160)
    private val smallGiftHeight = dpToPxInt(160)
    /**
     * Half the size difference between the full and small icon, e.g. (240dp - 160dp) / 2 = 40dp in
     * pixels, passed to the surface so it can centre the small icon inside the full-size box.
     */
    private val centerOffsetX = (giftWidth - smallGiftWidth) / 2
    private val screenWidth = screenWidth(BizUtils.getApp())
    private val statusBarHeight = BarUtils.getStatusBarHeight()
    /**
     * One view per receiver uid, created on first use and reused for later gifts; when a gift ends
     * the view is hidden with GONE rather than removed.
     */
    val giftViews = mutableMapOf<String, RoomGiftPlayView>()
    var surfaceMode = false
    var giftManager: RoomGiftManager? = null
    /**
     * Each schedule call cancels the previous job of the same kind, so at most one combo timer and
     * one finish timer are pending.
     */
    var comboFinishJob: Job? = null
    var animatorFinishJob: Job? = null
    /**
     * Gates playNextFromQueue so only one message plays at a time; resetState and
     * onAnimationsFinished clear it.
     */
    var playing = false
    /**
     * Set when the combo timer found nothing to continue; the next enqueueGift then goes straight
     * to playNextGift instead of polling.
     */
    var hasPendingGifts = false

    /**
     * Bumped by cancelFadeAnimator; finishCurrentGifts captures it so completion callbacks from an
     * older fade-out are ignored once a newer one starts.
     */
    private var animationToken = 0
    private var fadeAnimator: ValueAnimator? = null

    /**
     * Tells the view whether its combo count belongs on the seat surface and routes the count it
     * shows to comboListener for this uid.
     */
    private fun bindComboSurface(uid: String, view: RoomGiftPlayView) {
        val onSurf = comboListener?.manager?.roomListener?.roomView?.seatManager
            ?.getRenderMode() == RoomAvatarFrameRenderMode.SURFACE
        view.comboOnSurface = onSurf
        view.onComboShown = { total -> comboListener?.showComboAnimation(total, uid) }
    }

    /**
     * Translation for a full-size view centred over the receiver's seat cover, or (0,0) with no
     * manager or a hidden cover, which every caller treats as "no seat". RTL example: right 900,
     * cover width 120, giftWidth 240 gives x = 900 - 180 = 720; callers negate x in RTL. y
     * example: cover height 120 against giftHeight 240 gives top - 60.
     */
    private fun getCoverOrigin(uid: String): Point {
        val gm = giftManager ?: return Point(0, 0)
        val seatCover = gm.getSeatCover(uid)
        if (seatCover != null && seatCover.visibility == View.VISIBLE) {
            val out = IntArray(2)
            val smallGiftRect = gm.smallGiftRect
            val coverInfo = seatCover.calcCoverPosition(smallGiftRect, uid)
            val rect = coverInfo.first
            out[0] = rect.left
            out[1] = rect.top
            val x = if (BizUtils.isRtl()) {
                rect.right - (seatCover.width + giftWidth) / 2
            } else {
                rect.left + (seatCover.width - giftWidth) / 2
            }
            val y = out[1] + (coverInfo.second - giftHeight) / 2
            return Point(x, y)
        }
        return Point(0, 0)
    }

    /**
     * Same centring but in the coordinates handed to the effect surface. In RTL the left edge is
     * mirrored against smallGiftRect's width, e.g. width 1080 and right 900 give left 180, and
     * callers do not negate it.
     */
    private fun getCoverTarget(uid: String): Point {
        val gm = giftManager ?: return Point(0, 0)
        val seatCover = gm.getSeatCover(uid)
        if (seatCover != null && seatCover.visibility == View.VISIBLE) {
            val smallGiftRect = gm.smallGiftRect
            val coverInfo = seatCover.calcCoverPosition(smallGiftRect, uid)
            val rect = coverInfo.first
            val left = if (BizUtils.isRtl() && smallGiftRect != null) {
                smallGiftRect.width() - rect.right
            } else {
                rect.left
            }
            val targetX = left + (seatCover.width - giftWidth) / 2
            val targetY = rect.top + (coverInfo.second - giftHeight) / 2
            return Point(targetX, targetY)
        }
        return Point(0, 0)
    }

    /**
     * Scale the icon shrinks to on landing: the cover's scaleTo, or 0.3 when the cover is missing
     * or hidden.
     */
    private fun getCoverScale(uid: String): Float {
        val gm = giftManager
        if (gm != null) {
            val seatCover = gm.getSeatCover(uid)
            if (seatCover != null && seatCover.visibility == View.VISIBLE) {
                return seatCover.scaleTo
            }
        }
        return 0.3f
    }

    /**
     * Re-aims gifts after seats move. Surface receivers whose cover has vanished are cancelled,
     * cleared and forgotten. The rest get a new target in surface coordinates and their visible
     * count redrawn. Visible views are then moved to their cover origin, with x negated in RTL,
     * and views whose seat has gone are hidden.
     */
    fun updateGiftPositions() {
        val rtl = BizUtils.isRtl()

        // Keys are copied because the loop removes entries from surfaceStates.
        for (uid in surfaceStates.keys.toList()) {
            val targetPos = getCoverTarget(uid)
            if (targetPos.x == 0 && targetPos.y == 0) {
                cancelSurfaceFly(uid)
                releaseSurfaceGift(uid)
                surfaceStates.remove(uid)
                continue
            }
            val targetX = targetPos.x.toFloat()
            val targetY = targetPos.y.toFloat()
            if (flyListener != null) {
                val targetScale = getCoverScale(uid)
                flyListener?.manager?.roomListener?.roomView?.let { roomView ->
                    val surfaceCoords = roomView.toSurfaceCoords(targetX, targetY)
                    roomView.effectSurfaceView?.updateGiftFlyTarget(uid, surfaceCoords.first, surfaceCoords.second, targetScale)
                }
            }

            // 刷新座位上显示中的连击数
            val state = surfaceStates[uid] ?: continue
            if (state.comboVisible) {
                val listener = comboListener ?: continue
                val gift = state.giftData
                // e.g. giftNum 3 with repeatNum 4 shows 12; a missing repeatNum counts as 1.
                val total = gift.giftNum * (gift.giftinfo?.relativeInfo?.repeatNum ?: 1)
                listener.showComboAnimation(total, uid)
            }
        }

        // Hidden views are skipped; they are placed again when a gift next plays on them.
        for ((uid, targetView) in giftViews) {
            if (targetView.visibility != View.VISIBLE) continue
            val posTarget = getCoverOrigin(uid)
            if (posTarget.x == 0 && posTarget.y == 0) {
                targetView.visibility = View.GONE
                releaseSurfaceGift(uid)
                continue
            }

            val targetX = if (rtl) -posTarget.x else posTarget.x
            val targetY = posTarget.y.toFloat()
            val currentX = targetView.translationX
            val currentY = targetView.translationY
            // Writes only on change, so seats that did not move cause no property updates.
            if (currentX != targetX.toFloat() || currentY != targetY) {
                targetView.translationX = targetX.toFloat()
                targetView.translationY = targetY
            }
        }
    }

    /**
     * Drops messages without a sender. The sender's own messages go to selfQueues, which both poll
     * paths drain before others. A message without a repeat id is not queued, but it still
     * triggers a play attempt.
     */
    fun enqueueGift(giftMsgInfo: GiftMsgInfo) {
        if (giftMsgInfo.sender == null) return
        val isSelf = giftMsgInfo.sender?.uid == BizUtils.getUid()
        val otherQueues = RoomGiftPlayQueue.otherQueues
        val selfQueues = RoomGiftPlayQueue.selfQueues
        val uniqueId = giftMsgInfo.giftinfo?.relativeInfo?.repeatId
        if (uniqueId != null) {
            val queue = (if (isSelf) selfQueues else otherQueues).getOrPut(uniqueId) {
                // Only the message that creates a new list is stamped here; the three-minute check
                // in playNextFromQueue reads the first message of each list.
                giftMsgInfo.enterQueueTime = System.currentTimeMillis()
                mutableListOf()
            }
            val repeatNum = giftMsgInfo.giftinfo?.relativeInfo?.repeatNum ?: 0
            // Keeps each list ascending by repeatNum, with missing values as 0. Example: [1,2,4]
            // plus 3 makes binarySearch return -3, so the insert goes at index 2 and gives
            // [1,2,3,4]. An equal value is inserted at the found index, ahead of the match.
            val index = queue.binarySearch { (it.giftinfo?.relativeInfo?.repeatNum ?: 0).compareTo(repeatNum) }
            if (index >= 0) {
                queue.add(index, giftMsgInfo)
            } else {
                queue.add(-index - 1, giftMsgInfo)
            }
        }
        // the last combo timer found nothing to play, so continue the combo right away
        if (hasPendingGifts) {
            // Passing false keeps an empty result here from setting hasPendingGifts again.
            playNextGift(false)
            hasPendingGifts = false
        } else {
            playNextFromQueue()
        }
    }

    /**
     * Runs finishCurrentGifts after the delay in the context owner's scope. With no owner the job
     * is null and this timer never finishes the gift. The catch absorbs the cancellation raised
     * when the job is rescheduled or the scope ends.
     */
    private fun scheduleAnimatorFinish(delayMs: Long) {
        animatorFinishJob?.cancel()
        val owner = context?.findLifecycleOwner()
        animatorFinishJob = owner?.lifecycleScope?.launch {
            try {
                delay(delayMs)
                finishCurrentGifts()
            } catch (e: Exception) {
                // cancelled or failed; nothing to finish
            }
        }
    }

    /**
     * After the delay playNextGift(true) tries the next combo message; an empty result sets
     * hasPendingGifts.
     */
    private fun scheduleComboFinish(delayMs: Long) {
        comboFinishJob?.cancel()
        val owner = context?.findLifecycleOwner()
        comboFinishJob = owner?.lifecycleScope?.launch {
            try {
                delay(delayMs)
                playNextGift(true)
            } catch (e: Exception) {
                // cancelled or failed; no combo to continue
            }
        }
    }

    fun cancelSurfaceFly(uid: String) {
        flyListener?.manager?.roomListener?.roomView?.effectSurfaceView?.cancelGiftFly(uid)
    }

    /**
     * Clears the combo drawn on the seat's avatar frame for uid; blank uids are skipped, which
     * covers the "" key used for receivers without a uid.
     */
    fun releaseSurfaceGift(uid: String) {
        comboListener?.manager?.roomListener?.roomView?.seatManager
            ?.takeIf { uid.isNotBlank() }
            ?.avatarFrameController
            ?.clearCombo(uid)
    }

    /**
     * Read once per message in playNextFromQueue and stored in surfaceMode, so a gift and its
     * combo steps keep one mode even if the render mode changes meanwhile.
     */
    private fun isSurfaceRendering(): Boolean {
        return flyListener?.manager?.roomListener?.roomView?.seatManager
            ?.getRenderMode() == RoomAvatarFrameRenderMode.SURFACE
    }

    /**
     * Takes one message: the first non-empty self list in map order, otherwise the first other
     * list that is still fresh. It records that list's key as currentRepeatId so playNextGift
     * continues it, then starts the flights and timers.
     */
    private fun playNextFromQueue() {
        if (playing) return

        // poll one GiftMsgInfo from queue
        // self queues come first, then the other queues
        val selfQueues = RoomGiftPlayQueue.selfQueues
        val otherQueues = RoomGiftPlayQueue.otherQueues
        val giftMsgInfo = run {
            // Self lists get no age check.
            val entry = selfQueues.entries.firstOrNull { it.value.isNotEmpty() }
            if (entry == null) {
                RoomGiftPlayQueue.removeEmptyLists(selfQueues)
                val currentTime = System.currentTimeMillis()
                var candidateGift: GiftMsgInfo? = null
                // An explicit iterator lets empty and expired lists be removed during the scan.
                with(otherQueues.iterator()) {
                    while (hasNext()) {
                        val sub = next()
                        if (sub.value.isEmpty()) {
                            remove()
                            continue
                        }
                        // drop queues that have waited longer than three minutes
                        val first = sub.value.first()
                        val time = first.enterQueueTime
                        // -1 is always accepted. Example: entered 200 s ago gives 200000 > 180000,
                        // so the whole list, with every message in it, is removed.
                        if (time == -1L || currentTime - time <= 3 * 60 * 1000) {
                            RoomGiftPlayQueue.currentRepeatId = sub.key
                            candidateGift = sub.value.removeAt(0)
                            break
                        }
                        remove()
                    }
                }
                if (candidateGift == null) {
                    RoomGiftPlayQueue.removeEmptyLists(otherQueues)
                    RoomGiftPlayQueue.currentRepeatId = null
                }
                candidateGift
            } else {
                RoomGiftPlayQueue.currentRepeatId = entry.key
                entry.value.removeAt(0)
            }
        }
        if (giftMsgInfo == null) return

        // Any failed check below goes through resetState, which clears the flag and polls again,
        // so malformed messages are skipped one by one.
        playing = true
        val ctx = context
        if (ctx == null) {
            resetState()
            return
        }
        val sender = giftMsgInfo.sender
        if (sender == null) {
            resetState()
            return
        }
        val giftinfo = giftMsgInfo.giftinfo
        if (giftinfo == null) {
            resetState()
            return
        }
        val relativeInfo = giftinfo.relativeInfo
        if (relativeInfo == null) {
            resetState()
            return
        }
        val property = relativeInfo.property
        if (property == null) {
            resetState()
            return
        }
        val receiverIds = giftMsgInfo.receiver_ids
        if (receiverIds == null) {
            resetState()
            return
        }
        if (receiverIds.isEmpty()) {
            resetState()
            return
        }

        playing = true
        surfaceMode = isSurfaceRendering()
        if (surfaceMode) {
            for (ri in receiverIds) {
                val uid = ri.uid ?: continue
                releaseSurfaceGift(uid)
                // comboVisible starts false until dispatchSurfaceCombo runs for this receiver.
                surfaceStates[uid] = SurfaceGiftState(giftMsgInfo, false)
                val fromPos = run {
                    val gm = giftManager ?: return@run Point(0, 0)
                    // Start is horizontally centred and measured up from the bottom, e.g. screen
                    // 2400, giftPortHeight 600, giftHeight 720, status bar 80 gives y = 2400 -
                    // 1420 = 980.
                    val x = (screenWidth - giftWidth) / 2
                    val y = (gm.giftPortHeight + giftHeight + statusBarHeight + 20).displayHeight()
                    Point(x, y)
                }
                val icon = giftMsgInfo.giftinfo?.icon
                val toPos = getCoverTarget(uid)
                // No visible seat, so the state is dropped and no flight starts.
                if (toPos.x == 0 && toPos.y == 0) {
                    surfaceStates.remove(uid)
                    continue
                }
                val scaleTo = getCoverScale(uid)
                val listener = flyListener ?: continue
                listener.manager.roomListener?.playFlyOnSurface(uid,
                    icon,
                    fromPos.x.toFloat(),
                    fromPos.y.toFloat(),
                    toPos.x.toFloat(),
                    toPos.y.toFloat(),
                    scaleTo,
                    giftWidth,
                    giftHeight,
                    smallGiftWidth,
                    smallGiftHeight,
                    centerOffsetX,
                    {
                        // If the receiver was dropped by a combo step or a finish before this
                        // runs, no count is shown.
                        val state = surfaceStates[uid] ?: return@playFlyOnSurface
                        dispatchSurfaceCombo(uid, state)
                    },
                    uid,
                    false)
            }
        } else {
            for (ri in receiverIds) {
                // Receivers without a uid share the "" view.
                val uid = ri.uid ?: ""
                var recipientView = giftViews[uid]

                if (recipientView == null) {
                    recipientView = RoomGiftPlayView(ctx)
                    recipientView.setGiftData(giftMsgInfo)
                    giftManager?.smallGiftContainer?.addChildView(recipientView)
                    giftViews[uid] = recipientView
                } else {
                    // A reused view is reset before taking new data.
                    recipientView.reset()
                    recipientView.setGiftData(giftMsgInfo)
                }
                // clear any combo still drawn on the seat surface for this receiver
                releaseSurfaceGift(uid)
                bindComboSurface(uid, recipientView)
                val fromPos = run {
                    val gm = giftManager ?: return@run Point(0, 0)
                    val gpHeight = gm.giftPortHeight
                    // Negative in RTL because views are translated with negated x there.
                    val x1 = if (BizUtils.isRtl()) {
                        -(screenWidth - giftWidth) / 2
                    } else {
                        (screenWidth - giftWidth) / 2
                    }
                    val y1 =
                        (gpHeight + giftHeight + statusBarHeight + 20).displayHeight()
                    Point(x1, y1)
                }
                val toPos = getCoverOrigin(uid)
                val scaleTo = getCoverScale(uid)

                // The start pose is set before the seat check, so a receiver without a seat is
                // hidden from a known state.
                recipientView.visibility = View.VISIBLE
                recipientView.translationX = fromPos.x.toFloat()
                recipientView.translationY = fromPos.y.toFloat()
                recipientView.scaleX = 1f
                recipientView.scaleY = 1f
                // do not animate when there is no avatar, directly hidden at 0,0
                if (BizUtils.isRtl()) {
                    // The (0,0) check below still works after negation since -0 equals 0.
                    toPos.x = -toPos.x
                }
                if (toPos.x == 0 && toPos.y == 0) {
                    recipientView.visibility = View.GONE
                    continue
                }

                // Animation: smaller -> bounce to center -> fly to recipient's avatar
                val bounceX = ObjectAnimator.ofFloat(recipientView, View.SCALE_X, 0f, 1f, 0.7f)
                val bounceY = ObjectAnimator.ofFloat(recipientView, View.SCALE_Y, 0f, 1f, 0.7f)
                val bounceAnim = AnimatorSet().apply {
                    playTogether(bounceX, bounceY)
                    interpolator = AccelerateInterpolator()
                    duration = 500
                }

                val scaleX = ObjectAnimator.ofFloat(recipientView, View.SCALE_X, 0.7f, scaleTo)
                val scaleY = ObjectAnimator.ofFloat(recipientView, View.SCALE_Y, 0.7f, scaleTo)
                val translateX = ObjectAnimator.ofFloat(recipientView, View.TRANSLATION_X, toPos.x.toFloat())
                val translateY = ObjectAnimator.ofFloat(recipientView, View.TRANSLATION_Y, toPos.y.toFloat())
                val flyAnim = AnimatorSet().apply {
                    startDelay = 300
                    duration = 620
                    interpolator = LinearInterpolator()
                    playTogether(translateX, translateY, scaleX, scaleY)
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            // Reads the view's current giftData, which a combo step may have
                            // replaced during the flight.
                            if (recipientView.giftData?.giftinfo?.relativeInfo?.property?.isRepeatGift() == true) {
                                recipientView.updateComboDisplay()
                            }
                        }
                    })
                }

                val total = AnimatorSet()
                total.playSequentially(bounceAnim, flyAnim)
                total.start()
            }
        }

        // The combo check at 1850 ms comes after the 1420 ms landing; the finish at 4100 ms holds
        // unless a combo step reschedules it.
        startCallback(giftMsgInfo)
        scheduleComboFinish(1850L)
        scheduleAnimatorFinish(4100L)
    }

    /**
     * Continues the current repeat id, taking from its self list first. If that list is empty but
     * another self list has messages, it returns null so the combo ends and the self gift plays
     * after the fade. Otherwise it takes from the other list with the same id, and when nothing is
     * found it purges empty lists.
     */
    private fun playNextGift(autoPlayNext: Boolean) {
        val selfQueues = RoomGiftPlayQueue.selfQueues
        val otherQueues = RoomGiftPlayQueue.otherQueues
        val uniqueId = RoomGiftPlayQueue.currentRepeatId

        val giftMsgInfo = uniqueId?.let {
            selfQueues[it]?.takeIf { queue -> queue.isNotEmpty() }?.removeAt(0)
                ?: if (selfQueues.values.any { queue -> queue.isNotEmpty() }) {
                    null
                } else {
                    otherQueues[it]?.takeIf { queue -> queue.isNotEmpty() }?.removeAt(0) ?: run {
                        RoomGiftPlayQueue.removeEmptyLists(selfQueues)
                        RoomGiftPlayQueue.removeEmptyLists(otherQueues)
                        null
                    }
                }
        }

        // playing status→ show next gift
        if (giftMsgInfo != null) {
            val receiverIds = giftMsgInfo.receiver_ids
            // Returns without rescheduling, so the earlier finish timer still ends the gift and
            // hasPendingGifts stays unset.
            if (receiverIds.isNullOrEmpty()) return
            // give back to avatar to render combo count
            if (surfaceMode) {
                // Receivers absent from this step lose their flight and seat combo.
                val newIds = receiverIds.mapNotNull { it.uid }.toSet()
                for (old in surfaceStates.keys.toList()) {
                    if (old !in newIds) {
                        cancelSurfaceFly(old)
                        releaseSurfaceGift(old)
                        surfaceStates.remove(old)
                    }
                }
                for (ri in receiverIds) {
                    val uid = ri.uid ?: continue
                    // Receivers joining mid-combo get a state but no flight, only the count.
                    val state = surfaceStates.getOrPut(uid) { SurfaceGiftState(giftMsgInfo, false) }
                    state.giftData = giftMsgInfo
                    dispatchSurfaceCombo(uid, state)
                }
            } else {
                val ctx = context
                if (ctx != null) {
                    val activeUids = receiverIds.mapNotNull { it.uid }.toSet()
                    for ((uid, view) in giftViews) {
                        if (uid !in activeUids && view.visibility == View.VISIBLE) {
                            view.visibility = View.GONE
                            // receivers left out of this combo also drop their seat combo
                            releaseSurfaceGift(uid)
                        }
                    }

                    for (ri in receiverIds) {
                        val uid = ri.uid ?: continue
                        var recipientView = giftViews[uid]
                        // A receiver joining mid-combo gets a view placed directly on its seat at
                        // scale 0.6, without a flight.
                        if (recipientView == null) {
                            recipientView = RoomGiftPlayView(ctx)
                            giftManager?.smallGiftContainer?.addChildView(recipientView)
                            giftViews[uid] = recipientView
                            val startPos = getCoverOrigin(uid)
                            recipientView.translationX = startPos.x.toFloat()
                            recipientView.translationY = startPos.y.toFloat()
                            recipientView.scaleX = 0.6f
                            recipientView.scaleY = 0.6f
                            recipientView.visibility = View.VISIBLE
                        }
                        bindComboSurface(uid, recipientView)
                        recipientView.setGiftData(giftMsgInfo)
                        recipientView.updateComboDisplay()
                    }
                }
            }
            comboCallback(giftMsgInfo)
            // Each step pushes the finish out, so a streak stays on screen until 2250 ms after its
            // last step, with a combo check every 250 ms.
            scheduleComboFinish(250L)
            scheduleAnimatorFinish(2250L)
        }
        // nothing to continue when the combo timer fired; the next enqueued gift continues the combo
        if (giftMsgInfo == null && autoPlayNext) {
            hasPendingGifts = true
        }
    }

    /**
     * Fades out up to two groups, surface flights and visible views. Each group calls
     * onAnimationsFinished when done, and the last call cleans up and polls the queue.
     */
    fun finishCurrentGifts() {
        if (hasPendingGifts) hasPendingGifts = false

        // cancel old animator
        cancelFadeAnimator()
        // Captured after cancelFadeAnimator has bumped the token, so only this call's callbacks
        // match.
        val token = animationToken

        // In surface mode the views are not faded or hidden here.
        val normalViews = if (surfaceMode) emptyList() else giftViews.values.toList()
        val surfaceUids = surfaceStates.keys.toList()
        val hasSurfaceFlies = surfaceUids.isNotEmpty()
        val hasVisible = normalViews.any { it.visibility == View.VISIBLE }

        val pendingCount = Ref.IntRef()
        // Example: flights and visible views both present make 2; the first completion drops it to
        // 1 and returns, and the second drops it to 0 and cleans up.
        pendingCount.element = (if (hasSurfaceFlies) 1 else 0) + (if (hasVisible) 1 else 0)
        finishCallback()

        // 没有任何动画正在播放时，同步清空残留状态并推进队列。
        if (pendingCount.element == 0) {
            onAnimationsFinished(token, this, pendingCount, normalViews, surfaceUids)
            return
        }

        if (hasSurfaceFlies) {
            flyListener?.manager?.roomListener?.roomView?.effectSurfaceView?.fadeOutGiftFlies(surfaceUids, 320) {
                onAnimationsFinished(token, this, pendingCount, normalViews, surfaceUids)
            }
        }

        if (hasVisible) {
            // Views jump to scale 0.3 and shrink to 0 over 320 ms, whatever their current scale.
            fadeAnimator = ValueAnimator.ofFloat(0.3f, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 320
                addUpdateListener { animation ->
                    val scale = animation.animatedValue as Float
                    for (v in normalViews) {
                        v.scaleX = scale
                        v.scaleY = scale
                    }
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        onAnimationsFinished(token, this@RoomGiftPlayManager, pendingCount, normalViews, surfaceUids)
                    }

                    // A cancel from cancelFadeAnimator is ignored because the token was bumped
                    // first; the onAnimationEnd that follows a cancel is ignored the same way.
                    override fun onAnimationCancel(animation: Animator) {
                        onAnimationsFinished(token, this@RoomGiftPlayManager, pendingCount, normalViews, surfaceUids)
                    }
                })
                start()
            }
        }
    }

    /**
     * Shows a count only for repeat gifts with a total above 1 on API 24 or higher, otherwise
     * clears the seat combo; e.g. giftNum 1 with repeatNum 1 gives total 1 and clears.
     */
    private fun dispatchSurfaceCombo(uid: String, state: SurfaceGiftState) {
        val gift = state.giftData
        val isRepeat = gift.giftinfo?.relativeInfo?.property?.isRepeatGift() == true
        val giftNum = gift.giftNum
        val repeatNum = gift.giftinfo?.relativeInfo?.repeatNum ?: 1
        val total = giftNum * repeatNum
        val show = isRepeat && DeviceUtils.sdkVersion >= 24 && total > 1
        state.comboVisible = show
        if (show) {
            comboListener?.showComboAnimation(total, uid)
        } else {
            releaseSurfaceGift(uid)
        }
    }

    /**
     * Turns a distance from the bottom into a y from the top, using the longer screen side as the
     * height in either orientation.
     */
    private fun Int.displayHeight(): Int {
        val screenHeight = maxOf(DisplayUtils.getScreenHeight(), DisplayUtils.getScreenWidth())
        return (screenHeight - this)
    }

    /**
     * Bumping the token before cancelling makes callbacks still pending from an earlier
     * finishCurrentGifts, including the surface fade, a no-op.
     */
    fun cancelFadeAnimator() {
        animationToken++
        fadeAnimator?.cancel()
        fadeAnimator = null
    }

    /**
     * Recurses into playNextFromQueue; each call consumes a message, so the recursion stops at the
     * first valid message or an empty queue.
     */
    private fun resetState() {
        surfaceMode = false
        playing = false
        playNextFromQueue()
    }

    companion object {
        /**
         * The listeners pass the manager in explicitly. A stale token is ignored, and a count of 0
         * on entry, from the synchronous path, goes straight to cleanup.
         */
        private fun onAnimationsFinished(token: Int, manager: RoomGiftPlayManager, pendingCount: Ref.IntRef, normalViews: List<RoomGiftPlayView>, surfaceUids: List<String>) {
            if (token != manager.animationToken) return
            if (pendingCount.element > 0) {
                pendingCount.element--
                if (pendingCount.element > 0) return
            }

            for (v in normalViews) v.visibility = View.GONE
            // Clears the seat combo for every known view uid, not only the faded ones.
            for (uid in manager.giftViews.keys) manager.releaseSurfaceGift(uid)
            for (uid in surfaceUids) manager.releaseSurfaceGift(uid)
            manager.surfaceStates.clear()

            manager.surfaceMode = false
            manager.playing = false
            // Starts the next queued message, if any.
            manager.playNextFromQueue()
        }
    }
}
