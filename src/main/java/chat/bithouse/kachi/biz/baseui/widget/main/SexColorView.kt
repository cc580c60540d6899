/*
 * Shows a sex icon beside an age label whose text color matches it. The styling comes from setSex,
 * which takes either a gender string or a Sex object, or from the sex property. The age text and
 * its visibility are set separately.
 */
package chat.bithouse.kachi.biz.baseui.widget.main

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.baseui.databinding.BizSexColorViewBinding

class SexColorView : ConstraintLayout {
    private val binding: BizSexColorViewBinding? = BizSexColorViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Not sealed, so other subclasses can exist; setSex(Sex) leaves the view unchanged for them.
     */
    abstract class Sex {
        object Male : Sex()
        object Female : Sex()
    }

    fun setSex(gender: String) {
        // Only the exact, case-sensitive string M selects male styling; any other value, including
        // an empty one, gets female styling.
        if (TextUtils.equals("M", gender)) {
            binding?.tvAge?.setTextColor(Color.parseColor("#FF3BBCFF"))
            binding?.ivSex?.setImageResource(R.drawable.icon_color_sex_male)
        } else {
            binding?.tvAge?.setTextColor(Color.parseColor("#FFFF5BDB"))
            binding?.ivSex?.setImageResource(R.drawable.icon_color_sex_female)
        }
    }

    fun setAge(age: String) {
        binding?.tvAge?.text = age
    }

    fun setAgeVisible(visible: Boolean) {
        binding?.tvAge?.setVisible(visible)
    }

    fun setSex(sex: Sex) {
        // Compares the argument against the two singleton objects.
        if (sex == Sex.Male) {
            binding?.tvAge?.setTextColor(Color.parseColor("#FF3BBCFF"))
            binding?.ivSex?.setImageResource(R.drawable.icon_color_sex_male)
        } else if (sex == Sex.Female) {
            binding?.tvAge?.setTextColor(Color.parseColor("#FFFF5BDB"))
            binding?.ivSex?.setImageResource(R.drawable.icon_color_sex_female)
        }
    }

    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {}

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
    }

    /** Property form of [setSex], for Kotlin callers. */
    var sex: Sex? = null
        /**
         * Assigning null stores null but keeps whatever styling the view already shows.
         */
        @JvmName("assignSex") set(v) { field = v; v?.let { setSex(it) } }
}
