/*
 * Pairs one day's sign data with a display status, one of three constants, defaulting to unsigned;
 * status stays mutable after construction.
 */
package chat.bithouse.kachi.main.vm

import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.main.api.DailySignInfo

class SignAdapterUiState constructor(val signData: DailySignInfo.SignData, var status:Int = STATUS_UN_SIGN) :
    BizDataInfo() {

    companion object {
        const val STATUS_UN_SIGN = 1
        const val STATUS_SIGN_IN = 2
        const val STATUS_SIGN_OUT = 3
    }
}
