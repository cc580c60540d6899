/*
 * Shows a real-person verification success popup. The caller sets avatarUrl, name, gender and age,
 * and initViews writes them into the bound views along with fixed title and message texts. Gender
 * only drives the age label's background and leading icon; the verified badge is the same for
 * everyone. The close button dismisses the dialog.
 */
package chat.bithouse.kachi.biz.baseui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.databinding.DialogPeopleVerifyBinding
import chat.bithouse.kachi.biz.baseui.dialog.percentage.BaseVBDialog20PerFragment
import chat.bithouse.kachi.biz.baseui.kt.loadWithDefaults

/**
 * 真人认证成功弹窗
 */
class PeopleVerifyDialog : BaseVBDialog20PerFragment<DialogPeopleVerifyBinding>() {

    var avatarUrl = ""
    var name: String = ""
    var gender: String = ""
    var age: String = ""

    override fun initViews() {
        val vb = binding ?: return
        vb.tvTitle.setText(StringUtils.getString(R.string.zhenren_renzhen_tongguotitle))
        vb.tvMsg.text = StringUtils.getString(R.string.renzheng_tanchuang_wenan2)
        vb.ivAvatar.loadWithDefaults(avatarUrl);
        vb.tvName.text = name;
        vb.tvAge.text = age;
        // This is an exact match: only "M" picks the male icon and its background. Any other
        // value, including an empty string or "m", picks the other pair.
        val isMale = gender == "M";
        vb.tvAge.setBackgroundResource(if (isMale) R.drawable.round32_3bbcff else R.drawable.round32_ff5bdb)
        // The icon goes in the start slot only; the zeros leave the top, end and bottom slots
        // empty.
        vb.tvAge.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (isMale) R.drawable.real_gender_male_icon else R.drawable.real_gender_icon,
            0,
            0,
            0
        )
        vb.ivVerifiedIcon!!.setImageResource(R.drawable.real_age_badge)
        vb.ivClose.setSingleClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun getAnimationStyle(): Int {
        return R.style.CenterDialogAnimation
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogPeopleVerifyBinding {
        return DialogPeopleVerifyBinding.inflate(inflater, container, false)
    }
}
