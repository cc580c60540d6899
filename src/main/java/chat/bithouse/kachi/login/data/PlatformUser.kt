/*
 * Holds a platform login's token, name, avatar and fbUserId and flattens them into a Parcel;
 * CREATOR rebuilds them through the Parcel constructor.
 */
package chat.bithouse.kachi.login.data

import android.os.Parcel
import android.os.Parcelable

data class PlatformUser(var token: String?,
                        var name: String?,
                        var avatar: String? = "",
                        var fbUserId: String? = "",
): Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PlatformUser> {
            override fun createFromParcel(parcel: Parcel): PlatformUser {
                return PlatformUser(parcel)
            }

            override fun newArray(size: Int): Array<PlatformUser?> {
                return arrayOfNulls(size)
            }
        }
    }
    /**
     * Reads the strings in the order writeToParcel writes them, so reordering either one swaps
     * fields; the empty-string defaults don't apply here, so a written null comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(name)
        parcel.writeString(avatar)
        parcel.writeString(fbUserId)
    }


}
