/*
 * Holds a name and an avatar, both empty strings until set.
 */
package chat.bithouse.kachi.biz.user.request.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class RandomNameInfo : BizDataInfo() {
    var name: String = ""
    var avatar: String = ""
}
