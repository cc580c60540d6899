/*
 * Turns MediaStore image rows into ImageBean objects and supplies the pieces of the query that
 * fetches them: projection, size filter and sort order. A caller queries with these values, puts
 * the cursor on its first row and passes it to parse, which maps each row through fromCursor. The
 * query's sort and the bean's dateSort both use the earlier of the added and modified times.
 */
package com.galbedex.parsers

import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore

import com.galbedex.bean.ImageBean

import java.util.ArrayList

object ImageParser : IParser {
    /**
     * The current row is read before the first moveToNext, so the cursor must already be on its
     * first row. Rows whose cursor lacks an _ID column are dropped instead of failing the whole
     * parse.
     */
    override fun parse(cursor: Cursor): ArrayList<ImageBean> {
        val result = ArrayList<ImageBean>()
        fromCursor(cursor)?.let { result.add(it) }
        while (cursor.moveToNext()) {
            fromCursor(cursor)?.let { result.add(it) }
        }
        return result
    }

    val externalUri: Uri = ImageBean.URI_EXTERNAL

    private val uri: Uri = ImageBean.URI_INTERNAL;

    val projection: Array<String> = arrayOf(
        MediaStore.Images.ImageColumns._ID,
        MediaStore.Images.ImageColumns.DISPLAY_NAME,
        MediaStore.Images.ImageColumns.SIZE,
        MediaStore.Images.ImageColumns.DATA,
        MediaStore.Images.ImageColumns.MIME_TYPE,
        MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
        MediaStore.Images.ImageColumns.DATE_TAKEN,
        MediaStore.Images.ImageColumns.DATE_ADDED,
        MediaStore.Images.ImageColumns.DATE_MODIFIED,
        MediaStore.Images.ImageColumns.WIDTH,
        MediaStore.Images.ImageColumns.HEIGHT,
        MediaStore.Images.ImageColumns.ORIENTATION
    )

    /**
     * Two exclusive bounds on SIZE, filled in order from selectionArgs: above 1024 bytes (1 KiB)
     * and below 1073741824 bytes (1 GiB). Both exact limits are excluded.
     */
    val selection: String = java.lang.String.format(
        "%s>? AND %s<?",
        MediaStore.Images.ImageColumns.SIZE, MediaStore.Images.ImageColumns.SIZE
    )

    // 最小的文件 byte
    // 最大的文件 byte
    val selectionArgs: Array<String> = arrayOf(
        "1024",
        "1073741824"
    )

    /**
     * Newest first by MIN(added, modified), the same value fromCursor stores in dateSort when both
     * are nonzero. Rows with equal times are ordered by descending _ID.
     */
    val sortOrder: String = java.lang.String.format(
        "MIN(%s,%s) DESC, %s DESC",
        MediaStore.Images.ImageColumns.DATE_ADDED,
        MediaStore.Images.ImageColumns.DATE_MODIFIED,
        MediaStore.Images.ImageColumns._ID
    )

    /**
     * Maps the current row into a new bean. A missing _ID column returns null, and every other
     * absent column leaves that field at its default.
     */
    fun fromCursor(cursor: Cursor): ImageBean? {
        val bean = ImageBean()
        var index: Int
        index = cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID)
        if (index < 0) return null
        bean.id = cursor.getLong(index)
        index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DISPLAY_NAME)
        if (index >= 0) bean.displayName = cursor.getString(index)
        index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.SIZE)
        if (index >= 0) bean.size = cursor.getLong(index)
        index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
        if (index >= 0) bean.path = cursor.getString(index)
        index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.MIME_TYPE)
        if (index >= 0) bean.mimeType = cursor.getString(index)
        index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME)
        if (index >= 0) bean.bucketDisplayName = cursor.getString(index)
        // dateTaken is kept on its own and takes no part in dateSort or the query's sort order.
        index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_TAKEN)
        if (index >= 0) bean.dateTaken = cursor.getLong(index)
        index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_ADDED)
        if (index >= 0) bean.dateSort = cursor.getLong(index)
        // dateSort keeps the smaller of the added and modified times, and a 0 added time counts as
        // unset. Added 900 and modified 700 give 700, and added 0 with modified 700 gives 700.
        index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_MODIFIED)
        if (index >= 0) {
            val modified = cursor.getLong(index)
            if (bean.dateSort == 0L || bean.dateSort > modified) {
                bean.dateSort = modified
            }
        }
        // Width, height and orientation are read as ints exactly as stored, with no rotation
        // applied to the dimensions.
        index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.WIDTH)
        if (index >= 0) bean.width = cursor.getInt(index)
        index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.HEIGHT)
        if (index >= 0) bean.height = cursor.getInt(index)
        index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.ORIENTATION)
        if (index >= 0) bean.orientation = cursor.getInt(index)
        return bean;
    }
}
