/*
 * Payload for a modal with a title, text and two buttons, each carrying its own label, style and
 * goto value.
 */
package chat.bithouse.kachi.biz.base.data.main

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class GlobalDualButtonModalNtf : BizDataInfo() {

    var title: String? = null
    var content: String? = null
    var leftButton: Button? = null
    var rightButton: Button? = null
    var expoType: String? = null

    class Button : BizDataInfo() {
        var text: String? = null
        var style: String? = null
        var goto: String? = null
    }
}
