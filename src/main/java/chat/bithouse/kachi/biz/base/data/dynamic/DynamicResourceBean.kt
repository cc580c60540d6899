/*
 * Describes one media item attached to a post, such as a photo or a video, with its URLs, pixel
 * size and its position within the post. It chooses which image to display and at what resize
 * level. It is Parcelable: writeToParcel and the Parcel constructor share one field order.
 */
package chat.bithouse.kachi.biz.base.data.dynamic

import chat.bithouse.kachi.biz.baseui.kt.getLargeResizedUrl
import chat.bithouse.kachi.biz.baseui.kt.getMediumResizedUrl
import android.os.Parcel
import android.os.Parcelable
import chat.bithouse.kachi.biz.base.data.BizDataInfo
import com.google.gson.annotations.Expose

class DynamicResourceBean(): BizDataInfo(){
    var type: String? = ""
    var url: String? = ""
    var thumb: String? = ""
    var cover: String? = ""
    var height: Long = 0
    var width: Long = 0
    var bigPhoto: Boolean = false//是否为大图（长大图）
    var parentPos: Int = 0 //当前资源在其所属的动态列表中的位置
    @Expose
    var loadImageWithLarge :Boolean = false;

    /**
     * The order here is height and width before cover, which differs from the declaration order
     * but matches writeToParcel. The two must stay in step.
     */
    constructor(parcel: Parcel) : this() {
        type = parcel.readString()
        url = parcel.readString()
        thumb = parcel.readString()
        height = parcel.readLong()
        width = parcel.readLong()
        cover = parcel.readString()
        bigPhoto = parcel.readByte() != 0.toByte()
        parentPos = parcel.readInt()
    }

    /**
     * Only the exact string "video" counts. A null or empty type is treated as a photo.
     */
    fun isVideo() = type == "video"

    /** The image to show: a video's cover, else the photo, resized large or medium. */
    fun resolveImageUrl(large: Boolean): String? {
        // A video shows its cover and anything else shows url. For example, type "video" with
        // large=false returns cover.getMediumResizedUrl().
        val src = if (isVideo()) cover else url
        return if (large) src.getLargeResizedUrl() else src.getMediumResizedUrl()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(type)
        parcel.writeString(url)
        parcel.writeString(thumb)
        parcel.writeLong(height)
        parcel.writeLong(width)
        parcel.writeString(cover)
        parcel.writeByte(if (bigPhoto) 1 else 0)
        parcel.writeInt(parentPos)
    }

    companion object CREATOR : Parcelable.Creator<DynamicResourceBean> {
        override fun createFromParcel(parcel: Parcel): DynamicResourceBean {
            return DynamicResourceBean(parcel)
        }

        override fun newArray(size: Int): Array<DynamicResourceBean?> {
            return arrayOfNulls(size)
        }
    }

}
