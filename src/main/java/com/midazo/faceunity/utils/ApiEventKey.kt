package com.midazo.faceunity.utils

/**
 * API 事件上报字段键
 */
object ApiEventKey {
    /** 上报类型 */
    const val TYPE = "type"

    /** API 名称 */
    const val API_VALUE = "apiValue"

    /** 描述 */
    const val DESC = "desc"

    /** 扩展信息 */
    const val EXT = "ext"

    /** 时间戳 */
    const val TIMESTAMP = "ts"
}
