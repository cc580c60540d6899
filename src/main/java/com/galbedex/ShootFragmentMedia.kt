/*
 * Opens the system camera as soon as the fragment is created, turns the saved photo into a
 * MediaBean, hands it to the media list fragment reached through startFunction, and then removes
 * itself. On Q and newer the photo goes to a MediaStore row made by createOutputUri. Older
 * versions write a temp file in public Pictures, shared through FileProvider. After a capture,
 * activityResult renames and scans the file on old versions, or queries the inserted Uri through
 * queryThenCallback; on one device brand it waits for a MediaStore change through mediaObserver
 * instead. The setup failures in onCreate show a toast and remove the fragment.
 */
package com.galbedex

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.database.ContentObserver
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.galbedex.bean.MediaBean
import com.galbedex.parsers.ImageParser
import com.galbedex.scanner.Callback
import com.galbedex.scanner.MediaScanner
import com.galbedex.util.showToast
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.MediaScanCompletedListener

class ShootFragmentMedia : MediaBaseFragment() {

    /**
     * Gives the fragment whose childFragmentManager is searched for "MediaFragment"; when it is
     * null the scan result is dropped, but the fragment is still removed.
     */
    var startFunction: ScanStartFunction? = null

    /**
     * Handler on the main looper, so onChange runs on the main thread. Each change with a non-null
     * uri starts its own query, so several notifications before unregistering can start several
     * queries.
     */
    val mediaObserver = object:ContentObserver(Handler(Looper.getMainLooper())){
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            super.onChange(selfChange, uri)
            if (uri != null) {
                queryThenCallback(uri)
            }
        }
    }

    /**
     * Inserts an empty image row named displayName under the relative path folderPath, for the
     * camera to write into. RELATIVE_PATH needs API 29, and this is only reached through
     * createOutputUri on Q and newer.
     */
    fun insertImage(displayName: String, folderPath: String): Uri? {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
            put(MediaStore.MediaColumns.RELATIVE_PATH, folderPath)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
        }
        return try {
            requireContext().contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            )
        } catch (e: Exception) {
            // A null result lets createOutputUri retry with the plain Pictures folder.
            null
        }
    }

    /**
     * Runs MediaScanner with ImageParser's query settings against uri and uses only the first
     * result. If the fragment has no context by then, nothing runs and the fragment is not removed
     * here.
     */
    fun queryThenCallback(uri: Uri) {
        CoroutineScope(Dispatchers.Main).launch {
            context?.let { context ->
                MediaScanner(context).startLoading(
                    ImageParser, uri,
                    ImageParser.projection, ImageParser.selection,
                    ImageParser.selectionArgs, ImageParser.sortOrder,
                    object : Callback {
                        override fun onScanResult(datas: List<*>?) {
                            if (Build.BRAND == "OnePlus") {
                                // The observer is registered only for this brand, in
                                // activityResult, so it is unregistered only for this brand, once
                                // a result arrives.
                                requireContext().contentResolver.unregisterContentObserver(mediaObserver)
                            }
                            startFunction?.let { function ->
                                (datas?.getOrNull(0) as MediaBean?)?.let { bean ->
                                    val onShoot: (MediaFragmentMedia) -> Unit = { it.onShoot(bean) }
                                    // The bean is delivered only if the host's child manager holds
                                    // a fragment tagged "MediaFragment".
                                    function.fragment.childFragmentManager.findFragmentByTag("MediaFragment")?.let {
                                        onShoot(it as MediaFragmentMedia)
                                    }
                                }
                            }
                            // Runs whether or not a bean was delivered, including for a null or
                            // empty result list.
                            removeFragment()
                        }
                    }
                )
            }
        }
    }

    /**
     * Removes through the activity's supportFragmentManager, so it expects the fragment to have
     * been added there; it does nothing once the fragment is detached.
     */
    fun removeFragment() {
        activity?.run {
            supportFragmentManager.beginTransaction().remove(this@ShootFragmentMedia).commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // first is a real file only on the pre-Q path and second is the camera's output Uri. Any
        // exception while building them becomes null and ends in the Uri error toast.
        val pair: Pair<File?, Uri?>? = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                createOutputUri()
            } else {
                val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                if (!path.exists()) {
                    // The result of mkdirs is not checked; if the folder still does not exist,
                    // createTempFile throws and the catch below handles it.
                    path.mkdirs()
                }
                // createTempFile puts random digits between the prefix and the suffix;
                // activityResult later renames the file to a timestamped name.
                val tempFile = File.createTempFile("Temp_IMG", ".jpg", path)
                // The authority must match a FileProvider declared in the manifest, or
                // getUriForFile throws, which is caught below.
                tempFile to FileProvider.getUriForFile(
                    requireContext(), "com.media.fileProvider", tempFile
                ) as Uri?
            }
        } catch (e: Exception) {
            null
        }
        pair?.run {
            second?.run {
                try {
                    // Registration happens in onCreate, before the fragment starts, as the
                    // Activity Result API requires; the launch follows at once.
                    val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                        if (it.resultCode == Activity.RESULT_OK) {
                            activityResult(first, this)
                        } else {
                            // On cancel, the temp file is deleted when there is one; otherwise
                            // first is null and the inserted MediaStore row is deleted instead.
                            first?.delete() ?: requireContext().contentResolver.delete(this, null, null)
                            removeFragment()
                        }
                    }
                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, this)
                    // The grant flags let the camera app write to the FileProvider or MediaStore
                    // Uri given as EXTRA_OUTPUT.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    launcher.launch(intent)
                } catch (e: Exception) {
                    requireContext().showToast("相机错误")
                    removeFragment()
                }
            } ?: run {
                requireContext().showToast("Uri错误")
                removeFragment()
            }
        } ?: run {
            requireContext().showToast("Uri错误")
            removeFragment()
        }
    }

    // 拍照完成后：旧版本系统重命名并扫描文件，新版本查询新插入的图片
    private fun activityResult(file: File?, uri: Uri) {
        // The whole step runs on the IO dispatcher; queryThenCallback and the toast branch move
        // back to Main for UI work.
        CoroutineScope(Dispatchers.IO).launch {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                file?.run {
                    val fileName = "IMG_${System.currentTimeMillis()}.jpg"
                    val newFile = File(parentFile, fileName)
                    // The result of renameTo is not checked; the scan is asked for newFile's path
                    // either way.
                    renameTo(newFile)
                    MediaScannerConnection.scanFile(
                        requireContext(),
                        arrayOf(newFile.absolutePath),
                        arrayOf("image/JPEG"),
                        MediaScanCompletedListener(this@ShootFragmentMedia)
                    )
                } ?: run {
                    // The toast and the fragment transaction go back to the main thread.
                    CoroutineScope(Dispatchers.Main).launch {
                        requireContext().showToast("Uri错误")
                        removeFragment()
                    }
                }
            } else if (Build.BRAND == "OnePlus") {
                // For this brand, the code waits for a change notification anywhere under the
                // images collection (descendants included) instead of querying uri at once;
                // onChange then queries the uri it is given.
                requireContext().contentResolver.registerContentObserver(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, mediaObserver
                )
            } else {
                queryThenCallback(uri)
            }
        }
    }

    /**
     * First tries a subfolder under Pictures and, if that insert returns null, falls back to the
     * Pictures root. The file half is always null because the write goes through MediaStore; the
     * Uri may still be null, which onCreate reports with a toast.
     */
    fun createOutputUri(): Pair<File?, Uri?> {
        val fileName = "IMG_${System.currentTimeMillis()}.jpg"
        val folder = Environment.DIRECTORY_PICTURES + File.separator + "Kachi" + File.separator
        var uri: Uri? = insertImage(fileName, folder)
        if (uri == null) {
            uri = insertImage(fileName, Environment.DIRECTORY_PICTURES + File.separator)
        }
        return (null to uri)
    }
}

// 拍摄结果回传时，用于查找媒体列表的页面
interface ScanStartFunction {
    /**
     * The host whose childFragmentManager holds the media list fragment.
     */
    val fragment: Fragment
}
