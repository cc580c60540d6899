/*
 * Holds the text, icon, action and highlight settings of a popup and converts them into a
 * SocketDiamondsDesc. coins and text are not passed into that conversion.
 */
package chat.bithouse.kachi.upgrade.bean

import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.biz.base.data.SocketDiamondsDesc

class PopupData : BizDataInfo() {

    /**
    标题
     */
    var title: String? = null

    /**
    内容
     */
    var content: String? = null

    var icon: String? = null

    var text: String? = ""
    var coins: Int = 0
    var btnText: String? = null
    var expoType: String? = null
    var goto: String? = null
    var biz: String? = null
    var titleLightColor: String? = null
    var contentLightColor: String? = null
    var titleLightText: List<String>? = null

    var contentLightText: List<String>? = null

    /**
     * Arguments are positional, so their order must match the SocketDiamondsDesc constructor. A
     * mismatched order would swap same-typed String values without a compile error.
     */
    fun coverToSocketDiamondsDesc(): SocketDiamondsDesc {
        return SocketDiamondsDesc(
            title,
            content,
            icon,
            expoType,
            btnText,
            goto,
            biz, titleLightColor, contentLightColor, titleLightText, contentLightText
        )
    }
}
