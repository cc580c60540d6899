// Stands in for TUIGroup's GroupApplyManagerActivity (Tencent TUIKit, not served): the page of
// join applications, opened with the group id in "group_id"; it shows a GroupApplyManagerLayout.
package com.tencent.qcloud.tuikit.tuigroup.classicui.page

import android.app.Activity
import android.os.Bundle
import com.tencent.qcloud.tuikit.tuigroup.classicui.view.GroupApplyManagerLayout

class GroupApplyManagerActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(GroupApplyManagerLayout(this, null))
    }
}
