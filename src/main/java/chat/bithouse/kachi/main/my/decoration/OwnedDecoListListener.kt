/*
 * Handles the owned-vehicle list response for DecoVehicleFragment; both its lazyLoad and
 * ReloadOwnedDecoList use it. It fills ownedAdapter and sets the fragment's selectedDecoration
 * from the worn flag, so the adapter can draw the selected marker.
 */
package chat.bithouse.kachi.main.my.decoration

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.ModelRequestListener
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.main.my.decoration.bean.DecorationBean

class OwnedDecoListListener(private val fragment: DecoVehicleFragment) : ModelRequestListener<ArrayList<DecorationBean>?> {
    
    /**
     * With no data in either list, the fragment shows its error page. Otherwise it keeps the
     * lists, shows the owned no-data text and toasts the message or a fallback string.
     */
    override fun onError(code: Int, message: String?, info: BizInfo<*>?) {
        if (fragment.ownedAdapter.data.isEmpty() && fragment.notOwnedAdapter.data.isEmpty()) {
            fragment.loadingManager?.showError()
        } else {
            fragment.binding.ownedNoDataTV.setVisible(true)
            val errMsg = if (message.isNullOrEmpty()) StringUtils.getString(R.string.wangluo_wu_toast) else message
            errMsg?.apply {
                showToastMessage(errMsg)
            }
        }
    }

    override fun onData(info: BizInfo<*>?) {
        fragment.loadingManager?.hideContainer()
        (info!!.data as ArrayList<DecorationBean>?)?.also { data ->
            fragment.binding.ownedNoDataTV.setVisible(data.isEmpty())
            if (data.isEmpty()) {
                // An empty list still goes through setList, which replaces any old rows.
                fragment.ownedAdapter.setList(data)
            } else {
                // The last worn item in the list becomes the selected one.
                data.forEach { deco ->
                    if (deco.isWear == true) {
                        fragment.selectedDecoration = deco
                    }
                }
                fragment.ownedAdapter.setList(data)
            }
        }
    }
}
