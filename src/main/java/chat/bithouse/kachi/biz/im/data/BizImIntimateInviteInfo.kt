package chat.bithouse.kachi.biz.im.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.biz.base.data.user.ResourceInfo

/**
 * applyId defaults to 0 and applyGender to M when the payload omits them. icon and resource are
 * non-null empty strings.
 */
class BizImIntimateInviteInfo : BizDataInfo() {
    /*
    * ic_level_cp_sender只有数字，需要转成证书
    * */
    var icon = ""

    /*
    * toast_invite_cp_sender
    * */
    var resource = ""

    /*
    * 申请亲密关系id
    *
    * */
    var applyId = 0

    /*
    * 申请者uid
    *
    * */
    var applyUid: String? = ""

    /*
    * 申请者性别，默认Ｍ
    *
    * */
    var applyGender: String? = "M"

    /*
    * resource_info里面的GiftInfo
    *
    *
    * {
         "cost_gems": "0",
         "extra": {
                "id": 2170,
                "name": "亲密关系邀请",
                "text": "1"
         },
         "name": "亲密关系邀请",
         "text": "1",
         "type": "email"
       }
    * */
    var resourceInfo: ResourceInfo? = null
}
