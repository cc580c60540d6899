/*
 * Runs a real-person certification screen. Each public method performs one step (avatar upload,
 * avatar audit, face upload and check, face-to-avatar compare, progress fetch, reset or cancel)
 * inside launchInViewModel and reports each outcome as a RealPersonAuthState pushed into one
 * shared flow. Uploads go through AvatarUploadManager, which uploadImage wraps as a suspending
 * call, and requests go to CertificationApi built from the RetrofitClient singleton. Most steps
 * bracket their work with a Show/Hide loading pair and then emit a result state, and their onError
 * handlers emit the matching Hide states before a failure state. Progress strings built locally,
 * such as "avatarCheckSuccess", are the same ones getAuthProgress maps from the server.
 */
package chat.bithouse.kachi.main.my.certification.vm

import android.net.Uri
import androidx.lifecycle.ViewModel
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.biz.base.request.retrofit.vm.TrackParams
import chat.bithouse.kachi.biz.base.request.retrofit.vm.UpLoadApi
import chat.bithouse.kachi.biz.base.security.AppShield
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.HttpEncryptUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.main.my.AvatarUploadManager
import chat.bithouse.kachi.main.my.certification.api.CertificationApi
import chat.bithouse.kachi.main.my.certification.calcMd5
import chat.bithouse.kachi.main.my.certification.data.AuthProgress
import chat.bithouse.kachi.main.my.certification.data.RealPersonAuthState
import com.google.gson.JsonObject
import java.io.File
import java.util.Objects
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import unnamed.MiscUtils

/**
 * Holds no state besides the flow. Each method builds its request and reads its response inside
 * one coroutine block, so the states of one call arrive in the order that block emits them.
 */
class CertificationFaceVM : ViewModel() {

    /**
     * Replay is 0 and the extra buffer is 3, with the default SUSPEND overflow. A collector that
     * subscribes late misses earlier states. tryEmit returns false and drops a state when a
     * subscriber already has 3 undelivered ones: for example Show, Hide and a result are pending,
     * and then another call emits a fourth. With no subscribers, tryEmit succeeds but the state
     * reaches nobody.
     */
    private val mutableState = MutableSharedFlow<RealPersonAuthState>(0, 3)
    /**
     * This is exposed without a narrower type, so callers get the MutableSharedFlow itself and can
     * emit into it as well as collect from it.
     */
    val state = mutableState

    companion object {
        /**
         * Sends the given value to updateAvatar with a fixed second argument of 1 and ignores the
         * response. Both callers in this class pass the URL returned by uploadImage, not a hash.
         * Exceptions from the call propagate into the caller's coroutine.
         */
        suspend fun submitAvatarUrl(avatarMd5: String) {
            RetrofitClient.getInstance().retrofit.create(CertificationApi::class.java)
                .updateAvatar(avatarMd5, 1)
        }

        /**
         * Turns AvatarUploadManager's callbacks into one suspend call. onPrepared forwards the
         * prepared file to showLoading. A success resumes with the returned string, and a failure
         * resumes by throwing IllegalStateException with the error text into the calling
         * coroutine.
         */
        suspend fun uploadImage(
            localPath: String,
            showLoading: (File) -> Unit,
        ): String {
            return suspendCancellableCoroutine { continuation ->
                val localFileUri = Uri.fromFile(File(localPath))
                AvatarUploadManager.uploadAvatar(localFileUri, object : AvatarUploadManager.Listener {
                    override fun onPrepared(file: File) {
                        showLoading(file)
                    }

                    override fun onSuccess(v: String?) {
                        // A null result becomes an empty string and still counts as success, so
                        // the later steps run with an empty URL.
                        continuation.resume(v.orEmpty())
                    }

                    override fun onFailure(error: String?) {
                        // error may be null, in which case the exception has no message.
                        continuation.resumeWithException(IllegalStateException(error))
                    }
                })

            }
        }
    }

    /**
     * This emit does not suspend, so the upload callback and other non-coroutine code can call it.
     * See mutableState for when a state is dropped.
     */
    fun emitState(state: RealPersonAuthState) {
        mutableState.tryEmit(state)
    }

    //提交头像审核
    fun auditAvatar(avatarMd5: String) {
        // Shows loading, awaits authAvatarApi, then hides loading and emits its result. On any
        // error it emits ProgressFail, whereas the upload flows emit ApiFail.
        launchInViewModel(
            block = {
                emitState(RealPersonAuthState.ShowApiLoading())
                val authApiState = authAvatarApi(avatarMd5)
                emitState(RealPersonAuthState.HideApiLoading())
                emitState(authApiState)
            },
            onError = { _, errorMsg ->
                emitState(RealPersonAuthState.HideApiLoading())
                emitState(RealPersonAuthState.ProgressFail(errorMsg))
            }
        )
    }

    //请求头像审核的api
    private suspend fun authAvatarApi(avatarMd5: String): RealPersonAuthState {
        val req = JsonObject().apply {
            // The request body carries only this value under the key "avatar". auditAvatar passes
            // its argument, and avatarAuditFailUploadAvatar passes the uploaded URL.
            addProperty("avatar", avatarMd5)
        }
        // Exceptions from avatarCheck are not caught here, so they reach the onError of whichever
        // method called authAvatarApi.
        val avatarCheckResult = RetrofitClient.getInstance().retrofit
            .create(CertificationApi::class.java)
            .avatarCheck(req)
        //先取消loading
        emitState(RealPersonAuthState.HideApiLoading())
        // There are three outcomes. Data with isSuccess gives AvatarAuditSuccess. Data without
        // isSuccess gives AvatarAuditFail with the server reason, null becoming "". No data gives
        // AvatarAuditFail with an empty description. In every case the AuthProgress carries the
        // avatar value that was sent.
        return avatarCheckResult.data?.run {
            if (isSuccess) {
                //头像合规通过
                val auditCheckResult = AuthProgress()
                // getAuthProgress maps this same progress string to AvatarAuditSuccess, so a later
                // progress fetch shows the same state.
                auditCheckResult.progress = "avatarCheckSuccess"
                auditCheckResult.avatar = avatarMd5
                RealPersonAuthState.AvatarAuditSuccess(auditCheckResult)
            } else {
                val auditCheckResult = AuthProgress()
                auditCheckResult.progress = "avatarCheckFail"
                auditCheckResult.avatar = avatarMd5
                auditCheckResult.description = reason ?: ""
                RealPersonAuthState.AvatarAuditFail(auditCheckResult)
            }
        } ?: run {
            val auditCheckResult = AuthProgress()
            auditCheckResult.progress = "avatarCheckFail"
            auditCheckResult.avatar = avatarMd5
            auditCheckResult.description = ""
            RealPersonAuthState.AvatarAuditFail(auditCheckResult)
        }
    }

    //提交人脸审核
    fun authCompare(avatarMd5: String, faceImg: String) {
        launchInViewModel(
            block = {
                emitState(RealPersonAuthState.ShowApiLoading())
                val encryptFaceImg = HttpEncryptUtils.encryptAes(faceImg)
                val req = JsonObject().apply {
                    // Only the face image is AES-encrypted for the request. The plain faceImg is
                    // what gets stored as realFaceUrl in the resulting state.
                    addProperty("faceImg", encryptFaceImg)
                    addProperty("avatar", avatarMd5)
                }
                val authCompareResult = RetrofitClient.getInstance().retrofit
                    .create(CertificationApi::class.java).compare(req)
                emitState(RealPersonAuthState.HideApiLoading())
                val authState =
                    authCompareResult.data?.run {
                        // The flags are checked in the order isSuccess, isAuditFail,
                        // isUnderReview, so if a response sets more than one, the first wins. A
                        // response with none of them, or with no data at all, becomes ApiFail with
                        // the wangluo_wu_toast string.
                        if (isSuccess) {
                            val progress = AuthProgress()
                            // avatar here is the one returned in the response, not the avatarMd5
                            // argument.
                            progress.avatar = avatar
                            progress.realFaceUrl = faceImg
                            RealPersonAuthState.AuditSuccess(progress)
                        } else if (isAuditFail) {
                            val progress = AuthProgress()
                            progress.avatar = avatar
                            progress.description = reason ?: ""
                            progress.realFaceUrl = faceImg
                            // Only the AuditFail branch copies avatarCompareFail and
                            // faceImgCompareFail from the response.
                            progress.avatarCompareFail = avatarCompareFail
                            progress.faceImgCompareFail = faceImgCompareFail
                            RealPersonAuthState.AuditFail(progress)
                        } else if (isUnderReview) {
                            val progress = AuthProgress()
                            progress.avatar = avatar
                            progress.description = reason ?: ""
                            progress.realFaceUrl = faceImg
                            RealPersonAuthState.UnderReview(progress)
                        } else {
                            // Objects.requireNonNull throws NullPointerException if the string
                            // lookup returns null, and that exception then ends the block in place
                            // of this state.
                            RealPersonAuthState.ApiFail(
                                Objects.requireNonNull(
                                    StringUtils.getString(
                                        R.string.wangluo_wu_toast
                                    )
                                )
                            )
                        }
                    } ?: run {
                        RealPersonAuthState.ApiFail(
                            Objects.requireNonNull(
                                StringUtils.getString(
                                    R.string.wangluo_wu_toast
                                )
                            )
                        )
                    }

                emitState(authState)
            },
            onError = { _, errorMsg ->
                emitState(RealPersonAuthState.HideApiLoading())
                emitState(RealPersonAuthState.ApiFail(errorMsg))
            }
        )
    }

    //头像审核驳回后的上传头像操作
    fun avatarAuditFailUploadAvatar(localPath: String) {
        // The order is: upload, hide the upload loading, show the API loading, register the URL
        // via submitAvatarUrl, then rerun the avatar audit on that URL. onError emits both Hide
        // states because the failure may come from either phase.
        launchInViewModel(
            block = {
                val remoteUrl = uploadImage(localPath) { file ->
                    emitState(RealPersonAuthState.ShowUploadLoading(file))
                }
                emitState(RealPersonAuthState.HideUpLoadLoading())
                emitState(RealPersonAuthState.ShowApiLoading())
                submitAvatarUrl(remoteUrl)
                val avatarAuthStatus = authAvatarApi(remoteUrl)
                emitState(RealPersonAuthState.HideApiLoading())
                emitState(avatarAuthStatus)
            },
            onError = { _, errorMsg ->
                emitState(RealPersonAuthState.HideUpLoadLoading())
                emitState(RealPersonAuthState.HideApiLoading())
                emitState(RealPersonAuthState.ApiFail(errorMsg))
            }
        )
    }

    //取消认证
    fun cancelCer() {
        // The cancel response is ignored, and only an exception counts as failure. A failure is
        // shown as a toast without any state emission. After success this starts getAuthProgress,
        // which emits its own loading and result states and has its own onError, and then shows
        // the success toast.
        launchInViewModel(
            block = {
                RetrofitClient.getInstance().retrofit.create(CertificationApi::class.java)
                    .userCancelAuth()
                //取消成功重新获取下进度
                getAuthProgress()
                MiscUtils.showFormattedToast(R.string.quxiao_renzheng_chenggong)
            },
            onError = { _, errorMsg ->
                showToastMessage(errorMsg)
            }
        )
    }

    //获取实人认证进度
    fun getAuthProgress() {
        launchInViewModel(
            block = {
                emitState(RealPersonAuthState.ShowApiLoading())
                val authProgressInfo =
                    RetrofitClient.getInstance().retrofit.create(CertificationApi::class.java)
                        .getProgress()
                val progress = authProgressInfo.data?.progress
                val data = authProgressInfo.data
                if (data == null) {
                    // A missing data object ends the step early with an empty ProgressFail. The
                    // return leaves only the launchInViewModel block.
                    emitState(RealPersonAuthState.HideApiLoading())
                    emitState(RealPersonAuthState.ProgressFail(""))
                    return@launchInViewModel
                }
                val state = when (progress) {
                    "avatarNotCheck" -> {
                        // The three avatar stages pass the server data through unchanged. The
                        // three auth stages below first decrypt faceImg.
                        RealPersonAuthState.Initial(data)
                    }

                    "avatarCheckSuccess" -> {
                        RealPersonAuthState.AvatarAuditSuccess(data)
                    }

                    "avatarCheckFail" -> {
                        RealPersonAuthState.AvatarAuditFail(data)
                    }

                    "authSuccess" -> {
                        data.run {
                            // faceImg is decrypted with HttpEncryptUtils.decryptAes and written
                            // into realFaceUrl on the same data object before that object is
                            // wrapped in the state.
                            realFaceUrl = HttpEncryptUtils.decryptAes(faceImg)
                            RealPersonAuthState.AuditSuccess(this)
                        }
                    }

                    "authFail" -> {
                        data.run {
                            realFaceUrl = HttpEncryptUtils.decryptAes(faceImg)
                            RealPersonAuthState.AuditFail(this)
                        }

                    }

                    "authWait" -> {
                        data.run {
                            realFaceUrl = HttpEncryptUtils.decryptAes(faceImg)
                            RealPersonAuthState.UnderReview(this)
                        }

                    }

                    else -> {
                        // This branch is reached for a null progress or any string not matched
                        // above. requireNonNull throws if the string lookup returns null.
                        RealPersonAuthState.ProgressFail(
                            Objects.requireNonNull(
                                StringUtils.getString(
                                    R.string.wangluo_wu_toast
                                )
                            )
                        )
                    }
                }
                emitState(RealPersonAuthState.HideApiLoading())
                emitState(state)
            },
            onError = { _, errorMsg ->
                emitState(RealPersonAuthState.HideApiLoading())
                emitState(RealPersonAuthState.ProgressFail(errorMsg))
            }
        )
    }

    //首次上传头像
    fun initialUploadAvatar(localPath: String) {
        // Performs the same upload and registration steps as avatarAuditFailUploadAvatar but sends
        // no audit request. The result state carries only the uploaded URL.
        launchInViewModel(
            block = {
                val remoteUrl = uploadImage(localPath) { file ->
                    emitState(RealPersonAuthState.ShowUploadLoading(file))
                }
                emitState(RealPersonAuthState.HideUpLoadLoading())
                emitState(RealPersonAuthState.ShowApiLoading())
                submitAvatarUrl(remoteUrl)
                emitState(RealPersonAuthState.HideApiLoading())
                emitState(RealPersonAuthState.InitialUpdateAvatar(remoteUrl))
            },
            onError = { _, errorMsg ->
                emitState(RealPersonAuthState.HideUpLoadLoading())
                emitState(RealPersonAuthState.HideApiLoading())
                emitState(RealPersonAuthState.ApiFail(errorMsg))
            }
        )
    }


    //重置审核进度
    fun resetProgress() {
        // The reset response is ignored. getAuthProgress then emits its own Show/Hide pair and the
        // final state. Only a failure of the reset call itself lands in this onError.
        launchInViewModel(
            block = {
                emitState(RealPersonAuthState.ShowApiLoading())
                RetrofitClient.getInstance().retrofit
                    .create(CertificationApi::class.java)
                    .resetProgress()
                getAuthProgress()
            },
            onError = { _, errorMsg ->
                emitState(RealPersonAuthState.HideApiLoading())
                emitState(RealPersonAuthState.ApiFail(errorMsg))
            }
        )
    }

    //人脸识别
    fun uploadAndCheckFace(localPath: String, avatarMd5: String) {
        // The steps are: report a mismatch between the local file's MD5 and avatarMd5; report a
        // non-blank AppShield.verify result; upload the image; hash the file that was actually
        // uploaded; and send the encrypted URL and encrypted hash to faceImgCheck.
        launchInViewModel(
            block = {
                //本地图片md5与传入值不一致时上报
                val checkAvatarMd5 = File(localPath).calcMd5()
                if (avatarMd5 != checkAvatarMd5) {
                    // Wrapped in runCatching, so a failed report does not stop the face flow.
                    runCatching {
                        // The mismatch report sends an empty JSON object as its payload, so only
                        // the two event names identify it.
                        RetrofitClient.getInstance().retrofit.create(UpLoadApi::class.java)
                            .track(TrackParams("face", "face_md5", JSONObject().toString()))
                    }
                }
                runCatching {
                    // A failure of verify or of this report is swallowed as well. A result is sent
                    // only when it is non-blank, under the key "shield".
                    val appContext = BizUtils.getApp()
                    val shield = AppShield.verify(appContext)
                    if (shield.isNotBlank()) {
                        RetrofitClient.getInstance().retrofit.create(UpLoadApi::class.java)
                            .track(
                                TrackParams(
                                    "face", "face_shield", JSONObject()
                                        .put("shield", shield).toString()
                                )
                            )
                    }
                }
                var localFile: File? = null
                val remoteUrl = uploadImage(localPath) { file ->
                    //记录压缩后的本地文件
                    if (file.exists() && file.isFile) {
                        // The prepared file is kept only if it exists as a regular file, so that
                        // the hash below covers what was actually sent.
                        localFile = file
                    }
                    emitState(RealPersonAuthState.ShowUploadLoading(file))
                }
                var uploadFile = localFile
                if (uploadFile == null || !uploadFile!!.exists() || !uploadFile!!.isFile) {
                    // Falls back to the original file when no prepared file was kept or it no
                    // longer exists. The check above needs !! because localFile is a captured var
                    // changed inside a lambda, and that blocks smart casts.
                    uploadFile = File(localPath)
                }
                // 计算人脸图片上传完成后的md5
                val faceImgMd5 = uploadFile.calcMd5()

                emitState(RealPersonAuthState.HideUpLoadLoading())
                emitState(RealPersonAuthState.ShowApiLoading())
                //加密
                val faceImg = HttpEncryptUtils.encryptAes(remoteUrl)
                //加密
                val faceImgSignature = HttpEncryptUtils.encryptAes(faceImgMd5)
                //请求接口
                val req = JsonObject().apply {
                    // Both the URL and the hash are AES-encrypted. This hash is of the uploaded
                    // file, while the earlier report compared the hash of the original file.
                    addProperty("faceImg", faceImg)
                    addProperty("faceImgSignature", faceImgSignature)
                }
                val faceImgCheckInfo = RetrofitClient.getInstance().retrofit
                    .create(CertificationApi::class.java).faceImgCheck(req)
                emitState(RealPersonAuthState.HideApiLoading())

                val state =
                    faceImgCheckInfo.data?.run {
                        // isSuccess gives FaceAuditSuccess; anything else gives FaceAuditFail with
                        // the reason, null becoming "". Both keep the uploaded URL in realFaceUrl
                        // and the avatar from the response.
                        if (isSuccess) {
                            val faceOrAvatarCheckFail = AuthProgress()
                            faceOrAvatarCheckFail.realFaceUrl = remoteUrl
                            faceOrAvatarCheckFail.avatar = avatar
                            RealPersonAuthState.FaceAuditSuccess(faceOrAvatarCheckFail)
                        } else {
                            val faceOrAvatarCheckFail = AuthProgress()
                            faceOrAvatarCheckFail.realFaceUrl = remoteUrl
                            faceOrAvatarCheckFail.description = reason ?: ""
                            faceOrAvatarCheckFail.avatar = avatar
                            RealPersonAuthState.FaceAuditFail(faceOrAvatarCheckFail)
                        }
                    } ?: run {
                        // Without data there is no response avatar, so avatar is null and the
                        // description is empty. The outcome is still FaceAuditFail, not ApiFail.
                        val faceOrAvatarCheckFail = AuthProgress()
                        faceOrAvatarCheckFail.realFaceUrl = remoteUrl
                        faceOrAvatarCheckFail.description = ""
                        faceOrAvatarCheckFail.avatar = null
                        RealPersonAuthState.FaceAuditFail(faceOrAvatarCheckFail)
                    }
                emitState(state)
            },
            onError = { _, errorMsg ->
                emitState(RealPersonAuthState.HideUpLoadLoading())
                emitState(RealPersonAuthState.HideApiLoading())
                emitState(RealPersonAuthState.ApiFail(errorMsg))
            }
        )
    }

}
