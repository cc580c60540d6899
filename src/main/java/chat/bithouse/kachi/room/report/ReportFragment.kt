/*
 * Shows a report form with selectable reasons, a text input row, a footer row of up to three
 * screenshots, and a submit button that asks for confirmation before calling the view model. The
 * view model holds the reason list, the screenshot list and the submit state. This fragment seeds
 * the reason list only while it is still null, then redraws the list, the screenshot row and the
 * button whenever the observed LiveData changes. Which reason is selected and the typed text live
 * on the adapter's items, so getSelection and canSubmit read them back from adapter data. from,
 * source and keyExtension are kept across recreation through the saved-state bundle and passed
 * unchanged to submitReport.
 */
package chat.bithouse.kachi.room.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.NetworkUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.dialog.SimpleTipDialogListener
import chat.bithouse.kachi.biz.baseui.dialog.TipDialog
import chat.bithouse.kachi.biz.baseui.dialog.builder.TipDialogBuilder
import chat.bithouse.kachi.biz.baseui.fragment.BaseFragment
import chat.bithouse.kachi.biz.baseui.kt.loadWithConfigurer
import chat.bithouse.kachi.databinding.FragmentReportBinding
import chat.bithouse.kachi.databinding.ItemReportScreenshotBinding
import chat.bithouse.kachi.databinding.ViewReportScreenshotsBinding
import chat.bithouse.kachi.room.report.adapter.ReportAdapter
import chat.bithouse.kachi.room.report.data.ReportInput
import chat.bithouse.kachi.room.report.data.ReportReason
import chat.bithouse.kachi.room.report.data.ReportReasonSelection
import chat.bithouse.kachi.room.report.data.ReportScreenshot
import chat.bithouse.kachi.room.report.vm.ReportViewModel
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.galbedex.ScanArgs
import com.galbedex.startScanMediaCompressed
import kotlin.math.min

class ReportFragment : BaseFragment() {

    /**
     * Set to null in onDestroyView, so every later access goes through ?. and does nothing once
     * the view is gone.
     */
    private var binding: FragmentReportBinding? = null
    /**
     * Obtained with ViewModelProvider(this), so the same instance is returned for this fragment
     * each time its view is created again.
     */
    var viewModel: ReportViewModel? = null
    private var adapter: ReportAdapter? = null
    /**
     * Footer view added under the reason list; its screenshotList is the container that
     * renderScreenshots empties and rebuilds.
     */
    private var screenshotsBinding: ViewReportScreenshotsBinding? = null
    /**
     * Read from arguments in onViewCreated; when it is missing, performSubmit sends an empty
     * string.
     */
    private var uid: String? = null
    /**
     * Called on each successEventView emission. It is not saved with the other fields, so after
     * recreation it is null until the caller sets it again.
     */
    var completeCallback: (() -> Unit)? = null
    /**
     * Restored from the bundle only when a saved value exists; otherwise it keeps this default.
     */
    var from: String = "user"
    var source: String? = null
    var keyExtension: String? = null

    companion object {
        const val KEY_UID: String = "uid"
        const val KEY_IN_DIALOG: String = "key_in_dialog"
        const val KEY_FROM: String = "from"
        const val KEY_SOURCE: String = "source"
        const val KEY_EXTENSION: String = "key_extension"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation, source and keyExtension are overwritten even when their saved value is
        // null. from keeps its current value if none was saved.
        if (savedInstanceState != null) {
            from = savedInstanceState.getString(KEY_FROM) ?: from
            source = savedInstanceState.getString(KEY_SOURCE)
            keyExtension = savedInstanceState.getString(KEY_EXTENSION)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentReportBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this).get(ReportViewModel::class.java)
        return binding?.root
    }

    override fun onDestroyView() {
        // Stops the infinite spinner animations on the uploading items before their views are
        // released.
        screenshotsBinding?.screenshotList?.let { list ->
            for (i in 0 until list.childCount) {
                list.getChildAt(i).findViewById<View>(R.id.iv_uploading)?.clearAnimation()
            }
        }
        // Detaches the adapter so the RecyclerView no longer holds it after the fragment's view is
        // destroyed.
        binding?.rvReportList?.adapter = null
        screenshotsBinding = null
        adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(KEY_FROM, from)
        outState.putString(KEY_SOURCE, source)
        outState.putString(KEY_EXTENSION, keyExtension)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            topBar.setTitle(R.string.jubao_biaoti_wenan)
            // The button starts disabled, because no reason is selected and no screenshot exists
            // yet.
            updateSubmitButton(false)
            // Reason clicks act as a single choice: every reason is deselected, then the clicked
            // one is selected. The input row is shown only when the clicked reason has type 2.
            adapter = ReportAdapter(
                onReasonClick = { item ->
                    val reason = item as ReportReason
                    val reasonType = reason.type
                    val data = adapter?.data ?: mutableListOf()
                    // Type 2 takes its reason text from the input field
                    (adapter?.data?.firstOrNull { it is ReportInput } as? ReportInput)
                        ?.visible = reasonType == 2
                    adapter?.data?.forEach {
                        if (it is ReportReason) it.selected = false
                    }
                    reason.selected = true
                    adapter?.notifyDataSetChanged()
                    updateSubmitButton(canSubmit())
                    if (reasonType == 2 && reason.selected) {
                        // Scrolls to the last data row, which in the seeded list is the input row,
                        // so the text field comes into view.
                        rvReportList.smoothScrollToPosition(data.size - 1)
                    }
                },
                onInputValid = {
                    updateSubmitButton(canSubmit())
                }
            )
            rvReportList.layoutManager = LinearLayoutManager(context)
            rvReportList.adapter = adapter
            screenshotsBinding = ViewReportScreenshotsBinding.inflate(
                layoutInflater,
                rvReportList,
                false
            )
            // The footer is added after the adapter is set, so the screenshot row always sits
            // below every reason and input row.
            adapter?.addFooterView(screenshotsBinding!!.root)
            // Item sizes depend on the list width, so render again when it changes
            screenshotsBinding?.screenshotList?.addOnLayoutChangeListener { _, left, _, right, _, oldLeft, _, oldRight, _ ->
                if (right - left != oldRight - oldLeft) {
                    viewModel?.screenshotsView?.value?.let { screenshots ->
                        renderScreenshots(screenshots)
                    }
                }
            }
        }
        uid = arguments?.getString(KEY_UID)
        // When shown inside a dialog, the top bar and the reason heading are hidden.
        if (arguments?.getBoolean(KEY_IN_DIALOG, false) == true) {
            binding?.run {
                topBar.visibility = View.GONE
                tvReportReason.visibility = View.GONE
            }
        }
        viewModel?.run {
            // The list is seeded only while pendingState is still null, so an existing list is not
            // replaced when the view is created again.
            if (pendingState.value == null) {
                // Ten reason rows are followed by one input row. The fourth constructor argument
                // is the type that getSelection and onReasonClick check.
                pendingState.value = mutableListOf<MultiItemEntity>().apply {
                    add(
                        ReportReason(
                            StringUtils.getString(R.string.jubao_neirong_wenan1),
                            null,
                            "jubao_neirong_wenan1",
                            12
                        )
                    )
                    add(
                        ReportReason(
                            StringUtils.getString(R.string.jubao_neirong_wenan2),
                            null,
                            "jubao_neirong_wenan2",
                            12
                        )
                    )
                    add(
                        ReportReason(
                            StringUtils.getString(R.string.jubao_neirong_wenan8),
                            null,
                            "jubao_neirong_wenan8",
                            12
                        )
                    )
                    add(
                        ReportReason(
                            StringUtils.getString(R.string.jubao_neirong_wenan3),
                            null,
                            "jubao_neirong_wenan3",
                            12
                        )
                    )
                    add(
                        ReportReason(
                            StringUtils.getString(R.string.jubao_neirong_wenan4),
                            null,
                            "jubao_neirong_wenan4",
                            12
                        )
                    )
                    add(
                        ReportReason(
                            StringUtils.getString(R.string.jubao_neirong_wenan5),
                            null,
                            "jubao_neirong_wenan5",
                            12
                        )
                    )
                    add(
                        ReportReason(
                            StringUtils.getString(R.string.jubao_neirong_wenan6),
                            null,
                            "jubao_neirong_wenan6",
                            12
                        )
                    )
                    add(
                        ReportReason(
                            StringUtils.getString(R.string.jubao_neirong_wenan7),
                            null,
                            "jubao_neirong_wenan7",
                            12
                        )
                    )
                    add(
                        ReportReason(
                            StringUtils.getString(R.string.jubao_xingbie_xuanze),
                            null,
                            "jubao_xingbie_xuanze",
                            12
                        )
                    )
                    // Only this entry uses type 2; every entry above uses 12.
                    add(
                        ReportReason(
                            StringUtils.getString(R.string.jubao_qita_wenan1),
                            null,
                            "jubao_qita_wenan1",
                            2
                        )
                    )
                    // visible is set after construction; the first reason click overrides it
                    // according to whether the type-2 reason was chosen.
                    add(ReportInput(null, false).apply { visible = true })
                }
            }
        }
        binding?.let { reportBinding ->
            reportBinding.tvSubmitReport.setSingleClickListener {
                // canSubmit is checked again at click time, because the state may have changed
                // since the button was last enabled.
                if (!canSubmit()) return@setSingleClickListener
                // Without a network connection, a toast is shown and no confirmation dialog opens.
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    ToastUtils.showText(StringUtils.getString(R.string.wangluo_wu_toast))
                    return@setSingleClickListener
                }
                KeyboardUtils.hideSoftInput(reportBinding.tvSubmitReport)

                val confirmDialog = TipDialogBuilder
                    .create(requireActivity())
                    .setText(StringUtils.getString(R.string.block_popup_wenan))
                    .setListener(object : SimpleTipDialogListener() {
                        override fun onSure(dialog: TipDialog?) {
                            // The selection is read again when the user confirms; if no reason is
                            // selected by then, nothing is sent.
                            val selection = getSelection() ?: return
                            performSubmit(selection)
                        }
                    })
                confirmDialog.show()
            }
        }
        // Every observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed, not when the fragment is.
        viewModel?.run {
            screenshotsView.observe(viewLifecycleOwner) { data ->
                renderScreenshots(data)
                updateSubmitButton(canSubmit())
            }
            // A change in submitting redraws the screenshot row, because the delete, preview and
            // add controls read that flag when they are built.
            submitting.observe(viewLifecycleOwner) {
                val screenshots = screenshotsView.value ?: listOf()
                renderScreenshots(screenshots)
                updateSubmitButton(canSubmit())
            }
            errorEvent.observe(viewLifecycleOwner) {
                ToastUtils.showText(it)
            }
            screenshotDropped.observe(viewLifecycleOwner) {
                ToastUtils.showText(getString(R.string.jubao_jietu_shibai_toast))
            }
            successEventView.observe(viewLifecycleOwner) {
                completeCallback?.invoke()
            }
            pendingStateView.observe(viewLifecycleOwner) { list ->
                adapter?.setList(list)
                updateSubmitButton(canSubmit())
            }
        }
    }

    /**
     * Returns true only for a non-blank reason of at most 200 characters, one to three screenshots
     * that all have a URL, and no submit in progress. For example, two uploaded screenshots with
     * reason "spam" give true. If one is still uploading (url null), or there are no screenshots,
     * it gives false. For the type-2 reason, a blank input also gives false.
     */
    private fun canSubmit(): Boolean {
        val selection = getSelection()
        val reason = selection?.reason.orEmpty()
        val screenshotList = viewModel?.screenshotsView?.value.orEmpty()
        return reason.isNotBlank() &&
                reason.length <= 200 &&
                screenshotList.size in 1..3 &&
                screenshotList.all { !it.url.isNullOrBlank() } &&
                (viewModel?.submitting?.value != true)
    }

    /**
     * Scans every adapter item, keeping the last selected reason and the last input's text. It
     * returns null when the adapter is gone or no reason is selected.
     */
    private fun getSelection(): ReportReasonSelection? {
        val data = adapter?.data ?: return null
        var selectedReason: ReportReason? = null
        var inputValue = ""
        data.forEach {
            when (it) {
                is ReportReason -> {
                    if (it.selected) {
                        selectedReason = it
                    }
                }

                is ReportInput -> {
                    inputValue = it.text
                }
            }
        }
        return selectedReason?.let {
            // For type 2 the typed text becomes the reason; for any other type the reason's own
            // text is used.
            val reason = when (it.type) {
                2 -> inputValue
                else -> it.text
            }
            // detail from the selected reason is sent as the report key.
            ReportReasonSelection(reason = reason, key = it.detail)
        }
    }

    /**
     * Rebuilds the whole screenshot row on each call: one tile per screenshot, plus an add tile
     * while there are fewer than three.
     */
    private fun renderScreenshots(screenshots: List<ReportScreenshot>) {
        val root = screenshotsBinding?.screenshotList ?: return
        // Running spinners are cleared before their views are removed.
        for (i in 0 until root.childCount) {
            root.getChildAt(i).findViewById<View>(R.id.iv_uploading)?.clearAnimation()
        }
        root.removeAllViews()
        val submitting = viewModel?.submitting?.value == true
        // Three tiles with two 16dp gaps must fit the width, capped at 96dp. Example at 3 px per
        // dp: width 600 px gives available 600-96=504, so the size is min(288, 168) = 168. Width
        // 1080 px gives min(288, 328) = 288. Before layout the width is 0, so 96dp is used and the
        // width listener renders again once the width is known.
        val size = if (root.width > 0) {
            val max = dpToPxInt(96)
            val available = root.width - dpToPxInt(32)
            min(max, (available / 3).coerceAtLeast(1))
        } else {
            dpToPxInt(96)
        }
        screenshots.forEachIndexed { index, screenshot ->
            val itemBinding = ItemReportScreenshotBinding.inflate(
                layoutInflater,
                root,
                false
            )
            itemBinding.root.layoutParams = LinearLayout.LayoutParams(size, size).apply {
                if (index > 0) {
                    marginStart = dpToPxInt(16)
                }
            }
            // A null url means the upload is still running. The tile then shows only the spinner,
            // with no thumbnail and no delete button.
            val uploading = screenshot.url == null
            itemBinding.ivScreenshot.visibility = if (uploading) {
                View.GONE
            } else {
                View.VISIBLE
            }
            itemBinding.ivDelete.visibility = if (uploading) {
                View.GONE
            } else {
                View.VISIBLE
            }
            // Delete is disabled while a submit is in progress; the next submitting change redraws
            // the row with the new value.
            itemBinding.ivDelete.isEnabled = !submitting
            itemBinding.ivUploading.visibility = if (uploading) {
                View.VISIBLE
            } else {
                View.GONE
            }
            if (uploading) {
                // Spins about its own centre, one turn per second, repeating forever at constant
                // speed until cleared on the next render or in onDestroyView.
                itemBinding.ivUploading.startAnimation(
                    RotateAnimation(
                        0f,
                        360f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f,
                        Animation.RELATIVE_TO_SELF,
                        0.5f
                    ).apply {
                        duration = 1000L
                        repeatCount = Animation.INFINITE
                        interpolator = LinearInterpolator()
                    }
                )
            } else {
                itemBinding.ivScreenshot.loadWithConfigurer(screenshot.url) {
                    placeholder(R.drawable.report_screenshot_placeholder)
                    error(R.drawable.report_screenshot_placeholder)
                    allowHardware(false)
                }
                // submitting is captured when the row is rendered. A preview opens only if no
                // submit was running at that moment.
                itemBinding.ivScreenshot.setOnClickListener {
                    if (!submitting) {
                        ScreenshotBrowserDialog
                            .show(childFragmentManager, screenshot)
                    }
                }
            }
            // The listener is attached to uploading tiles too, but their delete button is hidden.
            itemBinding.ivDelete.setOnClickListener {
                viewModel?.removeScreenshot(screenshot)
            }
            root.addView(itemBinding.root)
        }
        // For example, with two screenshots one add tile follows them with a 16dp start margin.
        // With three, no add tile appears, which matches the 1..3 limit in canSubmit.
        if (screenshots.size < 3) {
            root.addView(ImageView(root.context).apply {
                layoutParams = LinearLayout.LayoutParams(size, size).apply {
                    if (screenshots.isNotEmpty()) {
                        marginStart = dpToPxInt(16)
                    }
                }
                setBackgroundResource(R.drawable.bg_report_screenshot)
                setImageResource(R.drawable.report_screenshot_add)
                setPadding(dpToPxInt(24), dpToPxInt(24), dpToPxInt(24), dpToPxInt(24))
                contentDescription = getString(R.string.jubao_jietu_wenan1)
                isEnabled = !submitting
                setOnClickListener {
                    // The click is ignored when the tile was built while submitting.
                    if (isEnabled) {
                        // 3 - screenshots.size is the room left under the three-screenshot cap,
                        // e.g. 1 when two are present.
                        startScanMediaCompressed(
                            requireContext(),
                            ScanArgs(false, 3 - screenshots.size, getString(R.string.media_selected), false),
                            false,
                            ScreenshotSelectCallback(this@ReportFragment, requireNotNull(viewModel))
                        )
                    }
                }
            })
        }
    }

    /**
     * uid falls back to an empty string. from, source and keyExtension are passed through as they
     * are.
     */
    private fun performSubmit(selection: ReportReasonSelection) {
        viewModel?.submitReport(
            uid.orEmpty(),
            selection.reason,
            selection.key,
            from,
            source,
            keyExtension
        )
    }

    private fun updateSubmitButton(enable: Boolean) {
        // Does nothing when the fragment has no context. Otherwise each enabled state gets its own
        // text colour and background.
        val ctx = context ?: return
        binding?.tvSubmitReport?.isEnabled = enable
        if (enable) {
            binding?.tvSubmitReport?.setTextColor(ctx.getColor(R.color.color_black_151d15))
            binding?.tvSubmitReport?.setBackgroundResource(R.drawable.bt_confirm_enable)
        } else {
            binding?.tvSubmitReport?.setTextColor(ctx.getColor(R.color.color_gray_33505f70_alpha20))
            binding?.tvSubmitReport?.setBackgroundResource(R.drawable.bt_confirm_unenable)
        }
    }
}
