/*
 * Opens the signature editor when the signature row is tapped. The ModifySignDialog is built on
 * first use, with a bottom-aligned 304dp window and its edit, count, confirm and title views, and
 * is then cached in the activity's modifySignDialog. Each tap binds countView to a
 * UserEditClickListener with tag 1, adds a SignTextWatcher to the edit field, loads the current
 * signature into it and shows the dialog.
 */
package chat.bithouse.kachi.main.my

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import com.tordenix.rum.android.sdk.track.TrackInstrument
import unnamed.ClickHandler
import unnamed.UserEditClickListener

internal class SignEditClickListener(private val activity: UserEditActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        TrackInstrument.trackViewOnClick(SignEditClickListener::class.java, view)
        if (activity.userInfo == null) {
            return
        }
        var dialog = activity.modifySignDialog
        if (dialog == null) {
            dialog = ModifySignDialog(activity, R.style.mine_dialog).apply {
                setContentView(R.layout.dialog_modify_sign)
                val window = window
                val params = window!!.attributes
                params.dimAmount = 0.75f
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = BizUtils.dpToPx(304f)
                // 将属性设置给窗体
                window.setGravity(Gravity.BOTTOM)
                window.setWindowAnimations(R.style.up_down_animation)
                window.attributes = params
                signEdit = findViewById(R.id.edit_view)
                countView = findViewById(R.id.submit_view)
                // countView holds the submit_view view and confirmView holds edit_size_view, so
                // code using these fields works with those ids.
                confirmView = findViewById(R.id.edit_size_view)
                titleView = findViewById(R.id.tv_title)
                if (BizUtils.isRtl()) {
                    signEdit!!.textDirection = View.TEXT_DIRECTION_RTL
                }
                // titleView's listener is set only once, at build time, with this dialog and tag
                // 5. countView's listener is instead replaced on every tap.
                titleView!!.setOnClickListener(ClickHandler(this, 5.toByte()))
            }
            activity.modifySignDialog = dialog
        }
        dialog.countView?.setOnClickListener(
            UserEditClickListener(
                activity,
                1.toByte(),
            ),
        )
        activity.modifySignDialog?.signEdit?.addTextChangedListener(SignTextWatcher(activity))
        activity.modifySignDialog?.signEdit?.setText(activity.userInfo?.signature)
        activity.modifySignDialog?.show()
    }
}
