/*
 * Handles the response to a next-page billing request: it ends the load-more footer, saves the new
 * offset and load-more state, and appends the records after the rows already shown. Errors only
 * end the footer and keep the existing rows.
 */
package chat.bithouse.kachi.main.my.wallet

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.ModelRequestListener
import chat.bithouse.kachi.payment.data.wallet.BillingBean

class CoinsBillingMoreListener(fragment: CoinsBillingFragment) : ModelRequestListener<BillingBean> {
    private val fragment: CoinsBillingFragment
    override fun onError(code: Int, message: String, info: BizInfo<*>?) {
        fragment.binding.srl.finishLoadMore(false)
    }

    override fun onSuccess(info: BizInfo<*>?) {}
    override fun onData(info: BizInfo<*>) {
        fragment.binding.srl.finishLoadMore(true)
        val data = info.data as BillingBean?
        if (data == null) {
            // A response without data goes through the error path with code -1, so only the footer
            // is closed.
            onError(-1, "", null)
            return
        }
        fragment.offset = data.offset
        fragment.updateLoadState(data)
        // A null list stops here after the offset and load state are updated, so nothing is
        // appended.
        val billList = data.list ?: return
        fragment.adapter.addData(billList)
    }

    init {
        this.fragment = fragment
    }
}
