/*
 * Shows a bottom dialog with three tabs in a ViewPager: FertilizationTaskFragment,
 * FertilizationRecordFragment and PlantingRecordFragment. The caller sets treeId and treeName
 * before showing it. afterViews fills the parallel titles and fragments lists, where index i of
 * each describes the same tab, and hands them to BasePagerAdapter. applyWindowStyle sets the first
 * window attributes, and onStart later rewrites the dim, width and height.
 */
package chat.bithouse.kachi.intimacy.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.baseui.BasePagerAdapter
import chat.bithouse.kachi.biz.baseui.dialog.BaseVBFDialogFragment
import chat.bithouse.kachi.databinding.DialogIntimateTreeRecordBinding
import chat.bithouse.kachi.intimacy.FertilizationRecordFragment
import chat.bithouse.kachi.intimacy.FertilizationTaskFragment
import chat.bithouse.kachi.intimacy.PlantingRecordFragment
import unnamed.MiscUtils

class IntimateTreeRecordDialog : BaseVBFDialogFragment<DialogIntimateTreeRecordBinding>() {
    /**
     * 0 counts as unset and makes afterViews dismiss. Otherwise it is passed on as requestOffset
     * and as treeType.
     */
    var treeId : Int = 0
    var treeName : String = ""
    private val titles = ArrayList<String>()
    private val fragments = ArrayList<Fragment>()
    override fun afterViews() {
        val binding = binding?:return
        // Closes without building tabs when there is no context or treeId was never set.
        if (context == null || treeId == 0){
            dismissAllowingStateLoss()
            return
        }
        titles.add(getString(R.string.shu_renwu_feiliao))
        fragments.add(FertilizationTaskFragment().apply {
            keyword = treeName
            arguments = Bundle()
        })
        titles.add(getString(R.string.shu_shifei_jilu))
        fragments.add(FertilizationRecordFragment().apply {
            requestOffset = treeId
            arguments = Bundle()
        })
        titles.add(getString(R.string.shu_zhongshu_jilu))
        fragments.add(PlantingRecordFragment().apply {
            this.treeType = treeId
            arguments = Bundle()
        })
        // Uses childFragmentManager so the tab fragments are owned by this dialog rather than its
        // host.
        val adapter = BasePagerAdapter(childFragmentManager).apply {
            this.titles = this@IntimateTreeRecordDialog.titles
            this.fragments = this@IntimateTreeRecordDialog.fragments
        }
        binding.mViewPager.adapter = adapter
        binding.mTabLayout.typeface = ResourcesCompat.getFont(requireContext(), R.font.display_regular)
        binding.mTabLayout.selectedTypeface = ResourcesCompat.getFont(requireContext(), R.font.display_semibold)
        binding.mTabLayout.updateTabStyles()
        binding.mTabLayout.textGravity = Gravity.CENTER

        binding.mTabLayout.showIndicator = false
        // Binds the tabs to the pager last, after the adapter and the tab styling are in place.
        binding.mTabLayout.setViewPager(binding.mViewPager)
    }

    /**
     * Removes window padding, anchors the dialog to the bottom with the bottom animation, and uses
     * a ColorDrawable with no color, which is transparent. It also allows cancelling by back press
     * or an outside touch.
     */
    override fun applyWindowStyle() {
        val window = dialog?.window ?: return
        val layoutParams = MiscUtils.setPaddingAndGetParams(window, 0, 0, 0, 0)
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.windowAnimations = R.style.BottomDialogAnimation
        // onStart sets dim to 0.75 and width to MATCH_PARENT, which replace these values whenever
        // it runs after this method.
        layoutParams.dimAmount = 1.0f
        window.attributes = layoutParams
        window.setBackgroundDrawable(ColorDrawable())
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)

        setupImmersionBar()
    }


    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): DialogIntimateTreeRecordBinding {
        return DialogIntimateTreeRecordBinding.inflate(inflater, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Returns without changes when there is no window. Otherwise it adjusts the current
        // attributes in place.
        val layoutParams = dialog?.window?.attributes
        layoutParams?.also {
            it.dimAmount = 0.75f
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } ?: return
        // Assigning the attributes back is what makes the window apply the modified values.
        dialog?.window?.attributes = layoutParams
    }
}
