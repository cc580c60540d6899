/*
 * Lets the user pick a room cover image, uploads it, then saves the remote URL as the room's cover
 * and reports the outcome through RoomCoverListener. chooseCover checks the network and opens the
 * media picker. The picked path goes to uploadCover, which checks the file and hands it to
 * OssUploadManager. On upload success, updateRoomCover sends RoomUpdateRoomInfoRequest for the
 * current user's personal room. The listener field is the only shared state, so set it before
 * chooseCover; each outcome is delivered through it, and a null listener drops them.
 */
package chat.bithouse.kachi.main.my

import android.app.Activity
import android.text.TextUtils
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.NetworkUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.updownload.OssUploadManager
import chat.bithouse.kachi.biz.user.BizUser
import chat.bithouse.kachi.biz.user.request.bean.PersonalRoomInfo
import chat.bithouse.kachi.room.request.RoomUpdateRoomInfoRequest
import com.galbedex.ScanArgs
import com.galbedex.openMediaPicker
import com.galbedex.bean.MediaBean
import com.galbedex.selectMedia
import java.io.File

/**
 * 房间封面管理器：负责 图片选择->上传->刷新UI
 */
class RoomCoverManager {
    /**
     * Read only when a callback fires, so replacing it during an upload sends that upload's result
     * to the new listener.
     */
    var listener: RoomCoverListener? = null

    interface RoomCoverListener {

        /**
         * Receives the URL that was sent in the update request, once the server responds without
         * failure.
         */
        fun onSuccess(roomCoverUrl :String?)

        /**
         * Receives a localized message for local checks, the upload exception's message (or empty
         * text) or the server's message.
         */
        fun onError(errMsg: String?)
    }

    /**
     * 选择图片
     */
    fun chooseCover(activity: Activity?) {
        // A null activity ends the call with no listener callback.
        if (activity == null) {
            return
        }
        // Being offline is shown only as a toast, never through the listener.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            ToastUtils.showToast(StringUtils.getString(R.string.network_unavailable))
            return
        }
        val title = activity.getString(R.string.select_room_cover)
        openMediaPicker(activity, ScanArgs(false, 1, title, true)) { origin, list ->
                list?.forEach {
                    if (BizUtils.isDebug()) {
                        StringBuilder().apply {
                            append("ChooseRoomCover:results:")
                            append(list)
                        }
                    }
                    // An empty picker result starts no upload.
                    if (list.isNullOrEmpty()) return@openMediaPicker
                    // 每次都上传第一张选中的图片
                    uploadCover(list[0].path)
                }
        }
    }

    private fun uploadCover(imagePath: String?) {
        // A null path is reported before the file system is touched.
        if (imagePath == null) {
            listener?.onError(StringUtils.getString(R.string.room_cover_path_empty))
            return
        }
        val compressFile = File(imagePath)
        // Rejects missing paths and directories, so the uploader only receives an existing regular
        // file.
        if (!compressFile.exists() || !compressFile.isFile) {
            listener?.onError(StringUtils.getString(R.string.room_cover_file_invalid))
            return
        }

        OssUploadManager.instance.uploadFile(compressFile, object :OssUploadManager.UploadListener{

            override fun onUploadFailure(e: Exception?) {
                listener?.onError(e?.message?: "")
            }

            override fun onUploadSuccess(remotePath: String?, localPath: String?) {
               // The remote path becomes the cover URL; a null or empty one is rejected in
               // updateRoomCover.
               updateRoomCover(remotePath)
            }

        })
    }

    private fun updateRoomCover(coverUrl: String?) {
        if (TextUtils.isEmpty(coverUrl)) {
            listener?.onError(StringUtils.getString(R.string.room_cover_url_empty))
            return
        }
        val requestListener = object : SimpleModelRequestListener<Any>() {
            override fun onFailure(errCode: Int, errMsg: String?, response: BizInfo<Any>?) {
                if (BizUtils.isDebug()) {
                    StringBuilder().apply {
                        append("ChooseRoomCover:onFailure:errCode")
                        append(errCode)
                        append(" errMsg:")
                        append(errMsg)
                    }
                }
                // Falls back to a generic message when the server gives none.
                listener?.onError(errMsg ?: StringUtils.getString(R.string.room_cover_update_failed))
            }

            override fun onResponse(response: BizInfo<Any>?) {
                if (BizUtils.isDebug()) {
                    StringBuilder().apply {
                        append("ChooseRoomCover:onResponse:response")
                        append(response)
                    }
                }
                // Reports the URL that was sent, not anything read from the response.
                listener?.onSuccess(coverUrl?: "")
            }
        }
        // Without personal room auth the method returns silently, so the listener never hears back
        // for this upload.
        val loginUser = BizUser.getInstance().personalRoomAuth?: return
        val room: PersonalRoomInfo? = loginUser.data
        RoomUpdateRoomInfoRequest().apply {
            // If the room data is null, the request carries a null liveId.
            liveId = room?.live_id
            cover = coverUrl
            // Inside apply this sets the request's own listener, not the manager's field.
            listener = requestListener
        }.execute()
    }

    companion object {
        const val TAG = "RoomCoverManager"
        const val MAX_COUNT = 100
    }
}
