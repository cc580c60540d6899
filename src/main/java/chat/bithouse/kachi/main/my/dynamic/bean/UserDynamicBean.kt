/*
 * Adds two boolean flags to DynamicBean, both false until something sets them.
 */
package chat.bithouse.kachi.main.my.dynamic.bean

import chat.bithouse.kachi.biz.base.data.dynamic.DynamicBean

class UserDynamicBean : DynamicBean() {

    var isFirst = false
    var isUserDetail = false

}
