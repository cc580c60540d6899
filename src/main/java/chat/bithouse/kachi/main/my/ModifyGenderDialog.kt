/*
 * Holds the views and the selected gender for a gender-choice dialog, and updateViews repaints
 * those views from gender. Callers assign the view fields and gender, then call updateViews.
 * genderListener receives the chosen gender as a string code.
 */
package chat.bithouse.kachi.main.my

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.setVisible

/**
 *  修改性别弹框
 */
class ModifyGenderDialog : Dialog {

    var maleIcon: ImageView? = null
    var femaleIcon: ImageView? = null
    var maleText: TextView? = null
    var femaleText: TextView? = null
    var maleLayout: View? = null
    var femaleLayout: View? = null

    /**
     * Any other value, such as DEFAULT_VALUE 0, leaves both icons unselected and both labels at
     * half alpha.
     */
    var gender = 0 //1 男  2 女

    var genderListener: GenderSelectListener? = null

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    /**
     * Each view is touched through ?., so unassigned views are skipped. For example, gender 2
     * shows the female icon selected, sets the female text to alpha 1, passes true to femaleLayout
     * and false to maleLayout.
     */
    fun updateViews() {
        maleIcon?.setImageResource(
            when (gender) {
                1 -> R.drawable.register_gender_male_selected
                else -> R.drawable.register_gender_male_default
            }
        )

        femaleIcon?.setImageResource(
            when (gender) {
                2 -> R.drawable.register_gender_female_selected
                else -> R.drawable.register_gender_female_default
            }
        )

        maleText?.alpha = when (gender) {
            1 -> 1f
            else -> 0.5f
        }

        maleLayout?.setVisible(gender == 1)

        femaleText?.alpha = when (gender) {
            2 -> 1f
            else -> 0.5f
        }

        femaleLayout?.setVisible(gender == 2)
    }

    interface GenderSelectListener {
        fun selectGender(code: String)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
