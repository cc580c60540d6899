/*
 * Holds a title and a link, both empty rather than null by default.
 */
package chat.bithouse.kachi.dynamic.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class DynamicTitle : BizDataInfo() {

    var title: String? = ""
    var link: String? = ""

}
