/*
 * Data class holding four optional lists of ResourceInfo entries, each null until assigned, and
 * implementing Parcelable.
 */
package chat.bithouse.kachi.biz.base.data

import android.os.Parcel
import android.os.Parcelable
import chat.bithouse.kachi.biz.base.data.user.ResourceInfo

/**
 * The app resource list
 *
 */

data class AppResource(
    var decorationList: ArrayList<ResourceInfo>? = null,
    var giftList: ArrayList<ResourceInfo>? = null,
    var animList: ArrayList<ResourceInfo>? = null,
    var svgaList: ArrayList<ResourceInfo>? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
