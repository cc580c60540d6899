/*
 * Carries two integer counts and an optional decoration list as one Parcelable object, with fields
 * defaulting to zero or null.
 */
package chat.bithouse.kachi.main.my.decoration.bean

import android.os.Parcel
import android.os.Parcelable

data class DecorationBoardBean(
    var total: Int = 0,
    var userTotal: Int = 0,
    var decorationList: List<DecorationBean>? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    // No fields are written to the parcel
    override fun writeToParcel(dest: Parcel, flags: Int) {
    }
}
