/*
 * Sticker tag for chats and profiles, with code, name, small and big icons, a sort type, an
 * optional BizUserTagStyle for colors and an expiry timestamp.
 */
package chat.bithouse.kachi.biz.base.data.user

import chat.bithouse.kachi.biz.base.data.BizDataInfo

/*
    功能：聊天页面贴签功能
 */
 class BizUserTag : BizDataInfo() {
     var code: String = ""      // 贴签code
     var name: String = ""      // 贴签名称
     var icon: String = ""      // 小标签的图标
     var bigIcon: String = ""   // 用户资料页面大标签图标
     var description: String = ""
     var sort: String = ""      // 排序类型
     var style: BizUserTagStyle? = null        // 颜色设置
     var expireTs: Long = 0     // 标签过期时间
 }
