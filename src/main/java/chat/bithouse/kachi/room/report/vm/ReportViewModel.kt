/*
 * Keeps the report screen's state: up to three screenshots that start uploading as soon as they
 * are picked, the reason rows across view recreation, and the submit request. Each new screenshot
 * starts with a null url and a 60-second timeout job in uploadJobs, keyed by its id. Upload
 * success, upload failure and timeout all go through removeScreenshot(screenshot, url), which
 * either fills in the url or drops the entry and signals screenshotDropped. submitReport sends
 * only the screenshots that have a url, and its listener reports the outcome through errorEvent or
 * successEventView. After onCleared, every screenshot method returns at once.
 */
package chat.bithouse.kachi.room.report.vm

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.event.ReportEvent
import chat.bithouse.kachi.biz.base.livedata.SingleLiveEvent
import chat.bithouse.kachi.biz.base.request.ModelRequestListener
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.im.BizIM
import chat.bithouse.kachi.biz.im.data.ReportResponseInfo
import chat.bithouse.kachi.biz.im.request.BizIMReportRequest
import chat.bithouse.kachi.biz.updownload.OssUploadManager
import chat.bithouse.kachi.manager.EventBusManager
import chat.bithouse.kachi.room.report.data.ReportScreenshot
import chat.bithouse.kachi.room.report.data.ReportScreenshots
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ReportViewModel : ViewModel() {
    /**
     * Set in onCleared. Upload callbacks can still arrive after that, and every screenshot method
     * returns early once this is true.
     */
    private var cleared = false

    private val _successEvent = SingleLiveEvent<String>()
    val successEventView: SingleLiveEvent<String> = _successEvent

    /**
     * Each change sets both screenshotList and screenshotsLiveData, so observers see the same list
     * the view model holds.
     */
    val screenshotList = ReportScreenshots()
    val screenshotsLiveData = MutableLiveData<List<ReportScreenshot>>(emptyList())
    val screenshotsView: LiveData<List<ReportScreenshot>> = screenshotsLiveData

    /**
     * Timeout jobs keyed by screenshot id. An entry exists only while that screenshot's upload is
     * still pending.
     */
    val uploadJobs = mutableMapOf<String, Job>()

    /**
     * Cancels the pending timeouts, so none of them runs removeScreenshot after the view model is
     * gone.
     */
    override fun onCleared() {
        cleared = true
        uploadJobs.values.forEach { it.cancel() }
        uploadJobs.clear()
    }

    private val _submitting = MutableLiveData(false)
    val submitting: LiveData<Boolean> = _submitting

    private val _errorEvent = SingleLiveEvent<String>()
    val errorEvent: LiveData<String> = _errorEvent

    private val _screenshotDropped = SingleLiveEvent<Unit>()
    val screenshotDropped: LiveData<Unit> = _screenshotDropped

    /** The reason rows and the input row; kept here so a recreated view keeps the selection. */
    val pendingState = MutableLiveData<MutableList<MultiItemEntity>>()
    val pendingStateView: LiveData<MutableList<MultiItemEntity>> = pendingState

    /**
     * Ignored while a report is being submitted. Only as many paths as there are free slots out of
     * three are taken. E.g. with one screenshot held and four paths passed, the first two are
     * added in front, giving new, new, old.
     */
    fun addScreenshots(list: ArrayList<String>) {
        if (cleared) return
        if (_submitting.value == true) return
        val remaining = 3 - screenshotList.screenshots.size
        val picked = list.take(remaining)
        val added = picked.map { path ->
            ReportScreenshot(path, UUID.randomUUID().toString(), null)
        }
        screenshotList.screenshots = added + screenshotList.screenshots
        screenshotsLiveData.value = screenshotList.screenshots

        added.forEach { screenshot ->
            val uuid = screenshot.id
            // If no upload result arrives within 60 seconds, the screenshot is dropped as failed.
            val job = viewModelScope.launch {
                delay(60_000)
                removeScreenshot(screenshot, null)
            }
            // Registered before the file check, so that removeScreenshot below finds this timeout
            // and cancels it.
            uploadJobs[uuid] = job
            val file = File(screenshot.localPath)
            // A path that is not a regular file is dropped at once, without uploading.
            if (!file.isFile) {
                removeScreenshot(screenshot, null)
                return@forEach
            }
            OssUploadManager.getInstance().uploadImage(
                file, object : OssUploadManager.UploadListener {
                    override fun onUploadSuccess(url: String, key: String) {
                        // A blank url becomes null, which drops the screenshot as if the upload
                        // had failed.
                        val normalizedUrl = url.ifBlank { null }
                        removeScreenshot(screenshot, normalizedUrl)
                    }

                    override fun onUploadFailure(e: Exception?) {
                        removeScreenshot(screenshot, null)
                    }
                })
        }
    }

    /**
     * Shared path for upload success, failure and timeout. Only a screenshot that is still present
     * with a null url is changed, so whichever of these results arrives second is ignored.
     */
    fun removeScreenshot(screenshot: ReportScreenshot, url: String?) {
        val uuid = screenshot.id
        if (cleared) return
        val list = screenshotList.screenshots
        if (list.isEmpty()) return
        if (list.none { it.id == uuid && it.url == null }) return
        // A non-blank url is set on the matching entry and the list order is kept. Any other url
        // removes the entry.
        screenshotList.screenshots = if (!url.isNullOrBlank()) {
            list.map {
                if (it.id == uuid) {
                    ReportScreenshot(it.localPath, it.id, url)
                } else {
                    it
                }
            }
        } else {
            list.filter { it.id != uuid }
        }
        uploadJobs.remove(uuid)?.cancel()
        screenshotsLiveData.value = screenshotList.screenshots
        if (url == null) {
            // The view is told only about drops with a null url, not about successful uploads.
            _screenshotDropped.setValue(Unit)
        }
    }

    /** Removes a screenshot the user deleted, cancelling its upload timeout. */
    fun removeScreenshot(screenshot: ReportScreenshot) {
        // Unlike the two-argument version, this removes the entry whether or not its upload has
        // finished.
        if (cleared) return
        uploadJobs.remove(screenshot.id)?.cancel()
        screenshotList.screenshots = screenshotList.screenshots.filter { it.id != screenshot.id }
        screenshotsLiveData.value = screenshotList.screenshots
    }

    /** Posts the report, with the uploaded screenshots' urls, to /report/add as a form. */
    fun submitReport(uid: String, reason: String, key: String, from: String, source: String?, extension: String?) {
        // This flag also blocks addScreenshots until onError resets it.
        _submitting.value = true
        BizIMReportRequest().also {
            it.uid = uid
            it.reason = reason
            it.reasonKey = key
            it.from = from
            it.source = source
            it.extension = extension
            // Screenshots that are still uploading have no url and are left out of the request.
            it.imageUrls = screenshotList.screenshots.mapNotNull { s -> s.url }.toMutableList()
            it.listener = SubmitReportListener(uid)
        }.executeAlt()
    }

    inner class SubmitReportListener(private val reportId: String) :
        ModelRequestListener<ReportResponseInfo> {
        /**
         * An empty server message is replaced with the generic network error string.
         */
        override fun onError(code: Int, msg: String?, info: BizInfo<*>?) {
            val message =
                if (TextUtils.isEmpty(msg)) StringUtils.getString(R.string.wangluo_wu_toast) else msg
            _submitting.value = false
            _errorEvent.setValue(message ?: "")
        }

        /**
         * Passes the target uids from the response to BizIM.deleteConversations; a null response
         * or list gives an empty list. It then posts a ReportEvent carrying the uid given to
         * submitReport and emits the success message.
         */
        override fun onData(info: BizInfo<*>) {
            val item = info.data as ReportResponseInfo?
            val targetUidList: MutableList<String?> = ArrayList<String?>()
            if (null != item && item.targetUidList != null) {
                targetUidList.addAll(item.targetUidList)
            }
            BizIM.getInstance().deleteConversations(targetUidList, false) { }

            EventBusManager.getInstance().eventBus.post(ReportEvent(reportId))
            _successEvent.setValue(StringUtils.getString(R.string.biz_im_report_success))
        }
    }
}
