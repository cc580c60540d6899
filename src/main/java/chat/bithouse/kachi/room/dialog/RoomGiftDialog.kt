package chat.bithouse.kachi.room.dialog

import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.baseui.dialog.BottomShowDialogFragment
import chat.bithouse.kachi.biz.base.utils.setWindowInsetsListener
import chat.bithouse.kachi.biz.gift.BizGiftView
import chat.bithouse.kachi.biz.gift.GiftSourceType
import chat.bithouse.kachi.biz.gift.data.BizGiftInfo
import chat.bithouse.kachi.biz.gift.fragment.GiftContentHost
import chat.bithouse.kachi.biz.gift.vm.BizGiftVM
import chat.bithouse.kachi.biz.gift.vm.GiftPanelPageStore
import chat.bithouse.kachi.biz.gift.vm.UserGiftInfo
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * The room's gift panel. It is kept while the room lives: hiding slides the panel down and keeps
 * the dialog ([ReuseState.HIDDEN]); showing again slides it back up. Every show or hide starts a
 * new [sessionId], so callbacks of an older one do nothing.
 */
class RoomGiftDialog : BottomShowDialogFragment(), GiftContentHost {
    enum class ReuseState { HIDDEN, VISIBLE }

    var panelListener: BizGiftView.GiftPanelListener? = null
    var bannerCallback: ((Boolean, View?) -> Unit)? = null
    var destroyCallback: ((RoomGiftDialog) -> Unit)? = null
    var giftView: BizGiftView? = null
    var giftVM: BizGiftVM? = null
    val vm: BizGiftVM? get() = giftVM

    var destroyed = false
    val isDestroying: Boolean get() = destroyed || isRemoving
    var isReusable = true
    var reuseState = ReuseState.HIDDEN
    var pendingRequest: GiftPanelOpenRequest? = null
    var hasPendingRequest = false
    var showRequested = false
    var pendingShow = false
    var showLoading = false

    var sessionId = 0L
    var needsInitialTranslation = true
    /** The hidden panel has no height yet, so its hide offset is still to be applied. */
    var pendingHideTranslation = false
    var isPanelAnimating = false
    var panelAnimator: ObjectAnimator? = null
    var enterRunnable: Runnable? = null
    var pendingDelayed: Runnable? = null
    var pendingOnAnimation: Runnable? = null
    var frameObserver: ViewTreeObserver? = null

    override fun getLayoutId(): Int = R.layout.dialog_room_gift

    override fun afterViews() {
        showRequested = false
        val root = requireView()
        val view = root.findViewById<BizGiftView>(R.id.room_gift_panel)
        giftView = view
        // Wires the panel's tabs, counts, receivers and send button, as the chat's gift dialog does.
        view.initViews(true)
        view.listener = panelListener
        view.lifecycleOwner = viewLifecycleOwner
        view.pageStore = ViewModelProvider(this)[GiftPanelPageStore::class.java]
        view.displayBannerAction = AfterViewsToggleLambda(this)
        view.requestGiftBackpack = AfterViewsBackpackRequestLambda(this)
        view.onPackEntranceClick = AfterViewsPackEntranceClickLambda(this, view)
        view.addOnLayoutChangeListener(RoomGiftDialogLayoutListener(this))
        root.findViewById<View>(R.id.v_click).setOnClickListener(AfterViewsDismissClickLambda(this))
        dialog?.window?.decorView.setWindowInsetsListener(AfterViewsInsetsLambda(this))
        val model = ViewModelProvider(requireActivity())[BizGiftVM::class.java]
        giftVM = model
        model.giftListEventPublic.observe(viewLifecycleOwner, RoomGiftDialogObserver { (it as UserGiftInfo?)?.let(BindCatalogGiftLambda(this)) })
        @Suppress("UNCHECKED_CAST")
        model.giftBackpackEventPublic.observe(viewLifecycleOwner, RoomGiftDialogObserver { BindCatalogResultLambda(this)(it as Result<List<BizGiftInfo>>?) })
        // A cached list is shown at once; without one the list is loaded when its version is checked.
        OneShotPreDrawListener.add(view, AfterViewsPreDrawRunnable(view, model))
        if (model.giftListInfo?.isEmpty() != false) model.checkGiftListVersion(GiftSourceType.Room)
        viewLifecycleOwner.lifecycleScope.launch { enterVisibleSession(model, this@RoomGiftDialog) }
        refreshPanel()
        showForReuse()
    }

    private val recycledViewPool = RecyclerView.RecycledViewPool()

    override fun getRecycledViewPool(): RecyclerView.RecycledViewPool = recycledViewPool

    /** A gift chosen on the page shown becomes the panel's gift; the send button sends it. */
    override fun onGiftSelected(key: String, gift: BizGiftInfo?) {
        val gv = giftView ?: return
        if (gv.getCurrentCategory()?.key == key) gv.updateGiftInfo(gift)
    }

    /** The pages tell their current gift whenever their list or choice changes. */
    override fun onGiftClick(key: String, gift: BizGiftInfo?) = onGiftSelected(key, gift)

    override fun onGiftLongPress(key: String, gift: BizGiftInfo?) = Unit

    /** Only the backpack page (type 2) sends from the page itself: its item is taken from the backpack. */
    override fun onGiftSend(key: String, gift: BizGiftInfo?) {
        val gv = giftView ?: return
        if (gv.findCategory(key)?.giftType?.toInt() == 2) gv.requestGiftBackpack?.invoke(gift)
    }

    override fun onGiftSendWithCount(key: String, gift: BizGiftInfo?, count: Int) {
        giftView?.sendGiftToTarget(key, gift, count)
    }

    /** Combos and taps count only while the panel is shown. */
    override fun isComboActive(): Boolean = giftView?.isReady == true

    override fun onComboFinished(key: String) {
        giftView?.onGiftSent(key)
    }

    fun isGiftViewVisible(): Boolean = isAdded && reuseState == ReuseState.VISIBLE

    /** Hands the waiting open request (receivers) to the panel. */
    fun refreshPanel() {
        val request = pendingRequest ?: return
        if (!hasPendingRequest) return
        hasPendingRequest = false
        giftView?.setSelectUidList(request.selectedUids)
        giftView?.show()
    }

    /**
     * Shows the hidden panel again, or after the running animation. Hiding keeps the panel shown to
     * [BizGiftView], whose show() then passes over the request's receivers, so they are taken here.
     */
    fun resumePanel() {
        giftView?.updateAnchorList()
        if (isPanelAnimating || reuseState == ReuseState.VISIBLE) pendingShow = true else showForReuse()
    }

    fun showForReuse() {
        val panel = giftView ?: return
        val token = ++sessionId
        setPanelVisible(true)
        startEnterAnimation(panel, needsInitialTranslation, token, false, PlayReusableEnterLambda(token, this))
    }

    fun startEnterAnimation(view: View, offscreen: Boolean, token: Long, fadeIn: Boolean, onEnd: () -> Unit) {
        if (token != sessionId) return
        panelAnimator?.cancel()
        isPanelAnimating = true
        if (fadeIn) view.alpha = 1f
        val from = if (offscreen) view.height.toFloat() else view.translationY
        panelAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, from, 0f).apply {
            duration = 250
            interpolator = decelerateInterpolator
            addListener(PanelAnimatorListener(Ref.BooleanRef(), this@RoomGiftDialog, token, view, 0f) {
                isPanelAnimating = false
                onEnd()
            })
            start()
        }
    }

    /** Slides the panel down and keeps the dialog for the next show; a show waiting from before is dropped. */
    fun hide(reason: HideReason) {
        val panel = giftView
        if (panel == null || !isReusable) {
            dismissGiftPanel()
            return
        }
        val token = ++sessionId
        pendingShow = false
        clearPendingCallbacks()
        panelAnimator?.cancel()
        isPanelAnimating = true
        panelAnimator = ObjectAnimator.ofFloat(panel, View.TRANSLATION_Y, panel.translationY, panel.height.toFloat()).apply {
            duration = 200
            interpolator = decelerateInterpolator
            addListener(PanelAnimatorListener(Ref.BooleanRef(), this@RoomGiftDialog, token, panel, panel.height.toFloat(), HideForReuseLambda(token, this@RoomGiftDialog)))
            start()
        }
    }

    fun finishHide(token: Long) {
        if (token != sessionId) return
        isPanelAnimating = false
        reuseState = ReuseState.HIDDEN
        setPanelVisible(false)
        if (pendingShow) {
            pendingShow = false
            showForReuse()
        }
    }

    fun setPanelVisible(visible: Boolean) {
        dialog?.window?.decorView?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        // Only the shown panel takes taps (its send button, counts, combo and charge-pack entrance).
        giftView?.setPanelInteractive(visible)
        showLoading = visible
        if (!visible) reuseState = ReuseState.HIDDEN
    }

    fun setOffscreenPrepared(prepared: Boolean) {
        needsInitialTranslation = !prepared
    }

    fun clearPendingCallbacks() {
        giftView?.let { v ->
            pendingDelayed?.let(v::removeCallbacks)
            pendingOnAnimation?.let(v::removeCallbacks)
        }
        pendingDelayed = null
        pendingOnAnimation = null
        frameObserver = null
        enterRunnable = null
    }

    fun onLayoutChanged(visible: Boolean, view: View?) {
        bannerCallback?.invoke(visible, view)
    }

    fun dismissGiftPanel() {
        isReusable = false
        dismissAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
        clearPendingCallbacks()
        panelAnimator?.cancel()
        destroyed = true
        destroyCallback?.invoke(this)
    }

    companion object {
        val decelerateInterpolator = DecelerateInterpolator()
    }
}
