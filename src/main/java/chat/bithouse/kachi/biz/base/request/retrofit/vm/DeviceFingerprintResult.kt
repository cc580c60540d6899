/*
 * Response model carrying one device fingerprint string, null when absent.
 */
package chat.bithouse.kachi.biz.base.request.retrofit.vm

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class DeviceFingerprintResult : BizDataInfo() {
    var deviceFingerprint: String? = null
}
