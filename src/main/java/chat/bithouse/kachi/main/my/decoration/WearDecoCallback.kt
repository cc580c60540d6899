/*
 * Handles the wear or take-off response started by DecoBubbleFragment.wearDeco and always closes
 * the loading dialog. On errno 0 it updates wornDecoration, rebinds the affected row and pushes
 * the bubble icon, text color and tag to BizUtils.
 */
package chat.bithouse.kachi.main.my.decoration

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.ModelRequestListener
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import com.galbedex.widget.RLoadingDialog

/**
 * 类说明: 佩戴
 */
class WearDecoCallback (val wearing: Boolean,
                        val fragment: DecoBubbleFragment,
                        val position: Int
) :
        ModelRequestListener<String> {
    override fun onError(code: Int, message: String?, info: BizInfo<*>?) {
        RLoadingDialog.cancel()
        message.showToastMessage()
    }

    override fun onData(info: BizInfo<*>) {
        RLoadingDialog.cancel()
        // A non-zero errno closes the dialog but changes no state and shows no message.
        if (0 == info.errno) {
            // 取消了，设置这个气泡至0
            if (!wearing) {
                // 取消了，设置气泡为0
                fragment.getString(R.string.zhuangban_quxiao_toast).showToastMessage()
                fragment.wornDecoration = null
            }
            // Only the row at position is rebound. After a take-off this clears its selected mark,
            // because wornDecoration is now null.
            fragment.ownedAdapter.notifyItemChanged(position)// 刷新下列表

            // 设置到
            fragment.wornDecoration?.let {
                // With a worn item, its icon, text color and tag are stored. Otherwise the branch
                // below resets them.
                BizUtils.setUserBubble(it.icon)
                BizUtils.setUserBubbleTextColor(it.textColor)
                BizUtils.setUserBubbleTag(it.tagBubble)
            } ?: apply {
                // No worn item: icon and color become empty strings and the tag becomes 0.
                BizUtils.setUserBubble("")
                BizUtils.setUserBubbleTextColor("")
                BizUtils.setUserBubbleTag(0)
            }
        }
    }
}
