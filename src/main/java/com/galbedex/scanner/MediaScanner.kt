/*
 * Runs content provider queries on background cursor loaders and hands parsed rows to a Callback.
 * startLoading first looks for a loader whose uri, projection, selection, arguments and sort order
 * all match an earlier one. If none matches, it creates a SafeCursorLoader and registers it under
 * a fresh id. Each call attaches an OnLoadListener that parses the cursor through the given
 * IParser, reports null, an empty list or the parsed result, and then detaches itself. Loaders
 * stay in the shared map for the scanner's lifetime.
 */
package com.galbedex.scanner

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.text.TextUtils
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import com.galbedex.parsers.IParser
import java.util.HashMap
import java.util.concurrent.atomic.AtomicInteger

class MediaScanner(context: Context) {

    val appContext = context.applicationContext
    /**
     * Keyed by the id each loader was registered with; nothing here removes entries, so matching
     * queries keep sharing one loader.
     */
    val loaders = HashMap<Int, CursorLoader>()
    /**
     * incrementAndGet makes ids start at 1, leaving 0 to signal failure from startLoading.
     */
    val loaderIds = AtomicInteger(0)

    /**
     * Returns the loader id, or 0 when the matched loader is reset, listener registration fails,
     * or startLoading throws.
     */
    fun startLoading(
        parser: IParser,
        uri: Uri,
        projection: Array<out String>,
        selection: String,
        selectionArgs: Array<out String>,
        sortOrder: String,
        callback: Callback,
    ): Int {
        // check exists
        var id = 0
        var loader: CursorLoader? = null
        for (loader1 in loaders.values) {
            // Arrays are compared by content and strings with TextUtils.equals, so two null
            // selections also match.
            if (loader1.uri == uri &&
                loader1.projection.contentEquals(projection) &&
                TextUtils.equals(loader1.selection, selection) &&
                loader1.selectionArgs.contentEquals(selectionArgs) &&
                TextUtils.equals(loader1.sortOrder, sortOrder)
            ) {
                loader = loader1
                id = loader1.id
                break
            }
        }
        if (loader == null) {
            id = loaderIds.incrementAndGet()
            loader = SafeCursorLoader(appContext, uri, projection, selection, selectionArgs, sortOrder)
            loaders[id] = loader
        }
        else if (loader.isReset) return 0

        val listener = OnLoadListener(parser, callback)
        try {
            // Loader.registerListener throws IllegalStateException when a listener is already
            // registered, e.g. a second identical query arriving before the first result; the
            // caller then gets null.
            loader.registerListener(id, listener)
        } catch (e: IllegalStateException) {
            callback.onScanResult(null)
            return 0
        }
        loader.registerOnLoadCanceledListener(listener)
        try {
            loader.startLoading()
            return id
        } catch (e: Exception) {
            uri.toString()
            e.message
            // Both registrations are undone so the failed listener cannot receive a later result.
            listener.unregister(loader)
            callback.onScanResult(null)
            return 0
        }
    }

    /**
     * Catches every exception from the background query, including SecurityException for a missing
     * permission, and returns a null cursor, which OnLoadListener reports as null.
     */
    class SafeCursorLoader(context: Context, @JvmField val uri: Uri, projection: Array<out String>,
        selection: String,
        selectionArgs: Array<out String>,
        sortOrder: String
    ) : CursorLoader(context, uri, projection, selection, selectionArgs, sortOrder) {

        override fun loadInBackground(): Cursor? {
            val uri = uri
            try {
                return super.loadInBackground()
            } catch (e: SecurityException) {
                uri.toString()
                e.message
            } catch (e: Exception) {
                uri.toString()
                e.message
            }
            return null
        }
    }

    /**
     * Serves as both the complete and the canceled listener, so one unregister call removes both
     * roles.
     */
    class OnLoadListener(
        private val parser: IParser, private val callback: Callback
    ) : Loader.OnLoadCompleteListener<Cursor?>,
        Loader.OnLoadCanceledListener<Cursor?> {

        override fun onLoadCanceled(loader: Loader<Cursor?>) {
            callback.onScanResult(null)
            unregister(loader)
        }

        override fun onLoadComplete(loader: Loader<Cursor?>, data: Cursor?) {
            val cursor = data
            try {
                // Null or closed cursor gives null, zero rows gives an empty list, otherwise the
                // parser starts at the first row; a parser exception also gives null.
                if (cursor == null || cursor.isClosed) {
                    callback.onScanResult(null)
                }
                else if (cursor.count == 0) {
                    callback.onScanResult(ArrayList<Any?>())
                }
                else if (cursor.moveToFirst()) {
                    callback.onScanResult(parser.parse(cursor))
                }
                else callback.onScanResult(null)
            } catch (ignore: Exception) {
                callback.onScanResult(null)
            }finally {
                // finally detaches in every branch, so the listener is dropped after its first
                // result.
                unregister(loader)
            }

        }

        fun unregister(loader: Loader<Cursor?>) {
            loader.unregisterListener(this)
            loader.unregisterOnLoadCanceledListener(this)
        }
    }

}
