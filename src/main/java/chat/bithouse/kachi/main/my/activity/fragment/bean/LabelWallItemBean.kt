/*
 * Holds one label wall entry as nullable fields and derives ownership, permanence and wearing
 * state from them. isForever and isWearing compare their integer flags with 1, so null or any
 * other value reads as false. copySelf builds a new bean with the same field values, so later
 * changes to the copy leave the original untouched.
 */
package chat.bithouse.kachi.main.my.activity.fragment.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class LabelWallItemBean : BizDataInfo() {
    /** 标签徽章ID */
    var tagId: Int? = null

    /** 标签代码 */
    var code: String? = null

    /** 持有用户id */
    var uid: Long? = null

    /** 是否永久持有 */
    var forever: Int? = null

    /** 持有时长 */
    var duration: Int? = null

    /** 是否佩戴中 */
    var inUse: Int? = null

    /** 标签名称 */
    var name: String? = null

    /** 描述 */
    var description: String? = null

    /** 标签图标（小图） */
    var icon: String? = null

    /** 标签图标（大图） */
    var bigIcon: String? = null

    /** 标签获取时间戳 */
    var createdAtTs: Long? = null

    /**
     * Owned when either the holder uid or the acquisition timestamp is positive, e.g. uid null
     * with createdAtTs 5 counts as owned, while uid 0 with createdAtTs null does not.
     */
    fun isOwn(): Boolean {
        return (uid ?: 0L) > 0L || (createdAtTs ?: 0L) > 0L
    }

    fun isForever(): Boolean {
        return forever == 1
    }

    fun copySelf(): LabelWallItemBean {
        return LabelWallItemBean().also {
            it.tagId = tagId
            it.code = code
            it.uid = uid
            it.forever = forever
            it.duration = duration
            it.inUse = inUse
            it.name = name
            it.description = description
            it.icon = icon
            it.bigIcon = bigIcon
            it.createdAtTs = createdAtTs
        }
    }

    val isWearing: Boolean
        get() = (inUse ?: 0) == 1
}
