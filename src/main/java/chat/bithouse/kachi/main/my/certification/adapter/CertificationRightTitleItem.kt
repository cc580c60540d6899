package chat.bithouse.kachi.main.my.certification.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 权益分组标题
 * @param title 标题文本
 * @param titleColor 标题字体颜色
 */
data class CertificationRightTitleItem(
    val title: String,
    val titleColor: Int
) : MultiItemEntity {
    /**
     * Must equal view type 2, which CertificationRightsAdapter inflates as a section title.
     */
    override val itemType: Int
        get() = 2
}
