/*
 * Describes a diamond-related notice: title, content and icon texts, highlight colors and word
 * lists, action fields, a home-only flag and an optional countdown. iconRes is marked @Transient,
 * so its JVM field is skipped by serializers that honor the transient modifier.
 */
package chat.bithouse.kachi.biz.base.data

import android.os.Parcel
import android.os.Parcelable

/**
 * 钻石相关的描述信息
 *
 */
data class SocketDiamondsDesc(
    var title: String? = null,
    var content: String? = null,
    var icon: String? = null,
    var expoType: String? = null,
    var btnText: String? = null,
    var goto: String? = null,
    var biz: String? = null,
    var titleLightColor: String? = null,
    var contentLightColor: String? = null,
    var titleLightText: List<String>? = null,
    var contentLightText: List<String>? = null,
    var onlyHomeShow: Int = 0,
    var extra: String? = null,
    var countdown: Int? = null,
    @Transient
    var iconRes: Int? = null
) : Parcelable {
    /**
     * Returns 0 because the object carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 不写出任何字段
    }
}
