/*
 * Wraps a list of banners as a multi-item list entry with view type 1.
 */
package chat.bithouse.kachi.main.discover.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class DiscoverUserBanner(
    val bannerList: List<BannerBean>
) : MultiItemEntity {
    override val itemType get() = 1
}
