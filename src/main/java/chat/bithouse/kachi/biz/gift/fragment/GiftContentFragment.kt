/*
 * Shows one page of a gift panel as a four-column grid, with a combo overlay laid over the chosen
 * gift's icon. onCreateView returns an empty FrameLayout, and the real layout is inflated into it
 * on the first emission while the shared page store reports loading. While resumed, the fragment
 * collects that page's state together with the store's loading flag. It pushes list, level,
 * selection and combo-stop changes into the adapter and reports them to the parent host. A tap
 * selects a gift by writing it to the store, and the collector then applies that selection.
 */
package chat.bithouse.kachi.biz.gift.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.VibrateHelper
import chat.bithouse.kachi.biz.baseui.fragment.BaseFragment
import chat.bithouse.kachi.biz.baseui.views.ViewVisibleListener
import chat.bithouse.kachi.biz.gift.adapter.BizGiftAdapter1
import chat.bithouse.kachi.biz.gift.adapter.BizGiftAdapter1.GiftAdapterCallback
import coil.dispose
import chat.bithouse.kachi.biz.gift.data.BizGiftInfo
import chat.bithouse.kachi.biz.gift.databinding.BizGiftContentBinding
import chat.bithouse.kachi.biz.gift.view.BizGiftItemComboView
import chat.bithouse.kachi.biz.gift.vm.GiftPanelPageStore
import chat.bithouse.kachi.biz.gift.vm.giftKeyOf
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class GiftContentFragment : BaseFragment() {

    internal var binding: BizGiftContentBinding? = null
    internal var vibrateHelper: VibrateHelper? = null
    private val adapter = BizGiftAdapter1()
    /**
     * Scoped to the parent fragment, so every page under the same parent shares one store; the
     * first access throws if there is no parent fragment.
     */
    private val pageStore: GiftPanelPageStore by lazy {
        ViewModelProvider(requireParentFragment())[GiftPanelPageStore::class.java]
    }
    internal var pageKey: String = ""
    private var giftType = 1
    /**
     * Starting at Long.MIN_VALUE means any first dataVersion other than that value counts as a
     * change and forces the first setList.
     */
    private var listVersion = Long.MIN_VALUE
    /**
     * Null at start, so the first non-null selected key counts as a change and triggers a scroll.
     */
    private var lastCategoryKey: String? = null
    /**
     * A comboStopVersion of 0 is ignored, so this starting value never stops a combo by itself.
     */
    private var lastVersion = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key gives an empty page key, and an empty key is still used to look up page
        // state.
        pageKey = requireArguments().getString("gift_page_key").orEmpty()
        giftType = requireArguments().getInt("gift_type", 1)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only a bare container; the gift layout is attached to it later by the collector in
        // onViewCreated.
        return FrameLayout(inflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onDestroyView() {
        // The adapter is a fragment field and outlives the view, so every link between views,
        // adapter and listeners is cut here before the binding is dropped.
        vibrateHelper?.let { helper ->
            helper.vibrator?.cancel()
            helper.vibrator = null
        }
        vibrateHelper = null
        binding?.apply {
            rvGifts.removeOnScrollListener(giftsScrollListener)
            rvGifts.itemAnimator?.endAnimations()
            rvGifts.adapter = null
            giftItemCombo.listener = null
            giftItemCombo.visibleListener = null
            giftItemCombo.resetCombo()
            giftItemCombo.iconView?.dispose()
            giftItemCombo.iconView?.setImageDrawable(null)
        }
        adapter.resetIdCounter()
        adapter.clearSelection()
        adapter.callback = null
        adapter.setList(emptyList())
        // These resets let the next view's first emission apply the list, selection and combo
        // version again.
        listVersion = Long.MIN_VALUE
        lastCategoryKey = null
        lastVersion = 0L
        binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        stopComboAnimations()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while resumed and restarts on each resume, so initialOpened
            // starts false again on every restart.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                var initialOpened = false
                // combine emits when either the page state or the loading flag changes, pairing
                // each with the latest value of the other.
                pageStore.observePage(pageKey).combine(pageStore.loadingFlow) { state, loading ->
                    state to loading
                }.collect { (state, loading) ->
                    if (!loading) {
                        // With loading off nothing is rendered, and the next loading emission
                        // counts as a fresh open.
                        initialOpened = false
                        stopComboAnimations()
                        return@collect
                    }

                    if (binding == null) {
                        // Inflated only once, into the FrameLayout from onCreateView, with
                        // attachToRoot set to true.
                        binding = BizGiftContentBinding.inflate(
                            layoutInflater,
                            view as ViewGroup,
                            true
                        )
                        binding?.apply {
                            hideComboView(giftItemCombo)
                            // Four columns; prefetching 8 items covers two rows.
                            rvGifts.layoutManager = GridLayoutManager(context, 4).apply {
                                initialPrefetchItemCount = 8
                                recycleChildrenOnDetach = true
                            }
                            rvGifts.setHasFixedSize(true)
                            rvGifts.itemAnimator = null
                            rvGifts.setItemViewCacheSize(8)
                            // The host's shared pool is capped at 24 views each for view types 1
                            // and 2 before this list uses it.
                            findHost()?.getRecycledViewPool()?.let { pool ->
                                pool.setMaxRecycledViews(1, 24)
                                pool.setMaxRecycledViews(2, 24)
                                rvGifts.setRecycledViewPool(pool)
                            }
                            rvGifts.addItemDecoration(BottomDecoration())
                            rvGifts.adapter = adapter
                            rvGifts.addOnScrollListener(giftsScrollListener)
                            adapter.callback = giftAdapterCallback

                            giftItemCombo.visibleListener = giftComboVisibilityListener
                            giftItemCombo.listener = giftComboListener
                        }
                        binding?.clGiftContentRoot?.let { setupContainer(it) }
                        loadingManager?.showLoading()
                    }

                    // Runs once per open. For giftType 2 the host gets onGiftSend with the
                    // currently selected gift.
                    if (!initialOpened) {
                        initialOpened = true
                        if (giftType == 2) {
                            findHost()?.onGiftSend(
                                pageKey,
                                pageStore.findSelectedGift(pageKey)
                            )
                        }
                    }

                    val localBinding = binding ?: return@collect
                    val showCombo = state.showCombo
                    val isLoaded = state.loaded
                    val selectedGiftKey = state.selectedGiftId
                    val giftList = state.gifts

                    // Whether the adapter reacts to input follows the page state's showCombo flag.
                    adapter.enabled = showCombo

                    // updateLevels reports whether intimacy, SVIP or wealth level changed; any
                    // running combo is stopped when they did.
                    val levelsChanged =
                        adapter.updateLevels(
                            state.currentIntimacy,
                            state.currentSVIP,
                            state.currentWealthLevel
                        )
                    if (levelsChanged) {
                        stopComboAnimations()
                    }

                    // Example: listVersion 5 and dataVersion 6 replace the list. A later emission
                    // that keeps dataVersion 6 but changes the selection skips setList.
                    val listChanged = listVersion != state.dataVersion
                    if (listChanged) {
                        listVersion = state.dataVersion
                        adapter.setList(giftList)
                        // The empty image is shown only once the page is loaded and has no gifts;
                        // before loading finishes the grid stays visible under the loading state.
                        val emptyList = isLoaded && giftList.isEmpty()
                        localBinding.ivEmptyImage.isVisible = emptyList
                        localBinding.rvGifts.isVisible = !emptyList
                        if (isLoaded) {
                            // Posted to the root's queue, so the content state is shown after the
                            // current emission finishes.
                            localBinding.clGiftContentRoot.post { loadingManager?.showContent() }
                        } else {
                            loadingManager?.showLoading()
                        }
                    }

                    // Compares selected gift keys. The selection is passed to the adapter on every
                    // emission, but scrolling and overlay placement happen only when it changed.
                    val categoryChanged = lastCategoryKey != selectedGiftKey
                    lastCategoryKey = selectedGiftKey
                    adapter.setSelectedGiftId(selectedGiftKey)
                    if (categoryChanged) {
                        // Example: the selected key matching the item at index 9 scrolls to 9
                        // after a post, then places the overlay over that item's view. If the view
                        // is not laid out yet, findViewByPosition gives null and positionComboOver
                        // does nothing.
                        val pos =
                            giftList.indexOfFirst { giftKeyOf(it) == selectedGiftKey }.takeIf { it >= 0 }
                        if (pos != null) {
                            val pageIndex = pos
                            val gift = giftList[pos]
                            localBinding.rvGifts.post {
                                localBinding.rvGifts.scrollToPosition(pageIndex)
                                positionComboOver(
                                    localBinding.rvGifts.layoutManager?.findViewByPosition(pageIndex),
                                    gift.icon
                                )
                            }
                        }
                    }

                    val comboVersion = state.comboStopVersion
                    // Each new non-zero version stops combos once; repeating the same version has
                    // no effect.
                    if (comboVersion != 0L && lastVersion != comboVersion) {
                        lastVersion = comboVersion
                        stopComboAnimations()
                    }

                    // The host learns the current selection whenever the list, the selection or
                    // the levels changed in this emission.
                    if (listChanged || categoryChanged || levelsChanged) {
                        findHost()?.onGiftClick(pageKey, pageStore.findSelectedGift(pageKey))
                    }
                }
            }
        }
    }

    /**
     * The overlay is placed in root coordinates and does not follow the item, so any change of
     * scroll state hides it.
     */
    private val giftsScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            binding?.giftItemCombo?.let { hideComboView(it) }
        }
    }

    private val giftAdapterCallback = object : GiftAdapterCallback {
        override fun startComboAnimation() {
            // Ignored unless the host reports combo as active, or when there is no host.
            if (findHost()?.isComboActive() != true) {
                return
            }
            binding?.giftItemCombo?.let { comboView ->
                comboView.visibility = View.VISIBLE
                // Restarts the overlay animation from the beginning and plays it once, with the
                // overlay's own listener attached.
                comboView.animationView?.addAnimatorListener(comboView.comboAnimatorListener)
                comboView.animationView?.progress = 0f
                comboView.animationView?.repeatCount = 0
                comboView.animationView?.playAnimation()
            }
        }

        override fun onGiftTap(info: BizGiftInfo, iconView: View) {
            if (findHost()?.isComboActive() != true) {
                return
            }
            positionComboOver(iconView, info.icon)
            // A tap on the gift that is already selected reports it as selected, and also as a
            // long press unless it is a repeat gift. A tap on another gift stops any visible combo
            // and selects that gift.
            if (adapter.isSelected(info)) {
                findHost()?.onGiftSelected(pageKey, info)
                if (info.property?.isRepeatGift() != true) {
                    findHost()?.onGiftLongPress(pageKey, info)
                }
            } else {
                if (binding?.giftItemCombo?.isShown == true) {
                    stopComboAnimations()
                }
                selectGift(info)
            }
        }
    }

    private val giftComboVisibilityListener = GiftContentFragmentGiftComboVisibilityListener(this)

    private val giftComboListener = GiftContentFragmentGiftComboListener(this)

    /**
     * The host is the parent fragment only when it implements GiftContentHost; otherwise every
     * host call in this class is skipped.
     */
    internal fun findHost(): GiftContentHost? {
        return parentFragment as? GiftContentHost
    }

    fun stopComboAnimations() {
        // Clears the adapter's id counter and selection even when no view exists, then finishes
        // item animations and resets the overlay if a binding is present.
        adapter.resetIdCounter()
        adapter.clearSelection()
        binding?.rvGifts?.itemAnimator?.endAnimations()
        binding?.giftItemCombo?.resetCombo()
    }

    // Stops the combo animation and hides the combo overlay.
    private fun hideComboView(comboView: BizGiftItemComboView) {
        comboView.animationView?.removeAllAnimatorListeners()
        comboView.animationView?.cancelAnimation()
        comboView.animationView?.repeatCount = 0
        comboView.visibility = View.INVISIBLE
        comboView.comboNumber = 0
    }

    /**
     * Converts the icon's window position into an offset from the binding root. Example: icon at
     * (300, 1200) and root at (0, 900) give x = 300 and y = 300. The overlay takes the icon view's
     * size.
     */
    private fun positionComboOver(iconView: View?, iconUrl: String?) {
        val localBinding = binding ?: return
        val target = iconView ?: return
        localBinding.giftItemCombo.setComboIcon(iconUrl)

        val rvLocation = IntArray(2)
        target.getLocationInWindow(rvLocation)
        val clLocation = IntArray(2)
        localBinding.root.getLocationInWindow(clLocation)

        val params = localBinding.giftItemCombo.layoutParams
        params.width = target.width
        params.height = target.height
        // The animation view is square, sized by the item's height.
        val comboView = localBinding.giftItemCombo
        val animWidth = target.height
        val animHeight = target.height
        val animParams = comboView.animationView?.layoutParams
        if (animParams != null) {
            animParams.width = animWidth
            animParams.height = animHeight
            comboView.animationView?.layoutParams = animParams
        }
        // Assigning the edited params back lets the view lay out again with the new size.
        localBinding.giftItemCombo.layoutParams = params
        localBinding.giftItemCombo.x = (rvLocation[0] - clLocation[0]).toFloat()
        localBinding.giftItemCombo.y = (rvLocation[1] - clLocation[1]).toFloat()
    }

    /**
     * Selection is not applied to the adapter here. It is written into the store, and the
     * collector picks it up and updates the adapter. Nothing happens if the page has no state yet
     * or combo is inactive.
     */
    internal fun selectGift(gift: BizGiftInfo) {
        if (findHost()?.isComboActive() != true) {
            return
        }
        val store = pageStore
        val key = pageKey
        val giftKey = giftKeyOf(gift)
        val state = store.pageStates.value[key]
        if (state != null) {
            store.updatePageState(key, state.copy(selectedGiftId = giftKey))
        }
    }

    /**
     * Adds an 85 dp bottom offset to items in the grid's last row. Example: 10 single-span items
     * in 4 columns put the last item in group 2, so positions 8 and 9 get the offset.
     */
    class BottomDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Cleared first because the Rect is reused between calls, so items outside the last
            // row keep no offset.
            outRect.set(0, 0, 0, 0)
            val itemCount = parent.adapter?.itemCount ?: return
            val position = parent.getChildAdapterPosition(view)
            // A view that is being removed has no adapter position and gets no offset.
            if (position == RecyclerView.NO_POSITION) {
                return
            }
            if (position < 0 || position >= itemCount) {
                return
            }

            val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
            val spanCount = layoutManager.spanCount
            val spanSizeLookup = layoutManager.spanSizeLookup
            val lastRowStart = spanSizeLookup.getSpanGroupIndex(itemCount - 1, spanCount)
            val currentPos = spanSizeLookup.getSpanGroupIndex(position, spanCount)
            if (currentPos != lastRowStart) {
                return
            }
            outRect.bottom = BizUtils.dpToPx(85f)
        }
    }

}
