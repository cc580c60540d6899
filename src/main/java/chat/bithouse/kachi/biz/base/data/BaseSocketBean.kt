/*
 * Generic socket message that adds a typed extends payload, a time and a type string to
 * BizDataInfo.
 */
package chat.bithouse.kachi.biz.base.data

/**
 * The base socket bean
 *
 */

class BaseSocketBean<T> : BizDataInfo() {
    var extends: T? = null
    /**
     * JvmName renames these accessors so they do not clash with the property's generated getter
     * and setter.
     */
    @JvmName("extendsValue") fun getExtends(): T? = extends
    @JvmName("assignExtends") fun setExtends(value: T?) { extends = value }
    var time = 0L
    @JvmName("timeValue") fun getTime(): Long = time
    var type: String? = null


}
