package chat.bithouse.kachi.virtual.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

/** A virtual person the user can pick as room portrait. */
class PortraitPeople : BizDataInfo() {
    var id: String = ""
    var url: String = ""
    var name: String? = null

    /** Marked in the picker grid only. */
    var isSelected = false
}

/** One tab of the people picker. */
class PortraitPeopleCategory : BizDataInfo() {
    var category_name: String = ""
    var list: ArrayList<PortraitPeople> = ArrayList()
}

/** Answer of [chat.bithouse.kachi.virtual.request.PortraitPeopleListRequest]: the picker tabs. */
class PortraitPeopleListInfo : BizDataInfo() {
    var list: ArrayList<PortraitPeopleCategory>? = null
}

/** The user's portrait: its id and the person it shows. */
class PortraitMineItem : BizDataInfo() {
    var id: String? = null
    var peopleId: String? = null
    var peopleUrl: String? = null
}
