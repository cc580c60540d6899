/*
 * Holds one nullable content string, empty by default.
 */
package chat.bithouse.kachi.intimacy.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class RandomDeclarationBean : BizDataInfo() {

    var content: String? = ""
}
