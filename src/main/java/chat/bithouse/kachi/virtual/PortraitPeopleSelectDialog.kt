/*
 * A bottom dialog that lists the people of one portrait category in a four-column grid, under
 * three tabs labeled with category names. initViews wires the grid and click listeners, then
 * requests the category list. LoadPeopleListListener stores the list in listInfo, picks tabIndex
 * and category, and calls refreshViews. Tapping a person goes through PeopleSelectListener, which
 * updates selectedId and passes the person to callback.
 */
package chat.bithouse.kachi.virtual

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.baseui.dialog.BottomShowVBDialogFragment
import chat.bithouse.kachi.databinding.DialogPortraitPeopleSelectBinding
import chat.bithouse.kachi.virtual.adapter.PortraitPeopleSelectAdapter
import chat.bithouse.kachi.virtual.bean.PortraitPeopleCategory
import chat.bithouse.kachi.virtual.bean.PortraitPeopleListInfo
import chat.bithouse.kachi.virtual.request.PortraitPeopleListRequest
import unnamed.PeopleSelectClickListener
import unnamed.PortraitCategoryClickListener

class PortraitPeopleSelectDialog : BottomShowVBDialogFragment<DialogPortraitPeopleSelectBinding>() {
    override fun getDialogTag(): String {
        return "PortraitSetSelectDialog"
    }

    override fun getDimAmount(): Float {
        return 0f
    }

    var listInfo: PortraitPeopleListInfo? = null
    var category: PortraitPeopleCategory? = null
    val adapter = PortraitPeopleSelectAdapter()
    /**
     * An empty id means nothing is preselected, and LoadPeopleListListener then opens the first
     * category.
     */
    var selectedId: String = ""
    var callback: PortraitPeopleCallback? = null
    /**
     * 0, 1 or 2 for the left, center and right tab, each with a text view and an icon view.
     */
    var tabIndex = 0

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogPortraitPeopleSelectBinding {
        return DialogPortraitPeopleSelectBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        // Nothing is wired or requested if the binding is not yet available.
        binding?.let { binding ->
            val manager = GridLayoutManager(context, 4)
            binding.recyclerView.layoutManager = manager
            binding.recyclerView.adapter = adapter
            adapter.listener = PeopleSelectListener(this)
            binding.ivLeft.setOnClickListener(PeopleSelectClickListener(binding, 0))
            binding.ivCenter.setOnClickListener(PeopleSelectClickListener(binding, 1))
            binding.ivRight.setOnClickListener(PeopleSelectClickListener(binding, 2))
            binding.tvLeft.setOnClickListener(PortraitCategoryClickListener(this, 0))
            binding.tvCenter.setOnClickListener(PortraitCategoryClickListener(this, 1))
            binding.tvRight.setOnClickListener(PortraitCategoryClickListener(this, 2))
            PortraitPeopleListRequest().apply {
                listener = LoadPeopleListListener(this@PortraitPeopleSelectDialog)
                executeAlt()
            }
        }
    }

    fun hasPeople(index: Int): Boolean {
        // Same rule as in the activity, but checked against listInfo. The index must fall inside
        // the list and its category must be non-empty; otherwise a wait toast is shown.
        if (index >= 0 && index < (listInfo?.list?.size ?: 0) && (listInfo?.list?.get(index)?.list?.size ?: 0) > 0) {
            return true
        }
        ToastUtils.showText(StringUtils.getString(R.string.portrait_wait_please))
        return false
    }

    fun refreshViews() {
        category?.let { category ->
            category.list?.let { list ->
                for (item in list) {
                    // Selection is recomputed from selectedId on every refresh, so a changed id
                    // shows the next time this runs.
                    item.isSelected = item.id == selectedId
                }
                adapter.setData(list)
            }
        }
        // Each tab's text and icon share the same selected state.
        binding?.let { it ->
            it.tvLeft.isSelected = tabIndex == 0
            it.ivLeft.isSelected = tabIndex == 0
            it.tvCenter.isSelected = tabIndex == 1
            it.ivCenter.isSelected = tabIndex == 1
            it.tvRight.isSelected = tabIndex == 2
            it.ivRight.isSelected = tabIndex == 2
        }
    }

    companion object {
        fun getGenderIcon(title: String): Int {
            // The nan string is tested first, so a title containing both strings gets
            // selector_portrait_male. A title with neither gets selector_portrait_other.
            if (title.contains(StringUtils.getString(R.string.nan))) {
                return R.drawable.selector_portrait_male
            }
            return if (title.contains(StringUtils.getString(R.string.nv))) {
                R.drawable.selector_portrait_female
            } else R.drawable.selector_portrait_other
        }
    }
}
