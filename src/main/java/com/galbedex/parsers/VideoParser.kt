/*
 * Turns MediaStore video rows into VideoBean objects and supplies the pieces of the query that
 * fetches them: projection, size filter and sort order. A caller queries with these values, puts
 * the cursor on its first row and hands it to parse, which maps each row through fromCursor.
 * Duration is divided by 1000, unlike in AudioParser.
 */
package com.galbedex.parsers

import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore

import com.galbedex.bean.VideoBean

import java.util.ArrayList

object VideoParser : IParser {
    /**
     * The current row is read before the first moveToNext, so the cursor must already be on its
     * first row. Rows without an _ID column are skipped.
     */
    override fun parse(cursor: Cursor): ArrayList<VideoBean> {
        val result = ArrayList<VideoBean>()
        fromCursor(cursor)?.let { result.add(it) }
        while (cursor.moveToNext()) {
            fromCursor(cursor)?.let { result.add(it) }
        }
        return result
    }

    val externalUri: Uri = VideoBean.URI_EXTERNAL

    private val uri: Uri = VideoBean.URI_INTERNAL;

    val projection: Array<String> = arrayOf(
        MediaStore.Video.VideoColumns._ID,
        MediaStore.Video.VideoColumns.DISPLAY_NAME,
        MediaStore.Video.VideoColumns.SIZE,
        MediaStore.Video.VideoColumns.DATA,
        MediaStore.Video.VideoColumns.MIME_TYPE,
        MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME,
        MediaStore.Video.VideoColumns.DATE_TAKEN,
        MediaStore.Video.VideoColumns.DATE_ADDED,
        MediaStore.Video.VideoColumns.DATE_MODIFIED,
        MediaStore.Video.VideoColumns.WIDTH,
        MediaStore.Video.VideoColumns.HEIGHT,
        MediaStore.Video.VideoColumns.DURATION
    );

    /**
     * Two exclusive bounds on SIZE, filled in order from selectionArgs: 20480 bytes (20 KiB) and
     * 8589934592 bytes (8 GiB). Neither exact size passes.
     */
    val selection: String = java.lang.String.format(
        "%s>? AND %s<?",
        MediaStore.Video.VideoColumns.SIZE, MediaStore.Video.VideoColumns.SIZE
    );

    // 最小的文件 byte
    // 最大的文件 byte
    val selectionArgs: Array<String> = arrayOf(
        "20480",
        "8589934592"
    );

    /**
     * Newest first by the earlier of the added and modified times, matching dateSort in fromCursor
     * when both are nonzero. Ties are broken by descending _ID.
     */
    val sortOrder: String = java.lang.String.format(
        "MIN(%s,%s) DESC, %s DESC",
        MediaStore.Video.VideoColumns.DATE_ADDED,
        MediaStore.Video.VideoColumns.DATE_MODIFIED,
        MediaStore.Video.VideoColumns._ID
    );

    /**
     * Builds a bean from the current row. A missing _ID column returns null, and any other missing
     * column leaves that field at its default.
     */
    fun fromCursor(cursor: Cursor): VideoBean? {
        val bean = VideoBean()
        var index: Int
        index = cursor.getColumnIndex(MediaStore.Video.VideoColumns._ID)
        if (index < 0) return null
        bean.id = cursor.getLong(index)
        index = cursor.getColumnIndex(MediaStore.Video.VideoColumns.DISPLAY_NAME)
        if (index >= 0) bean.displayName = cursor.getString(index)
        index = cursor.getColumnIndex(MediaStore.Video.VideoColumns.SIZE)
        if (index >= 0) bean.size = cursor.getLong(index)
        index = cursor.getColumnIndex(MediaStore.Video.VideoColumns.DATA)
        if (index >= 0) bean.path = cursor.getString(index)
        index = cursor.getColumnIndex(MediaStore.Video.VideoColumns.MIME_TYPE)
        if (index >= 0) bean.mimeType = cursor.getString(index)
        index = cursor.getColumnIndex(MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME)
        if (index >= 0) bean.bucketDisplayName = cursor.getString(index)
        index = cursor.getColumnIndex(MediaStore.Video.VideoColumns.DATE_TAKEN)
        if (index >= 0) bean.dateTaken = cursor.getLong(index)
        index = cursor.getColumnIndex(MediaStore.Video.VideoColumns.DATE_ADDED)
        if (index >= 0) bean.dateSort = cursor.getLong(index)
        // dateSort becomes the smaller of the added and modified times, with 0 counted as unset.
        // Added 300 and modified 250 give 250, and added 0 with modified 250 gives 250.
        index = cursor.getColumnIndex(MediaStore.Video.VideoColumns.DATE_MODIFIED)
        if (index >= 0) {
            val modified = cursor.getLong(index)
            if (bean.dateSort == 0L || bean.dateSort > modified) {
                bean.dateSort = modified
            }
        }
        index = cursor.getColumnIndex(MediaStore.Video.VideoColumns.WIDTH)
        if (index >= 0) bean.width = cursor.getInt(index)
        index = cursor.getColumnIndex(MediaStore.Video.VideoColumns.HEIGHT)
        if (index >= 0) bean.height = cursor.getInt(index)
        // Integer division truncates: a stored 125400 becomes 125, and any value under 1000
        // becomes 0.
        index = cursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION)
        if (index >= 0) bean.duration = (cursor.getInt(index) / 1000)
        return bean;
    }
}
