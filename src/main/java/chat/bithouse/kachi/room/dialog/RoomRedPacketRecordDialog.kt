/*
 * Shows red packet records in a full-screen dialog anchored to the bottom, with two tabs: sent
 * packets (type 1) and grabbed packets (type 2). Each tab is a RedPacketRecordFragment served by a
 * BasePagerAdapter on the child fragment manager, and the tab layout is bound to that pager.
 * Titles and fragments are appended in pairs, so the title at index i labels the fragment at index
 * i. Window styling matches the detail dialog: bottom gravity in applyWindowStyle, then full
 * screen with 0.75 dim in onStart.
 */
package chat.bithouse.kachi.room.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.BasePagerAdapter
import chat.bithouse.kachi.biz.baseui.dialog.BaseVBFDialogFragment
import chat.bithouse.kachi.databinding.DialogRoomRedPacketRecordBinding
import chat.bithouse.kachi.room.dialog.redpacket.RedPacketRecordFragment
import unnamed.MiscUtils

class RoomRedPacketRecordDialog : BaseVBFDialogFragment<DialogRoomRedPacketRecordBinding>() {

    /**
     * Parallel to fragments; the pager adapter takes both lists as they are.
     */
    val titles = ArrayList<String>()
    val fragments = ArrayList<RedPacketRecordFragment>()

    override fun applyWindowStyle() {
        dialog?.window?.run {
            MiscUtils.setPaddingAndGetParams(this, 0, 0, 0, 0).apply {
                width = WindowManager.LayoutParams.WRAP_CONTENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM
                windowAnimations = R.style.BottomDialogAnimation
                dimAmount = 1.0f
                attributes = this
                setBackgroundDrawable(ColorDrawable())
                dialog?.run {
                    setCanceledOnTouchOutside(true)
                    setCancelable(true)
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogRoomRedPacketRecordBinding {
        return DialogRoomRedPacketRecordBinding.inflate(inflater, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart and replaces the wrap size from applyWindowStyle with
        // match-parent; the !! throws if there is no window.
        val attributes = dialog?.window?.attributes!!
        attributes.dimAmount = 0.75f
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = attributes
    }

    override fun initViews() {
        val binding = this.binding ?: return
        val context = this.context ?: run {
            dismissAllowingStateLoss()
            return
        }

        // Tapping outside the content area or the close icon dismisses without checking saved
        // state.
        binding.container.setSingleClickListener { dismissAllowingStateLoss() }
        binding.closeIV.setSingleClickListener { dismissAllowingStateLoss() }
        // The sent tab is added first, so it is page 0 and type 1.
        titles.add(getString(R.string.hongbao_jilu_fahongbao))
        RedPacketRecordFragment().also {
            it.type = 1
            // Each page gets an empty Bundle; the record kind is carried only by the type field.
            it.arguments = Bundle()
            fragments.add(it)
        }
        titles.add(getString(R.string.hongbao_jilu_qianghongbao))
        RedPacketRecordFragment().also {
            it.type = 2
            it.arguments = Bundle()
            fragments.add(it)
        }
        // Using childFragmentManager keeps the pages owned by this dialog rather than by its host.
        binding.mViewPager.adapter = BasePagerAdapter(childFragmentManager).also {
            it.titles = titles
            it.fragments = fragments
        }
        // Unselected tabs use the medium font and the selected tab uses the bold one.
        val custom = ResourcesCompat.getFont(requireContext(), R.font.display_medium)
        binding.mTabLayout.setTypeface(custom)
        binding.mTabLayout.selectedTypeface = ResourcesCompat.getFont(requireContext(), R.font.display_bold)
        binding.mTabLayout.setTextGravity(Gravity.CENTER)
        binding.mTabLayout.setIndicatorDrawableResource(R.drawable.round4_701e00_line)
        // Bound last, so the pager already has its adapter and the styling is set when the tabs
        // are linked.
        binding.mTabLayout.setViewPager(binding.mViewPager)
    }

}
