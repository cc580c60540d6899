/*
 * Holds the fields shared by every media item: a type code, id, size, path, names, MIME type,
 * bucket and two dates. Parcelling writes the type first, so the parcel constructor can read it
 * and pass it to the primary constructor before reading the rest in the same order. Subclasses
 * append their own fields after these and use setBase to take over the base part. The base has no
 * content URIs, and items compare by id and type alone.
 */
package com.galbedex.bean

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * type holds one of the TYPE_ codes in the companion, though any Int is accepted.
 */
open class MediaBean(var type: Int) : Parcelable, Serializable {
    var id: Long = 0
    var size: Long = 0
    var path: String? = null
    var displayName: String? = null
    var mimeType: String? = null
    var bucketDisplayName: String? = null
    var dateTaken: Long = 0
    var dateSort: Long = 0
    /**
     * snapshot is neither parcelled nor copied by setBase, so it is false after a parcel round
     * trip.
     */
    var snapshot = false

    /**
     * Reads must match writeToParcel field for field; adding a field means changing both in the
     * same position.
     */
    constructor(parcel: Parcel) : this(parcel.readInt()) {
        id = parcel.readLong()
        size = parcel.readLong()
        path = parcel.readString()
        displayName = parcel.readString()
        mimeType = parcel.readString()
        bucketDisplayName = parcel.readString()
        dateTaken = parcel.readLong()
        dateSort = parcel.readLong()
    }

    /**
     * Takes the parcelled fields of [bean], read by the parcel constructor, into this bean; the
     * subclasses' creators read their base part so, then their own fields.
     */
    fun setBase(bean: MediaBean) {
        id = bean.id
        size = bean.size
        path = bean.path
        displayName = bean.displayName
        mimeType = bean.mimeType
        bucketDisplayName = bean.bucketDisplayName
        dateTaken = bean.dateTaken
        dateSort = bean.dateSort
    }

    /**
     * Null here; the image and audio beans override both URIs.
     */
    open val internalUri: Uri?
        get() = null

    open val externalUri: Uri?
        get() = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeLong(id)
        dest.writeLong(size)
        dest.writeString(path)
        dest.writeString(displayName)
        dest.writeString(mimeType)
        dest.writeString(bucketDisplayName)
        dest.writeLong(dateTaken)
        dest.writeLong(dateSort)
    }

    override fun equals(other: Any?): Boolean {
        // Any subclass instance passes the type check here, so only id and type decide equality.
        return other != null && other is MediaBean && other.id == id && other.type == type
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        // The printed dateSort is the field times 1000, for example 1700 prints as 1700000; the
        // field itself is unchanged.
        return "type=" + type + " id=" + id + " displayName=" + displayName + " size=" + size + " mimeType='" + mimeType + '\'' + " dateTaken=" + dateTaken + " dateSort=" + (dateSort * 1000)
    }

    companion object {
        const val TYPE_FILE = 0
        const val TYPE_IMAGE = 1
        const val TYPE_AUDIO = 2
        const val TYPE_VIDEO = 4
        const val TYPE_VISIBLE = 5
        const val TYPE_AUDIBLE = 6

        @JvmField
        val CREATOR: Parcelable.Creator<MediaBean> = object : Parcelable.Creator<MediaBean> {
            // Reads only the base fields; extra fields a subclass wrote are left unread.
            override fun createFromParcel(parcel: Parcel): MediaBean {
                return MediaBean(parcel)
            }

            override fun newArray(size: Int): Array<MediaBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
