// Stands in for TUIGroup's GroupInfoProvider (Tencent TUIKit, not served): loads group info from
// the IM SDK.
package com.tencent.qcloud.tuikit.tuigroup.model

import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupApplyInfo
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo

class GroupInfoProvider {
    /** The group is named by its id; its owner may manage it. Error 10007 for non-members. */
    fun loadGroupInfo(groupId: String, callback: IUIKitCallback<GroupInfo>) {
        val self = V2TIMManager.getInstance().loginUser
        V2TIMManager.getGroupManager().getGroupMembersInfo(groupId, listOf(self),
            object : V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> {
                override fun onSuccess(t: List<V2TIMGroupMemberFullInfo>) = callback.onSuccess(
                    GroupInfo(groupId, t.any { it.role == V2TIMGroupMemberFullInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER }))

                override fun onError(code: Int, desc: String?) = callback.onError("TUIGroup", code, desc)
            })
    }

    /** Groups here admit anyone, so there is never a pending application. */
    fun loadGroupApplies(info: GroupInfo, callback: IUIKitCallback<List<GroupApplyInfo>>) =
        callback.onSuccess(emptyList())
}
