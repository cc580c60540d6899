/*
 * Data holder for a created group's id and name.
 */
package chat.bithouse.kachi.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class GroupCreateInfo : BizDataInfo() {

    var group_id: Int? = 0

    var name: String = ""



}
