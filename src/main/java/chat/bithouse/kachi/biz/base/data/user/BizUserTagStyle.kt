/*
 * Colors for BizUserTag: nullable lists of color strings for the background and the text.
 */
package chat.bithouse.kachi.biz.base.data.user

import chat.bithouse.kachi.biz.base.data.BizDataInfo

/*
    功能：贴签Style
 */
 class BizUserTagStyle : BizDataInfo() {
     var bgColor: List<String>? = null       // rgb贴签颜色列表
     var textColor: List<String>? = null     // rgb贴签名称颜色列表
 }
