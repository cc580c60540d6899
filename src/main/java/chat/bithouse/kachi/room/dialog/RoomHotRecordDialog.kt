/*
 * Shows a bottom sheet with two record lists of HotRecordFragment inside recordContainer, toggled
 * by two title buttons. Each button restyles both title buttons and picks mirrored background
 * drawables under RTL. It then calls switchTab, which hides every child fragment and shows, or
 * creates on first use, the chosen one. Each new fragment receives redEnvelopeId as its caseBy
 * when it is created, so that id must be set before the first switchTab. The window style makes
 * the sheet bottom-anchored and cancelable, and onStart then sets the final dim, width and height.
 */
package chat.bithouse.kachi.room.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.SizeUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.dialog.BaseVBFDialogFragment
import chat.bithouse.kachi.databinding.DialogRoomHotRecordBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.room.dialog.redpacket.HotRecordFragment
import com.gyf.immersionbar.ImmersionBar
import unnamed.MiscUtils

/**
 * Bottom sheet with two tabs of HotRecordFragment: tab 0 with sendRecordMode = false, tab 1 with sendRecordMode =
 * true.
 */
class RoomHotRecordDialog : BaseVBFDialogFragment<DialogRoomHotRecordBinding>() {
    /**
     * Copied into a fragment only when that fragment is first created; changing it later has no
     * effect on fragments that already exist.
     */
    var redEnvelopeId: String = ""
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = DialogRoomHotRecordBinding.inflate(inflater, container, false)

    override fun afterViews() {
        val binding = this.binding ?: return
        // An exposure event is sent every time afterViews runs, with a fixed red_envelope_type
        // value.
        EventAgentWrapper.track(
            "red_envelope_grab_list_expo",
            "red_envelope_type" to "2",
        )
        binding.closeIV.setSingleClickListener {
            dismissAllowingStateLoss()
        }
        binding.titleLeftBtn.setSingleClickListener {
            // The selected button gets #FFFBA00E text and a 13 dp top padding, and the other
            // button gets #FFC3972D and 17 dp. This raises the selected title by 4 dp.
            binding.titleLeftBtn.setTextColor(Color.parseColor("#FFFBA00E"))
            binding.titleRightBtn.setTextColor(Color.parseColor("#FFC3972D"))
            // Under RTL the left and right drawables swap, so the highlighted shape stays under
            // the tapped button.
            binding.titleBgView.setImageResource(
                if (BizUtils.isRtl()) R.drawable.icon_room_hot_record_title_right else
                    R.drawable.icon_room_hot_record_title_left
            )
            binding.recordBgView.setBackgroundResource(
                if (BizUtils.isRtl()) R.drawable.round24_white_top_left else
                    R.drawable.round24_white_top_right
            )
            binding.titleLeftBtn.setPadding(0, SizeUtils.dp2px(13f), 0, 0)
            binding.titleRightBtn.setPadding(0, SizeUtils.dp2px(17f), 0, 0)
            switchTab(0)
        }

        binding.titleRightBtn.setSingleClickListener {
            binding.titleLeftBtn.setTextColor(Color.parseColor("#FFC3972D"))
            binding.titleRightBtn.setTextColor(Color.parseColor("#FFFBA00E"))
            binding.titleBgView.setImageResource(
                if (BizUtils.isRtl()) R.drawable.icon_room_hot_record_title_left else
                    R.drawable.icon_room_hot_record_title_right
            )
            binding.recordBgView.setBackgroundResource(
                if (BizUtils.isRtl()) R.drawable.round24_white_top_right else
                    R.drawable.round24_white_top_left
            )
            binding.titleLeftBtn.setPadding(0, SizeUtils.dp2px(17f), 0, 0)
            binding.titleRightBtn.setPadding(0, SizeUtils.dp2px(13f), 0, 0)
            switchTab(1)
        }

        // Opens on tab 0 without running the left button's styling, so the first look comes from
        // the layout itself.
        switchTab(0)
    }

    /**
     * Fragments are hidden rather than removed, so each list keeps its state when the user
     * switches tabs.
     */
    private fun switchTab(tabIndex: Int) {
        val fragmentTransaction = childFragmentManager.beginTransaction()
        // Hide all currently added fragments
        val fragments = childFragmentManager.fragments
        for (fragment in fragments) {
            fragmentTransaction.hide(fragment)
        }

        // Any index other than 0 or 1 only hides fragments and leaves the container empty.
        when (tabIndex) {
            0 -> {
                // Records of the current user
                mineFragment?.let {
                    fragmentTransaction.show(it)
                } ?: run {
                    mineFragment = HotRecordFragment().apply {
                        caseBy = this@RoomHotRecordDialog.redEnvelopeId
                        sendRecordMode = false
                        arguments = Bundle()
                    }
                    // The tag is used only when adding; the cached field is what later lookups
                    // rely on.
                    fragmentTransaction.add(
                        R.id.recordContainer,
                        mineFragment!!,
                        "mineHotRecordFragment"
                    )
                }
            }

            1 -> {
                rankFragment?.let {
                    fragmentTransaction.show(it)
                } ?: run {
                    rankFragment = HotRecordFragment().apply {
                        caseBy = this@RoomHotRecordDialog.redEnvelopeId
                        sendRecordMode = true
                        arguments = Bundle()
                    }
                    fragmentTransaction.add(
                        R.id.recordContainer,
                        rankFragment!!,
                        "roomHotRecordFragment"
                    )
                }
            }
        }

        // commit() is asynchronous, so the fragment appears after the transaction runs on the main
        // thread.
        fragmentTransaction.commit()
    }

    /**
     * Both fields stay null until their tab is first shown and are assigned only in switchTab.
     */
    private var mineFragment: HotRecordFragment? = null
    private var rankFragment: HotRecordFragment? = null

    override fun applyWindowStyle() {
        val window = dialog?.window ?: return
        val layoutParams = MiscUtils.setPaddingAndGetParams(window, 0, 0, 0, 0)

        layoutParams.apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            gravity = Gravity.BOTTOM
            windowAnimations = R.style.BottomDialogAnimation
            // onStart later replaces this value with 0.75 and the width with MATCH_PARENT.
            dimAmount = 1f
        }

        window.attributes = layoutParams
        window.setBackgroundDrawable(ColorDrawable())

        val immersionBar = ImmersionBar.with(this, false)
            .transparentBar()

        // The navigation bar color and dark icons are applied only on devices that have a
        // navigation bar.
        if (ImmersionBar.hasNavigationBar(this)) {
            immersionBar.navigationBarColor(R.color.color_f1f9fc).navigationBarDarkIcon(true)
        }

        immersionBar.init()

        dialog?.apply {
            setCanceledOnTouchOutside(true)
            setCancelable(true)
        }
    }

    override fun onStart() {
        super.onStart()
        // The !! requires a dialog with a window at this point and throws otherwise.
        val dialogWindowAttr = dialog?.window?.attributes!!
        // Set dim amount
        dialogWindowAttr.dimAmount = 0.75f

        // 修改宽度，填充父布局
        dialogWindowAttr.width = ViewGroup.LayoutParams.MATCH_PARENT

        // 修改高度，包裹内容
        dialogWindowAttr.height = ViewGroup.LayoutParams.WRAP_CONTENT

        // 设置修改后的属性
        dialog?.window?.attributes = dialogWindowAttr
    }
}
