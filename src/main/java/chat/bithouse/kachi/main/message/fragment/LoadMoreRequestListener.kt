/*
 * Handles the response to a load-more page of call history for the missed-call fragment. A page
 * with data stops the load-more spinner and stores the new offset on the fragment. It then updates
 * the refresh flags, drops entries whose uid already appears in the adapter and appends the rest.
 * Missing data or a failure ends load-more as unsuccessful.
 */
package chat.bithouse.kachi.main.message.fragment

import android.text.TextUtils
import chat.bithouse.kachi.biz.base.data.BizCallHistoryInfo
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.data.CallHistory
import chat.bithouse.kachi.biz.base.request.ModelRequestListener
import chat.bithouse.kachi.databinding.FragmentCallHistoryBinding

class LoadMoreRequestListener(private val binding: FragmentCallHistoryBinding,
                              private val fragment: MissedCallHistoryFragment
) : ModelRequestListener<BizCallHistoryInfo> {
    override fun onSuccess(info: BizInfo<*>?) {}
    override fun onData(info: BizInfo<*>) {
        binding.subTabPullrefresh.finishLoadMore(true)
        val callHistoryInfo = info.data as BizCallHistoryInfo?
        if (callHistoryInfo == null) {
            // A null payload is treated as an error with code -1.
            onError(-1, "", null)
            return
        }
        val adapter = fragment.adapter
        val lastUUID = callHistoryInfo.lastId
        val offset = callHistoryInfo.offset
        fragment.offset = offset
        fragment.updateRefreshState(callHistoryInfo)
        // A null list returns here after offset and refresh state were already updated, so nothing
        // is appended.
        val list = callHistoryInfo.list ?: return

        val originList: List<CallHistory?>? = adapter.items
        if (originList != null && !originList.isEmpty()) {
            if (list.isNotEmpty()) {
                // 去重处理
                val tempList = ArrayList<CallHistory>()
                // Example: the adapter holds uids A and B and the page brings B and C. B is
                // collected and removed, so only C is appended. Matching is by uid, not by record
                // id.
                for (history in list) {
                    if (originList.isNotEmpty() && history != null) {
                        for (callHistory in originList) {
                            if (TextUtils.equals(callHistory?.uid, history.uid)) {
                                tempList.add(history)
                                break
                            }
                        }
                    }
                }
                list.removeAll(tempList)
            }
        }

        adapter.addItems(list)
    }

    override fun onError(code: Int, message: String?, info: BizInfo<*>?) {
        binding.subTabPullrefresh.finishLoadMore(false)
    }

}
