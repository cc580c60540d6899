/*
 * Shows a full-screen bottom dialog that hosts a BizGiftView gift panel and connects it to a
 * BizGiftVM taken from a supplied owner, the activity or the dialog itself. initViews configures
 * the panel, applies any pending anchor or uid, and observes the gift-list and backpack LiveData.
 * Each onResume starts a session job that collects the wealth, pack-entrance and charge-pack flows
 * and then requests pack-entrance and wealth data. onPause, onDismiss and onDestroyView end that
 * session through cancelVisibleSession, which disables interaction until the next resume. Page
 * callbacks from the panel come back through the GiftContentHost methods and are forwarded to
 * giftView.
 */
package chat.bithouse.kachi.biz.gift.dialog

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setWindowInsetsListener
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.dialog.BottomShowDialogFragment
import chat.bithouse.kachi.biz.baseui.utils.CenterLoading
import chat.bithouse.kachi.biz.gift.BizGiftView
import chat.bithouse.kachi.biz.gift.GiftSourceType
import chat.bithouse.kachi.biz.gift.data.BizGiftInfo
import chat.bithouse.kachi.biz.gift.data.BizGiftPlayerInfo
import chat.bithouse.kachi.biz.gift.fragment.GiftContentHost
import chat.bithouse.kachi.biz.gift.vm.BizGiftVM
import chat.bithouse.kachi.biz.gift.vm.GiftPanelPageStore
import chat.bithouse.kachi.payment.ChargePackManager
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class UserGiftDialog : BottomShowDialogFragment(), GiftContentHost {
    var panelListener: BizGiftView.GiftPanelListener? = null
    /**
     * Consumed once by applyPendingState and then cleared; set it before the dialog is shown or
     * resumed.
     */
    var pendingAnchor: BizGiftPlayerInfo? = null
    /**
     * An empty string means no uid is pending; applyPendingState resets it to empty after use.
     */
    var selectedUid: String = ""
    var sourceType: GiftSourceType? = null
    var onDismissCallback: () -> Unit = {}

    var jumpCoinsInterception: (() -> Unit)? = null

    var panelMode: Int = 0

    /**
     * When null, initViews falls back to the activity and then to this fragment.
     */
    var viewModelOwner: ViewModelStoreOwner? = null

    var giftView: BizGiftView? = null
    private var giftVm: BizGiftVM? = null

    /**
     * True only from the end of onResume until cancelVisibleSession runs; it gates the
     * pack-entrance click and isComboActive.
     */
    private var panelInteractive: Boolean = false

    /**
     * Holds the job of the current resumed session; cancelVisibleSession sets it back to null.
     */
    private var visibleSessionJob: Job? = null

    /**
     * The same pool is handed out through getRecycledViewPool and is cleared in onDestroyView.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()

    /**
     * Scoped to this dialog rather than viewModelOwner, so page state is dropped along with the
     * dialog.
     */
    val pageStore: GiftPanelPageStore by lazy { ViewModelProvider(this)[GiftPanelPageStore::class.java] }

    override fun getLayoutId(): Int = R.layout.biz_gif_user_gif_dialog

    override fun getDimAmount(): Float = 0f

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getRecycledViewPool(): RecyclerView.RecycledViewPool = recycledViewPool

    override fun onGiftClick(targetKey: String, gift: BizGiftInfo?) {
        // The quantity comes from the count currently selected in the panel.
        giftView?.let { gv -> gv.sendGiftToTarget(targetKey, gift, BizGiftView.selectGiftNumOf(gv)) }
    }

    override fun onGiftSelected(targetKey: String, gift: BizGiftInfo?) {
        val gv = giftView ?: return
        // Only the page of the visible category may update the panel's gift info, so callbacks
        // from pages that are not shown change nothing.
        if (gv.getCurrentCategory()?.key == targetKey) {
            gv.updateGiftInfo(gift)
        }
    }

    override fun onGiftSendWithCount(targetKey: String, gift: BizGiftInfo?, count: Int) {
        giftView?.sendGiftToTarget(targetKey, gift, count)
    }

    override fun onGiftSend(targetKey: String, gift: BizGiftInfo?) {
        val gv = giftView ?: return
        val spec = gv.findCategory(targetKey)
        // Only categories whose giftType is 2 load the backpack; any other type, or an unknown
        // key, is ignored.
        if (spec != null && spec.giftType.toInt() == 2) {
            gv.requestGiftBackpack?.invoke(gift)
        }
    }

    override fun onGiftLongPress(targetKey: String, gift: BizGiftInfo?) {
        val gv = giftView ?: return
        if (gv.getCurrentCategory()?.key == targetKey) {
            // Long press on the visible page triggers nothing here.
        }
    }

    override fun onComboFinished(targetKey: String) {
        giftView?.onGiftSent(targetKey)
    }

    override fun isComboActive(): Boolean {
        return panelInteractive
    }

    override fun initViews() {

        val owner = viewModelOwner ?: activity ?: this
        // If the provider throws, giftVm stays null and initViews returns before any view is
        // wired.
        giftVm = runCatching {
            ViewModelProvider(owner)[BizGiftVM::class.java]
        }.getOrNull()
        val vm = giftVm ?: return

        giftView = findView<BizGiftView>(R.id.room_gift_panel)?.apply {
            // Wires the panel's tabs, counts and send button; the dialog fills the screen.
            initViews(true)
            listener = panelListener
            jumpCoinsInterception = this@UserGiftDialog.jumpCoinsInterception
            lifecycleOwner = viewLifecycleOwner
            this.pageStore = this@UserGiftDialog.pageStore

            // The panel starts with no single anchor and no anchor display; applyPendingState may
            // set an anchor afterwards.
            setSingleAnchor(null)
            setDisplayAnchor(false)

            // Intimacy falls back to 0 once giftView has been cleared.
            requestGiftBackpack = { gift ->
                giftVm?.loadGiftBackpack(
                    gift,
                    this@UserGiftDialog.sourceType,
                    giftView?.userIntimacyValue ?: 0
                )
            }

            onPackEntranceClick = packClick@{
                // Clicks are ignored outside a resumed session. Otherwise the entrance stays
                // disabled and loading stays visible until chargePackStateFlow reports a result.
                if (!panelInteractive) return@packClick
                CenterLoading.showOnTopActivity()
                setPackEntranceEnable(false)
                vm.loadChargePackInfo()
            }
        }

        // Runs after giftView exists so the pending values reach the panel; onResume calls it
        // again for values set later.
        applyPendingState()

        giftVm?.apply {

            giftListEventPublic.observe(viewLifecycleOwner) { info ->
                if (info != null) giftView?.submitUserGift(
                    info,
                    this@UserGiftDialog,
                    panelMode,
                    sourceType
                )
            }

            // A failure clears the backpack to an empty list, and a null result leaves it
            // unchanged.
            giftBackpackEventPublic.observe(viewLifecycleOwner) { result ->
                result
                    ?.onSuccess { list -> giftView?.updateBackpackGifts(list) }
                    ?.onFailure { giftView?.updateBackpackGifts(emptyList()) }
            }
        }

        findView<View>(R.id.v_click)?.setSingleClickListener {
            dismissAllowingStateLoss()
        }

        // Runs once, before the first draw. When a non-empty list is already cached, it asks for
        // memory gift info, using Room if no sourceType was given.
        giftView?.doOnPreDraw {
            val panelCacheInfo = vm.giftListInfo
            if (panelCacheInfo != null && !panelCacheInfo.isEmpty()) {
                val src = sourceType ?: GiftSourceType.Room
                vm.getMemoryGiftInfo(src)
            }
        }

        // Reserve the bottom inset height below the gift panel actions.
        dialog?.window?.decorView?.setWindowInsetsListener { insets ->
            val bottom = insets.bottom
            // A bottom inset of 0 leaves the placeholder height as it is.
            if (bottom > 0) {
                val gv = giftView ?: return@setWindowInsetsListener
                val binding = gv.binding ?: return@setWindowInsetsListener
                val bottomAction = binding.giftBottomAction
                val layoutParams =
                    bottomAction.vBottomPlaceholder.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.height = bottom
                bottomAction.vBottomPlaceholder.layoutParams = layoutParams
            }
        }

        val src = sourceType
        if (src != null) {
            val panelCacheInfo = vm.giftListInfo
            // The version check runs only when sourceType is set and nothing is cached. With a
            // null sourceType and an empty cache, neither this branch nor the pre-draw branch
            // requests anything.
            if (panelCacheInfo == null || panelCacheInfo.isEmpty()) {
                vm.checkGiftListVersion(src)
            }
        }
    }

    /**
     * Consume-once transfer: each value is applied to the panel and then cleared, so calling this
     * on every resume does not reapply it.
     */
    private fun applyPendingState() {
        pendingAnchor?.let {
            giftView?.setSingleAnchor(it)
            pendingAnchor = null
        }
        if (selectedUid.isNotEmpty()) {
            giftView?.setSelectedUid(selectedUid)
            selectedUid = ""
            // Refreshes the anchor list after the new uid is set so that the selection shows.
            giftView?.updateAnchorList()
        }
    }

    /**
     * Drops the externally supplied callbacks and owner so the fragment no longer holds them after
     * destruction.
     */
    override fun onDestroy() {
        panelListener = null
        onDismissCallback = {}
        jumpCoinsInterception = null
        viewModelOwner = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Must run before giftView and giftVm are cleared, because cancelVisibleSession calls into
        // both.
        cancelVisibleSession()
        CenterLoading.dismissAll()
        giftView?.let { gv ->
            gv.destroy()
        }
        giftView = null
        giftVm = null
        dialog?.let { dlg ->
            activity?.let { act -> ImmersionBar.destroy(act, dlg) }
        }
        recycledViewPool.clear()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        cancelVisibleSession()
        super.onDismiss(dialog)
        // Runs after the base dismissal, on every dismiss.
        onDismissCallback()
    }

    override fun onPause() {
        cancelVisibleSession()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this, true)
            .transparentBar()
            .statusBarDarkFont(true)
            .init()

        applyPendingState()

        // Starts a new session only when none is running. A resume that follows onPause always
        // finds the job null.
        if (visibleSessionJob?.isActive != true) {
            giftVm?.let { vm ->
                giftView?.show()

                visibleSessionJob = viewLifecycleOwner.lifecycleScope.launch {
                    // coroutineScope keeps the session alive until all three collectors end, so
                    // cancelling visibleSessionJob stops them together.
                    coroutineScope {
                        // Each collector is UNDISPATCHED so that it starts collecting before
                        // getPackEntrance and getWealthLevelInfo are called below.
                        launch(start = CoroutineStart.UNDISPATCHED) {
                            vm.wealthLevelFlowPublic.collect { result ->
                                result.onSuccess { info ->
                                    giftView?.onWealthChanged(info)
                                }.onFailure {
                                    // A failure passes null, which lets the panel clear its wealth
                                    // display.
                                    giftView?.onWealthChanged(null)
                                }
                            }
                        }

                        launch(start = CoroutineStart.UNDISPATCHED) {
                            vm.packEntranceFlowPublic.collect { result ->
                                result
                                    .onSuccess { data ->
                                        giftView?.setGiftButtonVisible(data?.chargePackValid ?: false)
                                    }
                                    .onFailure {
                                        giftView?.setGiftButtonVisible(false)
                                    }
                            }
                        }

                        launch(start = CoroutineStart.UNDISPATCHED) {
                            vm.chargePackStateFlow.collect { state ->
                                giftView?.setPackEntranceEnable(state.loading.not())
                                state.result?.let { result ->
                                    vm.resetChargePack()
                                    CenterLoading.dismissAll()
                                    result
                                        .onSuccess {
                                            // The dialog closes first, and the charge pack is then
                                            // opened with this fragment's context and child
                                            // fragment manager.
                                            dismissAllowingStateLoss()
                                            ChargePackManager.openChargePack(
                                                context,
                                                childFragmentManager,
                                                it
                                            )
                                        }.onFailure {
                                            // A failure with no message shows an empty toast text.
                                            it.message.orEmpty().showToastMessage()
                                        }
                                }
                            }
                        }

                        vm.getPackEntrance()
                        vm.getWealthLevelInfo()
                    }
                }
            }
        }

        // Interaction is enabled on every resume, including when an existing session was kept.
        panelInteractive = true
        giftView?.setPanelInteractive(true)
    }

    private fun cancelVisibleSession() {
        // The cleanup in this block runs only when a session exists. The field is cleared before
        // cancelling so a new session can start at once.
        visibleSessionJob?.also {
            visibleSessionJob = null
            it.cancel()
            giftVm?.resetChargePack()
            giftVm?.let { vm ->
                vm.giftBackpackJob?.cancel()
                vm.giftBackpackJob = null
            }
            CenterLoading.dismissAll()
        }

        // These resets run on every call, even without a session, so the panel always leaves this
        // method non-interactive with the entrance enabled.
        giftView?.setPackEntranceEnable(true)
        panelInteractive = false
        giftView?.setPanelInteractive(false)
        giftView?.pageStore?.bumpAllDataVersions()
    }
}
