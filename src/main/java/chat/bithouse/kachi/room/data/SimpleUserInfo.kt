/*
 * Carries a user's id, nickname, gender and avatar, and can be written to and rebuilt from an
 * Android Parcel.
 */
package chat.bithouse.kachi.room.data

import android.os.Parcel
import android.os.Parcelable

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class SimpleUserInfo() : BizDataInfo() {

    var uid: String? = ""
    var nickname: String? = ""
    var gender: String? = ""
    var avatar: String? = ""

    /**
     * Reads the four strings in the same order that writeToParcel writes them; changing either
     * order without the other moves each value into the wrong field.
     */
    constructor(parcel: Parcel) : this() {
        uid = parcel.readString()
        nickname = parcel.readString()
        gender = parcel.readString()
        avatar = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(uid)
        parcel.writeString(nickname)
        parcel.writeString(gender)
        parcel.writeString(avatar)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android's Parcelable machinery can find it; newArray returns an array
     * of nulls for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<SimpleUserInfo> {
        override fun createFromParcel(parcel: Parcel): SimpleUserInfo {
            return SimpleUserInfo(parcel)
        }

        override fun newArray(size: Int): Array<SimpleUserInfo?> {
            return arrayOfNulls(size)
        }

    }
}
