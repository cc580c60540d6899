/*
 * Data class describing a resource by url, md5, ext, ver and duration. The Parcel constructor
 * reads the five values in the order writeToParcel writes them. Because it is a data class, equals
 * and hashCode use all five values.
 */
package chat.bithouse.kachi.biz.base.data.user

import android.os.Parcel
import android.os.Parcelable

/*
    描述：资源
 */
data class ResourceInfo(
    var url: String? = "",
    var md5: String? = "",
    var ext: String? = "",
    var ver: String? = "",
    var duration: Float? = 0f // 音视频的时长
) : Parcelable {

    /**
     * duration goes through readValue, so a null written by writeValue comes back as null rather
     * than 0f.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Float::class.java.classLoader) as? Float
    )

    companion object CREATOR : Parcelable.Creator<ResourceInfo> {
        override fun createFromParcel(parcel: Parcel): ResourceInfo {
            return ResourceInfo(parcel)
        }

        override fun newArray(size: Int): Array<ResourceInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(md5)
        parcel.writeString(ext)
        parcel.writeString(ver)
        parcel.writeValue(duration)
    }
}
