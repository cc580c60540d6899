// Stands in for TUIGroup's GroupInfoLayout (Tencent TUIKit, not served): the group info page's content, used by the
// in-tree bindings and the group page that shows it: the group's name, its members' names and a mute switch (on when
// the IM receives the group without notice), whose change goes to the app as TUICore's eventGroup event
// eventSubKeyGroupMemberSelected (isOpen: not muted).
package com.tencent.qcloud.tuikit.tuigroup.classicui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback
import com.tencent.qcloud.tuikit.tuigroup.bean.GroupInfo
import com.tencent.qcloud.tuikit.tuigroup.model.GroupInfoProvider

class GroupInfoLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val name = TextView(context)
    private val members = TextView(context)
    private val mute = Switch(context).apply { text = "Mute" }

    init {
        orientation = VERTICAL
        addView(name)
        addView(members)
        addView(mute)
    }

    /** Shows the group with this id, as TUIKit's layout loads it. */
    fun setGroupId(groupId: String) {
        GroupInfoProvider().loadGroupInfo(groupId, object : IUIKitCallback<GroupInfo>() {
            override fun onSuccess(data: GroupInfo?) {
                name.text = data?.groupName
            }
        })
        V2TIMManager.getGroupManager().getGroupMemberList(groupId, 0, 0, object : V2TIMValueCallback<V2TIMGroupMemberInfoResult> {
            override fun onSuccess(t: V2TIMGroupMemberInfoResult) {
                members.text = t.memberInfoList.joinToString(", ") { it.nickName ?: it.userID }
            }

            override fun onError(code: Int, desc: String?) {}
        })
        V2TIMManager.getGroupManager().getGroupsInfo(listOf(groupId), object : V2TIMValueCallback<List<V2TIMGroupInfoResult>> {
            override fun onSuccess(t: List<V2TIMGroupInfoResult>) {
                mute.isChecked = t.single().groupInfo.recvOpt == V2TIMGroupInfo.V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE
            }

            override fun onError(code: Int, desc: String?) {}
        })
        mute.setOnCheckedChangeListener { _, checked ->
            TUICore.notifyEvent("eventGroup", "eventSubKeyGroupMemberSelected", mapOf("groupId" to groupId, "isOpen" to !checked))
        }
    }
}
