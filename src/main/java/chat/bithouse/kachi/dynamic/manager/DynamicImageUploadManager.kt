/*
 * Holds the state one upload listener reads: the image that receives the uploaded URL, and the
 * publish screen's handler.
 */
package chat.bithouse.kachi.dynamic.manager

import chat.bithouse.kachi.dynamic.UploadImageFailureHandler
import chat.bithouse.kachi.dynamic.bean.DynamicPublishImageBean

class DynamicImageUploadManager {
    /**
     * 上传成功的Image
     */
    @JvmField
    var publishImage: DynamicPublishImageBean? = null

    /**
     * 上传成功的Callback
     */
    @JvmField
    var uploadCallback: UploadImageFailureHandler? = null
}
