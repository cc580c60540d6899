/*
 * Request body naming an SVIP switch and the status value to set.
 */
package chat.bithouse.kachi.my.vm

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class UpdateSVIPParam(
    val switchName: String,
    val switchStatus: Int
): BizDataInfo()
