/*
 * One piece of punishment text, paired with a map of named StringAttrs used for the placeholders
 * in that text.
 */
package chat.bithouse.kachi.biz.base.data.user

import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.biz.base.data.StringAttrs

class BizForbiddenContentInfo : BizDataInfo() {
    //处罚内容, contentAttrs 值内有占位符时，替换内容
    var content: String? = null
    var contentAttrs: Map<String, StringAttrs>? = null


}
