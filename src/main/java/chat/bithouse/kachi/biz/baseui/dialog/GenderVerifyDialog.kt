/*
 * Shows a gender-verification success popup. The caller sets avatarUrl and gender before initViews
 * runs. initViews then picks male or female artwork from gender, loads the avatar and fills in the
 * localized title, label and description. The close button dismisses the dialog through
 * dismissSafely.
 */
package chat.bithouse.kachi.biz.baseui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.dismissSafely
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.databinding.DialogGenderVerifyBinding
import chat.bithouse.kachi.biz.baseui.dialog.percentage.BaseVBDialog20PerFragment
import chat.bithouse.kachi.biz.baseui.kt.loadWithDefaults

/**
 * 性别认证成功弹窗
 */
class GenderVerifyDialog : BaseVBDialog20PerFragment<DialogGenderVerifyBinding>() {

    /**
     * Must be set before initViews runs, because initViews reads it only once. An empty value is
     * passed straight to loadWithDefaults.
     */
    var avatarUrl = ""
    var gender: String = ""

    override fun initViews() {
        // Without a binding (views not created yet), nothing is filled in.
        val vb = binding ?: return
        // This is a substring check for an uppercase "M". A value of "M" selects the male top,
        // badge, icon and bottom images, while "F" or an empty gender selects the female set.
        val isMale = gender.contains("M");
        vb.tvTitle.setText(StringUtils.getString(R.string.xingbie_renzheng_tongguo))
        vb.tvGenderLabel.text = StringUtils.getString(R.string.gender) + ": "
        vb.tvDescription.text = StringUtils.getString(R.string.xingbie_renzheng_ruowenzi)
        vb.ivAvatar.loadWithDefaults(avatarUrl);
        vb.ivTopBg.setImageResource(if (isMale) R.drawable.gender_m_top else R.drawable.gender_f_top)
        vb.ivVerifiedIcon!!.setImageResource(if (isMale) R.drawable.gender_m_badge else R.drawable.gender_f_badge)
        vb.ivGender.setImageResource(if (isMale) R.drawable.gender_m_icon else R.drawable.gender_f_icon)
        vb.ivBottomBg.setImageResource(if (isMale) R.drawable.gender_m_bottom else R.drawable.gender_f_bottom)
        vb.ivClose.setSingleClickListener {
            dismissSafely(this)
        }
    }

    override fun getAnimationStyle(): Int {
        return R.style.CenterDialogAnimation
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogGenderVerifyBinding {
        return DialogGenderVerifyBinding.inflate(inflater, container, false)
    }


}
