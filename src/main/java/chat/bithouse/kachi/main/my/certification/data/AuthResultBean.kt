/*
 * Holds a certification result entirely as strings: the status, the auth data, a reason to show,
 * and failure text; every field may be null.
 */
package chat.bithouse.kachi.main.my.certification.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class AuthResultBean : BizDataInfo() {
    // 认证状态
    var status: String? = null
    // 认证数据
    var authData: String? = null

    //展示原因
    var reason: String? = null

    //失败文案
    var failDesc: String? = null


}
