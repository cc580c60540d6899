package unnamed

import androidx.camera.core.Preview
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.core.processing.concurrent.DualSurfaceProcessorNode
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import chat.bithouse.kachi.biz.base.jump.data.JumpDataDetail
import chat.bithouse.kachi.biz.base.utils.KeyboardStatusWatcher
import chat.bithouse.kachi.biz.baseui.photobrowse.PhotoBrowseItemView
import chat.bithouse.kachi.biz.baseui.photobrowse.PhotoBrowseView
import chat.bithouse.kachi.biz.baseui.photobrowse.dialog.PhotoBrowseDialog
import chat.bithouse.kachi.biz.gift.fragment.GiftContentFragment
import chat.bithouse.kachi.dynamic.DynamicDetailsActivity
import chat.bithouse.kachi.dynamic.PublishDynamicActivity
import chat.bithouse.kachi.dynamic.adapter.ExposureTracker
import chat.bithouse.kachi.lib.utils.Utils
import chat.bithouse.kachi.main.discover.DiscoverFragment
import chat.bithouse.kachi.main.message.fragment.MessageCallHistoryFragment
import chat.bithouse.kachi.main.message.fragment.MessageFriendsFragment
import chat.bithouse.kachi.main.my.MyFragment
import chat.bithouse.kachi.main.party.PartyFragment
import chat.bithouse.kachi.payment.GooglePayManager
import chat.bithouse.kachi.room.dialog.RoomOpenInfoDialog
import chat.bithouse.kachi.room.manager.RoomAnimSurfaceUiOverlayController
import chat.bithouse.kachi.room.music.MusicPlayListActivity
import com.airbnb.lottie.LottieTask
import com.airbnb.lottie.utils.Logger
import com.android.billingclient.api.QueryPurchasesParams
import com.blankj.utilcode.util.ActivityUtils
import com.facebook.internal.FacebookWebFallbackDialog
import com.facebook.internal.FetchedAppGateKeepersManager
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.FileLruCache
import com.faceunity.ui.control.FaceBeautyControlView
import com.google.firebase.installations.FirebaseInstallations
import com.galbedex.PreviewFragmentMedia
import java.io.File

/** Posted action; [kind] selects what is done with [target]. */
class ActionRunner(val target: Any, val kind: Byte) : Runnable {
    /**
     * Each kind casts target to its own type, so a target of the wrong type throws
     * ClassCastException. Any kind outside 0 to 28 falls through to the overlay controller branch.
     */
    override fun run() {
        when (kind.toInt()) {

            0 -> {
                with (target as DiscoverFragment) {
                    onVisibilityChanged(isVisible)
                    // The first run only clears isFirstShow and skips the room guide check. Every
                    // later run asks mainVM for the guide popup.
                    if (!isFirstShow) {
                        mainVM?.checkRoomGuidePop()
                    } else {
                        isFirstShow = false
                    }
                }
            }

            1 -> {
                with (target as DualSurfaceProcessor) {
                    f = true
                    c()
                }
            }

            2 -> {
                with (target as DualSurfaceProcessorNode) {
                    d?.values?.forEach {
                        it.b()
                    }
                }
            }

            3 -> {
                with (target as DynamicDetailsActivity) {
                    finish()
                }
            }

            4 -> {
                with (target as ExposureTracker) {
                    val recyclerView = this.recyclerView
                    // When the tracker is paused, destroyed or its RecyclerView is detached,
                    // clearing checkPending lets a later request schedule a new check. No listener
                    // is added in that case.
                    if (!resumed || destroyed || !recyclerView.isAttachedToWindow) {
                        checkPending = false
                        return
                    }

                    // The flag keeps the pre-draw listener from being added twice while one is
                    // already registered.
                    if (!preDrawRegistered) {
                        preDrawRegistered = true
                        recyclerView.viewTreeObserver.addOnPreDrawListener(preDrawListener)
                    }
                }
            }

            5 -> {
                with (target as FaceBeautyControlView) {
                    FaceBeautyControlView.f(this)
                }
            }

            6 -> {
                with (target as FacebookWebFallbackDialog) {
                    FacebookWebFallbackDialog.d(this)
                }
            }

            7 -> {
                with (target as FetchedAppGateKeepersManager.Callback) {
                    FetchedAppGateKeepersManager.a(this)
                }
            }

            8 -> {
                with (target as FetchedAppSettingsManager.FetchedAppSettingsCallback) {
                    FetchedAppSettingsManager.c(this)
                }
            }

            9 -> {
                with (target as Array<out File>) {
                    FileLruCache.b(this)
                }
            }

            10  -> {
                with (target as FileLruCache) {
                    FileLruCache.a(this)
                }
            }

            11 -> {
                with (target as FirebaseInstallations) {
                    FirebaseInstallations.d(this)
                }
            }

            12 -> {
                with (target as GiftContentFragment) {
                    loadingManager?.hideLoadingContainer()
                }
            }

            13 -> {
                with (target as JumpDataDetail) {
                    // Nothing is shown unless that call returns a FragmentActivity. A null or any
                    // other activity type returns early.
                    val cTopActivity = ActivityUtils.e() as? FragmentActivity ?: return
                    // Copies the room fields of the jump data into the dialog before it is shown.
                    val dialog = RoomOpenInfoDialog().apply {
                        roomId = liveid
                        coverUrl = cover
                        tagImage = tag_icon
                        tagText = tag_name
                        description = room_name
                    }
                    dialog.show(cTopActivity.supportFragmentManager, "RoomOpenInfoDialog")
                }
            }

            14 -> {
                with (target as GooglePayManager) {
                    val builder = QueryPurchasesParams.Builder()
                    builder.a = "inapp"
                    val queryPurchasesParams = QueryPurchasesParams(builder)
                    // The params are built first, but no query is made while billingClient is
                    // null. Results go to a PurchasesListener of kind 4 bound to this manager.
                    val billing = billingClient ?: return
                    billing.f(queryPurchasesParams, PurchasesListener(this, 4.toByte()))
                }
            }

            15 -> {
                with (target as KeyboardStatusWatcher) {
                    // Shows the watcher at offset 0, 0 with gravity 0, anchored to the root view.
                    showAtLocation(rootView.value, 0, 0, 0)
                }
            }

            16 -> {
                with (target as LottieTask<Any?>) {
                    val result = this@with.d
                    // Nothing is delivered while the result is null. A null value is treated as a
                    // failure and goes to the failure listeners.
                    result ?: return
                    val value = result.a
                    if (value != null) {
                        synchronized(this@with) {
                            // Listeners are copied before iterating, so a listener that changes
                            // the list during onResult does not disturb the loop.
                            val localListeners = listeners.toList()
                            localListeners.forEach {
                                it.onResult(value)
                            }
                        }
                    } else {
                        val exception: Throwable = result.b

                        synchronized(this@with) {
                            val localFailureListeners = failureListeners.toList()
                            // With no failure listener registered, the error is logged instead of
                            // being dropped silently.
                            if (localFailureListeners.isEmpty()) {
                                Logger.c("Lottie encountered an error but no failure listener was added:", exception)
                            } else {
                                localFailureListeners.forEach {
                                    it.onResult(exception)
                                }
                            }
                        }
                    }
                }
            }

            17 -> {
                with (target as MessageCallHistoryFragment) {
                    // Children count as resumed only while the fragment is visible and its
                    // lifecycle is at least RESUMED.
                    val value = isVisible && lifecycle.b()
                        .isAtLeast(Lifecycle.State.RESUMED)
                    setFragmentsResumed(value)
                }
            }

            18 -> {
                with (target as MessageFriendsFragment) {
                    val value = isVisible && lifecycle.b().isAtLeast(Lifecycle.State.RESUMED)
                    setFragmentsResumed(value)
                }
            }

            19 -> {
                with (target as MusicPlayListActivity) {
                    updatePlayingState(inPlaying)
                }
            }

            20 -> {
                with (target as MyFragment) {
                    mainVM?.checkRoomGuidePop()
                }
            }

            21 -> {
                with (target as PartyFragment) {
                    onVisibilityChanged(isVisible)
                    mainVM?.checkRoomGuidePop()
                }
            }

            22 -> {
                with(target as PhotoBrowseDialog) {
                    // Dismisses only a dialog that is currently showing.
                    if (isShowing) {
                        dismiss()
                    }
                }
            }

            23 -> {
                with (target as PhotoBrowseView) {
                    this.cancelTouchEvent()
                }
            }

            24 -> {
                with(target as PhotoBrowseItemView) {
                    hideLoading()
                }
            }

            25 -> {
                with (target as Preview) {
                    n()
                }
            }

            26 -> {
                with (target as PreviewFragmentMedia) {
                    // Mirrors the snapshot flag onto the view's selected state. This is skipped
                    // while the view is null.
                    llSnapshot?.isSelected = snapshot
                }
            }

            27 -> {
                with (target as ProcessLifecycleOwner) {
                    // Order matters: ON_PAUSE is dispatched before ON_STOP. ON_STOP also requires
                    // c to be true, which is set either here or by an earlier run.
                    if (b == 0) {
                        c = true
                        f.f(Lifecycle.Event.ON_PAUSE)
                    }
                    if (a == 0 && c) {
                        f.f(Lifecycle.Event.ON_STOP)
                        d = true
                    }
                }
            }

            28 -> {
                with (target as PublishDynamicActivity) {
                    Utils.showKeyboard(this, binding.editPublishText)
                }
            }

            else -> {
                with (target as RoomAnimSurfaceUiOverlayController) {
                    // Does nothing while surface mode is inactive. Otherwise surface mode is
                    // disabled first and releaseCallback is invoked after.
                    if (surfaceModeActive) {
                        setSurfaceModeEnabled(false)
                        releaseCallback?.invoke()
                    }
                }
            }
        }
    }
}
