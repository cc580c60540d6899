/*
 * Shows a full-height bottom dialog that asks why the user is hanging up a video call and hands
 * the picked reason ids and optional free text to the caller. The host sets cancelReasons and the
 * two callbacks before the view is built. afterViews turns those reasons into a list with one
 * text-input row appended last. The adapter's two callbacks keep the input row's visibility and
 * the submit button's state in step with what is selected. ImmersionBar is set up on each resume
 * and destroyed with the view.
 */
package chat.bithouse.kachi.video.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.video.VideoMessageData
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.dismissSafely
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setWindowInsetsListener
import chat.bithouse.kachi.biz.baseui.dialog.BottomShowVBDialogFragment
import chat.bithouse.kachi.databinding.DialogVideoHangingUpBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.room.report.adapter.ReportAdapter
import chat.bithouse.kachi.room.report.data.ReportInput
import chat.bithouse.kachi.room.report.data.ReportReason

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.gyf.immersionbar.ImmersionBar

import unnamed.MiscUtils

class VideoHangingUpDialog :
    BottomShowVBDialogFragment<DialogVideoHangingUpBinding>() {

    /**
     * Created in afterViews. The adapter callbacks read it only when they run, so each access
     * stays null-safe.
     */
    private var adapter: ReportAdapter? = null

    /**
     * Read once in afterViews. Changes made after the view is built do not reach the list.
     */
    public var cancelReasons: List<VideoMessageData.CancelReasonItem> = listOf()
    /**
     * Receives the selected reason ids, or null when none are selected, plus the free text, which
     * is only sent when the type-2 reason is selected.
     */
    public var onclickHangUp: (List<Int>?, String?) -> Unit = { _, _ -> }
    public var onClickDismiss: () -> Unit = { }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding = DialogVideoHangingUpBinding.inflate(inflater, container, false)

    override fun getDimAmount(): Float = 0.75f

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * Back presses and outside taps are ignored, so only the close icon leaves the dialog without
     * submitting.
     */
    override fun applyWindowStyle() {
        super.applyWindowStyle()
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }

    override fun afterViews() {
        binding?.run{
            // report埋点
            EventAgentWrapper.onEvent("off_video_waiting_expo")

            // Submit stays disabled until at least one reason is selected.
            setSubmitEnabled(false)

            tvHangUpTitle.text = StringUtils.getString(R.string.nvyonghu_guaduan_yuanyin)
            tvSubmit.text = StringUtils.getString(R.string.nvyonghu_guaduan_queren)


            if (BizUtils.isRtl()) {
                tvHangUpTitle.textDirection = View.TEXT_DIRECTION_RTL
                // Mirrors the top background horizontally so its artwork matches right-to-left
                // layouts.
                ivTopBg.scaleX = -1f
            }

            val params = vBottomPlaceholder.layoutParams as ConstraintLayout.LayoutParams
            dialog?.window?.decorView?.setWindowInsetsListener {
                // The placeholder height is the bottom inset plus 12dp. For example, a 48px inset
                // at density 3 gives 48 + 36 = 84px.
                params.height = it.bottom + 12.dpToPxInt()
                vBottomPlaceholder.layoutParams = params
            }

            tvSubmit.setSingleClickListener {
                val list = adapter?.data ?: emptyList()
                var hasInput = false
                val reasonIds = ArrayList<Int>()
                list.forEach {
                    if (it is ReportReason) {
                        if (it.selected) {
                            // A reason with a null id is reported as 0.
                            reasonIds.add(it.reasonId ?: 0)
                            // type 2 is the reason that comes with the free-text input
                            if (it.type == 2) {
                                hasInput = true
                            }
                        }
                    }
                }
                // The typed text counts only while the type-2 reason is selected. Otherwise text
                // left in the input row is dropped.
                val text: String? = if (hasInput) {
                    (list.findLast { it is ReportInput } as? ReportInput)?.text
                } else {
                    null
                }
                MiscUtils.showFormattedToast(R.string.nvyonghu_guaduan_fankuitoast)

                // An empty selection is passed as null instead of an empty list.
                onclickHangUp.invoke(if (reasonIds.isNotEmpty()) reasonIds else null, text)

                // The ids are logged as the list's string form, for example "[3, 5]". A missing
                // text is logged as an empty string.
                EventAgentWrapper.onEvent("off_video_waiting_click", "input_type" to reasonIds.toString(), "reason" to (text ?: ""))
            }

            closeIV.setSingleClickListener {
                // The dialog is dismissed before onClickDismiss runs.
                dismissSafely()
                onClickDismiss.invoke()
            }

            adapter = ReportAdapter({
                val list = adapter?.data ?: emptyList()
                val input = list.firstOrNull { it is ReportInput } as ReportInput?
                val current = list.firstOrNull { it is ReportReason && it.type == 2 }
                (it as ReportReason).selected = !it.selected
                // The input row is shown only while the type-2 reason is selected. If no type-2
                // reason exists, it stays hidden.
                input?.visible = (current as? ReportReason)?.selected ?: false
                if (it.type == 2 && it.selected) {
                    // The input row is appended last, so list.size - 1 scrolls to it.
                    rvReason.smoothScrollToPosition(list.size - 1)
                }
                adapter?.notifyDataSetChanged()
                // The adapter reports only text edits, so the choice itself enables submit here.
                setSubmitEnabled(list.any { reason -> reason is ReportReason && reason.selected })
            }, {
                val list = adapter?.data ?: emptyList()
                val selected = list.firstOrNull { it is ReportReason && it.selected }
                // Runs on text edits and re-checks only whether any reason is selected. The text's
                // content does not affect the button.
                setSubmitEnabled(selected != null)
            })
            rvReason.layoutManager = LinearLayoutManager(context)
            rvReason.adapter = adapter
            val list = ArrayList<MultiItemEntity>()
            // A reason of type 99 becomes the type-2 reason that enables free text. A missing text
            // becomes an empty label.
            list.addAll(cancelReasons.map { if (it.type == 99) ReportReason(it.text ?: "", it.type, type = 2) else ReportReason(it.text ?: "", it.type) })
            list.add(ReportInput(StringUtils.getString(R.string.nvyonghu_guaduan_yuanyin8), false))
            adapter?.setList(list)
        }
    }

    /**
     * Does nothing when the binding or context is gone.
     */
    private fun setSubmitEnabled(enable: Boolean) {
        binding?.run {
            context?.let {
                tvSubmit.isEnabled = enable
                if (enable) {
                    tvSubmit.setTextColor(it.getColor(R.color.color_black_151d15))
                    tvSubmit.setBackgroundResource(R.drawable.bt_confirm_enable)
                } else {
                    tvSubmit.setTextColor(it.getColor(R.color.color_gray_33505f70_alpha20))
                    tvSubmit.setBackgroundResource(R.drawable.bt_confirm_unenable)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the ImmersionBar state that onResume created for this dialog.
        dialog?.let {
            activity?.let { hostActivity ->
                ImmersionBar.destroy(hostActivity, it)
            }
        }
    }

    override fun onResume() {
        // Runs before super.onResume on every resume. keyboardEnable lets the window adjust when
        // the keyboard opens.
        val mImmersionBar = ImmersionBar.with(this, true)
        mImmersionBar.keyboardEnable(true).transparentBar().statusBarDarkFont(false).init()
        super.onResume()
    }
}
