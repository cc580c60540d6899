/*
 * Immutable set of local video values: cover, path, duration, description, videoWith, height and
 * source.
 */
package chat.bithouse.kachi.dynamic.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class DynamicLocalBean(
    val videoCover: String,
    val videoPath: String,
    val videoDuration: Long,
    val description: String,
    val videoWith: Int,
    val videoHeight: Int,
    val source: Int
) : BizDataInfo()
