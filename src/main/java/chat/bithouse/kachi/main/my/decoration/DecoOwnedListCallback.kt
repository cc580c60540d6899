/*
 * Receives the owned-bubble list, fills ownedAdapter and records the worn item both in
 * wornDecoration and in the user's bubble settings through BizUtils. Errors are handled the same
 * way as in DecoListCallback, but ownedNoDataTV is the label that is shown.
 */
package chat.bithouse.kachi.main.my.decoration

import android.text.TextUtils
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.ModelRequestListener
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.main.my.decoration.bean.DecorationBean

class DecoOwnedListCallback(private val fragment: DecoBubbleFragment) :
        ModelRequestListener<ArrayList<DecorationBean>> {

        override fun onError(code: Int, message: String?, info: BizInfo<*>?) {
            if (fragment.ownedAdapter.data.isEmpty() && fragment.notOwnedAdapter.data.isEmpty()){
                fragment.loadingManager?.showError()
            }else{
                fragment.binding.ownedNoDataTV.setVisible(true)
                var message = message
                if (TextUtils.isEmpty(message)) message = StringUtils.getString(R.string.wangluo_wu_toast)
                message?.showToastMessage()
            }
        }

        override fun onData(info: BizInfo<*>) {
            // This runs on every response before the null check, so loading ends even when data is
            // null.
            fragment.loadingManager?.hideContainer()
            val data:ArrayList<DecorationBean>? = info.data as ArrayList<DecorationBean>?
            if (data != null) {
                val adapter = fragment.ownedAdapter
                fragment.binding.ownedNoDataTV.setVisible(data.isEmpty())
                if (data.isEmpty()){
                    adapter.data.clear()
                    adapter.notifyDataSetChanged()
                }else{
                    // Every item flagged isWear is applied in turn, so if several are flagged the
                    // last one wins. If none is flagged, wornDecoration keeps its previous value.
                    data.forEach {
                        if (it.isWear) {
                            fragment.wornDecoration = it
                            // 设置到
                            BizUtils.setUserBubble(it.icon)
                            BizUtils.setUserBubbleTextColor(it.textColor)
                        }
                    }
                    // The list is set after wornDecoration is updated, so the first bind already
                    // shows the right selected mark.
                    adapter.setList(data)
                }
            }
        }
    }
