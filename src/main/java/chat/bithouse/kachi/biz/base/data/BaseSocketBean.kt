package chat.bithouse.kachi.biz.base.data

/**
 * The base socket bean
 *
 */

class BaseSocketBean<T> : BizDataInfo() {
    /**
     * The payload type is picked by each caller through T and stays null until set.
     */
    var extends: T? = null
    var time = 0L
    var type: String? = null


}
