/*
 * Loads the user's phrase batches and renames one, each through a coroutine started by
 * launchInViewModel against PhrasesApi. Outcomes reach observers as Result values on two
 * SingleLiveEvent streams. A success carries the data, and a failure wraps the server or error
 * message in IllegalStateException. The list load also adds an add-new placeholder and passes on
 * the server's verification flag and minimum content length.
 */
package chat.bithouse.kachi.phrases.vm

import androidx.lifecycle.ViewModel

import chat.bithouse.kachi.biz.base.livedata.SingleLiveEvent
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.phrases.api.PhrasesApi
import chat.bithouse.kachi.phrases.data.AuditGreet
import chat.bithouse.kachi.phrases.data.AuditGreetEditResult
import chat.bithouse.kachi.phrases.data.PhrasesContent
import chat.bithouse.kachi.phrases.data.PhrasesEmpty
import chat.bithouse.kachi.phrases.data.PhrasesListState

class PhrasesListVM : ViewModel() {
    private val phrasesListState = SingleLiveEvent<Result<PhrasesListState>>()
    /**
     * This exposes the same event object as the private field, so observers see every postValue
     * made from the request blocks.
     */
    val phrasesListStateLive = phrasesListState
    private val editResult = SingleLiveEvent<Result<Unit>>()
    val editResultLive = editResult

    fun editPhrasesName(
        name: String, greet: AuditGreet
    ) {
        launchInViewModel({
            val data = RetrofitClient.getInstance()
                .retrofit.create(PhrasesApi::class.java)
                .updateBasicInfo(
                    userid = BizUtils.uid,
                    batchId = "${greet.batchId}",
                    batchName = name
                )
            val auditResult: AuditGreetEditResult? = data.data
            // The rename counts as done only when the returned data has status 1. Null data or any
            // other status posts a failure carrying errmsg, and request errors post the handler's
            // message.
            if (auditResult?.status == 1)
                editResult.postValue(Result.success(Unit))
            else
                editResult.postValue(Result.failure(IllegalStateException(data.errmsg)))
        }, { _, msg -> editResult.postValue(Result.failure(IllegalStateException(msg))) })

    }

    fun getPhrasesList() {
        launchInViewModel({
            val data = RetrofitClient.getInstance()
                .retrofit.create(PhrasesApi::class.java)
                .userConfigList()
            val crealist = data.data
            val list = ArrayList<Any>().apply {
                // Each server item is wrapped in PhrasesContent. A missing payload or list adds
                // nothing, yet still gets the placeholder below.
                addAll(crealist?.list?.map {
                    PhrasesContent(it)
                } ?: emptyList())
                //不到3个时才展示新增项
                if (size < 3) add(PhrasesEmpty())
            }
            // The flag is true only for the value 1, and a missing minimum defaults to 0, so a
            // null payload still posts success with a single placeholder entry.
            val auditFlag = crealist?.needLimitByVerify == 1
            val charLimit = crealist?.contentCharMin ?: 0
            phrasesListState.postValue(
                Result.success(
                    PhrasesListState(
                        items = list, contentCharMin = charLimit, needLimitByVerify = auditFlag
                    )
                )
            )
        }, { _, msg -> phrasesListState.postValue(Result.failure(IllegalStateException(msg))) })
    }
}
