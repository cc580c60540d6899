/*
 * Carries a topic's string id and name and moves them through an Android Parcel. writeToParcel
 * writes id then name, and the Parcel constructor reads them in that order. Equality and hashing
 * use only id.
 */
package chat.bithouse.kachi.biz.im.data

import android.os.Parcel
import android.os.Parcelable

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class IMTopicItem() : BizDataInfo() {
    var id: String? = ""
    var name: String? = ""

    constructor(id: String? = "", name: String? = "") : this() {
        this.id = id
        this.name = name
    }

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        name = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * ("1","A") equals ("1","B"), since names are ignored; two null ids also compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IMTopicItem) return false

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // A null id hashes to 0, which agrees with equals treating null ids as equal.
        return id?.hashCode() ?: 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(id)
        parcel.writeString(name)
    }


    /**
     * Named CREATOR so Parcelable lookup finds it; newArray returns a null-filled array of the
     * requested size.
     */
    companion object CREATOR : Parcelable.Creator<IMTopicItem> {
        override fun createFromParcel(parcel: Parcel): IMTopicItem {
            return IMTopicItem(parcel)
        }

        override fun newArray(size: Int): Array<IMTopicItem?> {
            return arrayOfNulls(size)
        }
    }
}
