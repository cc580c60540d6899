// Stands in for TUIGroup's GroupInfo (Tencent TUIKit, not served): a group's name and whether
// the logged-in user may manage it.
package com.tencent.qcloud.tuikit.tuigroup.bean

class GroupInfo(val groupName: String, val isCanManagerGroup: Boolean)
