/*
 * Handles the first-page response for FertilizationRecordFragment. onData ends the refresh, stores
 * the server offset, updates the load-more state and replaces the adapter rows. onError ends the
 * refresh as failed, then shows either the error view or a toast.
 */
package chat.bithouse.kachi.intimacy

import android.text.TextUtils
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.ModelRequestListener
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.intimacy.bean.TreeFertilizeRecordBean

class FertilizationRecordDataListener(val fragment: FertilizationRecordFragment) :
    ModelRequestListener<TreeFertilizeRecordBean> {

    override fun onSuccess(bizInfo: BizInfo<*>) {

    }

    override fun onError(errorCode: Int, errorMsg: String?, bizInfo: BizInfo<*>?) {
        fragment.binding.srl.finishRefresh(false)
        // The error view appears only when nothing is on screen; existing rows are kept, and a
        // toast is shown instead, falling back to the network-error string when errorMsg is empty.
        if (fragment.adapter.data.isEmpty()) {
            fragment.loadingManager?.showError()
        } else {
            val errMsg = if (TextUtils.isEmpty(errorMsg)) {
                StringUtils.getString(R.string.wangluo_wu_toast)
            } else {
                errorMsg
            }
            ToastUtils.showText(errMsg)
        }
    }

    override fun onData(bizInfo: BizInfo<*>) {
        fragment.binding.srl.finishRefresh(true)
        // A null payload is routed to onError, so it shows the error view or a toast just like a
        // failed request.
        val data = bizInfo.data as TreeFertilizeRecordBean?
        if (data == null) {
            onError(-1, "", null)
            return
        }
        fragment.loadingManager?.hideContainer()
        fragment.offset = data.offset
        fragment.updateRefreshState(data)
        // A non-empty list replaces all rows; an empty or null list clears them and shows the
        // empty view.
        if (!data.list.isNullOrEmpty()) {
            fragment.adapter.setList(data.list)
        }else{
            fragment.adapter.data.clear()
            fragment.adapter.notifyDataSetChanged()
            fragment.loadingManager?.showEmpty()
        }
    }

}
