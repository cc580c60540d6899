/*
 * Shows a three-column grid of the labels belonging to the user whose uid arrives in the fragment
 * arguments, with pull-to-refresh and load-more paging. Refresh, load-more and startup all become
 * LabelWallIntent values sent to a LabelWallVM taken from the activity scope. onViewCreated
 * collects two flows. The state flow drives the list, the refresh footer and the loading
 * container. The events flow applies wear-toggle results to the matching item and to any open
 * dialog. Tapping an item opens a Style3DialogFragment, and its primary button toggles wearing
 * only when the viewer owns both the wall and the label.
 */
package chat.bithouse.kachi.main.my.activity.fragment

import chat.bithouse.kachi.biz.base.utils.setWindowInsetsListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.request.retrofit.launch
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.biz.base.utils.AppTimeFormatter
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.DateUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.dismissSafely
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.dialog.Style3DialogData
import chat.bithouse.kachi.biz.baseui.dialog.Style3DialogCallbacks
import chat.bithouse.kachi.biz.baseui.dialog.Style3DialogType
import chat.bithouse.kachi.biz.baseui.dialog.Style3DialogFragment
import chat.bithouse.kachi.biz.baseui.fragment.BaseFragment
import chat.bithouse.kachi.biz.baseui.kt.GrayScaleTransformation
import chat.bithouse.kachi.databinding.FragmentLabelWallBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.main.my.activity.fragment.bean.LabelWallItemBean

import coil.load

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galbedex.widget.RLoadingDialog
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class LabelWallFragment : BaseFragment() {
    companion object {
        /**
         * Read once in onCreate; a missing argument leaves queryUid as an empty string.
         */
        private const val KEY_BUNDLE_QUERY_UID = "key_uid"
    }

    /**
     * Set in onCreateView and nulled in onDestroyView, so the collectors must check it before
     * touching views.
     */
    private var binding: FragmentLabelWallBinding? = null
    /**
     * Holds the most recently shown dialog, so that a wear result can rebuild its content in
     * place.
     */
    private var dialog: Style3DialogFragment? = null

    /**
     * Compared with BizUtils.getUid() to decide whether the viewer is looking at their own wall.
     */
    private var queryUid: String = ""

    /**
     * Stays null if there is no activity at onCreateView, and then every handleIntent call is
     * silently skipped.
     */
    private var viewModel: LabelWallVM? = null

    private val adapter =
        object : BaseQuickAdapter<LabelWallItemBean, BaseViewHolder>(R.layout.item_medal_wall) {

            // Each bind sets every styled property in both the owned and unowned branches, so a
            // recycled holder never keeps values from its previous item.
            override fun convert(holder: BaseViewHolder, item: LabelWallItemBean) {
                val own = item.isOwn()
                holder.setText(R.id.nameTV, item.name)

                // Owned labels show their creation date as dd/MM/yyyy, and a null timestamp is
                // passed to toMillis as 0; unowned labels show a fixed string instead.
                holder.setText(
                    R.id.getDateTV,
                    if (own) AppTimeFormatter
                        .formatWithPattern(
                            AppTimeFormatter.toMillis(item.createdAtTs ?: 0L),
                            "dd/MM/yyyy"
                        )
                    else getString(R.string.xunzhang_wenan_wu)
                )
                val iconIV = holder.getView<ImageView>(R.id.iconIV)
                // The grayscale transformation is added per request, so only unowned icons are
                // greyed, and owned icons load untouched.
                iconIV.load(item.bigIcon) {
                    if (!own) {
                        transformations(GrayScaleTransformation())
                    }
                }

                holder.setText(
                    R.id.usedTimeTV,
                    DateUtils.formatValidityCeil((item.duration ?: 0).toLong())
                )

                // For example, an owned, worn, non-forever label shows selectedIV and usedTimeTV
                // and hides foreverTV, while an unowned label hides all three.
                holder.setVisible(R.id.selectedIV, own && item.isWearing)
                holder.setVisible(R.id.foreverTV, own && item.isForever())
                holder.setVisible(R.id.usedTimeTV, own && !item.isForever())

                // Unowned icons are dimmed to 25% opacity on top of the grayscale.
                holder.getView<View>(R.id.iconIV).alpha = if (own) 1f else 0.25f

                if (own) {
                    holder.setTextColor(R.id.nameTV, context.getColor(R.color.color_black_505f70))
                    holder.setTextColor(
                        R.id.getDateTV,
                        context.getColor(R.color.color_gray_aab7c4)
                    )
                } else {
                    holder.setTextColor(
                        R.id.nameTV,
                        context.getColor(R.color.color_gray_33505f70_alpha20)
                    )
                    holder.setTextColor(
                        R.id.getDateTV,
                        context.getColor(R.color.color_gray_33505f70_alpha20)
                    )
                }
            }

        }.apply {
            // The position comes from the click, so the dialog shows the item currently bound
            // there.
            setOnItemClickListener { _, _, position ->
                showLabelDialog(getItem(position))
            }
        }

    private val refreshListener = OnRefreshListener {
        viewModel?.handleIntent(LabelWallIntent.Refresh)
    }

    private val loadMoreListener = OnLoadMoreListener {
        viewModel?.handleIntent(LabelWallIntent.LoadMore)
    }

    /**
     * Builds the dialog content for a label; the owner of the wall gets a wear / unwear button,
     * everyone else a plain confirm button.
     */
    fun buildDialogData(bean: LabelWallItemBean): Style3DialogData {
        // The wear toggle needs both conditions: the viewer's uid equals queryUid, and the label
        // is owned.
        val canToggleWear = queryUid == BizUtils.getUid() && bean.isOwn()
        val confirmText = if (canToggleWear) {
            // takeIf yields null when the label is not worn, so the elvis falls back to the equip
            // string; a worn label gets the cancel string.
            StringUtils.getString(
                R.string.xunzhang_zhuangbei_quxiao.takeIf { bean.isWearing }
                    ?: R.string.xunzhang_zhuangbei_anniu
            )
        } else {
            StringUtils.getString(R.string.confirm)
        }
        // The button is drawn outlined only for a worn label that the viewer can toggle.
        return Style3DialogData(
            bean.bigIcon,
            title = bean.name ?: "",
            description = bean.description ?: "",
            primaryText = confirmText,
            primaryOutlined = canToggleWear && bean.isWearing
        )
    }

    fun showLabelDialog(bean: LabelWallItemBean) {
        // Every tap builds a new dialog, and the field is overwritten so later wear events update
        // the newest one.
        val dialog = Style3DialogFragment.newInstance(Style3DialogType.LABEL_WEAR, buildDialogData(bean), Style3DialogCallbacks(onPrimaryClick = ShowLabelDialogAction(bean)))
        this.dialog = dialog
        dialog.show(childFragmentManager, null)
    }

    /**
     * An external refresh request takes the same path as a pull-to-refresh.
     */
    override fun refreshData() {
        viewModel?.handleIntent(LabelWallIntent.Refresh)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        queryUid = arguments?.getString(KEY_BUNDLE_QUERY_UID) ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLabelWallBinding.inflate(inflater, container, false)
        // Scoping to the activity lets the same LabelWallVM and its state survive this fragment's
        // view being recreated.
        activity?.let {
            viewModel = ViewModelProvider(it)[LabelWallVM::class.java]
        }
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        // Dropping the dialog reference means any wear result that arrives afterwards no longer
        // rebuilds that dialog.
        dialog = null

        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { binding ->
            context?.let { context ->
                setWindowInsetsListener(binding.clRoot) { insets -> binding.clRoot.setPadding(0, 0, 0, insets.bottom) }
                binding.apply {
                    labelPullrefresh.apply {
                        setOnLoadMoreListener(loadMoreListener)
                        setOnRefreshListener(refreshListener)
                        setEnableRefresh(true)
                        setEnableLoadMore(false)
                    }
                    labelList.run {
                        layoutManager = GridLayoutManager(context, 3)
                        adapter = this@LabelWallFragment.adapter
                    }
                }
            }
        }

        // The do/while(false) wrapper lets `break` abandon a state emission once the view binding
        // is gone.
        launch {
            viewModel?.state?.collect { state ->
                do {
                    val bind = binding ?: break
                    val isFirstLoading = state.isFirstLoading
                    val medals = state.items
                    val isEmpty = state.isEmpty
                    val isRefreshError = state.isRefreshError
                    // Error and empty states leave the container alone here because the branch
                    // below shows the error or empty view; while loading more, the container is
                    // left as it is.
                    when {
                        isFirstLoading -> {
                            loadingManager?.showLoading()
                        }

                        isRefreshError || isEmpty || state.isLoadingMore -> {
                        }

                        else -> {
                            loadingManager?.hideLoadingContainer()
                        }
                    }
                    // This is a reference check, so the adapter reloads only when the state
                    // carries a new list instance, not on every flag change.
                    if (adapter.data !== medals) {
                        adapter.setList(medals)
                    }
                    // Both spinners are stopped on every emission, whichever one was running.
                    bind.labelPullrefresh.finishRefresh()
                    bind.labelPullrefresh.finishLoadMore()
                    // Error takes precedence over empty, and empty over items. A state with no
                    // items and neither flag set changes nothing here.
                    if (isRefreshError) {
                        bind.labelPullrefresh.setEnableLoadMore(false)

                        loadingManager?.showError()
                    } else if (isEmpty) {
                        bind.labelPullrefresh.setEnableLoadMore(false)
                        loadingManager?.showEmpty()
                    } else if (medals.isNotEmpty()) {
                        bind.labelPullrefresh.setEnableLoadMore(true)
                        // When hasMore is false, the footer shows the no-more-data state instead
                        // of loading again.
                        bind.labelPullrefresh.setNoMoreData(!state.hasMore)
                        loadingManager?.hideLoadingContainer()
                    }
                } while (false)
            }
        }

        launch {
            // Success and Error both carry the label code, and that code is used to find the
            // matching list item.
            viewModel?.events?.collect { event ->
                val targetCode = when (event) {
                    is LabelWearResult.Success -> event.code
                    is LabelWearResult.Error -> event.code
                }

                // An event whose code matches no listed item is dropped before any UI work.
                val dialogTarget =
                    adapter.data.firstOrNull { item -> item.code == targetCode } ?: return@collect
                when (event) {
                    is LabelWearResult.Success -> {
                        RLoadingDialog.cancel()
                        val newInUse = event.targetInUse
                        // The item's inUse is changed in place and only that row is rebound.
                        dialogTarget.inUse = newInUse
                        adapter.notifyItemChanged(adapter.data.indexOf(dialogTarget))

                        // Rebuilding from the updated item flips the button text and outline; both
                        // data and dataState are assigned before the window style is reapplied.
                        dialog?.run {
                            val data = buildDialogData(dialogTarget)
                            this.data = data
                            dataState.value = data
                            applyWindowStyle()
                        }

                        if (newInUse == 0) {
                            showToastMessage(getString(R.string.zhuangban_quxiao_toast))
                        }
                    }

                    is LabelWearResult.Error -> {
                        RLoadingDialog.cancel()
                        // Blank error messages close the loading dialog without showing a toast.
                        event.msg.takeIf { it.isNotBlank() }?.let {
                            showToastMessage(it)
                        }
                    }
                }
            }
        }

        // Init is sent only after both collectors are launched.
        viewModel?.handleIntent(LabelWallIntent.Init(queryUid = queryUid))
    }

    /**
     * The bean is captured when the dialog is created, so its wear flag reflects that moment
     * rather than any later update.
     */
    private inner class ShowLabelDialogAction(private val bean: LabelWallItemBean) : () -> Unit {

        override fun invoke() {
            val targetItemCode = bean.code
            // For non-owners, unowned labels or a blank code, the primary button only closes the
            // dialog.
            if (queryUid != BizUtils.getUid() || !bean.isOwn() || targetItemCode.isNullOrBlank()) {
                dialog?.dismissSafely()
                return
            }
            // This loading dialog is cancelled in the events collector when a result for this code
            // arrives.
            context?.let { ctx ->
                RLoadingDialog.show(ctx, true)
            }
            viewModel?.run {

                val targetToggle = bean.code
                if (targetToggle.isNullOrBlank()) return
                // For example, a worn label requests 0 (take off) and an unworn label requests 1
                // (wear).
                val newState = if (bean.isWearing) 0 else 1

                // switch_result is "1" for wearing and "2" for taking off, matching newState.
                EventAgentWrapper.track(
                    "medal_use_click",
                    Pair("wear_type", "Label"),
                    Pair("badge_id", bean.code.toString()),
                    Pair("switch_result", if (newState == 1) "1" else "2")
                )
                // The result comes back through viewModel.events rather than as a return value.
                toggleWear(targetToggle, newState)
            }
        }
    }

}
