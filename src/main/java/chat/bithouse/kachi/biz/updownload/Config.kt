/*
 * Collects the bucket, endpoint and folder names used to place uploaded files. Two helpers build
 * date-stamped folder paths at the moment they are called.
 */
package chat.bithouse.kachi.biz.updownload

import chat.bithouse.kachi.biz.base.utils.BizUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 描述：上传存储路径配置
 */
internal object Config {

    // 静态资源 bucket
    const val staticBucket = "app-static"

    // 音频路径
    const val audioDir = "audio"

    // 图片路径
    const val imageDir = "img"

    // 静态文件路径
    const val fileDir = "file"

    // 日志文件路径
    const val logDir = "log"
    const val cutImageDir = "android/cut_image"
    // 视频路径
    const val videoDir = "video"
    const val momentVideoDir = "moment/video"
    const val androidLogDir = "$logDir/android"
    const val oneTimeViewDir = "one_time_view"
    /**
     * The date comes from the device clock as yyyy-MM-dd with Locale.US, so its digits stay ASCII
     * in every locale. Calls on either side of midnight give different folders.
     */
    fun androidLogPath(): String {
        return androidLogDir + "/" + SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
    }
    /**
     * Puts the current user id below the date, giving one_time_view, then the date, then the user
     * id.
     */
    fun oneTimeViewPath() : String{
        return oneTimeViewDir + "/" +SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()) +
        "/" + BizUtils.getUserId()
    }
    // cdn 地址
    const val staticCdnUrl = "https://static.app.example"

    // cdn bucket
    const val globalCdnBucket = "private-globalcdnstorage"

    const val ossEndpoint = "https://oss-ap-southeast-1.aliyuncs.com"
}
