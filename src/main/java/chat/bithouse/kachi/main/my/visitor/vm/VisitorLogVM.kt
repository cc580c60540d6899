/*
 * Loads two paged visitor lists for the current user from a remote API and publishes each page as
 * a one-shot LiveData event. Each list keeps its own offset: the first-page methods reset it to
 * zero, and the "more" methods continue from the offset the server returned last time. The fetch
 * helpers wrap a nested launchInViewModel call in suspendCancellableCoroutine, so callers can
 * await one result, and they turn a null payload or an error callback into an exception. Each
 * published result pairs the user list with a flag saying whether more pages exist.
 */
package chat.bithouse.kachi.main.my.visitor.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.base.livedata.SingleLiveEvent
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.main.my.visitor.api.VisitorApi
import chat.bithouse.kachi.main.my.visitor.data.VisitorLogListResultInfo
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class VisitorLogVM : ViewModel(){

    /**
     * Offset for the list fetched through getVisitRecord. It is replaced by the server's returned
     * offset after each page and reset to 0 by getVisitorLogList.
     */
    private var visitorOffset = 0
    /**
     * Offset for the list fetched through getMyVisitorRecord. It follows the same rules, and
     * getMyVisitorLogList resets it.
     */
    private var myVisitorOffset = 0

    /**
     * Sent as an Int in the third argument of both record requests.
     */
    private val visitorType : Byte = 0x0F

    /**
     * One-shot event carrying the first page: the users paired with the server's hasMore flag.
     */
    private val visitorLogEvent =
        SingleLiveEvent<Result<Pair<List<BizUserInfo>,Boolean>>>()

    val visitorLogs :
        LiveData<Result<Pair<List<BizUserInfo>,Boolean>>> = visitorLogEvent


    private val moreVisitorLogEvent =
        SingleLiveEvent<Result<Pair<List<BizUserInfo>,Boolean>>>()

    val moreVisitorLogs :
        LiveData<Result<Pair<List<BizUserInfo>,Boolean>>> = moreVisitorLogEvent


    private val myVisitorLogEvent =
        SingleLiveEvent<Result<Pair<List<BizUserInfo>,Boolean>>>()

    val myVisitorLogs :
        LiveData<Result<Pair<List<BizUserInfo>,Boolean>>> = myVisitorLogEvent


    private val moreMyVisitorLogEvent =
        SingleLiveEvent<Result<Pair<List<BizUserInfo>,Boolean>>>()

    val moreMyVisitorLogs :
        LiveData<Result<Pair<List<BizUserInfo>,Boolean>>> = moreMyVisitorLogEvent

    fun getMoreMyVisitorLogList(){
        launchInViewModel(
            this,{
                val res = getMyVisitorRecord(BizUtils.getUid(),myVisitorOffset)

                // Storing the returned offset makes the next call fetch the following page;
                // without it the same page would be requested again.
                myVisitorOffset = res.offset

                // A null list becomes an empty one, so observers always receive a non-null list.
                val list = res.list?.toList() ?: emptyList()
                val hasMore = res.hasMore()

                moreMyVisitorLogEvent.value = Result.success(Pair(list,hasMore))
            },{ _, msg ->
                moreMyVisitorLogEvent.value = Result.failure(Exception(msg))
            }
        )
    }

    fun getMoreVisitorLogList(){
        launchInViewModel(
            this,{
                val res = getVisitRecord(BizUtils.getUid(),visitorOffset)

                visitorOffset = res.offset

                val list = res.list?.toList() ?: emptyList()

                val hasMore = res.hasMore()

                moreVisitorLogEvent.value = Result.success(Pair(list,hasMore))
            },{ _, msg ->
                moreVisitorLogEvent.value = Result.failure(Exception(msg))
            }
        )
    }

    fun getMyVisitorLogList(){
        launchInViewModel(
            this,{
                // The reset happens before the fetch, so a refresh starts from the first page
                // whatever paging came before.
                myVisitorOffset = 0
                val res = getMyVisitorRecord(BizUtils.getUid(),myVisitorOffset)

                myVisitorOffset = res.offset

                val list = res.list?.toList() ?: emptyList()

                val hasMore = res.hasMore()

                myVisitorLogEvent.value = Result.success(Pair(list,hasMore))
            },{ _, msg ->
                myVisitorLogEvent.value = Result.failure(Exception(msg))
            }
        )
    }


    suspend fun getMyVisitorRecord(uid : String,offset : Int) : VisitorLogListResultInfo{
        // Suspends until the inner launch resumes cont. Data present resumes with it; null data or
        // the error callback resumes with an IllegalStateException, which propagates to the
        // awaiting caller's coroutine.
        return suspendCancellableCoroutine { cont ->
            launchInViewModel(
                this,{
                    val remoteData =
                        RetrofitClient.instance.retrofit.create(VisitorApi::class.java)
                            .getMyVisitorRecord(uid, offset, visitorType.toInt()).data

                    // A response without data is treated as a failure, not as an empty page.
                    if(remoteData == null){
                        cont.resumeWithException(IllegalStateException())
                        // Returning here keeps cont from also being resumed with null data, which
                        // would be a second resume.
                        return@launchInViewModel
                    }

                    cont.resume(remoteData)
                },{ _, msg ->
                    cont.resumeWithException(IllegalStateException(msg))
                }
            )
        }
    }


    /**
     * Works like getMyVisitorRecord but calls the getVisitRecord endpoint, with the same resume
     * and failure rules.
     */
    suspend fun getVisitRecord(uid : String,offset : Int) : VisitorLogListResultInfo{
        return suspendCancellableCoroutine { cont ->
            launchInViewModel(
                this,{
                    val remoteData =
                        RetrofitClient.instance.retrofit.create(VisitorApi::class.java)
                            .getVisitRecord(uid,offset,visitorType.toInt()).data
                    if(remoteData == null){
                        cont.resumeWithException(IllegalStateException())
                        return@launchInViewModel
                    }
                    cont.resume(remoteData)
                },{ _, msg ->
                    cont.resumeWithException(IllegalStateException(msg))
                }
            )
        }
    }

    fun getVisitorLogList(){
        launchInViewModel(
            this,{
                visitorOffset = 0
                val res = getVisitRecord(BizUtils.getUid(),visitorOffset)

                visitorOffset = res.offset

                val list = res.list?.toList() ?: emptyList()
                val hasMore = res.hasMore()

                visitorLogEvent.value = Result.success(Pair(list,hasMore))
            },{ _, msg ->
                visitorLogEvent.value = Result.failure(Exception(msg))
            }
        )
    }

    /**
     * Fire-and-forget: no error handler is passed and the response is not read, so callers get no
     * result.
     */
    fun reportVisit(visitor : String, interviewee : String){
        launchInViewModel(
            this,{
                RetrofitClient.instance.retrofit.create(VisitorApi::class.java).visitReport(
                    visitor, interviewee
                )
            }
        )
    }
}
