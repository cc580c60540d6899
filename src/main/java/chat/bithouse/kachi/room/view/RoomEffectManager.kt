/*
 * Schedules and plays room visual effects (gift animations, ride and room-entry animations, and
 * big-win animations) on animation views placed into binding's flPlayContent. Each suspend handler
 * clears the play area, drops stale messages, builds or reuses a view through addPlayAnimView,
 * attaches it only while the lifecycle is at least RESUMED, and then suspends for the effect's
 * length so its caller waits before moving on. In surface avatar mode a single shared
 * AnimSurfaceView is reused, and entry effects play on its ENTRY composite layer, while overlay
 * sessions are opened per playing key in overlayKeys. Completion callbacks return through
 * stopPlayIfCurrent, which checks a per-play id before tearing down state, and release or reset
 * stop everything and detach the shared surface.
 */
package chat.bithouse.kachi.room.view

import chat.bithouse.kachi.room.utils.recycleBitmap
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.gift.GiftMsgInfo
import chat.bithouse.kachi.biz.base.data.user.ResourceInfo
import chat.bithouse.kachi.biz.base.data.user.UserResource
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.dp2px
import chat.bithouse.kachi.biz.baseui.kt.loadBitmap
import chat.bithouse.kachi.biz.baseui.utils.AnnouncementUtils
import chat.bithouse.kachi.biz.gift.calculate.FocusWidth
import chat.bithouse.kachi.databinding.RoomEffectViewBinding
import chat.bithouse.kachi.databinding.RoomJoinEffectBinding
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import chat.bithouse.kachi.manager.AnimViewCreateManager
import chat.bithouse.kachi.room.data.RoomLuckyMultipleInfo
import chat.bithouse.kachi.room.manager.RoomBaseManager
import chat.bithouse.kachi.room.queue.RoomEffectMessage
import chat.bithouse.kachi.room.queue.RoomEffectQueue
import chat.bithouse.kachi.room.queue.TimeBasedQueue
import chat.bithouse.kachi.room.utils.mirrorBitmap
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.AnimSurfaceView
import com.tencent.qgame.animplayer.CompositeVapHandle
import com.tencent.qgame.animplayer.CompositeVapLayer
import com.tencent.qgame.animplayer.CompositeVapLayout
import com.tencent.qgame.animplayer.CompositeVapRequest
import com.tencent.qgame.animplayer.CompositeVapSlide
import com.tencent.qgame.animplayer.IAnimView
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.inter.IFetchResource
import com.tencent.qgame.animplayer.mix.Resource
import java.io.File
import kotlinx.coroutines.delay

/**
 * Holds playback bookkeeping shared by the handlers: playingViews, viewIds and viewLeases are
 * keyed by the animation view and are updated together by addPlayAnimView, removeViewState,
 * stopPlayIfCurrent and clearAll.
 */
class RoomEffectManager(context: Context) : RoomBaseManager(context) {
    /**
     * Only its userMap is touched in this class, cleared in release.
     */
    val timeQueue = TimeBasedQueue()
    /**
     * Main-thread handler used by removeLayoutLater and by re-posted stopPlayIfCurrent calls;
     * release drops its pending posts.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Views currently playing; onViewRemoved treats the overlay as clearable only when this set is
     * empty.
     */
    private val playingViews = mutableSetOf<IAnimView>()
    /**
     * Play counter; each addPlayAnimView call takes the next value (the first play gets 1), so a
     * reused view gets a fresh id for every play.
     */
    private var idCounter: Long = 0
    /**
     * Current play id per view; stopPlayIfCurrent ignores callbacks whose captured id no longer
     * matches, so a late completion from an earlier play on the shared surface cannot tear down a
     * newer play on the same view.
     */
    private val viewIds = mutableMapOf<IAnimView, Long>()
    /**
     * Bitmap leases for views that were set up to play; clearAll closes whatever is still here,
     * while stopPlayIfCurrent and removeViewState only drop the entry and leave closing to the
     * handlers' own callbacks or code.
     */
    private val viewLeases = mutableMapOf<IAnimView, BitmapLease>()
    /**
     * Supplies the room view, the voice setting, the surface-mode flag and overlay application;
     * the code here tolerates it being null, and release sets it to null last.
     */
    var roomEffectListener: RoomViewEffectListener? = null
    var binding: RoomEffectViewBinding? = null

    /** 共用的 AnimSurfaceView（Surface 头像模式下复用） */
    @JvmField internal var sharedSurface: AnimSurfaceView? = null

    /** 当前进场 composite 播放的句柄 */
    var compositeHandle: CompositeVapHandle? = null

    /** 播放 View 键 -> overlay 会话句柄 */
    val overlayKeys = mutableMapOf<Any, Any>()

    /**
     * Registers this manager with the singleton RoomEffectQueue at construction; release removes
     * it again, so until release the queue's listener list keeps a reference to this instance.
     */
    private val effectListener = RoomEffectManagerListener(this).also { RoomEffectQueue.instance.listeners.add(it) }

    // === 礼物动效 ===
    suspend fun handlerGiftMsg(item: GiftMsgInfo) {
        // Returns without playing or waiting when the context or the binding is null.
        val ctx = context ?: return
        val b = binding ?: return
        // Clears everything but the shared surface from the play area before the stale-message
        // check, so even a dropped message empties the area.
        clearPlayContent()
        val nowTime = System.currentTimeMillis()
        // Drops gifts that waited more than 180,000 ms (3 × 60 × 1000) since being queued; -1
        // means no enqueue time was recorded, and the age check is skipped. addGiftMsg stamps the
        // time only for gifts sent by other users.
        if (item.enterQueueTime != -1L && (nowTime - item.enterQueueTime) > 3 * 60 * 1000L) {
            return
        }
        // Every link down to effectMp4 must be present; a missing one ends the handler without
        // playing or delaying.
        val giftinfo = item.giftinfo ?: return
        val relativeInfo = giftinfo.relativeInfo ?: return
        val property = relativeInfo.property ?: return
        val propertyAndroid = property.property_android ?: return
        val effectMp4 = propertyAndroid.effectMp4 ?: return

        val info = ResourceInfo(
            url = effectMp4.url,
            md5 = effectMp4.md5,
            ext = effectMp4.ext,
            ver = effectMp4.ver
        )
        // Stays at 75 unless the listener explicitly reports voice disabled; with no listener the
        // volume is 75.
        val volume = if (roomEffectListener?.isRoomVoiceEnabled() != false) 75f else 0f
        val surfaceMode = roomEffectListener?.isSurfaceAvatarFrameMode() == true

        // A wrapper layout is inflated only in view mode; in surface mode the shared surface is
        // attached directly, and the wrapper stays null.
        val joinEffectBinding = if (surfaceMode) {
            null
        } else {
            RoomJoinEffectBinding.inflate(
                LayoutInflater.from(ctx),
                null,
                false,
            )
        }
        // The mp4 info is also passed as bgInfo, so the RTL swap in addPlayAnimView keeps the same
        // resource. The callbacks remove the wrapper after completion or failure; a null result
        // ends the handler without any delay.
        val (animView, filePath, playSeconds) = addPlayAnimView(info, FocusWidth(), onPlayAnim = {
            true
        }, onComplete = {
            joinEffectBinding?.root?.let { removeLayoutLater(it) }
        }, onError = {
            joinEffectBinding?.root?.let { removeLayoutLater(it) }
        }, bgInfo = info, volume = volume) ?: return

        // Starts from the shared surface's current primary composite layout, then the view's own
        // FrameLayout params, then MATCH_PARENT × WRAP_CONTENT, and forces bottom-center gravity
        // on whichever is found.
        val layoutParams = (animView as? AnimSurfaceView)?.getCompositePrimaryLayout()
            ?: (animView as View).layoutParams as? FrameLayout.LayoutParams
            ?: FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        layoutParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        // In surface mode the params are not applied to the view; attachToPlayContent hands them
        // to the composite primary layer instead.
        if (!surfaceMode) {
            (animView as View).layoutParams = layoutParams
        }

        val registry = lifecycleOwner.registry
        // The view is attached and started only while the host is at least RESUMED; otherwise it
        // is forgotten through removeViewState without being played.
        if (registry != null && registry.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            if (surfaceMode) {
                attachToPlayContent(animView, layoutParams)
            } else {
                if (joinEffectBinding == null) return
                // The animation view sits inside the wrapper's flContent, and the wrapper is added
                // to flPlayContent, so removeLayoutLater can drop both with one removeView.
                joinEffectBinding.flContent.addView(animView as View)
                b.flPlayContent.addView(joinEffectBinding.root)
            }
            // The view is both the overlay key and the render target; stopPlayIfCurrent later
            // passes the same view to onViewRemoved to close that session.
            bindOverlay(animView, animView, "gift")
            animView.startPlay(filePath)
        } else {
            removeViewState(animView)
        }

        // Suspends for the effect length so the caller waits before the next message; for example,
        // playSeconds 4.5 gives 4500 ms. This wait is separate from the player's completion
        // callbacks.
        delay((playSeconds * 1000).toLong())
    }

    /**
     * 共用 Surface 时把动画主层按 [layoutParams] 布局（带镜像状态），再挂到 flPlayContent 上。
     */
    private fun attachToPlayContent(animView: IAnimView, layoutParams: FrameLayout.LayoutParams) {
        // Acts only on the shared surface instance; any other view is left alone, and nothing is
        // attached.
        val surface = sharedSurface ?: return
        if (animView !== surface) return
        val surfaceView = animView as AnimSurfaceView
        val b = binding ?: return
        // Mirroring is folded into the composite layout: a negative scaleX or an already mirrored
        // primary layer counts as mirrored, and scaleX is then reset to 1 so the flip is carried
        // by the layout flag rather than the view transform.
        surfaceView.setCompositePrimaryLayout(
            layoutParams,
            surfaceView.scaleX < 0f || surfaceView.isCompositePrimaryMirrored()
        )
        surfaceView.scaleX = 1f
        // Makes the surface a MATCH_PARENT child of flPlayContent; the primary layer's position
        // comes from the layout set above.
        attachToLayout(surfaceView, b.flPlayContent)
    }


    /**
     * Plays a ride animation the same way as a gift (bottom-center, a wrapper in view mode, the
     * shared surface in surface mode) but returns right after starting, with no delay;
     * handleRoomEffect does the waiting. No bgInfo is passed, so no mirror resource is swapped in
     * here.
     */
    private suspend fun playRide(ctx: Context, ride: UserResource) {
        val resourceInfo = ride.resourceInfo ?: return

        val b = binding ?: return
        val surfaceMode = roomEffectListener?.isSurfaceAvatarFrameMode() == true
        val joinEffectBinding = if (surfaceMode) {
            null
        } else {
            RoomJoinEffectBinding.inflate(
                LayoutInflater.from(ctx),
                null,
                false,
            )
        }
        val volume = if (roomEffectListener?.isRoomVoiceEnabled() != false) 75f else 0f

        val (animView, filePath, _) = addPlayAnimView(
            resourceInfo,
            FocusWidth(),
            onPlayAnim = {
                true
            },
            onComplete = {
                joinEffectBinding?.root?.let { removeLayoutLater(it) }
            },
            onError = {
                joinEffectBinding?.root?.let { removeLayoutLater(it) }
            },
            volume = volume,
        ) ?: return

        val layoutParams = (animView as? AnimSurfaceView)?.getCompositePrimaryLayout()
            ?: (animView as View).layoutParams as? FrameLayout.LayoutParams
            ?: FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        layoutParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        if (!surfaceMode) {
            (animView as View).layoutParams = layoutParams
        }

        val registry = lifecycleOwner.registry
        // Returns before attaching when the host is below RESUMED, after dropping the view's
        // bookkeeping.
        if (registry == null || !registry.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            removeViewState(animView)
            return
        }

        if (surfaceMode) {
            attachToPlayContent(animView, layoutParams)
        } else {
            if (joinEffectBinding == null) return
            joinEffectBinding.flContent.addView(animView as View)
            b.flPlayContent.addView(joinEffectBinding.root)
        }
        bindOverlay(animView, animView, "ride")
        animView.startPlay(filePath)
    }

    /**
     * Room-entry animation showing the entrant's avatar and wealth-level flag. Surface mode
     * delegates to playRoomEntryEffectOnSharedSurface. View mode creates a non-shared view, slides
     * a wrapper into flPlayContent, plays, waits joinEffectPlayTime minus 500 ms, and animates the
     * wrapper out.
     */
    private suspend fun playRoomEntryEffect(ctx: Context, effect: RoomEffectMessage) {
        val room = effect.effectBean ?: return
        val roomEntryEffect = room.roomEntryEffect ?: return
        val resourceInfo = roomEntryEffect.resourceInfo ?: return
        val b = binding ?: return
        // Optional mirrored asset: when it is present, addPlayAnimView uses it under RTL, and the
        // bitmaps below are not flipped.
        val mirrorResourceInfo = room.roomEntryEffect?.mirrorResourceInfo
        val joinEffectBinding = RoomJoinEffectBinding.inflate(
            LayoutInflater.from(ctx),
            null,
            false,
        )
        // Resolves to 0 only when the listener reports voice disabled; roomEntryEffect is already
        // non-null here, so this is the same rule the other handlers use.
        val volume = if ((roomEntryEffect != null).takeIf { roomEffectListener?.isRoomVoiceEnabled() == false } == true) 0f else 75f

        if (roomEffectListener?.isSurfaceAvatarFrameMode() == true) {
            playRoomEntryEffectOnSharedSurface(
                ctx,
                effect,
                resourceInfo,
                mirrorResourceInfo,
                volume,
            )
            return
        }

        // Owns the copied bitmaps; the completion or error callback closes it once playback has
        // started, and the early-exit paths below close it directly.
        val assetsLease = BitmapLease()
        val (animView, filePath, _) = addPlayAnimView(
            resourceInfo,
            FocusWidth(),
            onPlayAnim = {
                true
            },
            onComplete = {
                assetsLease.close()
            },
            onError = {
                assetsLease.close()
            },
            bgInfo = mirrorResourceInfo,
            volume = volume,
            useSharedSurface = false,
        ) ?: return
        // Registered so clearAll can close the lease if playback is cleared mid-play.
        viewLeases[animView] = assetsLease

        // 开始播放后，资源由播放结束回调释放
        var started = false
        // Until started is set, any failure closes the lease and drops the view here; after that,
        // cleanup is left to the player callbacks, and the exception is rethrown either way.
        try {
            val flagUrl = room.wealthLevelPic.orEmpty()
            val flagSource = loadBitmap(ctx, flagUrl)
            // Makes a mutable copy, falling back to ARGB_8888 when the source reports no config,
            // so the lease owns a bitmap separate from the one loadBitmap returned.
            var flagCopy = flagSource?.let { it.copy(it.config ?: Bitmap.Config.ARGB_8888, true) }
            // Under RTL without a mirrored asset, the flag is flipped horizontally and the
            // unflipped copy is recycled, so only the mirrored bitmap is tracked.
            if (BizUtils.isRtl() && mirrorResourceInfo == null) {
                val mirrored = flagCopy.mirrorBitmap()
                flagCopy.recycleBitmap()
                flagCopy = mirrored
            }
            val wealthBitmap = assetsLease.track(flagCopy)

            val avatar = room.avatar.orEmpty()
            val avatarSource = loadBitmap(ctx, avatar)
            var avatarCopy = avatarSource?.let { it.copy(it.config ?: Bitmap.Config.ARGB_8888, true) }
            if (BizUtils.isRtl() && mirrorResourceInfo == null) {
                val mirrored = avatarCopy.mirrorBitmap()
                avatarCopy.recycleBitmap()
                avatarCopy = mirrored
            }
            val avatarBitmap = assetsLease.track(avatarCopy)

            val textColor = try {
                Color.parseColor(room.roomEntryEffect?.textColor ?: "#FFFFFF")
            } catch (e: Exception) {
                Color.WHITE
            }

            animView.setFetchResource(object : IFetchResource {
                override fun fetchImage(resource: Resource, result: (Bitmap?) -> Unit) {
                    // The "avatar" tag gets the avatar, and every other image tag gets the wealth
                    // flag; text slots receive null.
                    result(if (resource.tag == "avatar") avatarBitmap else wealthBitmap)
                }

                override fun fetchText(resource: Resource, result: (String?) -> Unit) {
                    result(null)
                }

                override fun releaseResource(resources: List<Resource>) {
                }
            })

            // 检测是否可以播放进场特效
            if (!PreferenceHelper.getBoolean("room_entry_effect", true)) {
                // The room_entry_effect preference (default true) is read after the assets are
                // loaded; when it is off, the lease is closed and the view forgotten without
                // playing.
                assetsLease.close()
                removeViewState(animView)
                return
            }

            // The wrapper slides in before the lifecycle check, so it is shown and later removed
            // even when the animation is skipped.
            AnnouncementUtils.slideInView(
                b.flPlayContent,
                joinEffectBinding.root
            )

            val registry = lifecycleOwner.registry
            if (registry != null && registry.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                val roomEntryParams = (animView as View).layoutParams as? FrameLayout.LayoutParams
                    ?: FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                // Places the animation below the seat area: the height of seat_container in the
                // room view, or 150 dp when the listener or that view is missing.
                roomEntryParams.topMargin = roomEffectListener?.roomView?.findViewById<View>(R.id.seat_container)?.height ?: dp2px(150)
                (animView as View).layoutParams = roomEntryParams

                joinEffectBinding.flContent.addView(animView as View)
                started = true
                bindOverlay(animView, animView, "joinEffect")
                animView.startPlay(filePath)
            } else {
                assetsLease.close()
                removeViewState(animView)
            }

            // Holds the wrapper for joinEffectPlayTime minus 500 ms before animating it out; for
            // example, 3000 gives 2500 ms. handleRoomEffect subtracts the same amount from its own
            // wait, and a negative value makes delay return at once.
            delay(
                effect.joinEffectPlayTime - 500
            )
            AnnouncementUtils.removeViewWithObjectAnimator(joinEffectBinding.root, b.flPlayContent)
        } catch (e: Exception) {
            if (!started) {
                assetsLease.close()
                removeViewState(animView)
            }
            // Rethrown, so handleRoomEffect skips its remaining wait.
            throw e
        }
    }


    // === 播放控制 ===

    fun removeLayoutLater(layout: FrameLayout) {
        // Posted to the main thread so it can be called from any thread; a layout that is already
        // detached is ignored.
        mainHandler.post {
            layout.takeIf { it.parent != null }?.let { binding?.flPlayContent?.removeView(it) }
        }
    }

    /**
     * Stops every tracked view and the ENTRY composite layer, closes all outstanding leases and
     * clears the ids, so later callbacks fail the id check in stopPlayIfCurrent. Each stored
     * overlay holder is applied once, and then null is applied.
     */
    private fun clearAll() {
        playingViews.forEach { it.stopPlay() }
        playingViews.clear()
        sharedSurface?.stopComposite(CompositeVapLayer.ENTRY)
        compositeHandle = null
        viewIds.clear()
        viewLeases.values.forEach { it.close() }
        viewLeases.clear()
        overlayKeys.forEach {
            roomEffectListener?.applyEffectOverlay(it.value)
        }
        overlayKeys.clear()
        roomEffectListener?.applyEffectOverlay(null)
    }

    override fun onRoomDestroy() {
        // Room destruction performs the full release.
        release()
    }

    /**
     * Pending main-thread posts are dropped first, so queued stopPlayIfCurrent or
     * removeLayoutLater calls do not run on cleared state. Playback is cleared while
     * roomEffectListener is still set, because clearAll and the surface release use it, and the
     * listener is nulled last.
     */
    override fun release() {
        super.release()
        mainHandler.removeCallbacksAndMessages(null)
        clearAll()
        releaseSharedSurfaceAnimView()
        RoomEffectQueue.instance.clear()
        RoomEffectQueue.instance.listeners.remove(effectListener)
        timeQueue.userMap.clear()
        roomEffectListener = null
    }

    /**
     * Plays a ride and/or a room-entry effect from one message; the ride starts first and returns
     * at once, so both can run together. Messages queued over three minutes ago are dropped, and
     * any exception, including those rethrown by the entry handler, is swallowed.
     */
    suspend fun handleRoomEffect(effect: RoomEffectMessage) {
        binding ?: return
        val ctx = context ?: return
        val effectBean = effect.effectBean ?: return

        clearPlayContent()
        try {
            val nowTime = System.currentTimeMillis()
            if (effect.enterQueueTime != -1L && (nowTime - effect.enterQueueTime) > 3 * 60 * 1000L) {
                return
            }

            val ride = effectBean.ride
            if (ride != null) {
                playRide(ctx, ride)
            }
            // 进场和座驾可以同时播放
            if (effectBean.roomEntryEffect != null) {
                playRoomEntryEffect(ctx, effect)
            }

            // Completes the message's total wait, after subtracting the joinEffectPlayTime − 500
            // that the entry handler already waited. For example, getPlayTime() 6000 and
            // joinEffectPlayTime 3000 give 6000 − 2500 = 3500 ms here, about 6000 ms in all;
            // without an entry effect, the full 6000 is waited.
            delay(
                effect.getPlayTime() - if (effectBean.roomEntryEffect != null) effect.joinEffectPlayTime - 500 else 0
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Big-win animation that shows the winner's avatar over a dimmed room and waits the resource's
     * duration before removing the wrapper and the dim.
     */
    suspend fun handlerBigWinMsg(info: RoomLuckyMultipleInfo) {
        val ctx = context ?: return
        val b = binding ?: return
        val resourceInfo = info.resourceInfo ?: return

        clearPlayContent()
        val assetsLease = BitmapLease()
        val surfaceMode = roomEffectListener?.isSurfaceAvatarFrameMode() == true
        // 开始播放后，资源由播放结束回调释放
        var started = false
        // Kept outside the try so the catch block can drop its state and clear its dim mask.
        var playingView: IAnimView? = null
        try {
            val joinEffectBinding = if (surfaceMode) {
                null
            } else {
                RoomJoinEffectBinding.inflate(
                    LayoutInflater.from(ctx),
                    null,
                    false,
                )
            }
            val volume = if (roomEffectListener?.isRoomVoiceEnabled() != false) 75f else 0f
            // In surface mode this reuses the shared surface with stopPreviousComposite, so its
            // previous play is stopped before this one starts.
            val (animView, filePath, _) = addPlayAnimView(
                resourceInfo,
                FocusWidth(),
                onPlayAnim = {
                    true
                },
                onComplete = {
                    assetsLease.close()
                    joinEffectBinding?.root?.let { removeLayoutLater(it) }
                },
                onError = {
                    assetsLease.close()
                    joinEffectBinding?.root?.let { removeLayoutLater(it) }
                },
                bgInfo = resourceInfo,
                volume = volume,
            ) ?: return
            viewLeases[animView] = assetsLease
            playingView = animView

            val flagUrl = info.avatar.orEmpty()
            val avatarSource = loadBitmap(ctx, flagUrl)
            val avatarCopy = avatarSource?.let { it.copy(it.config ?: Bitmap.Config.ARGB_8888, true) }
            // Every image slot in this animation receives the avatar copy, with no RTL flipping.
            val avatarBitmap = assetsLease.track(avatarCopy)

            animView.setFetchResource(object : IFetchResource {
                override fun fetchImage(resource: Resource, result: (Bitmap?) -> Unit) {
                    result(avatarBitmap)
                }

                override fun fetchText(resource: Resource, result: (String?) -> Unit) {
                    result(null)
                }

                override fun releaseResource(resources: List<Resource>) {
                }
            })

            // 检测是否可以播放大奖特效
            if (!PreferenceHelper.getBoolean("room_gift_effect", true)) {
                // Uses the gift preference room_gift_effect, the same switch addGiftMsg checks
                // before queuing gifts.
                assetsLease.close()
                removeViewState(animView)
                return
            }

            val registry = lifecycleOwner.registry
            if (registry != null && registry.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                // Big wins fill the whole play area, unlike gifts and rides.
                val params = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                if (surfaceMode) {
                    attachToPlayContent(animView, params)
                } else {
                    if (joinEffectBinding == null) return
                    joinEffectBinding.flContent.addView(animView as View, params)
                    b.flPlayContent.addView(
                        joinEffectBinding.root,
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                }
                // Dimming uses the surface's own mask in surface mode and the vShadow view in view
                // mode; vShadow is hidden in surface mode so the two are not shown together.
                if (surfaceMode && animView is AnimSurfaceView) {
                    animView.setDimMaskEnabled(true)
                    b.vShadow.visibility = View.GONE
                } else if (!surfaceMode) {
                    b.vShadow.visibility = View.VISIBLE
                }
                started = true
                bindOverlay(animView, animView, "luckyGift")
                animView.startPlay(filePath)
            } else {
                assetsLease.close()
                removeViewState(animView)
            }

            // Waits the resource duration in seconds, or 2 when it is unset; for example, 3.5
            // gives 3500 ms. The mask, wrapper and shadow are then cleared here, apart from the
            // completion callback.
            val duration = info.resourceInfo?.duration ?: 2f
            delay((duration * 1000).toLong())
            if (animView is AnimSurfaceView) {
                animView.setDimMaskEnabled(false)
            }
            if (joinEffectBinding != null) {
                removeLayoutLater(joinEffectBinding.root)
            }
            b.vShadow.visibility = View.GONE
        } catch (e: Exception) {
            // Before play has started, the lease and bookkeeping are released here; the mask and
            // shadow are cleared in every case, and the exception is not rethrown.
            if (!started) {
                assetsLease.close()
                playingView?.let { removeViewState(it) }
            }
            (playingView as? AnimSurfaceView)?.setDimMaskEnabled(false)
            b.vShadow.visibility = View.GONE
        }
    }

    /**
     * Removes every child of flPlayContent except the shared surface, which stays attached between
     * effects.
     */
    private fun clearPlayContent() {
        val b = binding ?: return
        val layout = b.flPlayContent
        val surface = sharedSurface
        var i = 0
        while (i < layout.childCount) {
            val child = layout.getChildAt(i)
            // 保留共用播放器，其余移除
            if (child === surface) {
                // The index advances only past the kept child, because removeViewAt shifts the
                // next child into position i. For example, with children [A, surface, B]: A is
                // removed at 0, the surface is kept (i becomes 1), and B is removed at 1.
                i++
            } else {
                layout.removeViewAt(i)
            }
        }
    }

    /**
     * Drops the bookkeeping without stopping the view or closing its lease; callers close the
     * lease themselves where needed.
     */
    private fun removeViewState(animView: IAnimView) {
        viewLeases.remove(animView)
        playingViews.remove(animView)
        viewIds.remove(animView)
    }

    /**
     * Opens an overlay session for a playing effect, only in surface avatar mode. If ownerKey
     * already has a session, the new one is chained to it; otherwise a fresh one begins, and the
     * returned holder replaces the stored one. Keys are the view for ordinary plays and
     * CompositeVapLayer.ENTRY for entry effects.
     */
    private fun bindOverlay(ownerKey: Any, animView: IAnimView, reason: String) {
        if (roomEffectListener?.isSurfaceAvatarFrameMode() != true) return
        val prev = overlayKeys[ownerKey]
        val holder =
            if (prev != null) {
                roomEffectListener?.roomView?.uiOverlayController?.beginChainedSession(prev, reason)
            } else {
                roomEffectListener?.roomView?.uiOverlayController?.beginSession(reason)
            }
        if (holder != null) {
            overlayKeys[ownerKey] = holder
            if (animView is AnimSurfaceView) {
                // Tells the overlay controller which surface renders this session; the listener
                // set in createSharedSurface repeats this for all open sessions when the render
                // surface becomes ready.
                roomEffectListener?.roomView?.uiOverlayController?.onVapRenderSurfaceReady(holder, animView)
            }
        }
    }

    /**
     * Called with a finished play's overlay key. A key with a session has that session applied.
     * Otherwise, once no sessions remain, null is applied only if the queue is not playing and all
     * six of its lists are empty, no view is playing, and the shared surface runs no composite.
     */
    fun onViewRemoved(animView: Any) {
        val holder = overlayKeys.remove(animView)
        if (holder != null) {
            roomEffectListener?.applyEffectOverlay(holder)
        } else if (overlayKeys.isEmpty()) {
            val queue = RoomEffectQueue.instance
            val queueEmpty = !queue.isPlaying &&
                queue.messages.isEmpty() &&
                queue.urgentGifts.isEmpty() &&
                queue.urgentMessages.isEmpty() &&
                queue.gifts.isEmpty() &&
                queue.bigWins.isEmpty() &&
                queue.urgentBigWins.isEmpty()
            val animViewEmpty = playingViews.isEmpty()
            val surface = sharedSurface
            val surfaceIdle = surface == null || !surface.isAnyCompositeRunning
            if (queueEmpty && animViewEmpty && surfaceIdle) {
                roomEffectListener?.applyEffectOverlay(null)
            }
        }
    }

    /**
     * Surface 头像模式下创建 / 取回共用 [AnimSurfaceView]，挂到 flPlayContent 上并准备 TextureView。
     */
    fun createSharedSurface(): AnimSurfaceView? {
        // Works only in surface avatar mode with a context; otherwise it returns null, which makes
        // obtainReusableSurfaceAnimView fall back.
        val ctx = context ?: return null
        if (roomEffectListener?.isSurfaceAvatarFrameMode() != true) return null
        // Created lazily and stored in sharedSurface; its render-ready listener forwards the
        // surface to each overlay session open at that moment.
        val surface = sharedSurface ?: AnimSurfaceView(ctx).also { created ->
            created.setOnRenderSurfaceReadyListener {
                overlayKeys.values.forEach { holder ->
                    roomEffectListener?.roomView?.uiOverlayController?.onVapRenderSurfaceReady(holder, created)
                }
            }
            sharedSurface = created
            created.enableCompositeMode()
        }
        // Called on every request, not only at creation, so a reused surface also gets composite
        // mode enabled.
        surface.enableCompositeMode()
        val b = binding
        attachToLayout(surface, b?.flPlayContent)
        surface.prepareTextureView()
        return surface
    }

    /**
     * 取回可复用的 [AnimSurfaceView]；[stopPreviousComposite] 为 true 时先等待上一段播放停止并清掉资源与调光蒙版。
     */
    private suspend fun obtainReusableSurfaceAnimView(
        ctx: Context,
        stopPreviousComposite: Boolean,
    ): AnimSurfaceView {
        // Falls back from createSharedSurface (null outside surface mode or without a context) to
        // an existing sharedSurface, and only then creates and stores a new one with the same
        // listener wiring.
        val surface =
            createSharedSurface()
                ?: sharedSurface ?: AnimSurfaceView(ctx).also { created ->
                    created.setOnRenderSurfaceReadyListener {
                        overlayKeys.values.forEach { holder ->
                            roomEffectListener?.roomView?.uiOverlayController?.onVapRenderSurfaceReady(holder, created)
                        }
                    }
                    sharedSurface = created
                    created.enableCompositeMode()
                }
        // Entry effects pass false, so a ride on the primary layer keeps playing alongside.
        if (!stopPreviousComposite) {
            return surface
        }
        // Waits up to one second for the previous play to stop, then clears the old fetcher and
        // dim mask so they do not carry into the next play.
        awaitSharedPlayerIdle(surface)
        surface.setFetchResource(null)
        surface.setDimMaskEnabled(false)
        return surface
    }

    /**
     * Surface 头像模式下的进场特效：准备资源 → 下载勋章与头像 → 在共用 Surface 的 ENTRY 层 [AnimSurfaceView.playComposite]。
     */
    private suspend fun playRoomEntryEffectOnSharedSurface(
        ctx: Context,
        effect: RoomEffectMessage,
        resourceInfo: ResourceInfo,
        mirrorResourceInfo: ResourceInfo?,
        volume: Float,
    ) {
        // Resolves the asset (the mirrored one under RTL when available) before loading bitmaps; a
        // failed preparation ends the effect without waiting.
        val room = effect.effectBean ?: return
        val fetchInfo = if (BizUtils.isRtl() && mirrorResourceInfo != null) mirrorResourceInfo else resourceInfo
        val createManager = AnimViewCreateManager()
        val prepared = createManager.prepareAnimResource(ctx, fetchInfo, FocusWidth()) ?: return
        // Closed by finish once playComposite has returned a handle; before that, the early exits
        // and the catch block close it.
        val assets = BitmapLease()
        // 拿到播放句柄后，资源由播放结束回调释放
        var entryHandle: CompositeVapHandle? = null
        try {
            val wealthSource = loadBitmap(ctx, room.wealthLevelPic.orEmpty())
            var wealthCopy = wealthSource?.let { it.copy(it.config ?: Bitmap.Config.ARGB_8888, true) }
            if (BizUtils.isRtl() && mirrorResourceInfo == null) {
                val mirrored = wealthCopy.mirrorBitmap()
                wealthCopy.recycleBitmap()
                wealthCopy = mirrored
            }
            val wealth = assets.track(wealthCopy)

            val avatarSource = loadBitmap(ctx, room.avatar.orEmpty())
            var avatarCopy = avatarSource?.let { it.copy(it.config ?: Bitmap.Config.ARGB_8888, true) }
            if (BizUtils.isRtl() && mirrorResourceInfo == null) {
                val mirrored = avatarCopy.mirrorBitmap()
                avatarCopy.recycleBitmap()
                avatarCopy = mirrored
            }
            val ownAvatar = assets.track(avatarCopy)

            val textColor = try {
                Color.parseColor(room.roomEntryEffect?.textColor ?: "#FFFFFF")
            } catch (e: Exception) {
                Color.WHITE
            }

            val fetch = object : IFetchResource {
                override fun fetchImage(resource: Resource, result: (Bitmap?) -> Unit) {
                    result(if (resource.tag == "avatar") ownAvatar else wealth)
                }

                override fun fetchText(resource: Resource, result: (String?) -> Unit) {
                    result(null)
                }

                override fun releaseResource(resources: List<Resource>) {
                }
            }

            val registry = lifecycleOwner.registry
            // Checked only after the bitmaps are loaded; if the host is below RESUMED, the effect
            // is skipped and the lease closed.
            if (registry == null || !registry.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                assets.close()
                return
            }
            // 开关关闭时不执行特效，直接释放资源并 return
            if (PreferenceHelper.getBoolean("room_entry_effect", true).not()) {
                assets.close()
                return
            }
            // With stopPreviousComposite = false, a ride already playing on the shared surface is
            // not interrupted.
            val surface = obtainReusableSurfaceAnimView(ctx, stopPreviousComposite = false)
            attachToLayout(surface, binding?.flPlayContent)

            // Copies the prepared size and sets the position: top-center, below the seat area
            // (seat_container height or 150 dp), with no bottom margin.
            val entryLp = FrameLayout.LayoutParams(prepared.layoutParams)
            entryLp.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            entryLp.topMargin = roomEffectListener?.roomView?.findViewById<View>(R.id.seat_container)?.height ?: dp2px(150)
            entryLp.bottomMargin = 0

            // 防止出现0ms的情况
            val entryDurationMs = effect.joinEffectPlayTime.coerceAtLeast(1L)

            // finish can be reached from completion, destruction and failure; the flag makes only
            // the first call close the lease and clear state.
            var finished = false
            val finish = {
                if (!finished) {
                    finished = true
                    assets.close()
                    // Clears compositeHandle only if no newer entry play has replaced it.
                    if (compositeHandle === entryHandle) {
                        compositeHandle = null
                    }
                    // Uses the same key as bindOverlay(layer, …) below, so the session opened for
                    // the ENTRY layer is the one applied.
                    onViewRemoved(CompositeVapLayer.ENTRY)
                }
            }
            val compositeListener = object : IAnimListener {
                override fun onVideoComplete() = finish()

                override fun onVideoDestroy() = finish()

                override fun onFailed(errorType: Int, errorMsg: String?) = finish()
            }

            val layer = CompositeVapLayer.ENTRY
            bindOverlay(layer, surface, "joinEffect")
            // Slides the layer in over entryDurationMs; fromRight is true except under RTL.
            val handle = surface.playComposite(
                CompositeVapRequest(
                    prepared.file,
                    layer,
                    CompositeVapLayout(
                        entryLp.width,
                        entryLp.height,
                        entryLp.gravity,
                        entryLp.leftMargin,
                        entryLp.topMargin,
                        entryLp.rightMargin,
                        entryLp.bottomMargin,
                        BizUtils.isRtl() && mirrorResourceInfo == null,
                    ),
                    fetch,
                    compositeListener,
                    volume,
                    CompositeVapSlide(entryDurationMs, fromRight = BizUtils.isRtl().not()),
                )
            )
            entryHandle = handle
            compositeHandle = handle
            // For example, joinEffectPlayTime 3000 waits 2500 ms, while 0 is raised to 1 above and
            // waits 0 ms.
            delay((entryDurationMs - 500L).coerceAtLeast(0L))
        } catch (e: Throwable) {
            // With a handle, the composite is stopped; without one, the lease is closed directly.
            val handle = entryHandle
            if (handle != null) {
                sharedSurface?.stopComposite(handle)
            } else {
                assets.close()
            }
            throw e
        }
    }

    /**
     * Detaches and tears down the shared surface. sharedSurface is nulled first, so a later
     * createSharedSurface builds a new one. Overlay-controller cleanup runs on the main thread
     * (posted when called from another thread) and only when the controller's resident surface is
     * this one.
     */
    private fun releaseSharedSurfaceAnimView() {
        val surface = sharedSurface ?: return
        sharedSurface = null
        roomEffectListener?.roomView?.uiOverlayController?.let {
            val targetTokens = it.sessionSurfaces
            if (Looper.myLooper() == Looper.getMainLooper()) {
                if (it.residentSurface === surface &&
                    (it.residentSurface != null || it.renderers.isNotEmpty() || it.targetsHidden)) {
                    it.residentSurface = null
                    // Moves the non-null session surfaces into detachedSurfaces before clearing
                    // the map and releasing the controller.
                    targetTokens.values.filterNotNull().toCollection(it.detachedSurfaces)
                    targetTokens.clear()
                    it.releaseAll()
                }
            } else {
                it.mainHandler.post {
                    if (it.residentSurface === surface &&
                        (it.residentSurface != null || it.renderers.isNotEmpty() || it.targetsHidden)) {
                        it.residentSurface = null
                        targetTokens.values.filterNotNull().toCollection(it.detachedSurfaces)
                        targetTokens.clear()
                        it.releaseAll()
                    }
                }
            }
        }
        // Callbacks are detached and both composite layers stopped before composite mode is
        // released; the view leaves its parent only in the release callback.
        surface.animate().cancel()
        // 清除所有事件回调函数
        surface.setOnRenderSurfaceReadyListener(null)
        surface.stopComposite(CompositeVapLayer.PRIMARY)
        surface.stopComposite(CompositeVapLayer.ENTRY)
        surface.setAnimListener(null)
        surface.setFetchResource(null)
        surface.releaseCompositeMode {
            (surface.parent as? ViewGroup)?.removeView(surface)
        }
    }

    /**
     * Empties the global queue and stops all playback but, unlike release, keeps
     * roomEffectListener and the queue registration.
     */
    fun reset() {
        RoomEffectQueue.instance.clear()
        clearAll()
        clearPlayContent()
        releaseSharedSurfaceAnimView()
    }

    /**
     * Creates (or, in surface mode, reuses) an animation view, registers it under a new id, and
     * routes completion to onComplete and failure to onError through stopPlayIfCurrent. Returns
     * the view, its file and its play seconds, or null when onPlayAnim refuses, the context is not
     * a FragmentActivity, or creation fails or throws.
     */
    private suspend fun addPlayAnimView(
        resourceInfo: ResourceInfo,
        focusWidth: FocusWidth,
        onPlayAnim: () -> Boolean,
        onComplete: (IAnimView) -> Unit,
        onError: (IAnimView) -> Unit,
        bgInfo: ResourceInfo? = null,
        volume: Float,
        useSharedSurface: Boolean = true,
    ): Triple<IAnimView, File, Float>? {
        if (!onPlayAnim()) return null
        val activity = context as? FragmentActivity ?: return null
        val surfaceMode = roomEffectListener?.isSurfaceAvatarFrameMode() == true
        val surface = if (surfaceMode && useSharedSurface) {
            obtainReusableSurfaceAnimView(activity, stopPreviousComposite = true)
        } else {
            null
        }
        try {
            val createManager = AnimViewCreateManager()
            // Under RTL, bgInfo replaces resourceInfo when it is given; whether bgInfo is null is
            // also passed to createAnimView as a flag.
            val fetchInfo = if (BizUtils.isRtl() && bgInfo != null) bgInfo else resourceInfo
            val (animView, file, playSeconds) = createManager.createAnimView(
                activity,
                fetchInfo,
                bgInfo == null,
                focusWidth,
                volume,
                surfaceMode,
                surface,
            ) ?: return null
            // onPlayAnim is checked again after creation, which suspends; a refusal now stops the
            // new view.
            if (!onPlayAnim()) {
                animView.stopPlay()
                return null
            }
            playingViews.add(animView)
            val id = ++idCounter
            viewIds[animView] = id
            animView.setAnimListener(object : IAnimListener {
                override fun onVideoStart() {
                }

                override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {
                }

                override fun onVideoComplete() {
                    stopPlayIfCurrent(animView, id, onComplete)
                }

                override fun onVideoDestroy() {
                }

                override fun onFailed(errorType: Int, errorMsg: String?) {
                    stopPlayIfCurrent(animView, id, onError)
                }
            })
            return Triple(animView, file, playSeconds)
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * Stops the surface, then polls every 16 ms for up to 1000 ms (about 62 checks); it returns at
     * the deadline even if the surface still reports running.
     */
    private suspend fun awaitSharedPlayerIdle(surface: AnimSurfaceView) {
        surface.stopPlay()
        if (!surface.isRunning()) return
        val deadline = SystemClock.elapsedRealtime() + 1_000L
        while (surface.isRunning() && SystemClock.elapsedRealtime() < deadline) {
            delay(16)
        }
    }

    fun stopPlayIfCurrent(
        animView: IAnimView,
        id: Long,
        onRemove: (IAnimView) -> Unit,
    ) {
        // Re-posts itself to the main thread so the maps are only touched there.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post { stopPlayIfCurrent(animView, id, onRemove) }
            return
        }
        // Ignores views with no id (already removed or cleared) and callbacks from an earlier play
        // whose captured id is older than the current one.
        val currentId = viewIds[animView] ?: return
        if (currentId != id) return
        viewIds.remove(animView)
        viewLeases.remove(animView)
        val removed = playingViews.remove(animView)
        (animView as? AnimSurfaceView)?.setDimMaskEnabled(false)
        animView.stopPlay()
        onViewRemoved(animView)
        // onRemove runs only when this call actually removed the view, so removal callbacks fire
        // once per play.
        if (removed) {
            onRemove(animView)
        }
    }

    companion object {
        /**
         * 礼物消息入队：自己送的礼物进自己的队列，其他人的礼物记录入队时间后进礼物队列。
         */
        @JvmStatic
        fun addGiftMsg(info: GiftMsgInfo) {
            // With room_gift_effect off, no gift is queued.
            if (!PreferenceHelper.getBoolean("room_gift_effect", true)) {
                return
            }
            // Gifts from the current user skip the time stamp and go to urgentGifts; other gifts
            // get enterQueueTime so handlerGiftMsg can drop them after three minutes.
            if (BizUtils.currentUid() == info.sender?.uid) {
                val queue = RoomEffectQueue.instance
                queue.urgentGifts.offer(info)
                // Signals effectActor without suspending; the Unit carries no data.
                queue.effectActor.trySend(Unit)
                return
            }
            val queue = RoomEffectQueue.instance
            info.enterQueueTime = System.currentTimeMillis()
            queue.gifts.offer(info)
            queue.effectActor.trySend(Unit)
        }

        /**
         * 把 surface 以 MATCH_PARENT 挂到 [parentLayout] 上（已在其中时仅在布局参数不同时重设），并复位平移与可见性。
         */
        private fun attachToLayout(surface: AnimSurfaceView, parentLayout: FrameLayout?) {
            // A null parent leaves the surface untouched.
            parentLayout ?: return
            val p = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
            )
            val out = surface.parent
            // Reparents only when needed; an attached surface gets new params only when its
            // current ones differ from MATCH_PARENT with the constructor's default gravity and
            // zero margins, so an unchanged layout does not trigger a relayout.
            if (out != parentLayout) {
                (surface.parent as? ViewGroup)?.removeView(surface)
                parentLayout.addView(surface, p)
            } else {
                (surface.layoutParams as? FrameLayout.LayoutParams)
                    ?.let { prev ->
                        if (
                            prev.width != p.width || prev.height != p.height || prev.gravity != p.gravity
                            || prev.leftMargin != 0 || prev.topMargin != 0
                            || prev.rightMargin != 0 || prev.bottomMargin != 0
                        ) {
                            surface.layoutParams = p
                        }
                    } ?: run { surface.layoutParams = p }
            }
            // Clears any horizontal offset and makes the surface visible.
            surface.translationX = 0f
            if (surface.visibility != View.VISIBLE) {
                surface.visibility = View.VISIBLE
            }
        }
    }
}
