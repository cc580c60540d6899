/*
 * Wraps one AuditGreet as an adapter row of item type 1.
 */
package chat.bithouse.kachi.phrases.data

import com.chad.library.adapter.base.entity.MultiItemEntity

class PhrasesContent(val greet : AuditGreet) : MultiItemEntity {
    override val itemType = 1
}
