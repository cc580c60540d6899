/*
 * Photo wall entry with an id, an image string, a local path and an isAdd flag, parcelled after
 * the base class's data. Items count as equal when their image strings match, so equals and
 * hashCode ignore id, localImagePath and isAdd.
 */
package chat.bithouse.kachi.biz.base.data.user

import android.os.Parcel
import android.os.Parcelable
import chat.bithouse.kachi.biz.base.data.BizDataInfo

class PhotoWallItem() : BizDataInfo(), Parcelable {
    var id: Long? = 0
    var image: String? = ""
    @JvmName("imageValue") fun getImage(): String? = image
    var localImagePath: String? = ""
    var isAdd: Boolean = false

    constructor(parcel: Parcel) : this() {
        // readValue pairs with writeValue, so a null id survives the round trip instead of
        // becoming 0.
        id = parcel.readValue(Long::class.java.classLoader) as? Long
        image = parcel.readString()
        localImagePath = parcel.readString()
        isAdd = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeValue(id)
        parcel.writeString(image)
        parcel.writeString(localImagePath)
        parcel.writeByte(if (isAdd) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        // For example, items with ids 1 and 2 and the same image are equal. Two items whose image
        // is null are also equal, and both hash to 0.
        return other is PhotoWallItem && other.image == image
    }

    override fun hashCode(): Int {
        return image?.hashCode() ?: 0
    }

    companion object CREATOR : Parcelable.Creator<PhotoWallItem> {
        override fun createFromParcel(parcel: Parcel): PhotoWallItem {
            return PhotoWallItem(parcel)
        }

        override fun newArray(size: Int): Array<PhotoWallItem?> {
            return arrayOfNulls(size)
        }
    }
}
