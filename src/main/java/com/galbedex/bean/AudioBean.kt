package com.galbedex.bean

import android.content.ContentUris
import android.net.Uri
import android.os.Parcelable
import android.provider.MediaStore
import java.io.Serializable

/**
 * Audio row with type fixed to TYPE_AUDIO.
 */
data class AudioBean(var duration: Int = 0, var album: String? = null, var artist: String? = null) : MediaBean(MediaBean.TYPE_AUDIO), Serializable, Parcelable {

    override val internalUri: Uri
        get() = ContentUris.withAppendedId(URI_INTERNAL, id)

    override val externalUri: Uri
        get() = ContentUris.withAppendedId(URI_EXTERNAL, id)

    /**
     * Equality uses only id and type, so the same row matches even when duration, album or artist
     * differ.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other is AudioBean && other.id == id && other.type == type
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        return result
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
        val URI_EXTERNAL: Uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

        @JvmField
        val URI_INTERNAL: Uri = MediaStore.Audio.Media.INTERNAL_CONTENT_URI
    }
}
