/*
 * Opens the nickname editor when the nickname row is tapped. The ModifyNameDialog is built on
 * first use, with a bottom-aligned 304dp window, its edit and submit views and a
 * NickNameTextWatcher, and is then cached in the activity's modifyNameDialog. Every tap rebinds
 * the submit view to a new NickNameClickAction, fills the edit field with the current nickname and
 * shows the dialog.
 */
package chat.bithouse.kachi.main.my

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import com.tordenix.rum.android.sdk.track.TrackInstrument

internal class NickEditClickListener(private val activity: UserEditActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        TrackInstrument.trackViewOnClick(NickEditClickListener::class.java, view)
        if (activity.userInfo == null) {
            return
        }
        // The dialog is built once and cached on the activity. Later taps reuse the same views and
        // only rebind the click listener and the text.
        var dialog = activity.modifyNameDialog
        if (dialog == null) {
            dialog = ModifyNameDialog(activity, R.style.mine_dialog).apply {
                setContentView(R.layout.dialog_modify_name)
                val window = window
                val params = window!!.attributes
                params.dimAmount = 0.75f
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = BizUtils.dpToPx(304f)
                // 将属性设置给窗体
                window.setGravity(Gravity.BOTTOM)
                window.setWindowAnimations(R.style.up_down_animation)
                window.attributes = params
                nameEdit = findViewById(R.id.edit_view)
                titleView = findViewById(R.id.submit_view)
                // In right-to-left locales, the edit field is forced to RTL text direction.
                if (BizUtils.isRtl()) {
                    nameEdit!!.textDirection = View.TEXT_DIRECTION_RTL
                }
            }
            activity.modifyNameDialog = dialog
            // The watcher is added only when the dialog is built, so repeated taps keep a single
            // watcher. The setText call below fires it with the loaded nickname.
            dialog.nameEdit?.addTextChangedListener(NickNameTextWatcher(activity))
        }
        dialog.titleView?.setSingleClickListener(
            NickNameClickAction(activity),
        )
        activity.modifyNameDialog?.nameEdit?.setText(activity.userInfo?.nickname)
        activity.modifyNameDialog?.show()
    }
}
