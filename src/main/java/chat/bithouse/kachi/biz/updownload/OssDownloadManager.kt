/*
 * Holds the process-wide OSS client used for downloads; OssManager creates it and refreshes its
 * credentials.
 */
package chat.bithouse.kachi.biz.updownload

import com.alibaba.sdk.android.oss.OSSClient

class OssDownloadManager {

    var client: OSSClient? = null
        set(value) {
            field = value
        }

    companion object {
        val lazyInstance: OssDownloadManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            OssDownloadManager()
        }
    }
}
