/*
 * Handles the response to a load-more request for the connected call history list. It ends the
 * load-more animation, stores the next offset on the fragment and updates whether further pages
 * can load. It then appends only those records whose uid is not already shown.
 */
package chat.bithouse.kachi.main.message.fragment

import android.text.TextUtils
import chat.bithouse.kachi.biz.base.data.BizCallHistoryInfo
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.data.CallHistory
import chat.bithouse.kachi.biz.base.request.ModelRequestListener
import chat.bithouse.kachi.databinding.FragmentCallHistoryBinding

internal class CallHistoryLoadMoreListener(
    private val binding: FragmentCallHistoryBinding,
    private val fragment: ConnectedCallHistoryFragment,
) : ModelRequestListener<BizCallHistoryInfo> {

    override fun onError(
        errno: Int,
        errmsg: String?,
        bizInfo: BizInfo<*>?,
    ) {
        binding.subTabPullrefresh.finishLoadMore(false)
    }

    override fun onSuccess(bizInfo: BizInfo<*>) {
    }

    /**
     * Load-more is finished as successful before the payload is checked; a null payload then goes
     * through onError, which finishes it again as failed.
     */
    override fun onData(bizInfo: BizInfo<*>) {
        binding.subTabPullrefresh.finishLoadMore(true)
        val model =
            bizInfo.data as BizCallHistoryInfo?
                ?: return onError(-1, "", null)
        fragment.offset = model.offset
        val lastId = model.lastId
        fragment.updateRefreshState(model)
        // A missing list still updates the offset and refresh state above, but nothing is
        // appended.
        val list = model.list ?: return

        // 过滤重复数据
        val adapter = fragment.adapter
        val existingData = adapter.items
        // Duplicates are matched by uid, not by record id. With shown uids A and B and a page
        // holding A and C, only C is appended. Null entries never match, so they stay in the list.
        if (!existingData.isNullOrEmpty() && list.isNotEmpty()) {
            val duplicates = mutableListOf<CallHistory>()
            list.forEach { newItem ->
                if (newItem != null) {
                    for (existingItem in existingData) {
                        if (TextUtils.equals(existingItem.uid, newItem.uid)) {
                            duplicates.add(newItem)
                            break
                        }
                    }
                }
            }
            list.removeAll(duplicates)
        }
        adapter.addItems(list)
    }
}
