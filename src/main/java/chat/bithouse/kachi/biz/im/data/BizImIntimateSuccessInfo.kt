package chat.bithouse.kachi.biz.im.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.biz.base.data.user.Language
import chat.bithouse.kachi.biz.base.data.user.ResourceInfo

/**
 * Carries the same applicant, receiver and profile fields as the guide info, plus a localised
 * message in nameLang. Every string defaults to empty but still accepts null.
 */
class BizImIntimateSuccessInfo : BizDataInfo() {
    /*
    * ic_level_cp
    * */
    var icon: String? = ""

    /*
    * toast_invite_cp
    * */
    var resource: String? = ""

    var applyUid: String? = "" //申请者

    var applyGender: String? = "" //申请者性别

    var receiverUid: String? = "" //接收者

    var receiverGender: String? = "" //接收者性别

    /*
    *
    * {
         "level": 1
       }
    *
    * */
    var resourceInfo: ResourceInfo? = null

    /**
     *       "name": "en",
     *       "text": "Congratulations! You become a couple with A!"
     */
    var nameLang: Language? = null

    //自己呢称
    var selfName: String? = ""

    //自己性别
    var selfSex: String? = ""

    //自己头像
    var selfAvatar: String? = ""

    //对方呢称
    var otherName: String? = ""

    //对方性别
    var otherSex: String? = ""

    //对方头像
    var otherAvatar: String? = ""
}
