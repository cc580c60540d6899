/*
 * Describes a gift category tab whose identity rests only on category_id.
 */
package chat.bithouse.kachi.biz.gift.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

import com.google.gson.annotations.Expose

/**
 * 礼物分类记录
 *
 */

class GiftCategoryInfo : BizDataInfo() {
    var isSelect: Boolean = false//礼物面板是否选中
    var category_id: String? = ""
    var name: String = ""
    var tabType: Int? = null

    @Expose
    var exposure = false

    /**
     * Ignores name, selection and tab type, so entries with equal category_id, both null included,
     * are equal and collapse into one in sets and maps.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is GiftCategoryInfo) return false
        return category_id == other.category_id
    }

    override fun hashCode(): Int {
        return category_id?.hashCode() ?: 0
    }
}
