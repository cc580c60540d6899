/*
 * A mutable data class of one integer mode and two URL strings, all defaulted, declared Parcelable
 * so it can be handed across Android components.
 */
package chat.bithouse.kachi.biz.base.data

import android.os.Parcel
import android.os.Parcelable

/**
 * 大R里面保存的信息
 *
 */
data class RicherInfo(
    var richerWay: Int = 0,
    var richerUrl: String = "",
    var richerQuicklyUrl: String = ""
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 不写出任何字段
    }
}
