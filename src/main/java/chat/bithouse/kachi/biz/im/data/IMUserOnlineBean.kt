/*
 * Wraps a nullable list of UserOnline entries, null until assigned.
 */
package chat.bithouse.kachi.biz.im.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

import java.util.ArrayList

class IMUserOnlineBean : BizDataInfo(){
    var userInfo: ArrayList<UserOnline>? = null
}
