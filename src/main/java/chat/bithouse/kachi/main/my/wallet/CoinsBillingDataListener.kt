/*
 * Handles the response to a first-page billing request: it ends the pull-to-refresh, saves the
 * paging offset and load-more state on the fragment, and replaces the list or shows the empty
 * page. Errors show the error page only while the list is empty; otherwise they show a toast so
 * the rows already on screen stay.
 */
package chat.bithouse.kachi.main.my.wallet

import android.text.TextUtils
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.ModelRequestListener
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.payment.data.wallet.BillingBean

class CoinsBillingDataListener(fragment: CoinsBillingFragment) : ModelRequestListener<BillingBean> {

    private val fragment: CoinsBillingFragment
    override fun onError(code: Int, message: String, info: BizInfo<*>?) {
        fragment.binding.srl.finishRefresh(false)
        if (fragment.adapter.data.isEmpty()) {
            fragment.loadingManager?.showError()
        } else {
            // An empty message falls back to the generic network toast text.
            ToastUtils.showText(if (TextUtils.isEmpty(message)) StringUtils.getString(R.string.wangluo_wu_toast) else message)
        }
    }

    override fun onSuccess(info: BizInfo<*>?) {
    }

    override fun onData(info: BizInfo<*>) {
        fragment.binding.srl.finishRefresh(true)
        val data = info.data as BillingBean?
        if (data == null) {
            // A response without data is treated as an error with code -1 and an empty message, so
            // it shows the error page when the list is empty and the fallback toast when it is
            // not.
            onError(-1, "", null)
            return
        }
        fragment.loadingManager?.hideContainer()
        // The offset from the response is kept for the next page request.
        fragment.offset = data.offset
        fragment.updateLoadState(data)
        val adapter = fragment.adapter
        if (!data.list.isNullOrEmpty()) {
            // setList replaces all rows, so a refresh drops pages that were loaded before.
            adapter.setList(data.list)
        } else {
            // The old rows are cleared before the empty page is shown, so no stale rows remain
            // under it.
            adapter.data.clear()
            adapter.notifyDataSetChanged()
            fragment.loadingManager?.showEmpty()
        }
    }

    init {
        this.fragment = fragment
    }
}
