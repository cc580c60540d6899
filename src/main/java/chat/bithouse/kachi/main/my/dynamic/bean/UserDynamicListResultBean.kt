/*
 * Holds one page of UserDynamicBean items, with the offset and more flag that come back with it
 * for paging.
 */
package chat.bithouse.kachi.main.my.dynamic.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

import java.util.ArrayList

class UserDynamicListResultBean : BizDataInfo() {

    var list: ArrayList<UserDynamicBean>? = null
    var offset = 0
    var more = false

}
