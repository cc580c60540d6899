/*
 * Response model carrying one device fingerprint string, null when absent.
 */
package chat.bithouse.kachi.biz.base.request.retrofit.vm

import unnamed.xg0

class DeviceFingerprintResult : xg0() {
    var deviceFingerprint: String? = null
}
