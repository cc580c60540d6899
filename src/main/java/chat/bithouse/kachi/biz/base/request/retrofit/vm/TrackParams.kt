/*
 * Request body for event tracking, with a business name, a type and a free-form data string, on
 * top of BizDataInfo.
 */
package chat.bithouse.kachi.biz.base.request.retrofit.vm

import chat.bithouse.kachi.biz.base.data.BizDataInfo

data class TrackParams(
    // 业务名称
    var biz: String? = null,
    var bizType: String? = null,
    /**
     * 数据：字符串或JSON均可，根据业务拼接
     */
    var data: String? = null,

    /**
     * 是否上传日志
     */
    var uploadLog: Boolean? = false,
) : BizDataInfo()
