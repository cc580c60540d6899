/*
 * Marks an empty-list adapter row with item type 2, apart from content rows.
 */
package chat.bithouse.kachi.phrases.data

import com.chad.library.adapter.base.entity.MultiItemEntity

class PhrasesEmpty : MultiItemEntity {
    override val itemType = 2
}
