/*
 * User tag model holding an id, a name, an icon, text and background color strings, and a
 * BizLanguageInfo for the name. writeToParcel writes the base class's data first, then these six
 * values. The Parcel constructor, reached through CREATOR, reads the five strings and then the
 * nested object.
 */
package chat.bithouse.kachi.biz.base.data.user

import android.os.Parcel
import android.os.Parcelable
import chat.bithouse.kachi.biz.base.data.BizDataInfo

/*
    描述：用户标签实体类
 */
class BizTags() : BizDataInfo(), Parcelable {
    var id: String? = ""
    var name: String? = ""
    var icon: String? = ""
    var textColor: String? = ""
    var bgColor: String? = ""
    var nameLanguage:BizLanguageInfo? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readString()
        name = parcel.readString()
        icon = parcel.readString()
        textColor = parcel.readString()
        bgColor = parcel.readString()
        // Loads the nested object with BizLanguageInfo's class loader. A null written by
        // writeParcelable comes back as null.
        nameLanguage = parcel.readParcelable(BizLanguageInfo::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(icon)
        parcel.writeString(textColor)
        parcel.writeString(bgColor)
        parcel.writeParcelable(nameLanguage, flags)
    }

    /**
     * 0 means the contents hold no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BizTags> {
        override fun createFromParcel(parcel: Parcel): BizTags {
            return BizTags(parcel)
        }

        override fun newArray(size: Int): Array<BizTags?> {
            return arrayOfNulls(size)
        }
    }
}
