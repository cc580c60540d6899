/*
 * Loads the paged list of received transfer records and publishes each outcome on one shared flow
 * of TransferState. receiveTransferRecords restarts from offset 0 and can also report whether the
 * transfer entry should show. loadMoreTransferRecords continues from the offset the last
 * successful response returned. Both go through fetchTransferRecords, which decrypts and parses
 * the response, and both tag results with fromLoadMore so the collector can tell a refresh from an
 * appended page.
 */
package chat.bithouse.kachi.main.my.wallet.vm

import androidx.lifecycle.ViewModel
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.biz.base.request.retrofit.launchInViewModel
import chat.bithouse.kachi.biz.base.utils.HttpEncryptUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.payment.data.wallet.BillingTransferInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class DiamondBillingVM : ViewModel() {

    /**
     * There is no replay, so results emitted with no collector are dropped. The two-slot buffer
     * lets a refresh emit CheckShow and then Success or Fail via tryEmit without a slow collector
     * causing either to be rejected.
     */
    private val mutableTransferState = MutableSharedFlow<TransferState>(0, 2)
    val transferState: SharedFlow<TransferState> = mutableTransferState

    /**
     * Paging cursor shared by both loaders; only a successful response advances it.
     */
    private var offset = 0

    fun loadMoreTransferRecords() {
        launchInViewModel(
            block = {
                val bizInfo = fetchTransferRecords(offset)
                val data = bizInfo.data
                if (data == null) {
                    // A response without data counts as failure, using the server message or else
                    // a generic network string.
                    val msg = bizInfo.errmsg ?: StringUtils.getString(R.string.wangluo_wu_toast)
                    mutableTransferState.tryEmit(
                        TransferState.Fail(
                            message = msg,
                            fromLoadMore = true,
                        )
                    )
                } else {
                    // The cursor comes from the response rather than being incremented locally by
                    // the page size.
                    offset = data.offset
                    mutableTransferState.tryEmit(
                        TransferState.Success(
                            transferInfo = data,
                            fromLoadMore = true,
                        )
                    )
                }
            },
            onError = { _, msg ->
                mutableTransferState.tryEmit(
                    TransferState.Fail(
                        message = msg,
                        fromLoadMore = true,
                    )
                )
            }
        )
    }

    fun receiveTransferRecords(checkTransferShow: Boolean) {
        launchInViewModel(
            block = {
                offset = 0
                val bizInfo = fetchTransferRecords(0)
                val data = bizInfo.data
                if (data == null) {
                    // CheckShow is emitted before the Fail and forced to false, so the entry stays
                    // hidden when the first page fails.
                    if (checkTransferShow) {
                        mutableTransferState.tryEmit(
                            TransferState.CheckShow(checkShow = false)
                        )
                    }
                    val msg = bizInfo.errmsg ?: StringUtils.getString(R.string.wangluo_wu_toast)
                    mutableTransferState.tryEmit(
                        TransferState.Fail(
                            message = msg,
                            fromLoadMore = false,
                        )
                    )
                    return@launchInViewModel
                }
                if (checkTransferShow) {
                    mutableTransferState.tryEmit(
                        TransferState.CheckShow(
                            checkShow = data.checkShow(),
                        )
                    )
                }
                offset = data.offset
                mutableTransferState.tryEmit(
                    TransferState.Success(
                        transferInfo = data,
                        fromLoadMore = false,
                    )
                )
            },
            onError = { _, msg ->
                if (checkTransferShow) {
                    mutableTransferState.tryEmit(
                        TransferState.CheckShow(checkShow = false)
                    )
                }
                mutableTransferState.tryEmit(
                    TransferState.Fail(
                        message = msg,
                        fromLoadMore = false,
                    )
                )
            }
        )
    }

    /**
     * Fetches 20 records at the given offset; the body is AES-decrypted before Gson parses it, and
     * the TypeToken keeps the generic BizInfo type.
     */
    private suspend fun fetchTransferRecords(offset: Int): BizInfo<BillingTransferInfo> {
        val api = RetrofitClient.getInstance()
            .retrofit.create(DiamondBillingApi::class.java)
        val responseBody = api.fetchReceiveTransferRecords(offset, 20)
        val responseStr = responseBody.string()
        val decryptAes = HttpEncryptUtils.decryptAes(responseStr)
        val jsonType = object : TypeToken<BizInfo<BillingTransferInfo>>() {}.type
        return Gson().fromJson(decryptAes, jsonType)
    }
}
