/*
 * Shows a bottom dialog where the user rates a finished call by toggling up to four preset labels
 * and typing up to 100 characters of free text, then submits both through EvaluateCallVM. The four
 * lists evaluateBeans, labelViews, iconRes and selectedIconRes are read by the same index, so
 * position i in each belongs to the same label. Label toggles and text edits update selectedBeans
 * and call updateConfirmState, which enables the confirm button only when something was chosen or
 * typed. The view model's uiState disables confirm while a submit runs, and its effects either
 * show a toast or close the dialog after success. A socket message of type "2010" also closes it.
 */
package chat.bithouse.kachi.video.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.socket.SocketObserveManager
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.dialog.BottomShowVBDialogFragment
import chat.bithouse.kachi.databinding.DialogEvaluateCallBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.video.bean.EvaluateBean
import chat.bithouse.kachi.video.view.EvaluateLabelView
import chat.bithouse.kachi.video.vm.EvaluateCallEffect
import chat.bithouse.kachi.video.vm.EvaluateCallIntent
import chat.bithouse.kachi.video.vm.EvaluateCallVM
import kotlinx.coroutines.launch
import unnamed.MiscUtils

class EvaluateCallDialog :
    BottomShowVBDialogFragment<DialogEvaluateCallBinding>(),
    SocketObserveManager.SocketMessageObserve {
    /**
     * 通话标识id
     */
    var channelId: String? = null

    /**
     * 被评价主播id
     */
    var targetUid: Long? = null

    /**
     * Stays null until afterViews runs, so the confirm click and both collectors use safe calls on
     * it.
     */
    var viewModel: EvaluateCallVM? = null
    /**
     * Exits early when the binding is absent, so none of the listeners, labels or collectors are
     * set up in that case.
     */
    override fun afterViews() {
        val currentBinding = binding ?: return
        EventAgentWrapper.track("video_call_evaluate_expo")

        // Registration is undone in both dismiss and onDestroyView, because
        // dismissAllowingStateLoss does not go through dismiss().
        SocketObserveManager.addObserver(this)

        viewModel = ViewModelProvider(this)[EvaluateCallVM::class.java]

        // The id sent on submit is the first argument, so the fourth label sends 51 rather than 4;
        // the order of these adds must match iconRes and selectedIconRes.
        evaluateBeans.add(EvaluateBean(1, getString(R.string.shiping_pingjia_wenan1)))
        evaluateBeans.add(EvaluateBean(2, getString(R.string.shiping_pingjia_wenan2)))
        evaluateBeans.add(EvaluateBean(3, getString(R.string.shiping_pingjia_wenan3)))
        evaluateBeans.add(EvaluateBean(51, getString(R.string.shiping_pingjia_wenan4)))

        currentBinding.container.setSingleClickListener {
            dismissAllowingStateLoss()
        }
        currentBinding.closeIV.setSingleClickListener {
            dismissAllowingStateLoss()
        }
        // Swallows clicks so that taps on the content do not reach the dismissing container
        currentBinding.contentLayout.setSingleClickListener {
        }

        if (BizUtils.isRtl()) {
            currentBinding.labelsFL.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }

        // Labels are built and added to labelsFL only when the fragment has a context; without one
        // the label row stays empty.
        context?.let { ctx ->
            fun addLabel(@DrawableRes defaultIcon: Int, label: String) {
                labelViews.add(
                    EvaluateLabelView(ctx, label, defaultIcon),
                )
            }

            addLabel(iconRes[0], evaluateBeans[0].text)
            addLabel(iconRes[1], evaluateBeans[1].text)
            addLabel(iconRes[2], evaluateBeans[2].text)
            addLabel(iconRes[3], evaluateBeans[3].text)

            // The click handler captures index, so toggling label 2 always reads evaluateBeans[2],
            // iconRes[2] and selectedIconRes[2].
            labelViews.forEachIndexed { index, labelView ->
                labelView.setSingleClickListener {
                    val evaluateBean = evaluateBeans[index]
                    // Membership in selectedBeans is the only selection state; the label's colors
                    // and icon are set to mirror it on each toggle.
                    val isSelected = selectedBeans.contains(evaluateBean)
                    if (isSelected) {
                        labelViews[index].setLabelBackgroundResource(R.drawable.bg_call_evaluate_icon)
                        labelViews[index].setLabelColor(android.graphics.Color.parseColor("#FF505F70"))
                        labelViews[index].setLabelIconResource(iconRes[index])
                        selectedBeans.remove(evaluateBean)
                    } else {
                        labelViews[index].setLabelBackgroundResource(R.drawable.bg_call_evaluate_icon_selected)
                        labelViews[index].setLabelColor(android.graphics.Color.parseColor("#FF7EDD18"))
                        labelViews[index].setLabelIconResource(selectedIconRes[index])
                        selectedBeans.add(evaluateBean)
                    }
                    updateConfirmState()
                }
                currentBinding.labelsFL.addView(labelView)
            }
        }

        currentBinding.otherET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Text beyond 100 characters is cut and the cursor moved to the end; pasting 120
            // characters leaves 100 and the counter reads "100/100".
            override fun afterTextChanged(s: Editable) {
                if (s.length > 100) {
                    s.delete(100, s.length)
                    currentBinding.otherET.setSelection(100)
                }
                // In RTL the counter is written in reverse order, so 37 characters show "100/37"
                // instead of "37/100".
                currentBinding.sizeTV.text = if (BizUtils.isRtl()) {
                    "100/" + s.length
                } else {
                    s.length.toString() + "/100"
                }
                updateConfirmState()
            }
        })

        currentBinding.confirmTV.setSingleClickListener {
            // Ids are joined in selection order with a trailing comma, so picking 51 and then 1
            // sends "51,1,".
            var evaluateId = ""
            selectedBeans.forEach {
                evaluateId += "${it.id},"
            }
            // Repeats the check in updateConfirmState so that nothing is submitted when no label
            // is chosen and the text is blank.
            if (evaluateId.isBlank() && currentBinding.otherET.text.isNullOrBlank()) {
                return@setSingleClickListener
            }
            // A null channelId or targetUid is sent as an empty string.
            viewModel?.onIntent(
                EvaluateCallIntent.Submit(
                    evaluateId,
                    currentBinding.otherET.text.toString(),
                    callId = channelId.orEmpty(),
                    targetUid = targetUid?.toString().orEmpty(),
                ),
            )
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // This and updateConfirmState both write confirmTV.isEnabled, so whichever runs last
            // decides the button's state.
            viewModel?.uiState?.collect { state ->
                currentBinding.confirmTV.isEnabled = !state.isSubmitting
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors run in the view lifecycle scope, so they stop when the view is
            // destroyed.
            viewModel?.effects?.collect { effect ->
                when (effect) {
                    EvaluateCallEffect.Submitted -> {
                        // The dialog closes only on a Submitted effect; a ShowToast effect leaves
                        // it open so the user can try again.
                        MiscUtils.showFormattedToast(R.string.pingjia_tijiao_toast)
                        dismissAllowingStateLoss()
                    }

                    is EvaluateCallEffect.ShowToast -> showToastMessage(effect.message)
                }
            }
        }
    }

    override fun getDimAmount(): Float {
        return 0.8f
    }

    override fun getDialogHeight(): Int {
        // -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT.
        return -1
    }

    override fun getDialogTag(): String {
        return "EvaluateCallDialog"
    }

    /**
     * Lets the user close the dialog with the back key or by touching outside the window.
     */
    override fun applyWindowStyle() {
        super.applyWindowStyle()
        dialog?.let {
            it.setCanceledOnTouchOutside(true)
            it.setCancelable(true)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewBinding {
        return DialogEvaluateCallBinding.inflate(inflater, container, false)
    }

    /**
     * The button is enabled, and gets the enabled background and dark text, when at least one
     * label is selected or the text is not blank.
     */
    fun updateConfirmState() {
        val currentBinding = binding ?: return
        currentBinding.confirmTV.isEnabled = selectedBeans.isNotEmpty() ||
            !currentBinding.otherET.text.isNullOrBlank()
        currentBinding.confirmTV.setBackgroundResource(
            if (selectedBeans.isEmpty() && currentBinding.otherET.text.isNullOrBlank()) {
                R.drawable.bt_confirm_unenable
            } else {
                R.drawable.bt_confirm_enable
            },
        )
        currentBinding.confirmTV.setTextColor(
            if (selectedBeans.isEmpty() && currentBinding.otherET.text.isNullOrBlank()) {
                android.graphics.Color.parseColor("#33505F70")
            } else {
                android.graphics.Color.parseColor("#FF151D15")
            },
        )
    }

    /**
     * Removes the dialog from the socket observers before the normal dismiss runs.
     */
    override fun dismiss() {
        SocketObserveManager.observers.remove(this)
        super.dismiss()
    }

    /**
     * Covers closings that do not go through dismiss(), such as dismissAllowingStateLoss; removing
     * twice leaves the list unchanged.
     */
    override fun onDestroyView() {
        SocketObserveManager.observers.remove(this)
        super.onDestroyView()
    }

    /**
     * Only type "2010" is handled; every other message type is ignored.
     */
    override fun onMessage(type: String, content: String) {
        when (type) {
            "2010" -> {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Icons of unselected labels, by the same index as evaluateBeans.
     */
    val iconRes = arrayListOf(
        R.drawable.icon_call_evaluate_item_1,
        R.drawable.icon_call_evaluate_item_2,
        R.drawable.icon_call_evaluate_item_3,
        R.drawable.icon_call_evaluate_item_4,
    )

    /**
     * Icons of selected labels, by the same index as iconRes.
     */
    val selectedIconRes = arrayListOf(
        R.drawable.icon_call_evaluate_item_1_selected,
        R.drawable.icon_call_evaluate_item_2_selected,
        R.drawable.icon_call_evaluate_item_3_selected,
        R.drawable.icon_call_evaluate_item_4_selected,
    )

    /**
     * Filled in afterViews in label order; selectedBeans holds the chosen entries in the order
     * they were picked.
     */
    val evaluateBeans = arrayListOf<EvaluateBean>()
    val selectedBeans = arrayListOf<EvaluateBean>()
    val labelViews = arrayListOf<EvaluateLabelView>()
}
