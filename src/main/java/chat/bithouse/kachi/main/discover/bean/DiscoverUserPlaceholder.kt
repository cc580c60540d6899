/*
 * Placeholder list item: type 5 when isLast is true, otherwise type 4.
 */
package chat.bithouse.kachi.main.discover.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class DiscoverUserPlaceholder(val isLast: Boolean) : MultiItemEntity {
    override val itemType: Int
        get() = if (isLast) 5 else 4
}
