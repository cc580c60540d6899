/*
 * Handles the response to a next-page request for a DiamondBillingFragment. It ends the load-more
 * animation, stores the returned offset, and updates the load state. It then appends the new
 * records after removing any whose time matches a row already shown.
 */
package chat.bithouse.kachi.main.my.wallet

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.ModelRequestListener
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.payment.data.wallet.Billing
import chat.bithouse.kachi.payment.data.wallet.BillingBean

class LoadMoreBillingListener(private val fragment: DiamondBillingFragment) :
    ModelRequestListener<BillingBean> {
    override fun onError(code: Int, msg: String, info: BizInfo<*>?) {
        if (fragment.view == null) return
        BizUtils.app.apply {
        }
        fragment.binding.srl.finishLoadMore(false)
    }

    override fun onSuccess(info: BizInfo<*>) {
    }

    override fun onData(info: BizInfo<*>) {
        // This check skips all work once the fragment's view is gone, because binding would refer
        // to a destroyed layout.
        if (fragment.view == null) return
        BizUtils.app.apply {
        }
        fragment.binding.srl.finishLoadMore(true)
        // A null payload goes through onError, which only ends load-more as failed.
        val data = info.data as BillingBean? ?: run {
            onError(-1, "", null)
            return
        }
        fragment.offset = data.offset
        // The adapter is usually non-empty at this point, so hasData evaluates to true and only
        // setNoMoreData depends on the page.
        fragment.updateLoadState(data)
        val newDataList = data.list
        if (newDataList != null) {
            val adapter = fragment.adapter
            val preDataList = adapter.data
            if (preDataList != null && preDataList.isNotEmpty()) {
                if (newDataList.isNotEmpty()) {
                    // Drop entries already shown (matched by timestamp)
                    val duplicateList = mutableListOf<Billing>()
                    for (item in newDataList) {
                        if (preDataList.isNotEmpty() && item != null) {
                            for (preItem in preDataList) {
                                if (preItem.time == item.time) {
                                    duplicateList.add(item)
                                    break
                                }
                            }
                        }
                    }
                    // For example, with shown times [100, 90] and new times [90, 80], the 90 entry
                    // is removed from data.list itself and only 80 is appended.
                    newDataList.removeAll(duplicateList)
                }
            }
            adapter.addData(newDataList)
        }
    }
}
