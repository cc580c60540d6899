/*
 * Opens the picker: startScanMediaCompressed requests camera and media permissions for the running
 * SDK level, and on result code 1000 stores a wrapped callback and options in MediaActivity's
 * static fields, then starts it. The wrapper passes start and error events through; unless
 * mediaType is 2, it compresses each picked file on the IO dispatcher before delivering the list
 * on the main thread. selectMedia and openMediaPicker are front ends over it.
 */
package com.galbedex

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import chat.bithouse.kachi.R
import com.galbedex.bean.MediaBean
import com.galbedex.permission.PermissionManager
import com.galbedex.util.compressSingle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * 开启媒体扫描
 * @param context 上下文
 * @param callback 外部回调
 */
fun startScanMediaCompressed(context: Context,args:ScanArgs,compress:Boolean?=false, callback: SelectCallback,maxSize:Int=500,selectMode:Int?=0) {
    // The checks run from newest SDK down, so the first match wins: 34 and up adds
    // READ_MEDIA_VISUAL_USER_SELECTED to the 33 set, below 33 the storage pair is used, and CAMERA
    // is asked for at every level.
    val permissions: ArrayList<String> = arrayListOf()
    when {
        Build.VERSION.SDK_INT >= 34 -> {
            permissions.add(Manifest.permission.CAMERA)
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
            permissions.add(Manifest.permission.READ_MEDIA_VIDEO)
            permissions.add(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
        }

        Build.VERSION.SDK_INT >= 33 -> {
            permissions.add(Manifest.permission.CAMERA)
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
            permissions.add(Manifest.permission.READ_MEDIA_VIDEO)
        }

        else -> {
            permissions.add(Manifest.permission.CAMERA)
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    val actualCallback=object: SelectCallback {
        override fun onStarted() {
            callback.onStarted()
        }

        override fun onError(e: Throwable) {
            callback.onError(e)
        }

        override fun onSelectChanged(newList: ArrayList<MediaBean>, isFinish: Boolean) {
            if(args.mediaType==2){//视频选择不需要压缩
                callback.onSelectChanged(newList,isFinish)
            }else{
                // Paths are replaced in place, one item after another, so callers get the same
                // MediaBean objects with updated paths.
                CoroutineScope(Dispatchers.IO).launch {
                    for (e in newList){
                        try {
                            // A null path throws here and is caught as well, leaving that item
                            // unchanged.
                            File(e.path!!).apply {
                                e.path=compressSingle(context,this,maxSize).absolutePath
                            }
                        }catch (e:Exception){
                            // 压缩失败时保留原路径
                        }

                    }

                    // Delivery happens once the whole list is processed, even if some files
                    // failed.
                    CoroutineScope(Dispatchers.Main).launch {
                        callback.onSelectChanged(newList,isFinish)
                    }
                }
            }



        }

    }

    PermissionManager.start(
        context,
        object : PermissionManager.PermissionAction {
            override fun onResult(requestCode: Int) {
                when (requestCode) {
                    // Any other result code opens nothing and calls neither onStarted nor onError.
                    1000 -> {
                        actualCallback.onStarted()
                        // Set before startActivity, since MediaActivity reads these in onCreate
                        // and onDestroy; a fresh list replaces any earlier one.
                        MediaActivity.pendingCallback = actualCallback
                        MediaActivity.pickedMedia = arrayListOf()
                        MediaActivity.compress = compress
                        MediaActivity.selectMode=selectMode
                        val intent = Intent(context, MediaActivity::class.java).apply {
                            putExtra(
                                ScanArgs::class.java.simpleName,
                                args
                            )
                            putExtras(Bundle())
                        }
                        context.startActivity(intent)
                    }
                }
            }

        },
        context.getString(R.string.quanxian_zhaopian_kaiqi),
        context.getString(R.string.quanxian_zhaopian_kaiqi),
        permissions
    )


}

/**
 * Opens the picker for [activity]; with [isCrop] a single picked picture goes through the crop
 * screen first.
 */
fun selectMedia(activity: Activity, scanArgs: ScanArgs, isCrop: Boolean = false, callback: SelectCallback) =
    startScanMediaCompressed(activity, scanArgs, isCrop, callback)

/**
 * Opens the picker and hands a non-empty pick to [onPicked] with its original flag. Closing the
 * picker without a pick calls nothing.
 */
fun openMediaPicker(context: Context, args: ScanArgs, onPicked: (Boolean, ArrayList<MediaBean>) -> Unit) =
    startScanMediaCompressed(context, args, false, object : SelectCallback {
        override fun onStarted() {}
        override fun onError(throwable: Throwable) {}
        // The empty list MediaActivity.onDestroy sends on close is filtered out here; the second
        // argument becomes onPicked's Boolean unchanged.
        override fun onSelectChanged(items: ArrayList<MediaBean>, isUpdate: Boolean) {
            if (items.isNotEmpty()) onPicked(isUpdate, items)
        }
    })
