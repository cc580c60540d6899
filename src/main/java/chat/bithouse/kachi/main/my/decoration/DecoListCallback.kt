/*
 * Receives the list of obtainable bubbles for DecoBubbleFragment and writes it into
 * notOwnedAdapter, toggling notOwnedNoDataTV to match.
 */
package chat.bithouse.kachi.main.my.decoration

import android.text.TextUtils
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.ModelRequestListener
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.main.my.decoration.bean.DecorationBean

class DecoListCallback(private val fragment: DecoBubbleFragment) :
        ModelRequestListener<ArrayList<DecorationBean>> {

    override fun onError(code: Int, message: String?, info: BizInfo<*>?) {
        // A failure becomes the full-screen error only while both adapters are still empty.
        // Otherwise the current lists stay, the empty label shows, and the toast falls back to a
        // default network message when message is null or empty.
        if (fragment.ownedAdapter.data.isEmpty() && fragment.notOwnedAdapter.data.isEmpty()){
            fragment.loadingManager?.showError()
        }else{
            fragment.binding.notOwnedNoDataTV.setVisible(true)
            var message = message
            if (TextUtils.isEmpty(message)) message = StringUtils.getString(R.string.wangluo_wu_toast)
            message?.showToastMessage()
        }
    }

    override fun onData(info: BizInfo<*>) {
        // hideContainer runs before the null check, so a null list still leaves the loading state
        // but keeps the adapter and label as they were.
        fragment.loadingManager?.hideContainer()
        val data:ArrayList<DecorationBean>? = info.data as ArrayList<DecorationBean>?
        if (data != null) {
            fragment.binding.notOwnedNoDataTV.setVisible(data.isEmpty())
            // An empty list clears the adapter in place instead of going through setList.
            if (data.isEmpty()){
                fragment.notOwnedAdapter.data.clear()
                fragment.notOwnedAdapter.notifyDataSetChanged()
            }else{
                fragment.notOwnedAdapter.setList(data)
            }
        }
    }
}
