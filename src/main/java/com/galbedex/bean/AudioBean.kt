/*
 * Describes one audio item, adding duration, album and artist to the shared MediaBean fields. Its
 * content URIs are built from the id under MediaStore's internal and external audio collections.
 * Parcelling writes the base fields and then the three audio fields; CREATOR reads the base
 * through the MediaBean parcel constructor and copies it in with setBase. Equality and hashing use
 * only id and type.
 */
package com.galbedex.bean

import android.content.ContentUris
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.provider.MediaStore
import java.io.Serializable

data class AudioBean(var duration: Int = 0, var album: String? = null, var artist: String? = null) : MediaBean(MediaBean.TYPE_AUDIO), Serializable, Parcelable {

    /**
     * For id 42 this gives the external audio content URI with "/42" appended.
     */
    override val internalUri: Uri
        get() = ContentUris.withAppendedId(URI_INTERNAL, id)

    override val externalUri: Uri
        get() = ContentUris.withAppendedId(URI_EXTERNAL, id)

    override fun equals(other: Any?): Boolean {
        // Replaces the data-class equality, so duration, album, artist, path and size play no
        // part.
        return other != null && other is AudioBean && other.id == id && other.type == type
    }

    override fun hashCode(): Int {
        // Combines the same two fields equals compares, so equal beans hash alike.
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    /**
     * Writes the base fields, then duration, album and artist, in the order CREATOR reads them.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeInt(duration)
        dest.writeString(album)
        dest.writeString(artist)
    }

    override fun toString(): String {
        return "AudioBean{" +
                super.toString() +
                " duration=" + duration +
                " Album='" + album + '\'' +
                " Artist='" + artist + '\'' +
                '}'
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AudioBean> = object : Parcelable.Creator<AudioBean> {
            override fun createFromParcel(parcel: Parcel): AudioBean {
                val base = MediaBean(parcel)
                // The three reads must follow the base read, in write order. snapshot is not
                // parcelled, so it comes back false.
                return AudioBean(parcel.readInt(), parcel.readString(), parcel.readString()).apply { setBase(base) }
            }

            override fun newArray(size: Int): Array<AudioBean?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val URI_EXTERNAL: Uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

        @JvmField
        val URI_INTERNAL: Uri = MediaStore.Audio.Media.INTERNAL_CONTENT_URI
    }
}
