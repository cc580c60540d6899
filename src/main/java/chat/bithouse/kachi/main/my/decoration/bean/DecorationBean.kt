package chat.bithouse.kachi.main.my.decoration.bean

import android.os.Parcel
import android.os.Parcelable
import chat.bithouse.kachi.biz.base.data.user.ResourceInfo

/**
 * 描述：装扮信息
 */
data class DecorationBean(
    var id: Int = 0,
    var sale_way: Int = 0,// 	售卖方式（0:免费，1:购买 2活动）
    var sale_price: Int = 0,// 	售卖价格（购买方式）
    var is_new: Int = 0,//是否最新，1为最新
    var is_own: Int = 0,//是否拥有
    var forever: Int = 0,//	是否永久（0：否，1：是 默认是0）
    var duration: Long = 0,// 	有效时长（天数）
    var created_at_ts: Long = 0,// 	时间,过期时间
    var sort: Int = 0,
    var level: Int = 0,// 等级
    var in_use: Int = 0,//	使用中 (0:不使用，1：使用中)
    var name: String? = "",//名称
    var getway: String? = "",//获取渠道
    var getway_desc: String? = "",
    var goto: String? = "",
    var icon: String? = "",//图标
    var textColor: String? = "",//气泡文字颜色，区分大小写
    var tagBubble: Int = 0,//气泡样式，0气泡1标签
    var resource: String? = "",
    var resource_info: ResourceInfo? = null
) : Parcelable {

    // 免费0，购买1，活动2
    val isBuy: Boolean get() = sale_way == 1

    /**
     * Only the value 1 counts as true. 0 or any other number gives false, and isNew, isOwn and
     * isWear follow the same rule.
     */
    val isForever: Boolean get() = forever == 1

    val isNew: Boolean get() = is_new == 1


    val isOwn: Boolean get() = is_own == 1

    val isWear: Boolean get() = in_use == 1

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    // No fields are written to the parcel
    override fun writeToParcel(dest: Parcel, flags: Int) {
    }
}
