/*
 * Models one video entry from the platform media store by adding width, height, orientation and
 * duration to the id and type kept in MediaBean. Content URIs for the internal and external
 * volumes are built from that id. Equality and hashing look only at id and type. The entry travels
 * between components as a Parcelable: writeToParcel writes the base fields and then the four ints,
 * and CREATOR reads them back in the same order before restoring the base with setBase.
 */
package com.galbedex.bean

import android.content.ContentUris
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.provider.MediaStore
import java.io.Serializable

data class VideoBean(
    var width: Int = 0,
    var height: Int = 0,
    var orientation: Int = 0,
    var duration: Int = 0,
) : MediaBean(4), Serializable, Parcelable {

    override val externalUri: Uri
        get() = ContentUris.withAppendedId(URI_EXTERNAL, id)

    override val internalUri: Uri
        get() = ContentUris.withAppendedId(URI_INTERNAL, id)

    /**
     * Two VideoBeans with the same id and type are equal even when width, height, orientation or
     * duration differ, so sets and lists treat them as one entry.
     */
    override fun equals(other: Any?): Boolean {
        if (other != null && other is VideoBean) {
            val bean = other as MediaBean
            return bean.id == this.id && bean.type == this.type
        }
        return false
    }

    /**
     * Uses the same two fields as equals, so equal beans always hash alike; for example, id 7 and
     * type t give 31 * 7.hashCode() + t.hashCode().
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    /**
     * Writes the base fields, then width, height, orientation and duration, in the order CREATOR
     * reads them.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeInt(width)
        dest.writeInt(height)
        dest.writeInt(orientation)
        dest.writeInt(duration)
    }

    override fun toString(): String {
        return StringBuilder()
            .append("VideoBean{")
            .append(super.toString())
            .append(" width=").append(width)
            .append(" height=").append(height)
            .append(" orientation=").append(orientation)
            .append(" duration=").append(duration)
            .append('}')
            .toString()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoBean> = object : Parcelable.Creator<VideoBean> {
            override fun createFromParcel(parcel: Parcel): VideoBean {
                val base = MediaBean(parcel)
                // Kotlin evaluates arguments left to right, so the four readInt calls fill width,
                // height, orientation and duration in the order writeToParcel wrote them; the base
                // must be read first because it comes first in the parcel.
                return VideoBean(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt()).apply { setBase(base) }
            }

            override fun newArray(size: Int): Array<VideoBean?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val URI_EXTERNAL: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI

        @JvmField
        val URI_INTERNAL: Uri = MediaStore.Video.Media.INTERNAL_CONTENT_URI

        const val DURATION_MAX: Int = 30
    }
}
