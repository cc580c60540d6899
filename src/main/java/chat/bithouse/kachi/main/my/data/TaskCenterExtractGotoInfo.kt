/*
 * Holds two strings, goto and mark, and both start out empty.
 */
package chat.bithouse.kachi.main.my.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class TaskCenterExtractGotoInfo : BizDataInfo() {

    var goto: String  = ""
    var mark: String  = ""
}
