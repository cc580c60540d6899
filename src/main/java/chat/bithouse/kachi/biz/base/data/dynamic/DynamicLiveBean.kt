/*
 * Holds the live-stream details linked to a post (guest, live id, link id and cover image) as
 * nullable strings that start out empty. It is Parcelable, so the Parcel constructor reads the
 * four strings in the exact order writeToParcel writes them.
 */
package chat.bithouse.kachi.biz.base.data.dynamic

import android.os.Parcel
import android.os.Parcelable
import chat.bithouse.kachi.biz.base.data.BizDataInfo

class DynamicLiveBean: BizDataInfo{

    var guest: String? = ""
    var liveid: String? = ""
    var linkid: String? = ""
    var cover: String? = ""

    constructor()

    constructor(parcel: Parcel) : this() {
        guest = parcel.readString()
        liveid = parcel.readString()
        linkid = parcel.readString()
        cover = parcel.readString()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The four strings are written after the superclass data. Keep this order aligned with the
     * Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(guest)
        parcel.writeString(liveid)
        parcel.writeString(linkid)
        parcel.writeString(cover)
    }

    companion object CREATOR : Parcelable.Creator<DynamicLiveBean> {
        override fun createFromParcel(parcel: Parcel): DynamicLiveBean {
            return DynamicLiveBean(parcel)
        }

        override fun newArray(size: Int): Array<DynamicLiveBean?> {
            return arrayOfNulls(size)
        }
    }

}
