/*
 * Fills PortraitPeopleSelectDialog once its category list arrives. It stores the list, labels the
 * three tabs with category names and icons from getGenderIcon, then picks the tab to show and
 * calls refreshViews. Errors are ignored, and nothing happens while the dialog has no binding.
 */
package chat.bithouse.kachi.virtual

import android.text.TextUtils
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.virtual.bean.PortraitPeopleCategory
import chat.bithouse.kachi.virtual.bean.PortraitPeopleListInfo

class LoadPeopleListListener(private val dialog: PortraitPeopleSelectDialog) : SimpleModelRequestListener<PortraitPeopleListInfo>() {
    override fun onError(errorNo: Int, errorMsg: String, result: BizInfo<*>) {}
    override fun onData(result: BizInfo<*>) {
        (result.data as PortraitPeopleListInfo?)?.let { listInfo ->
            dialog.apply {
                this.listInfo = listInfo
                binding?.let { it ->
                    listInfo.list?.apply {
                        it.tvLeft.text = this[0].category_name
                        it.tvCenter.text = this[1].category_name
                        it.tvRight.text = this[2].category_name
                        it.ivLeft.setImageResource(PortraitPeopleSelectDialog.getGenderIcon(this[0].category_name))
                        it.ivCenter.setImageResource(PortraitPeopleSelectDialog.getGenderIcon(this[1].category_name))
                        it.ivRight.setImageResource(PortraitPeopleSelectDialog.getGenderIcon(this[2].category_name))
                    }
                    // With no list there is nothing to select, so only the current state is
                    // redrawn.
                    val list = listInfo.list
                    if (list == null) {
                        refreshViews()
                        return@let
                    }
                    // When a selectedId is set, the first category containing that id becomes the
                    // tab. If no category contains it, tabIndex and category keep their current
                    // values.
                    if (!TextUtils.isEmpty(selectedId)) {
                        // 如果默认选中头像存在指定列表就选中
                        for (index in list.indices) {
                            val category: PortraitPeopleCategory = list[index]
                            for (people in category.list) {
                                if (TextUtils.equals(selectedId, people.id)) {
                                    tabIndex = index
                                    this.category = category
                                    refreshViews()
                                    // This return leaves onData itself, not just the loop, so the
                                    // refreshViews after the loop is skipped.
                                    return
                                }
                            }
                        }
                        refreshViews()
                    } else {
                        // Without a preselected id, the first category is shown.
                        tabIndex = 0
                        category = list[0]
                        refreshViews()
                    }
                }
            }
        }
    }
}
