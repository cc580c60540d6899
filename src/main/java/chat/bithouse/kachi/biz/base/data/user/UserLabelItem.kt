/*
 * Holds a user label with an id, a name and a selected flag, and moves it through an Android
 * Parcel via the CREATOR companion. Two labels are equal when their ids match.
 */
package chat.bithouse.kachi.biz.base.data.user

import android.os.Parcel
import android.os.Parcelable
import chat.bithouse.kachi.biz.base.data.BizDataInfo

class UserLabelItem : BizDataInfo {
    var id: Long? = 0 //标签id

    var name: String? = "" //标签名称
    var selected: Boolean = false //是否被选中
    constructor(parcel: Parcel) : this() {
        // writeValue and readValue carry a null id through the parcel; if the value read is not a
        // Long, the id becomes null.
        id = parcel.readValue(Long::class.java.classLoader) as? Long
        name = parcel.readString()
        selected = parcel.readByte() != 0.toByte()
    }

    constructor()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserLabelItem) return false
        // Only id decides equality, so a label with a different name or selected state still
        // matches; two null ids are equal.
        if (this.id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        // Matches equals by hashing id alone; a null id hashes to 0.
        return id?.hashCode() ?: 0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeValue(id)
        parcel.writeString(name)
        // The flag is written as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        parcel.writeByte(if (selected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<UserLabelItem> {
        override fun createFromParcel(parcel: Parcel): UserLabelItem {
            return UserLabelItem(parcel)
        }

        override fun newArray(size: Int): Array<UserLabelItem?> {
            return arrayOfNulls(size)
        }
    }

}
