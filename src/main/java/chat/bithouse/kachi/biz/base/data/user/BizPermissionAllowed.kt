/*
 * Two permission flags, both false unless something sets them.
 */
package chat.bithouse.kachi.biz.base.data.user

import chat.bithouse.kachi.biz.base.data.BizDataInfo

/*
    描述：用户权限是否允许
 */
class BizPermissionAllowed:BizDataInfo(){
    // 是否允许feed流
    var feed = false
    var withdraw = false
}
