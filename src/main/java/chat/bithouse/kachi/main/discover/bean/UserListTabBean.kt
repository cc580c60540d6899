package chat.bithouse.kachi.main.discover.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

/**
 * Reply of `/home/tab/list`: the server tabs appended after the fixed discover tabs.
 */
class UserListTabBean : BizDataInfo() {
    var list: List<Tab>? = null

    /**
     * A tab's title and the code that `/home/tab/index` pages by.
     */
    class Tab {
        var name: String? = null
        var code: String? = null
    }
}
