package com.midazo.faceunity.utils

/**
 * 上报事件类型
 */
enum class ApiEventType(val value: Int) {
    /** API 调用 */
    API(0),

    /** 性能事件 */
    COST(1),

    /** 自定义事件 */
    CUSTOM(2)
}
