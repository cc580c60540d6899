// Stands in for TUIGroup's GroupInfoActivity (Tencent TUIKit, not served): the group info page,
// opened with the group id in "group_id"; it shows the group's GroupInfoLayout.
package com.tencent.qcloud.tuikit.tuigroup.classicui.page

import android.app.Activity
import android.os.Bundle
import com.tencent.qcloud.tuikit.tuigroup.classicui.view.GroupInfoLayout

class GroupInfoActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(GroupInfoLayout(this, null).apply { setGroupId(intent.getStringExtra("group_id").orEmpty()) })
    }
}
