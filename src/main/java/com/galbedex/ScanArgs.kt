/*
 * Holds the options for one media-picking session and carries them between components as a
 * Parcelable. The defaults give single selection of images, a size limit of 30 MiB and a hidden
 * snapshot option.
 */
package com.galbedex

import android.os.Parcel
import android.os.Parcelable

data class ScanArgs(
    val order: Boolean = false,
    val maxSelectedCount: Int = 1,
    val confirmText: String = "",
    val firstShoot: Boolean = true,
    var origin: Boolean = false,
    var mediaType: Int = IMAGE,
    val maxSize: Long = (30 * 1024 * 1024).toLong(),
    val showSnapshot: Boolean = false
) : Parcelable {
    companion object {
        const val IMAGE = 1
        const val VIDEO = 2

        @JvmField
        val CREATOR: Parcelable.Creator<ScanArgs> = Creator()
    }

    class Creator : Parcelable.Creator<ScanArgs> {

        /**
         * Reads the fields in exactly the order that writeToParcel writes them, with booleans
         * stored as 0 or 1; reordering either side alone would shift every later value.
         */
        override fun createFromParcel(parcel: Parcel) = ScanArgs(
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readLong(),
            parcel.readInt() != 0,
        )

        override fun newArray(size: Int) = arrayOfNulls<ScanArgs>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (order) 1 else 0)
        parcel.writeInt(maxSelectedCount)
        parcel.writeString(confirmText)
        parcel.writeInt(if (firstShoot) 1 else 0)
        parcel.writeInt(if (origin) 1 else 0)
        parcel.writeInt(mediaType)
        parcel.writeLong(maxSize)
        parcel.writeInt(if (showSnapshot) 1 else 0)
    }

}
