// Stands in for TUIGroup's GroupApplyInfo (Tencent TUIKit, not served): a request to join a
// group. Groups here admit anyone, so none is ever made.
package com.tencent.qcloud.tuikit.tuigroup.bean

class GroupApplyInfo
