/*
 * Shows a confirmation dialog whose text depends on the follow relation with the named user. It
 * runs the caller's block only when the sure action fires, and cancelling does nothing.
 */
package chat.bithouse.kachi.biz.im.black

import android.app.Activity
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.dialog.TipDialog
import chat.bithouse.kachi.biz.baseui.dialog.TipDialogListener
import chat.bithouse.kachi.biz.baseui.dialog.builder.TipDialogBuilder

object BlackReportManager {

    fun showCheckFollowedTip(activity: Activity, isFan: Boolean?, isFollowed: Boolean?,  name: String?, block: () -> Unit) {
        // isFollowed is checked first, so with both flags true the followed text is shown. Null
        // counts as false, so both null give the generic text, which takes no name.
        val tip = if (isFollowed == true) {
            StringUtils.getString(R.string.black_followed_tip, name)
        } else if (isFan == true) {
            StringUtils.getString(R.string.black_fan_tip, name)
        } else {
            StringUtils.getString(R.string.siliao_gengduo_tishiwenan)
        }
        val builder = TipDialogBuilder.create(activity)
        builder.text = tip
        builder.cancelText = StringUtils.getString(R.string.think_again)
        builder.listener = object : TipDialogListener {
            override fun onCancel(dialog: TipDialog?) {

            }

            override fun onSure(dialog: TipDialog?) {
                block.invoke()
            }

        }
        builder.show()
    }
}
