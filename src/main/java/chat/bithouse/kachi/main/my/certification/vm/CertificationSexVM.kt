/*
 * Drives the sex-certification screen by running network calls through launchInViewModel and
 * turning their results into RealPersonAuthState values pushed onto one shared flow.
 * getAuthProgress maps the server's progress string to a state, and cancelCer cancels on the
 * server and then re-queries progress. resetProgress emits an initial state with no network call.
 * uploadAndCheckFace runs the longest path: digest check and shield reporting, upload through
 * AvatarUploadManager, then a genderAuth request whose result becomes the final state. Network
 * steps are bracketed by Show/Hide loading states, and error handlers emit Hide states before a
 * failure state.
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
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.main.my.AvatarUploadManager
import chat.bithouse.kachi.main.my.certification.api.CertificationApi
import chat.bithouse.kachi.main.my.certification.calcMd5
import chat.bithouse.kachi.main.my.certification.data.AuthProgress
import chat.bithouse.kachi.main.my.certification.data.RealPersonAuthState
import com.google.gson.JsonObject
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import unnamed.MiscUtils

class CertificationSexVM : ViewModel() {

    /**
     * There is no replay, so a collector that subscribes late misses earlier states. The three
     * extra slots let emit buffer bursts, such as a Hide state followed by a result, without
     * suspending.
     */
    private val _authStates = MutableSharedFlow<RealPersonAuthState>(extraBufferCapacity = 3)
    val authStates: SharedFlow<RealPersonAuthState> = _authStates

    /**
     * Progress is refreshed only after userCancelAuth returns without throwing. If it throws,
     * onError shows the message, and neither the refresh nor the success toast runs.
     */
    fun cancelCer() {
        launchInViewModel(
            block = {
                RetrofitClient.instance.retrofit.create(CertificationApi::class.java).userCancelAuth()
                getAuthProgress()
                MiscUtils.showFormattedToast(R.string.quxiao_renzheng_chenggong)
            },
            onError = { _, msg -> showToastMessage(msg) }
        )
    }

    /**
     * Any progress string other than the three gender values, including null, falls to Initial
     * carrying dailyTimesLimit. For example, "genderWait" yields UnderReview with the decrypted
     * faceImg and a description that becomes empty when the server sends none.
     */
    fun getAuthProgress() {
        launchInViewModel(
            block = {
                emit(RealPersonAuthState.ShowApiLoading())
                val response = RetrofitClient.instance.retrofit.create(CertificationApi::class.java).getGenderProgress()
                val data = response.data
                if (data == null) {
                    // A missing body counts as a failure with an empty message, emitted after
                    // hiding the loader shown above.
                    emit(RealPersonAuthState.HideApiLoading())
                    emit(RealPersonAuthState.ProgressFail(""))
                    return@launchInViewModel
                }
                val state = when (data.progress) {
                    "genderSuccess" -> RealPersonAuthState.AuditSuccess(
                        AuthProgress().apply { realFaceUrl = HttpEncryptUtils.decrypt(data.faceImg) }
                    )
                    "genderWait" -> RealPersonAuthState.UnderReview(
                        AuthProgress().apply {
                            realFaceUrl = HttpEncryptUtils.decrypt(data.faceImg)
                            description = data.description ?: ""
                        }
                    )
                    "genderFail" -> RealPersonAuthState.AuditFail(
                        AuthProgress().apply {
                            realFaceUrl = HttpEncryptUtils.decrypt(data.faceImg)
                            description = data.description ?: ""
                        }
                    )
                    else -> RealPersonAuthState.Initial(AuthProgress(), data.dailyTimesLimit)
                }
                emit(RealPersonAuthState.HideApiLoading())
                emit(state)
            },
            onError = { _, msg ->
                emit(RealPersonAuthState.HideApiLoading())
                emit(RealPersonAuthState.ProgressFail(msg))
            }
        )
    }

    /**
     * Emits Initial without a daily limit argument, unlike the fallback branch in getAuthProgress.
     */
    fun resetProgress() {
        launchInViewModel(
            block = {
                emit(RealPersonAuthState.Initial(AuthProgress()))
            },
            onError = { _, msg ->
                emit(RealPersonAuthState.HideApiLoading())
                emit(RealPersonAuthState.ApiFail(msg))
            }
        )
    }

    /**
     * tryEmit never suspends. With no subscribers the state is discarded, and if subscribers exist
     * and all three buffer slots are full the state is dropped.
     */
    fun emit(state: RealPersonAuthState) {
        _authStates.tryEmit(state)
    }

    /**
     * lastFaceMd5 is compared against the digest of the file at filePath. A mismatch only sends a
     * tracking event and does not stop the upload.
     */
    fun uploadAndCheckFace(filePath: String, lastFaceMd5: String) {
        launchInViewModel(
            block = {
                val file = File(filePath)
                val currentMd5 = file.calcMd5()
                // Report when the captured image does not match the expected digest
                if (lastFaceMd5 != currentMd5) {
                    // Tracking failures are swallowed so that reporting never aborts the
                    // certification flow.
                    try {
                        RetrofitClient.instance.retrofit.create(UpLoadApi::class.java).trackEvent(
                                TrackParams("face", "face_sex_md5", JSONObject().toString())
                            )
                    } catch (ignored: Throwable) {}
                }

                try {
                    // A blank result means nothing is reported. A non-blank one is sent as the
                    // "shield" field of the tracking payload.
                    val shieldJson = AppShield.verify(BizUtils.app)
                    if (shieldJson.isNotBlank()) {
                        RetrofitClient.instance.retrofit.create(UpLoadApi::class.java).trackEvent(
                                TrackParams("face", "face_sex_shield", JSONObject().put("shield",shieldJson).toString())
                            )
                    }
                } catch (ignored: Throwable) {}

                var uploadfile: File? = null
                val uploadedUrl = suspendCancellableCoroutine<String> { cont ->
                    AvatarUploadManager.uploadAvatar(
                        avatarUri = Uri.fromFile(file),
                        listener = object : AvatarUploadManager.Listener {
                            // Resuming with an exception makes the suspended call throw, so
                            // control passes to onError, which hides both loaders and emits
                            // ApiFail.
                            override fun onFailure(message: String?) {
                                cont.resumeWithException(IllegalStateException(message))
                            }
                            // The prepared file is recorded only when it is a real file on disk,
                            // so the digest below can fall back to the original capture.
                            override fun onPrepared(file: File) {
                                if (file.exists() && file.isFile){
                                    uploadfile = file
                                }
                                emit(RealPersonAuthState.ShowUploadLoading(file))
                            }
                            // A null URL resumes with an empty string, and the request goes ahead
                            // with that empty value.
                            override fun onSuccess(url: String?) {
                                cont.resume(url.orEmpty())
                            }
                        }
                    )
                }
                // Prefer the prepared upload file for the signature, else the original capture
                val imageMd5 = uploadfile?.takeIf {
                    // For example, if the prepared file was deleted after onPrepared, the exists
                    // check fails and the digest comes from the original file.
                    it.exists() && it.isFile
                }?.calcMd5() ?: file.calcMd5()

                emit(RealPersonAuthState.HideUpLoadLoading())
                emit(RealPersonAuthState.ShowApiLoading())
                val response = RetrofitClient.instance.retrofit.create(CertificationApi::class.java).genderAuth(
                    JsonObject().apply {
                        // The URL and the digest are both encrypted before sending, while the
                        // version field is sent as the literal "2".
                        addProperty("faceImg", HttpEncryptUtils.encrypt(uploadedUrl))
                        addProperty("faceImgSignature", HttpEncryptUtils.encrypt(imageMd5))
                        addProperty("authServiceVersion", "2")
                    }
                )
                emit(RealPersonAuthState.HideApiLoading())
                val data = response.data
                val result = when {
                    // Success is checked before review, so data that passes both checks becomes
                    // AuditSuccess. A null body, or one that passes neither check, becomes
                    // AuditFail.
                    data != null && data.checkGenderAuthSuccess() -> RealPersonAuthState.AuditSuccess(
                        AuthProgress().apply { realFaceUrl = uploadedUrl }
                    )
                    data != null && data.checkGenderAuthReview() -> RealPersonAuthState.UnderReview(
                        AuthProgress().apply {
                            realFaceUrl = uploadedUrl
                            description = data.reason ?: ""
                        }
                    )
                    else -> RealPersonAuthState.AuditFail(
                        AuthProgress().apply {
                            realFaceUrl = uploadedUrl
                            // With a null body the fail description is empty.
                            description = data?.reason ?: ""
                        }
                    )
                }
                emit(result)
            },
            onError = { _, msg ->
                emit(RealPersonAuthState.HideUpLoadLoading())
                emit(RealPersonAuthState.HideApiLoading())
                emit(RealPersonAuthState.ApiFail(msg))
            }
        )
    }
}
