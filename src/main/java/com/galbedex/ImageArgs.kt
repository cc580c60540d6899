/*
 * Parcelable holder for an image URI and an optional thumbnail URI.
 */
package com.galbedex

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class ImageArgs(val uri: Uri, val thumbUri: Uri? = null) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
        parcel.writeParcelable(thumbUri, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageArgs> {
            // Fields are read back in the order writeToParcel wrote them. The main URI must be
            // present, or the !! throws.
            override fun createFromParcel(parcel: Parcel) = ImageArgs(
                parcel.readParcelable(Uri::class.java.classLoader)!!,
                parcel.readParcelable(Uri::class.java.classLoader)
            )

            override fun newArray(size: Int) = arrayOfNulls<ImageArgs>(size)
        }
    }
}
