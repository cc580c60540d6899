/*
 * Handles the reply to the request for the user's own portraits. A null or empty list shows the
 * add-portrait group and hides the people image. Otherwise the first item becomes the activity's
 * mineItem, and updateViews loads its images.
 */
package chat.bithouse.kachi.virtual

import android.text.TextUtils
import android.view.View
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.virtual.bean.PortraitMineItem

class PortraitMineListener(val activity: PortraitSetActivity) :
    SimpleModelRequestListener<ArrayList<PortraitMineItem>?>() {
    override fun onError(code: Int, msg: String?, info: BizInfo<*>) {
        ToastUtils.showText(if (TextUtils.isEmpty(msg)) StringUtils.getString(R.string.wangluo_wu_toast) else msg)
    }

    override fun onData(info: BizInfo<*>) {
        // Unchecked cast of the payload, and a null payload is allowed.
        val data: ArrayList<PortraitMineItem>? = info.data as ArrayList<PortraitMineItem>?
        activity.let {
            if (null == data || data.isEmpty()) {
                it.binding.groupPortraitAdd.setVisibility(View.VISIBLE)
                it.binding.ivPeople.setVisibility(View.GONE)
            } else {
                // Only the item at INITIAL_INDEX (0) is used, and any further items are ignored.
                it.mineItem = data.get(PortraitSetActivity.INITIAL_INDEX)
                it.updateViews()
            }
        }
    }
}
