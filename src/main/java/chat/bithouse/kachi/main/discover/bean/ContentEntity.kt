package chat.bithouse.kachi.main.discover.bean

import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import com.chad.library.adapter.base.entity.MultiItemEntity

abstract class ContentEntity(val userInfo: BizUserInfo) : MultiItemEntity {
    /**
     * Mutable per-item selection state, false until set.
     */
    var isSelected: Boolean = false
}
