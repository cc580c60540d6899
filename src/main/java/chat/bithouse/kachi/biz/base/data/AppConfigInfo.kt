package chat.bithouse.kachi.biz.base.data

import android.os.Parcel
import android.os.Parcelable

import chat.bithouse.kachi.biz.base.data.user.ResourceInfo

import java.util.ArrayList
import java.util.HashMap

/**
 * Integer switches count as on only when equal to 1: the check functions compare with == 1, so 0,
 * any other number, or null on the nullable fields all read as off. Default values leave every
 * switch off.
 */
data class AppConfigInfo(
    var canShare: Int = 0,
    var shareHomeUrl: String? = "",
    var whiteHostList: List<String> = ArrayList(),
    var clearMsgTips: HashMap<String, String>? = null,      //瞬时消息
    var svgaResource: HashMap<String, ResourceInfo>? = null, //特效资源表
    var noticeForFemale: HashMap<String, String>? = null,  //只对女用户展示的提示
    var share: ShareInfo? = null,                     //分享
    var gameCenter: GameCenterInfo? = null,             //个人中心游戏中心
    var richerCenter: RicherInfo? = null,             //个人中心土豪勋章
    var isNobleUser: Int = 0, //用户是否为贵族勋章
    var activeIcon: String? = "",                     //icon
    var activeUrl: String? = "",                      //Url
    var autoUploadLog: Int = 0,//是否需要自动上传日志
    var minimumMemorySwitch: Int = 0,//内存优化开关
    var bottomMinimumMemoryRatio: Int = 0,//底线最低内存占比
    var topMinimumMemoryRatio: Int = 0,//触发重置的最高最低内存占比
    var delayPreLoadSec: Int? = 0,//侧滑信息预加载延迟时间
    var enableMonitor: Int? = 0,//是否开启对象监控
    var reportHomeExpo: Int? = 0,//是否开启 home 页面曝光
    var reportEvents: Int? = 0,  //是否开启 studio 事件上报
    var isRYReportOpen: Int = 0 // 1: the guild home's new entrance may show
) : Parcelable {

    /**
     *  @description 是否开启 studio 事件上报
     * */
    fun checkOpenApiEvent() = (reportEvents == 1)

    /**
     *  @description 是否开启 home 页面曝光
     * */
    fun checkOpenHomeExpo() = (reportHomeExpo == 1)

    /**
     *  @description 是否开启内存优化开关
     * */
    fun checkOpenMemorySwitch() = (minimumMemorySwitch == 1)

    /**
     * Returns 0 to report that the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int = 0

    // Nothing is written to the parcel.
    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

}
