/*
 * Handles a load-more page for IntimacyFragment: it ends the load-more animation, copies the
 * offset and load state into the fragment, and appends the page's rows to the fragment's adapter
 * after dropping those whose uid is already listed.
 */
package chat.bithouse.kachi.main.message.fragment

import android.text.TextUtils

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.ModelRequestListener
import chat.bithouse.kachi.databinding.FragmentMyFriendsTabBinding
import chat.bithouse.kachi.main.message.intimacy.bean.IntimacyInfo
import chat.bithouse.kachi.main.message.intimacy.bean.IntimacyListInfo

import java.util.ArrayList

class IntimacyLoadMoreListener(private val binding: FragmentMyFriendsTabBinding, private val fragment: IntimacyFragment) : ModelRequestListener<IntimacyListInfo> {
    override fun onError(errCode: Int, errMsg: String?, error: BizInfo<*>?) {
        binding.subTabPullrefresh.finishLoadMore(false)
    }

    override fun onSuccess(info: BizInfo<*>?) {
    }

    override fun onData(info: BizInfo<*>?) {
        binding.subTabPullrefresh.finishLoadMore(true)

        val data = info?.data as? IntimacyListInfo
        if (data == null) {
            // A missing payload ends the load with finishLoadMore(false) after the true call
            // above.
            onError(-1, "", null)
            return
        }
        fragment.offset = data.offset
        fragment.updateLoadState(data)

        // A null list stops after the state updates, and nothing is appended.
        val list = data.list ?: return

        val items = fragment.mAdapter
        val existData = items.items
        // Removes from the response list each row whose uid matches a listed row, compared with
        // null-safe TextUtils.equals. With A and B listed and B, C received, only C is appended.
        if (!existData.isNullOrEmpty() && list.isNotEmpty()) { // 去重
            val removeList = ArrayList<IntimacyInfo>()
            list.forEach {
                if (!existData.isNullOrEmpty() && it != null) {
                    for (exist in existData) {
                        if (TextUtils.equals(exist.uid, it.uid)) {
                            removeList.add(it)
                            break
                        }
                    }
                }
            }
            list.removeAll(removeList)
        }
        // 添加到集合
        items.addItems(list)
    }
}
