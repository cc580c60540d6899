/*
 * Describes one image item, adding width, height and orientation to the shared MediaBean fields.
 * internalUri and externalUri append the id to MediaStore's internal and external image
 * collections. writeToParcel writes the base fields first and then the three ints; CREATOR mirrors
 * this by building a MediaBean from the parcel, reading the ints and copying the base in with
 * setBase. Equality and hashing consider only id and type.
 */
package com.galbedex.bean

import android.content.ContentUris
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.provider.MediaStore
import java.io.Serializable

data class ImageBean(
    var width: Int = 0,
    var height: Int = 0,
    var orientation: Int = 0
) : MediaBean(MediaBean.TYPE_IMAGE), Serializable, Parcelable {

    override val internalUri: Uri
        get() {
            // For id 7 this is the internal image content URI with "/7" appended.
            return ContentUris.withAppendedId(URI_INTERNAL, id)
        }

    override val externalUri: Uri
        get() {
            return ContentUris.withAppendedId(URI_EXTERNAL, id)
        }

    override fun equals(other: Any?): Boolean {
        // Overrides the data-class equality, so two beans with the same id but different
        // dimensions are equal.
        return other != null && other is ImageBean && other.id == id && other.type == type
    }

    override fun hashCode(): Int {
        // Uses the fields equals compares, keeping hashing consistent with it.
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    /**
     * Writes the base fields, then width, height and orientation, in the order CREATOR reads them.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeInt(width)
        dest.writeInt(height)
        dest.writeInt(orientation)
    }

    override fun toString(): String {
        return "ImageBean{" +
                super.toString() +
                " width=" + width +
                " height=" + height +
                " orientation=" + orientation +
                '}'
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageBean> = object : Parcelable.Creator<ImageBean> {
            override fun createFromParcel(parcel: Parcel): ImageBean {
                val base = MediaBean(parcel)
                // Arguments read in order width, height, orientation, matching writeToParcel;
                // snapshot is not restored.
                return ImageBean(parcel.readInt(), parcel.readInt(), parcel.readInt()).apply { setBase(base) }
            }

            override fun newArray(size: Int): Array<ImageBean?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val URI_EXTERNAL: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        @JvmField
        val URI_INTERNAL: Uri = MediaStore.Images.Media.INTERNAL_CONTENT_URI
    }
}
