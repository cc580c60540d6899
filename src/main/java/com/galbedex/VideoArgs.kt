/*
 * Parcelable wrapper for one nullable video url. It is written and read as a single string.
 */
package com.galbedex

import android.os.Parcel
import android.os.Parcelable

/**
 * 视图级参数
 * @param url 视频链接
 * */
data class VideoArgs(val url: String? = ""): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(url)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VideoArgs> {
            // Reads back the single string written by writeToParcel.
            override fun createFromParcel(parcel: Parcel) = VideoArgs(parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<VideoArgs>(size)
        }
    }
}
