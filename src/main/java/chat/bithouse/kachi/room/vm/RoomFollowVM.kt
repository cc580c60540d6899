/*
 * Sends follow and unfollow requests for a live room and reports each outcome as a Result on the
 * results flow. The companion functions take the view model to use, run the request in its scope
 * through launchInViewModel, and emit into its private mutableResults. unfollowWithSource does the
 * same from the instance and also keeps the source in the emitted state. Callers get the shared
 * instance from findInstance, then collect results to learn which liveId now has which followed
 * value.
 */
package chat.bithouse.kachi.room.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.main.MainActivity
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class RoomFollowVM : ViewModel() {

    companion object {

        /**
         * 直接关注主播
         */
        @JvmStatic
        fun follow(it: RoomFollowVM, roomId: String) {
            // A blank roomId returns at once: no request is made and nothing is emitted, so
            // collectors get no result for it.
            if (roomId.isBlank()) {
                return
            }
            it.launchInViewModel({
                val params = JsonObject()
                params.addProperty("liveId", roomId)
                // The success state is emitted only after this call returns; if it throws, control
                // goes to the error lambda instead and followed = true is not reported.
                RetrofitClient.instance.retrofit.create(RoomFollowApi::class.java).add(params)
                it.mutableResults.tryEmit(
                    Result.success(
                        RoomFollowState(
                            liveId = roomId,
                            followed = true,
                            source = null
                        )
                    )
                )
            }, { _, msg ->
                it.mutableResults.tryEmit(
                    Result.failure(
                        RoomFollowFailure(
                            roomId = roomId,
                            message = msg.ifBlank {
                                // A blank server message is replaced by the network error string,
                                // so the failure carries text a caller can show.
                                StringUtils.getString(R.string.wangluo_wu_toast)
                            }
                        )
                    )
                )
            })
        }

        /**
         * 直接取消关注主播
         */
        @JvmStatic
        fun unfollow(it: RoomFollowVM, roomId: String) {
            if (roomId.isBlank()) {
                return
            }
            it.launchInViewModel({
                val params = JsonObject()
                params.addProperty("liveId", roomId)
                RetrofitClient.instance.retrofit.create(RoomFollowApi::class.java).cancel(params)
                it.mutableResults.tryEmit(
                    Result.success(
                        RoomFollowState(
                            liveId = roomId,
                            followed = false,
                            source = null
                        )
                    )
                )
            }, { _, msg ->
                it.mutableResults.tryEmit(
                    Result.failure(
                        RoomFollowFailure(
                            roomId = roomId,
                            message = msg.ifBlank {
                                StringUtils.getString(R.string.wangluo_wu_toast)
                            }
                        )
                    )
                )
            })
        }

        /**
         * 定位到当前可用的vm实例
         */
        fun findInstance(): RoomFollowVM? {
            // Takes the first MainActivity in the activity list; the view model is scoped to that
            // activity, so callers reaching it share one instance and one results flow.
            val activity: MainActivity? =
                ActivityUtils.getActivityList()
                    .filterIsInstance<MainActivity>()
                    .firstOrNull()
            // No MainActivity in the list means no instance, so callers must handle null.
            if (activity == null) {
                return null
            } else {
                return ViewModelProvider(
                    activity
                ).get(
                    RoomFollowVM::class.java
                )
            }
        }

    }

    /**
     * extraBufferCapacity = 1 lets tryEmit succeed without suspending while one value waits for a
     * collector; there is no replay, so a result emitted while nobody collects is lost, and if the
     * slot is full, tryEmit returns false and drops it.
     */
    private val mutableResults: MutableSharedFlow<Result<RoomFollowState>> =
        MutableSharedFlow(extraBufferCapacity = 1)
    val results: SharedFlow<Result<RoomFollowState>> = mutableResults.asSharedFlow()

    /**
     * 取消关注主播，并带上来源
     */
    fun unfollowWithSource(roomId: String,source: RoomFollowSource?) {
        if (roomId.isBlank()) {
            return
        }
        // Unlike the companion unfollow, the source passed in is kept in the emitted state, so
        // collectors can tell where the unfollow came from.
        launchInViewModel({
            val params = JsonObject()
            params.addProperty("liveId", roomId)
            RetrofitClient.instance.retrofit.create(RoomFollowApi::class.java).cancel(params)
            mutableResults.tryEmit(
                Result.success(
                    RoomFollowState(
                        liveId = roomId,
                        followed = false,
                        source = source
                    )
                )
            )
        }, { _, msg ->
            mutableResults.tryEmit(
                Result.failure(
                    RoomFollowFailure(
                        roomId = roomId,
                        message = msg.ifBlank {
                            StringUtils.getString(R.string.wangluo_wu_toast)
                        }
                    )
                )
            )
        })
    }
}
