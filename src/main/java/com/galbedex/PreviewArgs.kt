/*
 * Carries the preview screen's settings across a Bundle as a Parcelable, with ScanArgs nested at
 * the start of the parcel and four ints after it.
 */
package com.galbedex

import android.os.Parcel
import android.os.Parcelable

data class PreviewArgs(
    var scanArgs: ScanArgs = ScanArgs(),
    val index: Int = 1,
    val showBar: Boolean = true,
    val showSnapshot: Boolean = false,
    val snapshot: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write order must match createFromParcel: ScanArgs first, then index, then the three flags as
     * 1 or 0, which are read back as true when non-zero.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        scanArgs.writeToParcel(parcel, flags)
        parcel.writeInt(index)
        parcel.writeInt(if (showBar) 1 else 0)
        parcel.writeInt(if (showSnapshot) 1 else 0)
        parcel.writeInt(if (snapshot) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PreviewArgs> {
        override fun createFromParcel(parcel: Parcel): PreviewArgs {
            return PreviewArgs(
                ScanArgs.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PreviewArgs?> {
            return arrayOfNulls(size)
        }
    }
}
