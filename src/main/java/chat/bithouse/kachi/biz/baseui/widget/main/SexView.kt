/*
 * Shows a gender badge made of a background, a male or female icon and an age text, and restyles
 * it through several entry points. Every styling path swaps the icon and the age text color by
 * sex. They differ only in the background: setSex uses a different background per sex, while
 * setRoomSex and the static applySexStyle use one background for both. All paths write the same
 * three views, so the call made last decides the look. The properties at the end store their value
 * and forward it to these setters.
 */
package chat.bithouse.kachi.biz.baseui.widget.main

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.baseui.databinding.BizSexViewBinding

class SexView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToRoot true adds the layout as this view's child during construction,
     * so every setter can style the views at once.
     */
    private val binding = BizSexViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setAge(age: String) {
        binding?.tvAge?.text = age
    }

    fun setAgeVisible(visible: Boolean) {
        binding?.tvAge?.setVisible(visible)
    }

    fun setSex(gender: String) {
        // Only the exact string "M" counts as male. Any other value, such as "m" or "F", gets the
        // female style.
        setSexDisplay(TextUtils.equals("M", gender))
    }

    private fun setSexDisplay(isMale: Boolean) {
        binding?.let {
            if (isMale) {
                it.vSex.setBackgroundResource(R.drawable.round7_1a3bbcff)
                it.ivSex.setImageResource(R.drawable.icon_sex_male_new)
                it.tvAge.setTextColor(context.getColor(R.color.color_blue_3bbcff))
            } else {
                it.vSex.setBackgroundResource(R.drawable.round7_1aff5bdb)
                it.ivSex.setImageResource(R.drawable.icon_sex_female_new)
                it.tvAge.setTextColor(context.getColor(R.color.color_red_ff5bdb))
            }
        }
    }

    companion object{
        /**
         * Lets Java call SexView.applySexStyle(view, sex). Being in the companion, it can reach
         * the view's private binding.
         */
        @JvmStatic
        fun applySexStyle(view: SexView, sex: Sex) {
            view.binding ?: return

            val isMale = sex is Sex.Male
            view.binding.apply {

                if (isMale) {
                    vSex.setBackgroundResource(R.drawable.round7_b3ffffff)
                    ivSex.setImageResource(R.drawable.icon_sex_male_new)
                    tvAge.setTextColor(view.context.getColor(R.color.color_blue_3bbcff))
                } else {
                    vSex.setBackgroundResource(R.drawable.round7_b3ffffff)
                    ivSex.setImageResource(R.drawable.icon_sex_female_new)
                    tvAge.setTextColor(view.context.getColor(R.color.color_red_ff5bdb))
                }
            }

        }

    }

    /**
     * Only two subtypes exist, so every check written as "is Sex.Male" treats anything else as
     * Female.
     */
    sealed class Sex {
        object Male : Sex()
        object Female : Sex()
    }

    fun setSex(sex: Sex) {
        setSexDisplay(isMale = sex is Sex.Male)
    }


    fun setRoomSex(sex: Sex) {
        binding ?: return

        val isMale = sex is Sex.Male
        binding.apply {
            if (isMale) {
                vSex.setBackgroundResource(R.drawable.round7_4d000000)
                ivSex.setImageResource(R.drawable.icon_sex_male_new)
                tvAge.setTextColor(context.getColor(R.color.color_blue_3bbcff))
            } else {
                vSex.setBackgroundResource(R.drawable.round7_4d000000)
                ivSex.setImageResource(R.drawable.icon_sex_female_new)
                tvAge.setTextColor(context.getColor(R.color.color_red_ff5bdb))
            }
        }

    }

    // Property forms of the setters, for Kotlin callers (setter JVM names differ from the functions').
    var age: String? = null
        /**
         * A null age is stored as null but shows as cleared text, through orEmpty.
         */
        @JvmName("assignAge") set(v) { field = v; setAge(v.orEmpty()) }
    var sex: Sex? = null
        /**
         * A null sex is stored, but the view keeps whatever style it last had.
         */
        @JvmName("assignSex") set(v) { field = v; v?.let { setSex(it) } }
    var roomSex: Sex? = null
        /**
         * This property and sex restyle the same views, so whichever is assigned later wins.
         */
        @JvmName("assignRoomSex") set(v) { field = v; v?.let { setRoomSex(it) } }
}
