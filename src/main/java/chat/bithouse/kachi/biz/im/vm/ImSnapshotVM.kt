/*
 * Fetches a snapshot image record by id through the ImSnapshotApi Retrofit service and publishes
 * the outcome on state as a SnapshotImageState. A record whose checkIsDestroy is true, or error
 * code 5012, yields Destroy. A live record's viewUrl is first run through the app's Coil image
 * loader, and Success is emitted only after that. Missing data yields Fail with a fixed string
 * resource, and any other error yields Fail with errMsg.
 */
package chat.bithouse.kachi.biz.im.vm

import androidx.lifecycle.ViewModel
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import coil.Coil
import coil.request.ImageRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * 快照vm
 *
 */
class ImSnapshotVM : ViewModel() {

    /**
     * There is no replay, so a state emitted while nothing collects is lost. tryEmit also drops a
     * value if a collector has not yet taken the previous one from the single buffer slot.
     */
    private val mutableState = MutableSharedFlow<SnapshotImageState>(extraBufferCapacity = 1)

    val state: Flow<SnapshotImageState> = mutableState

    fun getSnapshotImage(imageId: String) {
        launchInViewModel({
            RetrofitClient.getInstance().retrofit.create(ImSnapshotApi::class.java).getSnapshotImage(imageId).data?.let {
                if (it.checkIsDestroy()) {
                    mutableState.tryEmit(SnapshotImageState.Destroy())
                }else{
                    //预加载图片
                    Coil.imageLoader(BizUtils.app).execute(ImageRequest.Builder(BizUtils.app)
                        .data(it.viewUrl ?: "")
                        .build()
                    )
                    // execute suspends until the load finishes, so Success always follows the
                    // image request.
                    mutableState.tryEmit(SnapshotImageState.Success(it))
                }
            } ?: mutableState.tryEmit(SnapshotImageState.Fail(StringUtils.getString(R.string.wangluo_wu_toast)!!))
        }, onError = { errCode: Int, errMsg: String ->
            mutableState.tryEmit(if (errCode == 5012) {
                SnapshotImageState.Destroy()
            } else {
                SnapshotImageState.Fail(errMsg)
            })
        })
    }
}
