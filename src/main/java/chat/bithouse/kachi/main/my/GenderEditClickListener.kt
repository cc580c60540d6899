/*
 * Opens the gender picker when the gender row is tapped, unless a gender is already fixed. The
 * ModifyGenderDialog is built on first use, with its bottom-aligned window and icon views, and is
 * then cached in the activity's modifyGenderDialog. Every tap attaches a fresh
 * GenderSelectCallback, shows the dialog and calls updateViews on it.
 */
package chat.bithouse.kachi.main.my

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import com.tordenix.rum.android.sdk.track.TrackInstrument
import unnamed.GenderClickListener

internal class GenderEditClickListener(private val activity: UserEditActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        TrackInstrument.trackViewOnClick(GenderEditClickListener::class.java, view)
        val userInfo = activity.userInfo
        if (userInfo == null) {
            return
        }
        // 性别无法更改
        if (TextUtils.equals("M", userInfo.gender) || TextUtils.equals("F", userInfo.gender)) {
            ToastUtils.showById(R.string.profile_edit_gender_cannot_modify)
            return
        }
        var dialog = activity.modifyGenderDialog
        if (dialog == null) {
            dialog = ModifyGenderDialog(activity, R.style.mine_dialog).apply {
                // The -1 starting value is set only while the dialog is first built. A reused
                // dialog keeps whatever gender it already holds.
                gender = -1
                setContentView(R.layout.dialog_modify_gender)
                val window = window
                if (window != null) {
                    val params = window.attributes
                    params.dimAmount = 0.75f
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    params.height = BizUtils.dpToPx(280f)
                    // 将属性设置给窗体
                    window.setGravity(Gravity.BOTTOM)
                    window.setWindowAnimations(R.style.up_down_animation)
                    window.attributes = params
                }
                maleIcon = findViewById(R.id.gender_male)
                maleText = findViewById(R.id.tv_gender_male)
                maleLayout = findViewById(R.id.v_male)
                femaleIcon = findViewById(R.id.gender_female)
                femaleText = findViewById(R.id.tv_gender_female)
                femaleLayout = findViewById(R.id.v_female)
                // Each icon gets a GenderClickListener bound to this dialog: byte tag 0 for the
                // male icon and 1 for the female one. The text and layout views get no listener
                // here.
                maleIcon?.setOnClickListener(GenderClickListener(this, 0.toByte()))
                femaleIcon?.setOnClickListener(GenderClickListener(this, 1.toByte()))
            }
            activity.modifyGenderDialog = dialog
        }
        dialog.genderListener = GenderSelectCallback(activity)
        dialog.show()
        activity.modifyGenderDialog?.updateViews()
    }
}
