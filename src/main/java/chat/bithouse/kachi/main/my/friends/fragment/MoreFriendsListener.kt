/*
 * Handles the reply to a load-more request on a friends tab. It ends the load-more animation and
 * stores the returned offset and paging state on UserFriendsFragment. It then appends the new
 * users to that fragment's adapter, after dropping any that are already listed. After appending,
 * it asks the room-share view model, when one is present, to republish its selected uids so the
 * new rows can take their checked state.
 */
package chat.bithouse.kachi.main.my.friends.fragment

import android.text.TextUtils
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.data.user.BizUserFollowersResultInfo
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.biz.base.request.ModelRequestListener
import chat.bithouse.kachi.databinding.FragmentMyFriendsTabBinding
import chat.bithouse.kachi.main.my.friends.adapter.MyFriendsAdapter

class MoreFriendsListener(
    private val binding: FragmentMyFriendsTabBinding,
    private val fragment: UserFriendsFragment
) : ModelRequestListener<BizUserFollowersResultInfo> {

    override fun onError(code: Int, msg: String?, bizInfo: BizInfo<*>?) {
        binding.subTabPullrefresh.finishLoadMore(false)
    }

    override fun onSuccess(bizInfo: BizInfo<*>) {}

    override fun onData(info: BizInfo<*>) {
        binding.subTabPullrefresh.finishLoadMore(true)

        val result = info.data as? BizUserFollowersResultInfo

        // A reply without a BizUserFollowersResultInfo payload is treated as an error, so
        // finishLoadMore is then called again with false.
        if (result == null) {
            onError(-1, "", null)
            return
        }

        val offset = result.offset
        fragment.offset = offset
        fragment.updateRefreshState(result)

        val users = result.users
        if (users != null) {
            val adapter: MyFriendsAdapter = fragment.adapter
            val list = fragment.adapter.items
            // Example: the list shows uids A and B and the reply brings B and C. B is collected,
            // removed from users, and only C is appended.
            if (list != null && list.isNotEmpty() && users.isNotEmpty()) {
                // drop users that are already shown
                val newList = mutableListOf<BizUserInfo>()
                for (userInfo in users) {
                    if (list.isEmpty() || userInfo == null) {
                        continue
                    }

                    for (que in list) {
                        if (TextUtils.equals(que?.uid, userInfo.uid)) {
                            newList.add(userInfo)
                            break
                        }
                    }
                }
                users.removeAll(newList)
            }
            adapter.addItems(users)
            fragment.roomShareVM?.publishSelectedUids()
        }
    }
}
