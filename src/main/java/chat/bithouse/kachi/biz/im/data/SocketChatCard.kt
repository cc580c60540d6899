/*
 * Pairs a user id with a count as a Parcelable data class, both defaulting to zero.
 */
package chat.bithouse.kachi.biz.im.data

import android.os.Parcel
import android.os.Parcelable

data class SocketChatCard (
        var uid: Long = 0,
        var count: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }
}
