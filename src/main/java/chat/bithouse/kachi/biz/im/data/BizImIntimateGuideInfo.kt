/*
 * Holds a cp level starting at 1, two nullable resources, and uid, gender, name and avatar strings
 * for the applicant, receiver, self and other side. These strings default to empty but remain
 * nullable.
 */
package chat.bithouse.kachi.biz.im.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.biz.base.data.user.ResourceInfo

class BizImIntimateGuideInfo : BizDataInfo() {
    //cp级别
    var cpLevel = 1

    //链接动画
    var cpLinkResource: ResourceInfo? = null

    //亲密背景展示资源
    var cpBgResource: ResourceInfo? = null

    var applyUid: String? = "" //申请者

    var applyGender: String? = "" //申请者性别

    var receiverUid: String? = "" //接收者

    var receiverGender: String? = "" //接收者性别

    var selfName: String? = "" //自己呢称

    var selfSex: String? = "" //自己性别

    var selfAvatar: String? = "" //自己头像

    var otherName: String? = "" //对方呢称

    var otherSex: String? = "" //对方性别

    var otherAvatar: String? = "" //对方头像
}
