/*
 * Receives the category list that PortraitPeopleSelectActivity requests when it opens or retries,
 * and writes it into the activity's state. On failure it shows a toast and puts the loading
 * container into its error state. On success it stores the list in vo, labels the three tab texts
 * and preselects the middle category. It then calls refreshViews before revealing the tabs.
 */
package chat.bithouse.kachi.virtual

import android.text.TextUtils
import androidx.core.view.isVisible
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.virtual.bean.PortraitPeopleListInfo
import java.util.Objects

internal open class InitDataListener(private val callback: PortraitPeopleSelectActivity) : SimpleModelRequestListener<PortraitPeopleListInfo>() {
    override fun onError(errorNo: Int, errorMsg: String, result: BizInfo<*>) {
        ToastUtils.showText(if (TextUtils.isEmpty(errorMsg)) StringUtils.getString(R.string.wangluo_wu_toast) else errorMsg)
        callback.loadingManager?.showError()
        Objects.toString(result.data as PortraitPeopleListInfo?)
    }

    override fun onData(result: BizInfo<*>) {
        Objects.toString(result.data as PortraitPeopleListInfo?)
        (result.data as PortraitPeopleListInfo?)?.let { portraitPeopleListInfo ->
            callback.apply {
                vo = portraitPeopleListInfo
                portraitPeopleListInfo.list?.apply {
                    // Indexes 0 to 2 are read directly, so the list is expected to hold at least
                    // three categories.
                    binding.tvLeft.text = this[0].category_name
                    binding.tvCenter.text = this[1].category_name
                    binding.tvRight.text = this[2].category_name
                    tabIndex = 1.toByte()
                    category = get(1)
                }
                refreshViews()
                loadingManager?.hideLoadingContainer()
                binding.groupTables.isVisible = true
            }
        }
    }
}
