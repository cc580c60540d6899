/*
 * Reply of the sign-in push switch, holding one nullable status.
 */
package chat.bithouse.kachi.main.api

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class DailySignSign : BizDataInfo(){
   var status:Int?=null
}
