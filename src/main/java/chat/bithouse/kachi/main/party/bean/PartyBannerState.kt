/*
 * Wraps a banner list as one multi-item entity whose itemType is always 1.
 */
package chat.bithouse.kachi.main.party.bean

import chat.bithouse.kachi.main.discover.bean.BannerBean
import com.chad.library.adapter.base.entity.MultiItemEntity

class PartyBannerState(
    val banners: List<BannerBean>
) : MultiItemEntity {
    override val itemType: Int
        get() = 1
}
