/*
 * Turns MediaStore audio rows into AudioBean objects and supplies the pieces of the query that
 * fetches them: projection, size filter and sort order. A caller runs a query with these values,
 * puts the cursor on its first row and passes it to parse, which calls fromCursor for each row.
 */
package com.galbedex.parsers

import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore

import com.galbedex.bean.AudioBean

import java.util.ArrayList

object AudioParser : IParser {

    /**
     * The current row is read before the first moveToNext, so the cursor must already be on its
     * first row. Rows without an _ID column are left out of the list.
     */
    override fun parse(cursor: Cursor): ArrayList<AudioBean> {
        val result = ArrayList<AudioBean>()
        fromCursor(cursor)?.let { result.add(it) }
        while (cursor.moveToNext()) {
            fromCursor(cursor)?.let { result.add(it) }
        }
        return result
    }

    val externalUri: Uri = AudioBean.URI_EXTERNAL

    private val uri = AudioBean.URI_INTERNAL;

    val projection: Array<String> = arrayOf(
        MediaStore.Audio.AudioColumns._ID,
        MediaStore.Audio.AudioColumns.DISPLAY_NAME,
        MediaStore.Audio.AudioColumns.SIZE,
        MediaStore.Audio.AudioColumns.DATA,
        MediaStore.Audio.AudioColumns.MIME_TYPE,
        MediaStore.Audio.AudioColumns.DATE_ADDED,
        MediaStore.Audio.AudioColumns.DATE_MODIFIED,
        MediaStore.Audio.AudioColumns.DURATION,
        MediaStore.Audio.AudioColumns.ARTIST,
        MediaStore.Audio.AudioColumns.ALBUM,
    )


    /**
     * Two exclusive bounds on SIZE, filled in order from selectionArgs: 20480 bytes (20 KiB) and
     * 8589934592 bytes (8 GiB). A file of exactly 20480 bytes is excluded.
     */
    val selection: String = java.lang.String.format(
        "%s>? AND %s<?",
        MediaStore.Audio.AudioColumns.SIZE, MediaStore.Audio.AudioColumns.SIZE
    )


    // 最小的文件 byte
    // 最大的文件 byte
    val selectionArgs: Array<String> = arrayOf(
        "20480",
        "8589934592"
    );


    /**
     * Newest first by the earlier of the added and modified times, the same value fromCursor puts
     * in dateSort when both are nonzero. Ties fall back to descending _ID.
     */
    val sortOrder: String = java.lang.String.format(
        "MIN(%s,%s) DESC, %s DESC",
        MediaStore.Audio.AudioColumns.DATE_ADDED,
        MediaStore.Audio.AudioColumns.DATE_MODIFIED,
        MediaStore.Audio.AudioColumns._ID
    );


    /**
     * Maps the current row. A missing _ID column yields null, and any other missing column leaves
     * the bean's default value.
     */
    fun fromCursor(cursor: Cursor): AudioBean? {
        val bean = AudioBean()
        var index: Int
        index = cursor.getColumnIndex(MediaStore.Audio.AudioColumns._ID)
        if (index < 0) return null
        bean.id = cursor.getLong(index)
        index = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DISPLAY_NAME)
        if (index >= 0) bean.displayName = cursor.getString(index)
        index = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.SIZE)
        if (index >= 0) bean.size = cursor.getLong(index)
        index = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DATA)
        if (index >= 0) bean.path = cursor.getString(index)
        index = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.MIME_TYPE)
        if (index >= 0) bean.mimeType = cursor.getString(index)
        index = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DATE_ADDED)
        if (index >= 0) bean.dateSort = cursor.getLong(index)
        // dateSort ends as the smaller of the added and modified times, with 0 treated as unset.
        // Added 500 and modified 400 give 400, and added 0 with modified 400 also gives 400.
        index = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DATE_MODIFIED)
        if (index >= 0) {
            val modified = cursor.getLong(index)
            if (bean.dateSort == 0L || bean.dateSort > modified) {
                bean.dateSort = modified
            }
        }
        index = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DURATION)
        // Duration is stored unconverted, whereas VideoParser divides it by 1000.
        if (index >= 0) bean.duration = cursor.getInt(index) //时长
        index = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ARTIST)
        if (index >= 0) bean.artist = cursor.getString(index)
        index = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ALBUM)
        if (index >= 0) bean.album = cursor.getString(index)
        return bean;
    }
}
