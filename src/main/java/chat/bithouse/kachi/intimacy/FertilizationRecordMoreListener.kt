/*
 * Handles later-page responses for FertilizationRecordFragment. onData ends the load-more, saves
 * the server offset, updates the load-more state and appends the new records, dropping any whose
 * time matches a record already shown. onError only ends the load-more as failed and leaves the
 * list unchanged.
 */
package chat.bithouse.kachi.intimacy

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.ModelRequestListener
import chat.bithouse.kachi.intimacy.bean.FertilizeBean
import chat.bithouse.kachi.intimacy.bean.TreeFertilizeRecordBean
import java.util.ArrayList

class FertilizationRecordMoreListener(val fragment: FertilizationRecordFragment) :
    ModelRequestListener<TreeFertilizeRecordBean> {
    override fun onSuccess(bizInfo: BizInfo<*>) {

    }

    override fun onError(errorCode: Int, errorMsg: String?, bizInfo: BizInfo<*>?) {
        fragment.binding.srl.finishLoadMore(false)
    }

    override fun onData(bizInfo: BizInfo<*>) {
        fragment.binding.srl.finishLoadMore(true)
        // A null payload is handled as a failure.
        val data = bizInfo.data as TreeFertilizeRecordBean?
        if (data == null) {
            onError(-1, "", null)
            return
        }

        fragment.offset = data.offset
        fragment.updateRefreshState(data)
        // A null list appends nothing, although offset and load-more state have already been
        // updated.
        val dataList = data.list ?: return
        fragment.adapter.apply {
            val oldList = this.data
            // Records are matched by time. Each new record is compared with the shown ones, and
            // the first match puts it in realAdds and leaves the inner scan through return@run.
            // For example, shown times [10, 20] and new times [20, 30] leave only 30 to append.
            if (oldList.isNotEmpty() && dataList.isNotEmpty()) {
                val realAdds = ArrayList<FertilizeBean>()
                dataList.forEach { newLive ->
                    if (oldList.isNotEmpty() && newLive != null) {
                        run {
                            (oldList as List<FertilizeBean>).forEach { oldLive ->
                                if (oldLive.time == newLive.time) {
                                    realAdds.add(newLive)
                                    return@run
                                }
                            }
                        }
                    }
                }
                // Removes the matched records from the response's own list before appending.
                dataList.removeAll(realAdds)
            }
            // When either list was empty, the new page is appended without filtering.
            addData(dataList)
        }
    }
}
