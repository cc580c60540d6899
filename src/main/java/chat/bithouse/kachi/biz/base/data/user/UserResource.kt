/*
 * Describes a user resource with its ids, icon and resource strings, nested ResourceInfo and
 * Language values, level, text color, a tag flag and a goto string, and carries it across an
 * Android Parcel. The Parcel constructor reads the fields in exactly the order writeToParcel
 * writes them, so both lists must change together.
 */
package chat.bithouse.kachi.biz.base.data.user

import android.os.Parcel
import android.os.Parcelable

data class UserResource(
    var id: Int = 0,
    var type: Int = 0,
    var icon: String? = "",
    var resource: String? = "",
    var resourceInfo: ResourceInfo? = null,
    var name: String? = "",
    var nameLang: Language? = null,
    var level: Int = 0,
    var textColor: String? = "",
    var tagBubble: Int = 0,
    var mirrorResourceInfo: ResourceInfo? = null,
    var getwayDescLang: Language? = null,
    var goto: String? = null,
) : Parcelable {
    /**
     * Each nested ResourceInfo and Language value is read with its own class loader, and a null
     * written by writeParcelable reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(ResourceInfo::class.java.classLoader),
        parcel.readString(),
        parcel.readParcelable(Language::class.java.classLoader),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readParcelable(ResourceInfo::class.java.classLoader),
        parcel.readParcelable(Language::class.java.classLoader),
        parcel.readString()
    ) {
    }

    /**
     * The write order is the layout. Putting a field in a different spot on the two sides shifts
     * every later read onto the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(type)
        parcel.writeString(icon)
        parcel.writeString(resource)
        parcel.writeParcelable(resourceInfo, flags)
        parcel.writeString(name)
        parcel.writeParcelable(nameLang, flags)
        parcel.writeInt(level)
        parcel.writeString(textColor)
        parcel.writeInt(tagBubble)
        parcel.writeParcelable(mirrorResourceInfo, flags)
        parcel.writeParcelable(getwayDescLang, flags)
        parcel.writeString(goto)
    }

    /**
     * Only a tagBubble of 1 counts as having a tag; 0, 2 or any other value returns false.
     */
    fun haveTag() = tagBubble == 1

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserResource> {
        override fun createFromParcel(parcel: Parcel): UserResource {
            return UserResource(parcel)
        }

        override fun newArray(size: Int): Array<UserResource?> {
            return arrayOfNulls(size)
        }
    }
}
