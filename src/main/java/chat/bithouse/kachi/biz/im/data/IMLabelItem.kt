/*
 * Carries a label's id, name and selected flag, and moves them through an Android Parcel.
 * writeToParcel writes id, name and selected, and the Parcel constructor reads those three in that
 * order. CREATOR links reading back to that constructor. Equality and hashing look only at id.
 */
package chat.bithouse.kachi.biz.im.data

import android.os.Parcel
import android.os.Parcelable

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class IMLabelItem() : BizDataInfo() {
    var id: Long? = 0
    var name: String? = ""
    var selected = false

    constructor(id: Long? = 0, name: String? = "") : this() {
        this.id = id
        this.name = name
    }

    constructor(parcel: Parcel) : this() {
        // writeValue and readValue keep a null id as null, and the safe cast turns any non-Long
        // value into null.
        id = parcel.readValue(Long::class.java.classLoader) as? Long
        name = parcel.readString()
        // selected travels as one byte, 1 or 0; any non-zero byte reads back as true.
        selected = parcel.readByte() != 0.toByte()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Items with the same id are equal even if name or selected differ, so a set keeps only one of
     * them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IMLabelItem) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeByte(if (selected) 1 else 0)
    }


    companion object CREATOR : Parcelable.Creator<IMLabelItem> {
        override fun createFromParcel(parcel: Parcel): IMLabelItem {
            return IMLabelItem(parcel)
        }

        override fun newArray(size: Int): Array<IMLabelItem?> {
            return arrayOfNulls(size)
        }
    }
}
