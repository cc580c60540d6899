/*
 * Extension that shows the pricing rules in a DiamondsDescDialog. It fills a SocketDiamondsDesc
 * with a title, two indented paragraphs, expoType "alter_price_update" and button text. It then
 * passes the desc to the dialog and shows it on the activity's fragment manager.
 */
package chat.bithouse.kachi.my

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.data.SocketDiamondsDesc
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.showSafely
import chat.bithouse.kachi.biz.baseui.dialog.DiamondsDescDialog

fun BizBaseActivity.showDiamondsDesc() {
    // The desc label lets the inner apply reach this object, because this there means the dialog.
    SocketDiamondsDesc().apply desc@{
        this.title = StringUtils.getString(R.string.dinji_guize_biaoti)
        this.content = "    " + StringUtils.getString(R.string.dinji_guize_wenan1) + "\n    " + StringUtils.getString(R.string.dinji_guize_wenan2)
        this.expoType = "alter_price_update"
        this.btnText = StringUtils.getString(R.string.dinji_guize_gengxinanniu)
        DiamondsDescDialog().apply {
            this.diamondsDesc = this@desc
            this.showSafely(supportFragmentManager, "DiamondsDescDialog")
        }

    }
}
