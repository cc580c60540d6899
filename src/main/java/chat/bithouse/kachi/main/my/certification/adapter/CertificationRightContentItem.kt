package chat.bithouse.kachi.main.my.certification.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 权益内容项
 * @param icon 图标 URL
 * @param name 权益名称
 * @param textColor 字体颜色
 */
data class CertificationRightContentItem(
    val icon: String?,
    val name: String?,
    val textColor: Int
) : MultiItemEntity {
    /**
     * Must equal view type 1, which CertificationRightsAdapter inflates as a right row.
     */
    override val itemType: Int
        get() = 1
}
