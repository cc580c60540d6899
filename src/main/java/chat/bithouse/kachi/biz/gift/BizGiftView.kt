/*
 * Drives a gift panel: category tabs over a ViewPager2 of gift pages, an anchor list, a quantity
 * picker, a banner and a wealth-level row. refreshGiftData turns UserGiftInfo into matching tab
 * and page lists through buildCategories, keeps one state per page key in
 * GiftPanelPageStore.pageStates, and creates or updates the pager. show() and resetState() bracket
 * a visible cycle: show applies deferred data, registers for socket messages and starts the pack
 * refresh job, and setPanelInteractive then enables redraws, exposure reports and the entrance
 * animation. Page changes flow from the pager callback through selectCategory and
 * refreshCurrentGift into updateGiftInfo, which redraws everything for the selected gift.
 * destroy() tears this down and nulls binding and pageStore, after which methods that need them
 * return early.
 */
package chat.bithouse.kachi.biz.gift

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BaseSocketBean
import chat.bithouse.kachi.biz.baseui.CustomConstraint
import chat.bithouse.kachi.biz.base.socket.SocketObserveManager
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.JumpUtils
import chat.bithouse.kachi.biz.base.utils.NumberUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.base.utils.onSingleClick
import chat.bithouse.kachi.biz.baseui.dialog.Style3DialogCallbacks
import chat.bithouse.kachi.biz.baseui.dialog.Style3DialogData
import chat.bithouse.kachi.biz.baseui.dialog.Style3DialogFragment
import chat.bithouse.kachi.biz.baseui.dialog.Style3DialogType
import chat.bithouse.kachi.biz.baseui.utils.LevelIconConfig
import chat.bithouse.kachi.biz.baseui.utils.playSvga
import chat.bithouse.kachi.biz.gift.adapter.BizGiftBannerAdapter
import chat.bithouse.kachi.biz.gift.adapter.GiftPagerAdapter
import chat.bithouse.kachi.biz.gift.authorlist.BizGiftAnchorsView
import chat.bithouse.kachi.biz.gift.data.BizGiftPlayerInfo
import chat.bithouse.kachi.biz.gift.vm.GiftPageContent
import chat.bithouse.kachi.biz.gift.vm.GiftPageSpec
import chat.bithouse.kachi.biz.gift.vm.GiftPageUiState
import chat.bithouse.kachi.biz.gift.vm.GiftPanelPageStore
import chat.bithouse.kachi.biz.gift.vm.UserGiftInfo
import chat.bithouse.kachi.biz.gift.vm.giftKeyOf
import chat.bithouse.kachi.biz.gift.adapter.BizGiftSelectNumAdapter
import chat.bithouse.kachi.biz.gift.adapter.BizGiftTabAdapter
import chat.bithouse.kachi.biz.gift.adapter.GiftSelectNumBean
import chat.bithouse.kachi.biz.gift.data.BizGiftInfo
import chat.bithouse.kachi.biz.gift.data.BizGiftSocketBean
import chat.bithouse.kachi.biz.gift.data.BizGiftWealthInfo
import chat.bithouse.kachi.biz.gift.data.GiftCategoryInfo
import chat.bithouse.kachi.biz.gift.databinding.BizGiftBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.lib.log.Zlog
import chat.bithouse.kachi.service.DispatchBuriedService
import com.blankj.utilcode.util.ActivityUtils
import androidx.viewpager2.widget.ViewPager2
import unnamed.PageSyncHelper
import unnamed.TabIndicatorDecoration
import unnamed.CommonUtils
import unnamed.IntimateLockDialog

import coil.imageLoader
import coil.request.ImageRequest
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.scwang.smart.refresh.layout.util.SmartUtil

import java.math.BigDecimal


import kotlinx.coroutines.Job
import kotlinx.coroutines.launch


/**
 * Panel state lives in public fields so companion functions such as refreshGiftData can read and
 * write it directly. The flags panelShown, panelInteractive and destroyed gate many of the public
 * methods.
 */
class BizGiftView : CustomConstraint, SocketObserveManager.SocketMessageObserve {
    /**
     * What a submit of panel data did.
     */
    enum class SubmitResult { RELEASED, STRUCTURE_CHANGED, INITIALIZED, UPDATED }

    /**
     * The host of the panel: supplies the anchors and sends the gifts.
     */
    interface GiftPanelListener {
        /**
         * Read by updateAnchorList on each show. The returned list is copied, but the player
         * objects are shared, and their selected flags are rewritten there.
         */
        fun getSeatPlayers(): ArrayList<BizGiftPlayerInfo>
        fun onSendGift(gift: BizGiftInfo?, players: List<BizGiftPlayerInfo>?, quanmai: Boolean, rewardSource: String?, number: Int)
        fun onComboGift(gift: BizGiftInfo?, lastClickedNumber: Int, players: List<BizGiftPlayerInfo>?, quanmai: Boolean, rewardSource: String?, number: Int)
        fun onNavigationBack()
    }

    companion object {
        @JvmField
        val defaultAdapterType = 0;

        /**
         * Checked before a lock dialog is shown so that a second copy is not stacked. It is true
         * only when the fragment is added and its dialog exists and is showing. A fragment that is
         * added but has no dialog yet gives false.
         */
        @JvmStatic
        fun isShowing(dialogFragment: DialogFragment): Boolean {
            if (dialogFragment.isAdded) {
                val dialog = dialogFragment.dialog
                if (dialog != null && dialog.isShowing) {
                    return true
                }
            }
            return false
        }

        /**
         * Returns RELEASED when binding or pageStore is missing. It returns STRUCTURE_CHANGED only
         * when bit 0x40 is set and the structure changed, and INITIALIZED when it creates the
         * pager. It returns UPDATED otherwise, including when the panel is hidden and the data is
         * deferred. submitUserGift passes flags 0.
         */
        @JvmStatic
        fun refreshGiftData(
            view: BizGiftView,
            data: UserGiftInfo,
            fragment: Fragment,
            intimacy: Int,
            scene: GiftSourceType?,
            flags: Int
        ): SubmitResult {
            // Bit 0x40 of the flags lets a changed page structure be applied to the existing states only
            val keepPages = (flags and 0x40) == 0
            val adapter = view.tabAdapter
            val experiment = data.experiment
            System.currentTimeMillis()
            // The scene, intimacy and experiment values are stored on the view only after these
            // checks pass. A released view keeps its old values.
            val bizGiftBinding = view.binding ?: return SubmitResult.RELEASED
            val store = view.pageStore ?: return SubmitResult.RELEASED
            val pageStates = store.pageStates
            // mode from submitUserGift arrives here as intimacy. It becomes userIntimacyValue,
            // which sendGift compares each gift's intimacy requirement against.
            view.userIntimacyValue = intimacy
            view.currentSceneValue = scene
            view.experimentValue = experiment
            val (tabs, pages) = buildCategories(data)
            // Structure is compared as an ordered list of (page key, giftType) pairs, e.g.
            // [(gift-page:category:5, 1), (gift-page:backpack, 2)]. A reordered, added, removed or
            // re-keyed category counts as a change; new gifts inside a category do not. No
            // comparison happens while lastCategories is still null.
            val categoryKeys = ArrayList<Pair<String, Int>>()
            for (page in pages) {
                categoryKeys.add(Pair(page.spec.key, page.spec.giftType.toInt()))
            }
            val lastCategories = view.lastCategories
            val structureChanged = lastCategories != null && lastCategories != categoryKeys
            // In this branch the pager, tabs and lastCategories stay untouched. Only states whose
            // key still exists get the new gifts, so a later call without the flag still sees the
            // change and rebuilds the pager.
            if (structureChanged && !keepPages) {
                val fullscreen = view.isFullscreen
                val experimentValue = view.experimentValue
                val pagesById = pages.associateBy { it.spec.key }
                val current = pageStates.value
                val updated = current.mapValues { (id, state) ->
                    val page = pagesById[id]
                    if (page != null) {
                        store.createPageState(state, page.gifts, fullscreen, intimacy, scene, experimentValue)
                    } else {
                        state
                    }
                }
                pageStates.value = updated
                return SubmitResult.STRUCTURE_CHANGED
            }
            if (structureChanged) {
                view.pageSyncHelper?.stop(false)
            }
            // The viewed page key is read before the pager's pages are replaced, so the selection
            // can follow the same category to its new position.
            val currentCategory = view.getCurrentCategory()
            val currentId = currentCategory?.key
            val fullscreen = view.isFullscreen
            val experimentValue = view.experimentValue
            val states = pageStates.value
            // The map is rebuilt in page order. States for ids no longer present are dropped, and
            // a page with no previous state passes null to createPageState.
            val newStates = LinkedHashMap<String, GiftPageUiState>(pages.size)
            for (page in pages) {
                val state = states[page.spec.key]
                newStates[page.spec.key] = store.createPageState(state, page.gifts, fullscreen, intimacy, scene, experimentValue)
            }
            pageStates.value = newStates
            if (structureChanged) {
                view.pageStore?.bumpAllDataVersions()
                view.lastCategories = categoryKeys
                // Example: the viewed page is gift-page:category:7 at index 2, and a new category
                // is inserted before it. It is found at index 3 and stays selected. If its
                // category is gone, the index is -1 and the first page is selected.
                val index = pages.indexOfFirst { it.spec.key == currentId }
                val selectIndex = if (index >= 0) index else 0
                tabs.forEachIndexed { i, tab ->
                    tab.isSelect = i == selectIndex
                }
                adapter.setList(tabs)
                val pagerAdapter = view.pagerAdapter
                if (pagerAdapter != null) {
                    pagerAdapter.pages = pages.map { it.spec }.toMutableList()
                    pagerAdapter.notifyDataSetChanged()
                }
                // ViewPager2 rejects an offscreen limit of 0, hence the floor of 1.
                // buildCategories always appends the backpack page, so pages is not empty here,
                // and every page is kept alive.
                bizGiftBinding.vpContent.offscreenPageLimit = pages.size.coerceAtLeast(1)
                bizGiftBinding.vpContent.setCurrentItem(selectIndex, false)
                view.selectTabAt(selectIndex, true)
                // selectIndex is either a found index or 0, and pages holds at least the backpack
                // page, so the lookup is in range.
                view.setBackpackSelectState(pages[selectIndex].spec.giftType.toInt() == 2)
            }
            // While the panel is hidden and a pager exists, the tab and bottom-bar refresh is
            // deferred. The data waits in pendingPanelData until show() applies it. Page states
            // and any structure change have already been applied above.
            if (view.pagerAdapter != null && !view.panelShown) {
                view.pendingPanelData = data
                return SubmitResult.UPDATED
            }
            view.pendingPanelData = null
            view.setGiftNumList(data.sendNumList)
            bizGiftBinding.giftBottomAction.giftBalance.setExperiment(experiment == 1)
            bizGiftBinding.giftBottomAction.giftBalance.visibility = View.VISIBLE
            // No pager means this is the first successful submit, or the first one after destroy
            // cleared it. The pager is built here and INITIALIZED is returned.
            if (view.pagerAdapter == null) {
                // When no selection request is already set on the pending fields, the flag is
                // still raised. applyPendingSelection then runs below with no target and settles
                // on the current item. A request set beforehand keeps its tab type and gift id.
                if (!view.pendingTabSelectFlag) {
                    view.pendingTabType = null
                    view.pendingSelectedId = null
                    view.pendingTabSelectFlag = true
                }
                tabs.firstOrNull()?.isSelect = true
                adapter.setList(tabs)
                view.lastCategories = categoryKeys
                val newAdapter = GiftPagerAdapter(fragment)
                newAdapter.pages = pages.map { it.spec }.toMutableList()
                view.pagerAdapter = newAdapter
                bizGiftBinding.vpContent.adapter = newAdapter
                bizGiftBinding.vpContent.offscreenPageLimit = pages.size.coerceAtLeast(1)
                view.applyPendingSelection()
                // tabs always ends with the backpack tab, so a size of 1 means no category
                // arrived. In that case the loading indicators are hidden at once.
                if (tabs.size <= 1) {
                    val currentBinding = view.binding
                    if (currentBinding != null) {
                        currentBinding.pbLoading.visibility = View.GONE
                        currentBinding.bizIvGiftLoading.visibility = View.GONE
                    }
                }
                return SubmitResult.INITIALIZED
            }
            // Steady state: the tab flags follow the pager's current item, and then the selected
            // gift of that page is redrawn.
            val currentItem = bizGiftBinding.vpContent.currentItem
            tabs.forEachIndexed { i, tab ->
                tab.isSelect = i == currentItem
            }
            adapter.setList(tabs)
            view.refreshCurrentGift()
            return SubmitResult.UPDATED
        }

        // 64-bit FNV-1a hash; Long.MIN_VALUE is reserved for the backpack page
        @JvmStatic
        fun hashKey(s: String): Long {
            // Multiplication wraps in 64-bit Long arithmetic, and the hash depends on that. An
            // empty string returns the starting value unchanged. The result is deterministic, so a
            // page key maps to the same id on every build.
            var hash = -3750763034362895579L
            for (i in 0 until s.length) {
                hash = (hash xor s[i].code.toLong()) * 1099511628211L
            }
            // Only an exact Long.MIN_VALUE is moved by one, which keeps category page ids apart
            // from the backpack id.
            return if (hash == Long.MIN_VALUE) Long.MIN_VALUE + 1L else hash
        }

        /**
         * Exposes the private count to companion-level callers. It is 1 when no quantity entry is
         * selected.
         */
        @JvmStatic
        fun selectGiftNumOf(bizGiftView: BizGiftView): Int {
            return bizGiftView.getSelectGiftNum()
        }

        /**
         * Builds two parallel lists in which tab i belongs to page i. Map iteration order decides
         * tab order, and a null map yields only the backpack entry. Category pages get giftType 1.
         * The backpack page is appended last with giftType 2 and id Long.MIN_VALUE.
         */
        @JvmStatic
        fun buildCategories(data: UserGiftInfo): Pair<List<GiftCategoryInfo>, List<GiftPageContent>> {
            val categories = ArrayList<GiftCategoryInfo>()
            val bindings = ArrayList<GiftPageContent>()
            val usedKeys = LinkedHashSet<String>()
            val usedIds = LinkedHashSet<Long>()
            val categoryMap = data.categories
            var idx = 0
            for ((category, baseSysInfo) in categoryMap ?: emptyMap()) {
                // Example: a null or blank category_id at position 2 becomes index-2, which gives
                // the key gift-page:category:index-2.
                var categoryId = category.category_id ?: ""
                if (categoryId.isBlank()) {
                    categoryId = "index-$idx"
                }
                var pageKey = "gift-page:category:" + categoryId
                // A duplicate id gets its position appended. Two categories with id 5 at positions
                // 0 and 1 give gift-page:category:5 and gift-page:category:5-1, so keys are unique
                // within one build.
                if (!usedKeys.add(pageKey)) {
                    pageKey = StringBuilder(pageKey).append('-').append(idx).toString()
                    usedKeys.add(pageKey)
                }
                var pageId = hashKey(pageKey)
                // When two different keys hash to the same id, the key is rehashed with the
                // position appended. The id then counts upward until an unused one is found, so
                // numeric ids are unique within one build too.
                if (!usedIds.add(pageId)) {
                    pageId = hashKey(StringBuilder(pageKey).append('-').append(idx).toString())
                    while (!usedIds.add(pageId)) {
                        pageId++
                    }
                }
                // The tab copy keeps the raw category_id, which may still be null or blank. Only
                // the page key received the fallback.
                val tabCategory = GiftCategoryInfo()
                tabCategory.category_id = category.category_id
                tabCategory.name = category.name
                tabCategory.tabType = category.tabType
                tabCategory.exposure = category.exposure
                categories.add(tabCategory)
                bindings.add(GiftPageContent(GiftPageSpec(pageKey, 1, pageId), baseSysInfo))
                idx++
            }
            // The backpack tab has an empty name and tabType 99. applyPendingSelection can target
            // it through that tabType.
            val backpackCategory = GiftCategoryInfo()
            backpackCategory.name = ""
            backpackCategory.tabType = 99
            backpackCategory.category_id = "999"
            categories.add(backpackCategory)
            val backpackKey = GiftPageSpec("gift-page:backpack", 2, Long.MIN_VALUE)
            bindings.add(GiftPageContent(backpackKey, null))
            return Pair(categories, bindings)
        }

        /**
         * Raises the store version and writes it as comboStopVersion on the viewed page. That
         * page's state gets a new value on each call, even when nothing else in it changed. On the
         * backpack page of a shown panel, it also asks the host for the backpack gift again.
         */
        @JvmStatic
        fun reportSelectedGift(view: BizGiftView) {
            val currentCategory = view.getCurrentCategory() ?: return
            val store = view.pageStore
            if (store != null) {
                val id = currentCategory.key
                val state = store.pageStates.value[id]
                if (state != null) {
                    store.version += 1L
                    store.updatePageState(id, state.copy(comboStopVersion = store.version))
                }
            }
            if (view.panelShown && currentCategory.giftType.toInt() == 2) {
                view.requestBackpackGift()
            }
        }
    }

    /**
     * Set by animateEntrance so the slide-in plays once per shown cycle. resetState clears it.
     */
    @JvmField
    var entranceAnimated = false

    /**
     * Needed to bind the banner to a lifecycle and to scope the auto refresh job. Without it,
     * neither is set up.
     */
    @JvmField
    var lifecycleOwner: LifecycleOwner? = null

    @JvmField
    var onPackEntranceClick: (() -> Unit)? = null

    /**
     * Called by requestBackpackGift with the selected backpack gift, which may be null.
     */
    @JvmField
    var requestGiftBackpack: ((BizGiftInfo?) -> Unit)? = null

    /**
     * Holds the (page key, gift key) pair last drawn by updateGiftInfo. An equal pair keeps the
     * chosen quantity; any other pair resets it to x1.
     */
    @JvmField
    var lastGiftKey: Pair<String, String>? = null

    /**
     * Mirrors whether the quantity list is visible. toggleGiftNumList reads it and
     * collapseGiftNumList clears it.
     */
    @JvmField
    var numListExpanded = false

    /**
     * Marks that setSelectUidList supplied a preset, even an empty one. updateAnchorList then
     * applies the preset instead of keeping the old selection.
     */
    @JvmField
    var hasSelectUidList = false

    /**
     * The latest wealth data passed to onWealthChanged. updateGiftInfo and the quantity picker
     * recompute the level row from it.
     */
    @JvmField
    var wealthInfo: BizGiftWealthInfo? = null

    /**
     * Compared with each gift's intimacy requirement in sendGift, and copied into every page state
     * by updateLockLevels.
     */
    @JvmField
    var userIntimacyValue = 0

    @JvmField
    var currentSceneValue: GiftSourceType? = null

    /**
     * Experiment value from the last submit, passed to every page state created.
     */
    @JvmField
    var experimentValue = 0

    /**
     * The icon last requested for the level row, so the same icon is not reloaded each time the
     * row updates.
     */
    @JvmField
    var lastLevelIcon: String? = null

    /**
     * Holds the per-page states keyed by page key. It is not created in this class, and when it is
     * null, refreshGiftData returns RELEASED.
     */
    @JvmField
    var pageStore: GiftPanelPageStore? = null

    @JvmField
    var pagerAdapter: GiftPagerAdapter? = null

    /**
     * The page structure from the last applied submit, used to detect changes. It is null until
     * the pager exists and again after destroy.
     */
    @JvmField
    var lastCategories: ArrayList<Pair<String, Int>>? = null

    /**
     * pendingTabType, pendingSelectedId and pendingTabSelectFlag form one queued selection
     * request. applyPendingSelection consumes and clears all three.
     */
    @JvmField
    var pendingTabType: Int? = null

    @JvmField
    var pendingSelectedId: String? = null

    @JvmField
    var pendingTabSelectFlag = false

    /**
     * Data held while the pager exists but the panel is hidden. show() applies it and clears it.
     */
    @JvmField
    var pendingPanelData: UserGiftInfo? = null

    /**
     * Set by show() and cleared by resetState(). Socket handling, backpack requests, gift-sent
     * handling and exposure reports require it.
     */
    @JvmField
    var panelShown = false

    /**
     * Can become true only while panelShown is true and destroyed is false, as enforced by
     * setPanelInteractive.
     */
    @JvmField
    var panelInteractive = false

    /**
     * Makes initViews(Boolean) a one-time setup.
     */
    @JvmField
    var viewsInitialized = false

    @JvmField
    var destroyed = false

    /**
     * Keeps observer registration single. show and onAttachedToWindow add the observer only when
     * this is false, and detach and resetState remove it only when it is true.
     */
    @JvmField
    var socketRegistered = false

    /**
     * Gates startAutoRefresh together with panelShown.
     */
    @JvmField
    var giftButtonVisible = false

    /**
     * The running pack refresh coroutine. It is cancelled and nulled when the button is hidden or
     * the panel resets.
     */
    @JvmField
    var refreshJob: Job? = null

    /**
     * The lifecycle the banner currently observes. It is swapped when the owner changes and
     * removed on destroy.
     */
    @JvmField
    var boundLifecycle: Lifecycle? = null

    /**
     * Created in initViews around the pager, and stopped whenever the pages or the selection
     * change under it.
     */
    @JvmField
    var pageSyncHelper: PageSyncHelper? = null

    /**
     * While this is set, updateAnchorList leaves the anchor list alone.
     */
    @JvmField
    var singleAnchor: BizGiftPlayerInfo? = null

    @JvmField
    var listener: GiftPanelListener? = null

    /**
     * The time of the newest accepted wealth message; older messages are dropped.
     */
    @JvmField
    var lastSocketTime = 0L

    /**
     * Null before inflateLayout and after destroy. Methods that touch views return early without
     * it.
     */
    @JvmField
    var binding: BizGiftBinding? = null

    @JvmField
    var jumpCoinsInterception: (() -> Unit)? = null

    /**
     * Its data holds the tabs in pager order, so a tab index and a page index refer to the same
     * category.
     */
    @JvmField
    val tabAdapter = BizGiftTabAdapter()

    /**
     * Invoked by onGiftSent. destroy swaps it for ReleaseAction.
     */
    @JvmField
    var comboEndAction: () -> Unit = ComboEndAction

    /**
     * destroy invokes it with (false, null) and then swaps in ReleaseViewAction.
     */
    @JvmField
    var displayBannerAction: (Boolean, View?) -> Unit = DisplayBannerAction

    /**
     * Passed to createPageState for every page. initViews sets it, so pages built by an earlier
     * submit use the default true.
     */
    @JvmField
    var isFullscreen = true

    /**
     * Holds the quantity choices. The first entry with isSelect decides the count, and the default
     * is 1.
     */
    @JvmField
    val numAdapter = BizGiftSelectNumAdapter()

    /**
     * Code of the tip last chosen by updateWealthLevel, from 1 to 5 by branch; it is 0 until the
     * first tip.
     */
    @JvmField
    var showState = "0"

    /**
     * Draws the tab underline from its position and offset fields, which the pager callback and
     * selectTabAt set.
     */
    @JvmField
    val tabItemDecoration = TabIndicatorDecoration(context.getColor(R.color.color_07e0aa))

    @JvmField
    val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        // The tab underline follows the swipe, and a page that settles selects its tab.
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            tabItemDecoration.position = position
            tabItemDecoration.offset = positionOffset
            binding?.rvTab?.invalidate()
        }

        override fun onPageSelected(position: Int) = selectCategory(position)
    }

    @JvmField
    val anchorListener = object : BizGiftAnchorsView.AnchorSelectListener {
        // The gift value counts the selected anchors, so the wealth row follows the selection.
        override fun onAnchorSelectChanged() = refreshCurrentGift()
    }

    /**
     * Preset anchor uids, applied once by updateAnchorList and then cleared.
     */
    @JvmField
    val selectedUids = ArrayList<String>()

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * If several entries are flagged, the first one wins. An empty list, or one with nothing
     * selected, gives 1.
     */
    private fun getSelectGiftNum(): Int {
        val giftSelectNumBean = numAdapter.data.firstOrNull { it.isSelect }
        return giftSelectNumBean?.num ?: 1
    }

    private fun setBackpackSelectState(isSelect: Boolean) {
        binding ?: return
        
        binding!!.bizIvGiftBackpack.isSelected = isSelect
    }

    /**
     * true draws the B quantity selector and send button in their dimmed style, and false draws
     * the normal style. In both cases the arrow tint is set last to the matching color.
     */
    private fun setDisableNumExp(isLock: Boolean) {
        var bizGiftBinding = binding ?: return
        if (isLock) {
            bizGiftBinding.giftBottomAction.clGiftSelectNumB.setBackgroundResource(R.drawable.stroke1_round19_80aab7c4)
            bizGiftBinding.giftBottomAction.tvGiftSendB.setBackgroundResource(R.drawable.round100_ff556674)
            bizGiftBinding.giftBottomAction.tvGiftSendB.setTextColor(context.getColor(R.color.color_black_8cffffff))
            bizGiftBinding.giftBottomAction.tvSelectGiftNumB.setTextColor(context.getColor(R.color.color_gray_aab7c4_alpha50))
            bizGiftBinding.giftBottomAction.tvArrowB.setImageResource(R.drawable.icon_gift_select_arrow_b_enable)
        } else {
            bizGiftBinding.giftBottomAction.clGiftSelectNumB.setBackgroundResource(R.drawable.biz_gift_quantity_outline)
            bizGiftBinding.giftBottomAction.tvGiftSendB.setBackgroundResource(R.drawable.biz_gift_send_background)
            bizGiftBinding.giftBottomAction.tvGiftSendB.setTextColor(context.getColor(R.color.color_00153f))
            bizGiftBinding.giftBottomAction.tvSelectGiftNumB.setTextColor(context.getColor(R.color.color_07e0aa))
            bizGiftBinding.giftBottomAction.tvArrowB.setImageResource(R.drawable.icon_gift_select_arrow_b)
        }
        var color = context.getColor(if (isLock) R.color.color_gray_aab7c4_alpha50 else R.color.color_07e0aa)
        bizGiftBinding.giftBottomAction.tvArrowB.imageTintList = ColorStateList.valueOf(color)
    }

    override fun getLayoutId(): Int {
        return R.layout.biz_gift
    }

    /**
     * Inflates straight into this view and keeps the binding. Listeners and adapters are wired
     * later by initViews(Boolean), not by the empty initViews().
     */
    override fun inflateLayout() {
        var bizGiftBinding = BizGiftBinding.inflate(LayoutInflater.from(context), this, true)
        binding = bizGiftBinding
    }

    override fun initViews() {
    }

    /**
     * Messages are ignored unless the panel is shown and not destroyed. Parsing errors are
     * swallowed, so a bad payload changes nothing.
     */
    override fun onMessage(messageType: String, body: String?) {
        if (panelShown) {
            if (destroyed) {
                return
            }
            // These two message types only refresh the balance. post queues the refresh on the
            // view's UI thread.
            if (messageType == "1014" || messageType == "3400") {
                post { refreshBalance() }
            }
            if (messageType != "1042") {
                return
            }
            try {
                var type = object : TypeToken<BaseSocketBean<BizGiftSocketBean>>() {}.type
                var baseSocketBean = Gson().fromJson<BaseSocketBean<BizGiftSocketBean>>(body, type)
                var time = baseSocketBean?.time ?: 0L
                // Example: after a message with time 500, one with time 400 is dropped and one
                // with time 500 is accepted. A message without a time counts as 0.
                if (lastSocketTime > time) {
                    return
                }
                lastSocketTime = time
                var bizGiftSocketBean = baseSocketBean?.extends
                var wealthLevelData = if (bizGiftSocketBean != null) bizGiftSocketBean.wealthLevelData else null
                if (wealthLevelData != null) {
                    onWealthChanged(wealthLevelData)
                }
            } catch (th: Throwable) {
                // Malformed socket payloads are ignored
            }
        }
    }

    /**
     * Covers the case where show() ran while the view was detached. Registration happens once the
     * view is attached, if the panel is still shown and not destroyed.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (panelShown) {
            if (!socketRegistered) {
                if (isAttachedToWindow) {
                    if (destroyed) {
                        return
                    }
                    SocketObserveManager.addObserver(this)
                    socketRegistered = true
                }
            }
        }
    }

    /**
     * Unregistering here, with re-registering in onAttachedToWindow, ties socket updates to window
     * attachment. The sync helper is stopped before the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        pageSyncHelper?.stop(true)
        if (socketRegistered) {
            SocketObserveManager.observers.remove(this)
            socketRegistered = false
        }
        super.onDetachedFromWindow()
    }

    /**
     * Clicks act only while the panel is interactive.
     */
    val isReady: Boolean
        get() = panelInteractive

    /**
     * Falls back to 0 when views are released.
     */
    fun selectedPosition(): Int = binding?.vpContent?.currentItem ?: 0

    /**
     * Applies new panel data; mode and sourceType are kept for the pages and the reports.
     */
    fun submitUserGift(info: UserGiftInfo, fragment: Fragment, mode: Int, sourceType: GiftSourceType?): SubmitResult =
        refreshGiftData(this, info, fragment, mode, sourceType, 0)

    /**
     * updateGiftInfo hides the separator line when this list is gone and no gift is selected.
     */
    fun setDisplayAnchor(showAnchor: Boolean) {
        var bizGiftBinding = binding ?: return
        bizGiftBinding.anchorList.visibility = if (showAnchor) View.VISIBLE else View.GONE
    }

    /**
     * updateGiftInfo enables the button again each time it draws a gift.
     */
    fun setPackEntranceEnable(isEnable: Boolean) {
        var bizGiftBinding = binding ?: return
        bizGiftBinding.giftBottomAction.bizGiftIvGift.isEnabled = isEnable
    }

    /**
     * The request is combined with panelShown and !destroyed, so asking for true before show()
     * stays false. Only a real change acts. Turning off stops the sync helper. Turning on redraws
     * the gift, reports exposure of the current tab, and restarts the refresh job when the pack
     * button shows.
     */
    fun setPanelInteractive(active: Boolean) {
        var value = active && panelShown && !destroyed
        if (panelInteractive != value) {
            panelInteractive = value
            if (!value) {
                pageSyncHelper?.stop(true)
            }
            if (panelInteractive) {
                refreshCurrentGift()
                var position = 0
                var bindingInstance = binding
                if (bindingInstance != null && bindingInstance.vpContent != null) {
                    position = bindingInstance.vpContent.currentItem
                }
                reportExposure(position)
                if (giftButtonVisible) {
                    startAutoRefresh()
                }
            }
        }
    }

    fun setSelectUidList(selectUidList: List<String>) {
        hasSelectUidList = true
        selectedUids.clear()
        selectedUids.addAll(selectUidList)
    }

    /**
     * Unlike setSelectUidList, this leaves hasSelectUidList alone. A null uid therefore queues no
     * preset, and the previous selection is kept.
     */
    fun setSelectedUid(uid: String?) {
        selectedUids.clear()
        if (uid != null) {
            selectedUids.add(uid)
        }
    }

    /**
     * singleAnchor is stored even when views are gone. null clears the list with nothing selected;
     * an anchor becomes the only entry and is selected.
     */
    fun setSingleAnchor(anchor: BizGiftPlayerInfo?) {
        singleAnchor = anchor
        var bizGiftBinding = binding ?: return
        if (anchor == null) {
            bizGiftBinding.anchorList.setAnchorData(ArrayList<BizGiftPlayerInfo>(), false)
            return
        }
        var arrayList = ArrayList<BizGiftPlayerInfo>()
        arrayList.add(anchor)
        bizGiftBinding.anchorList.setAnchorData(arrayList, true)
    }

    fun setComboEnd(listener: () -> Unit) {
        comboEndAction = listener
    }

    fun setDisplayBanner(listener: (Boolean, View?) -> Unit) {
        displayBannerAction = listener
    }






    fun getComboEnd(): () -> Unit {
        return comboEndAction
    }

    fun getDisplayBanner(): (Boolean, View?) -> Unit {
        return displayBannerAction
    }






    /**
     * Order matters here. Lock levels are refreshed before deferred data is drawn, and panelShown
     * is set before startAutoRefresh, which checks it. A repeat call while shown, or any call
     * after destroy, does nothing.
     */
    fun show() {
        if (!destroyed) {
            if (!panelShown) {
                updateLockLevels()
                var panelData = pendingPanelData
                if (panelData != null) {
                    var bizGiftBinding = binding
                    var adapter = pagerAdapter
                    if (bizGiftBinding != null && adapter != null) {
                        // Only the tabs are rebuilt, because page states and the pager were
                        // already updated by refreshGiftData. Example: with 3 pages and
                        // currentItem 5, tab 2 is selected; with no pages, tab 0 is selected.
                        var tabs = buildCategories(panelData).first
                        pendingPanelData = null
                        setGiftNumList(panelData.sendNumList)
                        bizGiftBinding.giftBottomAction.giftBalance.setExperiment(panelData.experiment == 1)
                        bizGiftBinding.giftBottomAction.giftBalance.visibility = View.VISIBLE
                        var currentItem = bizGiftBinding.vpContent.currentItem
                        var last = adapter.pages.size - 1
                        var selectedIndex = currentItem.coerceIn(0, if (last < 0) 0 else last)
                        tabs.forEachIndexed { index, tab ->
                            tab.isSelect = index == selectedIndex
                        }
                        tabAdapter.setList(tabs)
                        refreshCurrentGift()
                    }
                }
                panelShown = true
                binding?.giftBottomAction?.giftBalance?.setRefreshActive(true)
                var store = pageStore
                if (store != null) {
                    store.loading.value = true
                }
                if (!socketRegistered && isAttachedToWindow && !destroyed) {
                    SocketObserveManager.addObserver(this)
                    socketRegistered = true
                }
                refreshBalance()
                updateAnchorList()
                startAutoRefresh()
            }
        }
    }

    /**
     * Repeat calls do nothing. resetState runs first, while binding and pageStore are still set.
     */
    fun destroy() {
        if (destroyed) {
            return
        }
        destroyed = true
        // The banner callback is told to hide before anything is torn down.
        displayBannerAction.invoke(false, null)
        resetState()
        var helper = pageSyncHelper
        if (helper != null) {
            helper.stop(true)
            helper.release()
        }
        pageSyncHelper = null
        var bindingInstance = binding
        if (bindingInstance != null) {
            // Callbacks, adapters and listeners are detached so the pager, lists and banner keep
            // no references back into this view.
            bindingInstance.vpContent.unregisterOnPageChangeCallback(pageChangeListener)
            bindingInstance.vpContent.adapter = null
            bindingInstance.rvTab.removeItemDecoration(tabItemDecoration)
            bindingInstance.rvTab.adapter = null
            bindingInstance.giftBottomAction.rvGiftNumList.adapter = null
            bindingInstance.includeTopBanner.banner.stopLoop()
            var lifecycle = boundLifecycle
            if (lifecycle != null) {
                lifecycle.removeObserver(bindingInstance.includeTopBanner.banner)
            }
            bindingInstance.includeTopBanner.banner.setOnPageClickListener(null)
            bindingInstance.anchorList.setListener(null)
            bindingInstance.giftBottomAction.bizGiftIvGift.stopAnimation(true)
        }
        boundLifecycle = null
        pagerAdapter = null
        lastCategories = null
        pendingPanelData = null
        tabAdapter.setOnItemClickListener(null)
        numAdapter.setOnItemClickListener(null)
        listener = null
        lifecycleOwner = null
        jumpCoinsInterception = null
        onPackEntranceClick = null
        requestGiftBackpack = null
        // These lambdas have non-null types that other methods invoke, so they are replaced rather
        // than nulled.
        comboEndAction = ReleaseAction
        displayBannerAction = ReleaseViewAction
        // binding and pageStore are cleared last. After this, methods that need them return early.
        pageStore = null
        binding = null
        removeAllViews()
    }

    /**
     * Checks run in the order SVIP, wealth level, intimacy, lock. The first requirement the user
     * misses shows its dialog, unless one under the same tag is already showing, and the method
     * ends without calling onResult. A null gift, or a top activity that is not a
     * FragmentActivity, skips straight to anchor selection. Example: a gift with svip 3 blocks a
     * user at SVIP 2, and svip 0 never blocks.
     */
    fun sendGift(gift: BizGiftInfo?, comboGift: Boolean, onResult: (List<BizGiftPlayerInfo>, Boolean) -> Unit) {
        val info = gift
        val comboPlay = comboGift
        var bindingInstance = binding ?: return
        run lockCheck@{
            if (info == null) {
                return@lockCheck
            }
            var activity = ActivityUtils.getTopActivity() as? FragmentActivity ?: return@lockCheck
            var svipLevel = info.svip ?: 0
            if (svipLevel != 0 && svipLevel > BizUtils.getSVIP()) {
                var existing = activity.supportFragmentManager.findFragmentByTag("Style3Dialog:SVIP_LIMIT") as? DialogFragment
                if (existing == null || !isShowing(existing)) {
                    var fragmentManager = activity.supportFragmentManager
                    var icon = LevelIconConfig.getSvipMedalUrl(svipLevel)
                    var title = StringUtils.getString(R.string.tishi)
                    var content = StringUtils.getString(R.string.svip_liwu_toast, svipLevel)
                    var button = StringUtils.getString(R.string.svip_liwu_anniu1)
                    var data = Style3DialogData(imageUrl = icon, title = title, description = content, primaryText = button)
                    Style3DialogFragment.show(fragmentManager, Style3DialogType.SVIP_LIMIT, data, Style3DialogCallbacks())
                }
            } else {
                var wealthLevel = info.wealthLevel ?: 0
                if (wealthLevel != 0 && wealthLevel > BizUtils.getWealthLevel()) {
                    var existing = activity.supportFragmentManager.findFragmentByTag("Style3Dialog:WEALTH_LIMIT") as? DialogFragment
                    if (existing == null || !isShowing(existing)) {
                        var fragmentManager = activity.supportFragmentManager
                        // Example: wealth level 23 gives stage 2. A stage with no icon falls back
                        // to a fixed default image.
                        var stage = wealthLevel / 10
                        var icon = LevelIconConfig.wealthStageIcons.getOrDefault(stage,
                                "https://cdn.example/file/wealth_stage/wealth01-09.png")
                        var content = StringUtils.getString(R.string.caifu_liwu_toast, wealthLevel)
                        var button = StringUtils.getString(R.string.caifu_liwu_anniu1)
                        var data = Style3DialogData(imageUrl = icon, description = content, primaryText = button)
                        // The button opens the wealth level page.
                        var callback = Style3DialogCallbacks(onPrimaryClick = { JumpUtils.H5Inner.ofUrl(StringUtils.getString(R.string.h5_level_url)).start(null) })
                        Style3DialogFragment.show(fragmentManager, Style3DialogType.WEALTH_LIMIT, data, callback)
                    }
                } else {
                    var intimacy = info.intimacy ?: 0
                    // Example: a gift with intimacy 50 and a userIntimacyValue of 30 shows the
                    // lock dialog, while 50 or more passes.
                    if (intimacy != 0 && intimacy > userIntimacyValue) {
                        var existing = activity.supportFragmentManager.findFragmentByTag("BizBaseIntimateLockDialog") as? DialogFragment
                        if (existing == null || !isShowing(existing)) {
                            var lockDialog = IntimateLockDialog()
                            lockDialog.content = StringUtils.getString(R.string.qinmi_liwu_wenan, intimacy.toString())
                            lockDialog.showDialog(activity.supportFragmentManager, "BizBaseIntimateLockDialog")
                        }
                    } else {
                        var lockInfo = info.lockInfo
                        // Gifts without an active lock go on to anchor selection
                        if (lockInfo == null || !lockInfo.isLocked) {
                            return@lockCheck
                        }
                        // A locked gift hands its goto, or an empty string, to the dispatch
                        // service and is not sent.
                        var service = CommonUtils.navigateByPath("/app/service/dispatch") as? DispatchBuriedService
                        var target = info.lockInfo?.goto
                        service?.trackDispatch(target ?: "")
                    }
                }
            }
            // For combo sends only, a blocked send also refreshes the page's combo stop version
            // through reportSelectedGift.
            if (comboPlay) {
                reportSelectedGift(this)
            }
            return
        }
        var selectedAnchors = bindingInstance.anchorList.selectedAnchors
        Zlog.d("BizGiftView", "getSelectAnchorAndQuanmai------->selectedPlayers size = " + selectedAnchors.size)
        if (selectedAnchors.isEmpty()) {
            ToastUtils.show(StringUtils.getString(R.string.biz_gift_select_none))
            Zlog.d("BizGiftView", "getSelectAnchorAndQuanmai empty------->selectedPlayers size = " + selectedAnchors.size)
            return
        }
        // Sending counts as "all" only when every listed anchor is selected and more than one
        // anchor is listed; a single anchor is never sent as "all".
        var sendToAll = selectedAnchors.size > 1 && selectedAnchors.size == (bindingInstance.anchorList.anchors?.size ?: 0)
        Zlog.d("BizGiftView", "getSelectAnchorAndQuanmai data------->selectedPlayers size = " + selectedAnchors.size)
        onResult.invoke(selectedAnchors, sendToAll)
    }

    /**
     * amount is a string, so a null or non-numeric amount gives 0. Example: amount 10, count 5,
     * rate 1.5 and 2 selected anchors give 150. With no anchor selected, the anchor count is taken
     * as 1. The product is a Float truncated by toInt, so 3.3 becomes 3.
     */
    fun calculateGiftValue(info: BizGiftInfo?, actualSendNumber: Int): Int {
        if (info == null) {
            return 0
        }
        var amount = info.amount
        if (amount != null) {
            var amountValue = amount.toIntOrNull()
            if (amountValue != null) {
                var expRate = info.extend?.wealthExpRate ?: 1.0f
                var size = binding?.anchorList?.selectedAnchors?.size ?: 1
                var anchorCount = if (size > 0) size else 1
                return (amountValue * actualSendNumber * expRate * anchorCount).toInt()
            }
        }
        return 0
    }

    /**
     * scaleY 1 is the collapsed arrow orientation. toggleGiftNumList flips it to -1 when the list
     * opens.
     */
    fun collapseGiftNumList() {
        var bizGiftBinding = binding ?: return
        bizGiftBinding.giftBottomAction.groupGiftNumList.visibility = View.GONE
        bizGiftBinding.giftBottomAction.tvArrow.scaleY = 1.0f
        bizGiftBinding.giftBottomAction.tvArrowB.scaleY = 1.0f
        numListExpanded = false
    }

    /** Hides the loading indicators while a room gift is sent. */
    fun hideLoading() {
        val bizGiftBinding = binding ?: return
        bizGiftBinding.pbLoading.visibility = View.GONE
        bizGiftBinding.bizIvGiftLoading.visibility = View.GONE
    }

    /** A room gift went through: the current page is refreshed as after any sent gift. */
    fun showSuccess() {
        getCurrentCategory()?.let { onGiftSent(it.key) }
    }

    /**
     * Marks the backpack page as not loaded and gives it a new dataVersion. Nothing happens
     * without a store or a backpack state.
     */
    fun refreshBackpackEntry() {
        var store = pageStore ?: return
        var state = store.pageStates.value["gift-page:backpack"] ?: return
        store.version += 1L
        store.updatePageState("gift-page:backpack", state.copy(loaded = false, dataVersion = store.version))
    }

    /**
     * Setup runs once, but only after inflation. With no binding, it returns before setting
     * viewsInitialized, so a later call can still complete it.
     */
    fun initViews(isFullscreen: Boolean) {
        if (!viewsInitialized) {
            if (destroyed) {
                return
            }
            var bindingInstance = binding ?: return
            viewsInitialized = true
            this.isFullscreen = isFullscreen
            bindingInstance.anchorList.setListener(anchorListener)
            var vpContent = bindingInstance.vpContent
            pageSyncHelper = PageSyncHelper(bindingInstance.vpContent)
            // A tab click jumps to the page without animation, and the pager callback then selects
            // the tab.
            tabAdapter.setOnItemClickListener { _, _, position -> bindingInstance.vpContent.setCurrentItem(position, false) }
            bindingInstance.bizIvGiftBackpack.onSingleClick(LastPageClick(this, bindingInstance))
            // Orientation 0 is horizontal. The extra layout space keeps tabs up to one list width
            // beyond each edge laid out.
            bindingInstance.rvTab.layoutManager = object : LinearLayoutManager(context, 0, false) {
                override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
                    extraLayoutSpace[0] = this.width
                    extraLayoutSpace[1] = this.width
                }
            }
            bindingInstance.rvTab.adapter = tabAdapter
            bindingInstance.rvTab.itemAnimator = null
            bindingInstance.rvTab.addItemDecoration(tabItemDecoration)
            bindingInstance.vpContent.registerOnPageChangeCallback(pageChangeListener)
            bindingInstance.giftBottomAction.vGiftSelectNum.onSingleClick(SelectNumClickTracker)
            bindingInstance.giftBottomAction.vBottomPlaceholder.onSingleClick(BottomPlaceholderClickTracker)
            bindingInstance.giftBottomAction.clGiftSelectNum.onSingleClick(ResetAndRefreshClick(this))
            bindingInstance.giftBottomAction.vGiftSelectBClick.onSingleClick(ResetAndRefreshTapClick(this))
            bindingInstance.giftBottomAction.tvGiftSendB.onSingleClick(SendSelectedGiftClick(this, bindingInstance))
            bindingInstance.includeTopLevel.root.onSingleClick(WealthLevelClick(this))
            // Stays disabled until updateGiftInfo first draws a gift.
            bindingInstance.giftBottomAction.bizGiftIvGift.isEnabled = false
            bindingInstance.giftBottomAction.bizGiftIvGift.onSingleClick(PackEntranceClick(this))
            numAdapter.setOnItemClickListener { _, _, position ->
                // Picks the count, closes the list and updates the count texts and wealth row.
                numAdapter.data.forEachIndexed { i, bean -> bean.isSelect = i == position }
                numAdapter.notifyDataSetChanged()
                collapseGiftNumList()
                onWealthChanged(wealthInfo)
            }
            bindingInstance.giftBottomAction.rvGiftNumList.layoutManager = LinearLayoutManager(context)
            bindingInstance.giftBottomAction.rvGiftNumList.adapter = numAdapter
            setBackpackSelectState(false)
            // In right-to-left layouts, the arrow and the loading image are mirrored.
            if (BizUtils.isRtl()) {
                bindingInstance.includeTopLevel.bizIvGiftRightArrow.scaleX = -1.0f
                bindingInstance.bizIvGiftLoading.scaleX = -1.0f
            }
        }
    }

    /**
     * Reached from the pager callback when a page settles. The backpack page is the last one, so
     * with 4 pages index 3 marks the backpack entry selected. The gift redraw and the exposure
     * report happen only while the panel is interactive.
     */
    fun selectCategory(index: Int) {
        var bizGiftBinding = binding ?: return
        selectTabAt(index, false)
        var currentBinding = binding
        if (currentBinding != null) {
            var recyclerView = currentBinding.rvTab
            var layoutManager = recyclerView.layoutManager as? LinearLayoutManager
            if (layoutManager != null) {
                layoutManager.smoothScrollToPosition(recyclerView, RecyclerView.State(), index)
            }
        }
        var adapter = bizGiftBinding.vpContent.adapter
        var itemCount = adapter?.itemCount ?: 0
        setBackpackSelectState(itemCount > 0 && index == itemCount - 1)
        if (panelInteractive) {
            refreshCurrentGift()
            reportExposure(index)
        }
    }

    /**
     * categoryType is compared with the page key, not with a category id. On a shown panel this
     * ends the combo and, if the sent page is the backpack page in view, asks for the backpack
     * gift again.
     */
    fun onGiftSent(categoryType: String) {
        if (panelShown) {
            comboEndAction.invoke()
            var currentCategory = getCurrentCategory()
            if (currentCategory != null && currentCategory.key == categoryType && currentCategory.giftType.toInt() == 2) {
                requestBackpackGift()
            }
        }
    }

    /**
     * Sends as a combo only when the panel is interactive, categoryId matches a page key and the
     * sync helper is not settling. Otherwise the call does nothing. The backpack page labels the
     * send useItemSendGift, and other pages label it sendGift.
     */
    fun sendGiftToTarget(categoryId: String, info: BizGiftInfo?, count: Int) {
        if (panelInteractive) {
            var categoryInfoY = findCategory(categoryId)
            if (categoryInfoY != null) {
                var str = if (categoryInfoY.giftType.toInt() == 2) "useItemSendGift" else "sendGift"
                var helper = pageSyncHelper
                if (helper == null || !helper.isSettling()) {
                    sendGift(info, true, SendRepeatGiftCallback(this, info, count, str))
                    return
                }
            }
        }
    }

    /**
     * Ends a shown cycle without releasing views. It clears the shown and interactive flags, turns
     * off balance refresh and loading, bumps page versions, drops the socket observer, cancels the
     * refresh job, and stops the banner, quantity list and pack animation. show() can start a new
     * cycle afterwards.
     */
    fun resetState() {
        lastGiftKey = null
        entranceAnimated = false
        panelShown = false
        binding?.giftBottomAction?.giftBalance?.setRefreshActive(false)
        panelInteractive = false
        var store = pageStore
        if (store != null) {
            store.loading.value = false
        }
        pageSyncHelper?.stop(true)
        pageStore?.bumpAllDataVersions()
        if (socketRegistered) {
            SocketObserveManager.observers.remove(this)
            socketRegistered = false
        }
        refreshJob?.cancel(null)
        refreshJob = null
        binding?.includeTopBanner?.banner?.stopLoop()
        collapseGiftNumList()
        binding?.giftBottomAction?.bizGiftIvGift?.stopAnimation(true)
    }

    /**
     * Draws the bottom bar, banner and level row for one gift, where null means no selection.
     * updateGiftInfo is reached through refreshCurrentGift after submits, page changes, anchor
     * changes and backpack loads.
     */
    fun updateGiftInfo(info: BizGiftInfo?) {
        var bizGiftBinding = binding
        if (bizGiftBinding != null) {
            bizGiftBinding.pbLoading.visibility = View.GONE
            bizGiftBinding.bizIvGiftLoading.visibility = View.GONE
        }
        var currentCategory = getCurrentCategory()
        var giftKey: Pair<String, String>? = null
        if (currentCategory != null) {
            var strId = currentCategory.key
            if (info != null) {
                var key = giftKeyOf(info)
                if (key != null) {
                    giftKey = Pair(strId, key)
                }
            }
        }
        // Example: x10 was chosen for gift A. Redrawing A on the same page with batch sending
        // allowed keeps x10, while another gift, another page, a null gift or no batch sending
        // resets to x1. If the list has no entry of 1, nothing is selected and the count falls
        // back to 1.
        if (giftKey == null || giftKey != lastGiftKey || info == null || info.currentGiftTag?.checkCanBatchSend() != true) {
            for (giftSelectNumBean in numAdapter.data) {
                giftSelectNumBean.isSelect = giftSelectNumBean.num == 1
            }
            numAdapter.notifyDataSetChanged()
        }
        lastGiftKey = giftKey
        var currentBinding = binding ?: return
        var selectGiftNum = getSelectGiftNum()
        currentBinding.giftBottomAction.tvSelectGiftNum.text = "x" + selectGiftNum
        currentBinding.giftBottomAction.tvSelectGiftNumB.text = "x" + selectGiftNum
        currentBinding.giftBottomAction.bizGiftIvGift.isEnabled = true
        // With no gift, there is no banner and no level row, the bottom bar is dimmed, and the
        // separator is hidden when the anchor list is gone.
        if (info == null) {
            currentBinding.includeTopBanner.root.visibility = View.GONE
            currentBinding.includeTopLevel.root.visibility = View.GONE
            setDisableNumExp(true)
            if (currentBinding.anchorList.visibility == View.GONE) {
                currentBinding.vAnchorListLine.visibility = View.GONE
            }
            animateEntrance()
            return
        }
        currentBinding.vAnchorListLine.visibility = View.VISIBLE
        var bizGiftBinding2 = binding
        if (bizGiftBinding2 != null) {
            var banners = info.banner ?: emptyList()
            // The banner and the level row share the top area. Without banners the level row is
            // computed; with banners the level row is hidden.
            if (banners.isEmpty()) {
                bizGiftBinding2.includeTopBanner.root.visibility = View.GONE
                updateWealthLevel(wealthInfo, info, calculateGiftValue(info, getSelectGiftNum()))
            } else {
                bizGiftBinding2.includeTopBanner.root.visibility = View.VISIBLE
                bizGiftBinding2.includeTopLevel.root.visibility = View.GONE
            }
            animateEntrance()
            if (banners.isEmpty()) {
                binding?.includeTopBanner?.banner?.stopLoop()
            } else {
                var owner = lifecycleOwner
                // The banner is configured only when a lifecycle owner is set. It re-registers
                // only when the owner's lifecycle differs from the one already bound.
                if (owner != null) {
                    var banner = bizGiftBinding2.includeTopBanner.banner
                    banner.setAdapter(BizGiftBannerAdapter())
                    if (boundLifecycle != owner.lifecycle) {
                        boundLifecycle?.removeObserver(banner)
                        banner.setLifecycleRegistry(owner.lifecycle)
                        boundLifecycle = owner.lifecycle
                    }
                    banner.setIndicatorStyle(3)
                    banner.setIndicatorSliderGap(SmartUtil.dp2px(8.0f))
                    banner.setIndicatorSliderWidth(SmartUtil.dp2px(8.0f))
                    banner.setInterval(800)
                    var normalSliderColor = banner.context.getColor(R.color.color_f0f5f5_alpha70)
                    var checkedSliderColor = banner.context.getColor(R.color.color_f0f5f5)
                    banner.setIndicatorSliderColor(normalSliderColor, checkedSliderColor)
                    banner.setRoundCorner(SmartUtil.dp2px(4.0f))
                    // A banner opens its goto through the dispatch service.
                    banner.setOnPageClickListener { position ->
                        (CommonUtils.navigateByPath("/app/service/dispatch") as? DispatchBuriedService)?.trackDispatch(banners.getOrNull(position)?.goto ?: "")
                    }
                    // The banner receives only image URLs. A click looks up its goto by position
                    // in the captured banners list, and an out-of-range position yields an empty
                    // string.
                    var arrayList = ArrayList<String?>()
                    for (bizGiftBanner in banners) {
                        arrayList.add(bizGiftBanner.imgUrl)
                    }
                    banner.refreshData(arrayList)
                    // A panel that is not interactive keeps the banner still.
                    if (!panelInteractive) {
                        bizGiftBinding2.includeTopBanner.banner.stopLoop()
                    }
                }
            }
        }
        collapseGiftNumList()
        // A gift whose checkIsExperiment() is true uses the B bottom bar, styled by whether
        // checkIsLock reports it locked for the current intimacy, SVIP and wealth levels. Other
        // gifts use the standard quantity selector and hide the B end space.
        if (info.checkIsExperiment()) {
            currentBinding.giftBottomAction.tvGiftSendB.text = StringUtils.getString(R.string.room_comment_send)
            currentBinding.giftBottomAction.clGiftSelectNumB.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the layout space when batch sending is not
            // allowed.
            currentBinding.giftBottomAction.clGiftSelectNumB.visibility = if (info.currentGiftTag?.checkCanBatchSend() == true) View.VISIBLE else View.INVISIBLE
            currentBinding.giftBottomAction.spaceListEndB.visibility = View.VISIBLE
            var isLocked = info.checkIsLock(userIntimacyValue, BizUtils.getSVIP(), BizUtils.getWealthLevel())
            info.toString()
            setDisableNumExp(isLocked)
            return
        }
        currentBinding.giftBottomAction.clGiftSelectNum.visibility = if (info.currentGiftTag?.checkCanBatchSend() == true) View.VISIBLE else View.INVISIBLE
        currentBinding.giftBottomAction.spaceListEndB.visibility = View.GONE
    }

    fun refreshBalance() {
        binding?.giftBottomAction?.giftBalance?.refresh()
    }

    /**
     * Needs a shown panel, the backpack page in view and a host callback. The gift passed is the
     * store's selected gift on that page and may be null.
     */
    fun requestBackpackGift() {
        if (panelShown) {
            var currentCategory = getCurrentCategory()
            if (currentCategory != null && currentCategory.giftType.toInt() == 2) {
                var request = requestGiftBackpack
                if (request != null) {
                    request.invoke(pageStore?.findSelectedGift(currentCategory.key))
                }
            }
        }
    }

    /**
     * The current count is read before the list is replaced so it can stay selected by value.
     * Example: with x10 selected, the new list [1, 10, 99] keeps 10; with x5 selected, that list
     * selects nothing and the count falls back to 1. An empty list becomes a single selected x1.
     */
    fun setGiftNumList(sendNumList: List<Number>) {
        var selectGiftNum = getSelectGiftNum()
        if (sendNumList.isEmpty()) {
            var giftSelectNumBean = GiftSelectNumBean()
            giftSelectNumBean.num = 1
            giftSelectNumBean.isSelect = true
            numAdapter.setList(listOf(giftSelectNumBean))
            return
        }
        numAdapter.setList(sendNumList.map { number ->
            var num = number.toInt()
            var giftSelectNumBean = GiftSelectNumBean()
            giftSelectNumBean.num = num
            giftSelectNumBean.isSelect = num == selectGiftNum
            giftSelectNumBean
        })
    }

    /**
     * The flag is stored only when views exist. Any running refresh job is cancelled first.
     * Showing the button reports an exposure event, loops the pack animation and restarts the job;
     * hiding it stops the animation.
     */
    fun setGiftButtonVisible(visible: Boolean) {
        var bizGiftBinding = binding ?: return
        giftButtonVisible = visible
        var svgaImageView = bizGiftBinding.giftBottomAction.bizGiftIvGift
        svgaImageView.visibility = if (visible) View.VISIBLE else View.GONE
        refreshJob?.cancel(null)
        refreshJob = null
        if (visible) {
            EventAgentWrapper.track("gift_panel_gift_expo")
            svgaImageView = bizGiftBinding.giftBottomAction.bizGiftIvGift
            svgaImageView.playSvga("biz_bift_pack .svga", true, null)
            startAutoRefresh()
        } else {
            svgaImageView = bizGiftBinding.giftBottomAction.bizGiftIvGift
            svgaImageView.stopAnimation(true)
        }
    }

    /**
     * Writes the user's current intimacy, SVIP and wealth levels into every page state. show and
     * onWealthChanged call it before they redraw.
     */
    fun updateLockLevels() {
        var store = pageStore ?: return
        var intimacy = userIntimacyValue
        var svipLevel = BizUtils.getSVIP()
        var wealthLevel = BizUtils.getWealthLevel()
        var pageStates = store.pageStates
        var current = pageStates.value
        pageStates.value = (current.mapValues {
            it.value.copy(currentIntimacy = intimacy, currentSVIP = svipLevel, currentWealthLevel = wealthLevel)
        })
    }

    fun refreshCurrentGift() {
        var currentCategory = getCurrentCategory()
        if (currentCategory == null) {
            return
        }
        updateGiftInfo(pageStore?.findSelectedGift(currentCategory.key))
    }

    /**
     * Out-of-range indexes are ignored. With the indicator flag, the underline jumps straight to
     * the tab with zero offset instead of following a swipe.
     */
    fun selectTabAt(index: Int, shouldUpdateIndicator: Boolean) {
        if (index < 0) {
            return
        }
        var adapter = tabAdapter
        if (index >= adapter.data.size) {
            return
        }
        for (category in adapter.data) {
            category.isSelect = false
        }
        adapter.data[index].isSelect = true
        adapter.notifyDataSetChanged()
        if (shouldUpdateIndicator) {
            var rvTab = binding?.rvTab
            if (rvTab != null) {
                var decoration = tabItemDecoration
                decoration.position = index
                decoration.offset = 0.0f.coerceIn(0.0f, 1.0f)
                rvTab.invalidate()
            }
        }
    }

    /**
     * Backpack gifts hide the row, and so does a null wealth info. Otherwise one of five tips is
     * chosen from the experience before and after the gift, and the matching code is recorded in
     * showState.
     */
    fun updateWealthLevel(wealthInfo: BizGiftWealthInfo?, info: BizGiftInfo, totalGiftValue: Int) {
        var bizGiftBinding = binding ?: return
        if (info.checkIsBackpackGift()) {
            bizGiftBinding.includeTopLevel.root.visibility = View.GONE
            return
        }
        bizGiftBinding.includeTopLevel.root.visibility = if (wealthInfo == null) View.GONE else View.VISIBLE
        if (wealthInfo == null) {
            return
        }
        // Worked example with nextExp 1000, exp 850, level 3 and nextLevel 4. A gift worth 100
        // gives expAfterGift 950, which is at least nearLevelUpExp (900), so the tip is "2" with
        // (1000 - 850 - 100) × rate left. A gift worth 200 gives expAfterGift 1050, which is at
        // least 1000, so the tip is "3". A nextExp of 0 hides the level row entirely.
        var nextExp = wealthInfo.nextExp ?: 0L
        var topLevel = bizGiftBinding.includeTopLevel
        if (nextExp == 0L) {
            topLevel.root.visibility = View.GONE
            return
        }
        var level = (wealthInfo.level ?: 0).toLong()
        var nextLevel = (wealthInfo.nextLevel ?: 0).toLong()
        var exp = wealthInfo.exp ?: 0L
        var giftValue = totalGiftValue.toLong()
        var expAfterGift = exp + giftValue
        var expToNextLevel = nextExp - exp
        var nearLevelUpExp = (nextExp * 0.9).toLong()
        var expToCoinRate = wealthInfo.expToCoinRate ?: BigDecimal.ONE
        // noExpYet means both level and exp are 0. Then the progress bar is hidden and the tip
        // quotes the whole next level in coins. Example: nextExp 100 at rate 2 shows 200, with
        // trailing zeros stripped.
        var noExpYet = level == 0L && exp == 0L
        var atLevelZero = level == 0L
        // At level 0, the next level's icon is shown at half opacity.
        var levelIcon = if (atLevelZero) wealthInfo.nextLevelIcon else wealthInfo.levelIcon
        if (lastLevelIcon != levelIcon || topLevel.bizIvGiftLevelIcon.drawable == null) {
            lastLevelIcon = levelIcon
            var imageView = topLevel.bizIvGiftLevelIcon
            var imageLoader = imageView.context.imageLoader
            var request = ImageRequest.Builder(imageView.context)
            request.data(levelIcon)
            imageLoader.enqueue(request.target(imageView).build())
        }
        var alpha = if (atLevelZero) 0.5f else 1.0f
        if (topLevel.bizIvGiftLevelIcon.alpha != alpha) {
            topLevel.bizIvGiftLevelIcon.alpha = alpha
        }
        // The bar spans 0 to nextExp and shows the experience before the gift.
        topLevel.bizPbGiftLevel.max = nextExp.toInt()
        topLevel.bizPbGiftLevel.progress = exp.toInt()
        topLevel.bizPbGiftLevel.visibility = if (noExpYet) View.GONE else View.VISIBLE
        var text: String
        if (noExpYet) {
            showState = "1"
            text = if (expAfterGift >= nextExp) {
                StringUtils.getString(R.string.gift_panel_wealthtips_0)
            } else {
                var coinsToNextLevel = BigDecimal.valueOf(nextExp).multiply(expToCoinRate)
                StringUtils.getString(R.string.gift_panel_wealthtips_0_up, coinsToNextLevel.stripTrailingZeros().toPlainString())
            }
        } else if (nextLevel == 0L) {
            // Without a next level, only the added value is shown.
            showState = "5"
            text = StringUtils.getString(R.string.gift_panel_wealthtips_add, NumberUtils.format(giftValue))
        } else if (expAfterGift >= nextExp) {
            showState = "3"
            text = StringUtils.getString(R.string.gift_panel_wealthtips_must_up, NumberUtils.format(giftValue))
        } else if (expAfterGift >= nearLevelUpExp) {
            showState = "2"
            var giftValueText = NumberUtils.format(giftValue)
            var coinsLeftAfterGift = BigDecimal.valueOf(expToNextLevel - giftValue).multiply(expToCoinRate)
            text = StringUtils.getString(R.string.gift_panel_wealthtips_will_up, giftValueText, coinsLeftAfterGift.stripTrailingZeros().toPlainString())
        } else {
            showState = "4"
            text = StringUtils.getString(R.string.gift_panel_wealthtips_add, NumberUtils.format(giftValue))
        }
        // The text is written only when it differs from what is shown.
        if (topLevel.bizIvGiftLevelText.text.toString() != text) {
            topLevel.bizIvGiftLevelText.text = text
        }
    }

    /**
     * Starts at most one job. It needs the button visible, the panel shown and a lifecycle owner,
     * and it does nothing while the previous job is active. Because the job runs in the owner's
     * lifecycleScope, it also ends when that lifecycle is destroyed.
     */
    fun startAutoRefresh() {
        if (giftButtonVisible && panelShown) {
            var job = refreshJob
            if (job == null || !job.isActive) {
                var owner = lifecycleOwner
                if (owner != null) {
                    refreshJob = owner.lifecycleScope.launch { PackTicker(this@BizGiftView).run() }
                }
            }
        }
    }

    /**
     * Stores a freshly loaded backpack list as loaded, with a new dataVersion and the pending id
     * cleared. It then redraws the viewed gift even when there is no store.
     */
    fun updateBackpackGifts(gifts: List<BizGiftInfo>) {
        var store = pageStore
        if (store != null) {
            var state = store.pageStates.value["gift-page:backpack"]
            var cache = state ?: GiftPageUiState()
            var pending = cache.pendingOpenGiftId
            // A pending id takes precedence over the current selection when the new backpack list
            // is resolved. A missing backpack state starts from an empty GiftPageUiState.
            var selectedId = store.resolveGiftId(pending ?: cache.selectedGiftId, gifts, true)
            store.version += 1L
            var updatedState = cache.copy(gifts = gifts, loaded = true, selectedGiftId = selectedId, pendingOpenGiftId = null, dataVersion = store.version)
            store.updatePageState("gift-page:backpack", updatedState)
        }
        refreshCurrentGift()
    }

    /**
     * Sends gift_panel_expo only while the panel is shown and interactive and the index has a tab.
     * Scenes map to codes 1 to 5, a null scene maps to 6, and any other non-null scene throws.
     * Empty values are left out, so a null category_id drops tab_id.
     */
    fun reportExposure(index: Int) {
        if (!panelShown) {
            return
        }
        if (panelInteractive) {
            var category = tabAdapter.data.getOrNull(index)
            if (category == null) {
                return
            }
            var scene = currentSceneValue
            var sceneCode = if (scene == GiftSourceType.PrivateMsg) {
                "5"
            } else if (scene == GiftSourceType.Video) {
                "1"
            } else if (scene == GiftSourceType.Room) {
                "2"
            } else if (scene == GiftSourceType.Moment) {
                "4"
            } else if (scene == GiftSourceType.Voice) {
                "3"
            } else {
                if (scene != null) {
                    throw NoWhenBranchMatchedException()
                }
                "6"
            }
            var categoryId = category.category_id ?: ""
            var pairs = arrayOf(Pair("scene", sceneCode), Pair("tab_id", categoryId))
            var params = HashMap<String, Any>()
            for (i in 0 until 2) {
                var pair = pairs[i]
                if (pair.second.length > 0) {
                    params[pair.first] = pair.second
                }
            }
            EventAgentWrapper.track("gift_panel_expo", *params.map { it.key to it.value.toString() }.toTypedArray())
        }
    }

    /**
     * The listener fires before the next draw, after layout, so root.height is the measured
     * height. postInvalidateOnAnimation requests that draw.
     */
    fun animateEntrance() {
        if (panelInteractive && !entranceAnimated) {
            var bizGiftBinding = binding ?: return
            entranceAnimated = true
            var root = bizGiftBinding.root
            // The panel slides up from its own height once it is laid out.
            OneShotPreDrawListener.add(root) {
                root.translationY = root.height.toFloat()
                root.animate().translationY(0f).setDuration(200L).start()
            }
            bizGiftBinding.root.postInvalidateOnAnimation()
        }
    }

    /**
     * Skips when a single anchor is set or no listener exists.
     */
    fun updateAnchorList() {
        Zlog.d("BizGiftView", "updateAnchorList------->")
        var bizGiftBinding = binding ?: return
        if (singleAnchor != null) {
            return
        }
        var listener = listener ?: return
        var seatPlayers = listener.getSeatPlayers()
        Zlog.d("BizGiftView", "updateAnchorList------->players size = " + seatPlayers.size)
        var arrayList = ArrayList<BizGiftPlayerInfo>()
        for (player in seatPlayers) {
            arrayList.add(player)
        }
        var anchors = bizGiftBinding.anchorList.anchors
        var wasEmpty = anchors == null || anchors.isEmpty()
        var uids = selectedUids
        var hasPresetSelection = !uids.isEmpty() || hasSelectUidList
        // A preset from setSelectUidList or setSelectedUid applies once and is then cleared, and
        // an empty preset from setSelectUidList deselects everyone. Without a preset, players
        // already selected in the list stay selected, matched by uid.
        if (hasPresetSelection) {
            if (!arrayList.isEmpty()) {
                for (anchor in arrayList) {
                    anchor.selected = uids.any { anchor.uid == it }
                }
            }
            uids.clear()
            hasSelectUidList = false
        } else {
            var selectedAnchors = bizGiftBinding.anchorList.selectedAnchors
            if (!selectedAnchors.isEmpty() && !arrayList.isEmpty()) {
                for (anchor in arrayList) {
                    anchor.selected = selectedAnchors.any { TextUtils.equals(anchor.uid, it.uid) }
                }
            }
        }
        // Everyone is selected only when the list was empty before and no preset applies. Example:
        // the first show with three seats selects all three, while a later refresh keeps the
        // user's choice.
        var selectAll = wasEmpty && !hasPresetSelection
        Zlog.d("BizGiftView", "updateAnchorList------->setAnchors size = " + arrayList.size + " -- isSelectAll = " + selectAll)
        bizGiftBinding.anchorList.setAnchorData(arrayList, selectAll)
    }

    /**
     * Stores the wealth data and updates the x-count texts only where they differ. It then redraws
     * the level row for the viewed page's selected gift, unless that gift has banners, which take
     * the row's place as in updateGiftInfo.
     */
    fun onWealthChanged(wealthInfo: BizGiftWealthInfo?) {
        updateLockLevels()
        this.wealthInfo = wealthInfo
        var bizGiftBinding = binding ?: return
        var selectedNum = numAdapter.data.firstOrNull { it.isSelect }
        var num = if (selectedNum != null) selectedNum.num else 1
        var numText = "x$num"
        if (bizGiftBinding.giftBottomAction.tvSelectGiftNum.text.toString() != numText) {
            bizGiftBinding.giftBottomAction.tvSelectGiftNum.text = numText
        }
        if (bizGiftBinding.giftBottomAction.tvSelectGiftNumB.text.toString() != numText) {
            bizGiftBinding.giftBottomAction.tvSelectGiftNumB.text = numText
        }
        var store = pageStore ?: return
        var currentCategory = getCurrentCategory()
        var selectedGift = store.findSelectedGift(if (currentCategory != null) currentCategory.key else null) ?: return
        var banners = selectedGift.banner
        if (banners != null && !banners.isEmpty()) {
            return
        }
        updateWealthLevel(wealthInfo, selectedGift, calculateGiftValue(selectedGift, num))
    }

    /**
     * Runs only while pendingTabSelectFlag is set and the pager has pages. If views or pages are
     * missing, the request stays queued for a later call.
     */
    fun applyPendingSelection() {
        if (!pendingTabSelectFlag) {
            return
        }
        pageSyncHelper?.stop(false)
        var bizGiftBinding = binding ?: return
        var adapter = pagerAdapter
        if (adapter == null || adapter.pages.size == 0) {
            return
        }
        var tabType = pendingTabType
        var targetIndex: Int
        // Example: pendingTabType 99 targets the backpack tab. A type with no matching tab, or no
        // type at all, keeps the current item.
        if (tabType != null) {
            var found = tabAdapter.data.indexOfFirst {
                var type = it.tabType
                type != null && type == tabType
            }
            targetIndex = if (found >= 0) found else bizGiftBinding.vpContent.currentItem
        } else {
            targetIndex = bizGiftBinding.vpContent.currentItem
        }
        var index = targetIndex.coerceIn(0, adapter.pages.size - 1)
        var page = adapter.pages.getOrNull(index)
        var store = pageStore
        if (store != null) {
            var pageId = page?.key
            var selectedId = pendingSelectedId
            var isBackpack = page != null && page.giftType.toInt() == 2
            var pageStates = store.pageStates
            var current = pageStates.value
            // Each page still holding a pending gift id drops it and resolves its current
            // selection instead.
            pageStates.value = (current.mapValues { (_, state) ->
                if (state.pendingOpenGiftId != null) {
                    state.copy(selectedGiftId = store.resolveGiftId(state.selectedGiftId, state.gifts, state.loaded), pendingOpenGiftId = null)
                } else {
                    state
                }
            })
            if (pageId != null && selectedId != null) {
                var state = pageStates.value[pageId]
                if (state != null) {
                    // On the target page the requested id is resolved right away. The backpack
                    // page is the exception: there the id is kept as both selected and pending,
                    // until updateBackpackGifts resolves it against the loaded list.
                    store.updatePageState(pageId, state.copy(
                            selectedGiftId = if (isBackpack) selectedId else store.resolveGiftId(selectedId, state.gifts, state.loaded),
                            pendingOpenGiftId = if (isBackpack) selectedId else null))
                }
            }
        }
        bizGiftBinding.vpContent.setCurrentItem(index, false)
        selectTabAt(index, true)
        setBackpackSelectState(page != null && page.giftType.toInt() == 2)
        // This is read before the pending fields are cleared below.
        var requestBackpack = pendingSelectedId != null && page != null && page.giftType.toInt() == 2
        pendingTabType = null
        pendingSelectedId = null
        pendingTabSelectFlag = false
        if (requestBackpack && panelShown) {
            requestBackpackGift()
        }
        refreshCurrentGift()
    }

    fun toggleGiftNumList() {
        if (numListExpanded) {
            collapseGiftNumList()
            return
        }
        var bizGiftBinding = binding ?: return
        bizGiftBinding.giftBottomAction.groupGiftNumList.visibility = View.VISIBLE
        bizGiftBinding.giftBottomAction.tvArrow.scaleY = -1.0f
        bizGiftBinding.giftBottomAction.tvArrowB.scaleY = -1.0f
        numListExpanded = true
    }

    /**
     * Returns the page spec at the pager's current item. It is null without a pager or when the
     * item is out of range.
     */
    fun getCurrentCategory(): GiftPageSpec? {
        var adapter = pagerAdapter ?: return null
        var currentItem = binding?.vpContent?.currentItem ?: 0
        return adapter.pages.getOrNull(currentItem)
    }

    /**
     * Matches categoryId against page keys such as gift-page:category:5, not against raw category
     * ids. Keys are unique within a build, so at most one page matches.
     */
    fun findCategory(categoryId: String): GiftPageSpec? {
        var adapter = pagerAdapter ?: return null
        var arrayList = ArrayList<GiftPageSpec>()
        for (index in 0 until adapter.pages.size) {
            var page = adapter.pages.getOrNull(index)
            if (page != null) {
                arrayList.add(page)
            }
        }
        return arrayList.firstOrNull { it.key == categoryId }
    }
}
