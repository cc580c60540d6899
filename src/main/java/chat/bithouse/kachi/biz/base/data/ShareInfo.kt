/*
 * Holds a share flag and a home URL with defaults, declared as a Parcelable data class for passing
 * between Android components.
 */
package chat.bithouse.kachi.biz.base.data

import android.os.Parcel
import android.os.Parcelable

/**
 * 分享相关变量
 *
 */
data class ShareInfo(
    var canShare: Int = 0,
    var shareHomeUrl: String? = ""
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 不写出任何字段
    }
}
