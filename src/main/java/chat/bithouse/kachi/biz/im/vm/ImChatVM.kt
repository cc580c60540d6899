/*
 * Uploads picked images to Alibaba Cloud OSS and sends each as a one-time-view custom IM message,
 * reporting the result through SnapshotPicState events. sendSnapshotPic drives the whole path. It
 * gets temporary STS credentials through getOssProvider and installs them on the shared
 * SnapshotOssManager client, creating that client on first use. It then uploads each file,
 * registers the uploaded paths with the server and sends one message per returned record. Each
 * early stop emits a Fail event, and errors passed to onError also become Fail.
 */
package chat.bithouse.kachi.biz.im.vm

import androidx.lifecycle.ViewModel

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.im.BizIM
import chat.bithouse.kachi.biz.im.data.BizImSnapshotCreate
import chat.bithouse.kachi.biz.im.data.XMessage
import chat.bithouse.kachi.biz.updownload.SnapshotOssManager

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.google.gson.Gson
import com.galbedex.bean.MediaBean

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

import org.json.JSONObject

class ImChatVM : ViewModel() {

    //snapshot pic
    private val eventFlow = MutableSharedFlow<SnapshotPicState>(0, 1)
    /**
     * With no replay and one buffer slot, a collector must be active before sendSnapshotPic runs,
     * or it misses the result.
     */
    val publicEventFlow: SharedFlow<SnapshotPicState> = eventFlow

    /**
     * Returns null when the server sends no data, so the caller can report failure. The three
     * credential fields are read from the data object checked just above.
     */
    suspend fun getOssProvider(): OSSStsTokenCredentialProvider? {
        val api = RetrofitClient.INSTANCE.retrofit.create(ImChatApi::class.java)
        val info = api.getOssAuthInfo()
        info.data?: return null
        return OSSStsTokenCredentialProvider(
            info.data!!.AccessKeyId,
            info.data!!.AccessKeySecret,
            info.data!!.SecurityToken)

    }

    /**
     * Runs in the ViewModel's coroutine scope, and each path through the block ends in one Fail or
     * one Success emission.
     */
    fun sendSnapshotPic(mediaList: ArrayList<MediaBean>, toUserId: String) {
        launchInViewModel(
            block = {
                val snapshotList = ArrayList<String>()

                val provider = getOssProvider() ?: run {
                    eventFlow.tryEmit(SnapshotPicState.Fail(
                        java.util.Objects.requireNonNull<String>(StringUtils.getString(R.string.wangluo_wu_toast))
                    ))
                    // The labelled return leaves only the launched block, so nothing after it runs
                    // when credentials are missing.
                    return@launchInViewModel
                }

                SnapshotOssManager.ossClient?.let { client ->
                    client.updateCredentialProvider(provider)
                } ?: let {
                    // Reached only when no client exists yet, because updateCredentialProvider
                    // returns Unit and so keeps the elvis from firing. Later calls reuse the
                    // stored client with the new credentials.
                    val conf = ClientConfiguration().apply {
                        // The values are milliseconds, so 30 * 1000 = 30000 ms, which is 30
                        // seconds.
                        connectionTimeout = 30 * 1000 // 连接超时
                        socketTimeout = 30 * 1000 // Socket超时
                        maxConcurrentRequest = 5 // 最大并发请求数
                        // A failed request is retried up to two more times.
                        maxErrorRetry = 2
                    }
                    SnapshotOssManager.ossClient = OSSClient(
                        BizUtils.app,
                        "https://oss-ap-southeast-1.aliyuncs.com",
                        provider,
                        conf
                    )
                }

                for (media in mediaList) {
                    // Uploads run one after another. A null path becomes an empty string, and a
                    // null or blank URL is skipped, so if two of three uploads succeed the list
                    // still holds two items.
                    val url = SnapshotOssManager.uploadSnapshot(media.path ?: "")
                    if (!url.isNullOrBlank()) {
                        snapshotList.add(url)
                    }
                }
                if (snapshotList.isEmpty()) {
                    // Fails only when no upload succeeded; a partial success goes on with the
                    // files that did upload.
                    eventFlow.tryEmit(SnapshotPicState.Fail(
                        java.util.Objects.requireNonNull<String>(StringUtils.getString(R.string.wangluo_wu_toast))
                    ))
                    return@launchInViewModel
                }

                val params = BizImSnapshotCreate().apply {
                    pathList = snapshotList
                    toUser = toUserId
                }
                val api = RetrofitClient.INSTANCE.retrofit.create(ImChatApi::class.java)
                val info = api.createSnapshot(params)
                val data = info.data
                if (data == null || data.isEmpty()) {
                    // A null or empty record list from the server counts as failure, and no
                    // message is sent.
                    eventFlow.tryEmit(SnapshotPicState.Fail(
                        java.util.Objects.requireNonNull<String>(StringUtils.getString(R.string.wangluo_wu_toast))
                    ))
                    return@launchInViewModel
                }
                for (snapshotInfo in data) {
                    // Each returned record becomes one custom message. The record is serialized
                    // with Gson and nested as a JSON object under extends, next to a type code and
                    // a localized hint text.
                    val jObject = JSONObject().apply {
                        put("type", 516)
                        put("text", StringUtils.getString(R.string.xiaoxi_tupian_tishi))
                        val extend = JSONObject(Gson().toJson(snapshotInfo))
                        put("extends", extend)
                    }
                    val message =
                        XMessage.createCustomMessage(toUserId, jObject.toString())
                    // Messages are sent in the order the records were returned. Success is emitted
                    // once every record has been passed to sendCustomMessage.
                    BizIM.getInstance().sendCustomMessage(message)
                }
                eventFlow.tryEmit(SnapshotPicState.Success())
            },
            onError = { _, errorMsg ->
                eventFlow.tryEmit(SnapshotPicState.Fail(errorMsg))
            }
        )
    }

}
