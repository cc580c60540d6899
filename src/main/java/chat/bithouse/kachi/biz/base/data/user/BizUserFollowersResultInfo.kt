/*
 * One page of user search results, with a flag for the permission-ban reminder, a notice count, a
 * more flag and an offset; hasMore just returns more.
 */
package chat.bithouse.kachi.biz.base.data.user

import chat.bithouse.kachi.biz.base.data.BizDataInfo

/*
    描述：找人返回结果
 */
 class BizUserFollowersResultInfo:BizDataInfo(){
     var users: ArrayList<BizUserInfo>? = null
     var is_remind_forbidden = false//是否弹窗提示权限封禁
     var notice_num: Int = 0 //消息数量
     var more: Boolean = false
     var offset = 0
     fun hasMore(): Boolean {
         return more
     }
}
