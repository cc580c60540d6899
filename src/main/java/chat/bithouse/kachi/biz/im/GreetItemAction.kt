/*
 * Click action for one greeting row, which reads the item at position when invoked. For batchId
 * 88888 it opens the phrases list route; otherwise it sends a quick-reply request with the chat
 * user's uid and the item's batchId. It hides greedList either way.
 */
package chat.bithouse.kachi.biz.im

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.base.utils.showToast
import chat.bithouse.kachi.biz.im.request.BizIMQuickReplyRequest
import com.alibaba.android.arouter.launcher.ARouter

class GreetItemAction(
    private val adapter: GreetAdapter,
    private val position: Int,
    private val chatView: BizImChatView
) : () -> Unit {
    override fun invoke() {
        // Data is read at click time, so position must still be in range of the current list.
        if(adapter.data[position].batchId == 88888) {
            ARouter.getInstance()
                .build("/app/home/phrasesList")
                .navigation()
        } else {
            BizIMQuickReplyRequest.instance()
                .setUid(chatView.userInfo.uid)
                .setBatchId(adapter.data[position].batchId)
                .setListener(object : SimpleModelRequestListener<String>() {
                    override fun onFailure(errCode: Int, errMsg: String?, response: BizInfo<String>?) {
                        (errMsg ?: StringUtils.getString(R.string.ML))!!.showToast()
                    }

                    override fun onResponse(response: BizInfo<String>?) {
                    }
                })
                .execute()
        }
        // Runs right after the request is started and does not wait for its result.
        chatView.binding.greedList.setVisible(false)
    }

}
