/*
 * Holds a single city string, which stays empty until it is assigned.
 */
package chat.bithouse.kachi.main.my.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class UserLocation : BizDataInfo() {

    var city: String = ""
}
