/*
 * Shows a confirm dialog for exchanging diamonds into coins. initViews builds one styled line from
 * two localized strings, the diamond and coin icons, and the two amounts, then wires the buttons.
 * Callers set diamondAmount, coinAmount and onConfirmCallback before the dialog shows. Confirm
 * runs the callback and then closes, while close and cancel only close. applyWindowStyle and
 * onStart each set the window's size and dim.
 */
package chat.bithouse.kachi.payment.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.databinding.DialogDiamond2coinsBinding
import chat.bithouse.kachi.biz.baseui.dialog.BaseVBFDialogFragment
import chat.bithouse.kachi.biz.baseui.widget.VerticalImageSpan
import com.blankj.utilcode.util.SizeUtils
import com.scwang.smart.refresh.layout.util.SmartUtil
import unnamed.MiscUtils

/**
 * Diamond exchange for coins dialog
 */
class Diamond2CoinsDialog : BaseVBFDialogFragment<DialogDiamond2coinsBinding>() {
    /**
     * Both amounts are printed as plain decimal text with no grouping, so 0 is shown as 0.
     */
    var diamondAmount: Long = 0
    var coinAmount: Long = 0
    var onConfirmCallback: (() -> Unit)? = null

    /**
     * Expression body: when binding is null, nothing is built and Unit is returned.
     */
    override fun initViews() = binding?.run {
        val builder = SpannableStringBuilder()
        val text1 = StringUtils.getString(R.string.zuanshi_duihuan_wenan1)
        val text2 = StringUtils.getString(R.string.zuanshi_duihuan_wenan2)

        builder.append(text1)

        // The word diamond is a placeholder whose 7 characters are covered by the icon span below,
        // so the word itself shows only when the drawable cannot be loaded.
        builder.append("diamond")
        val diamondDrawable = context?.getDrawable(R.drawable.icon_diamond_logo)
        val coinDrawable = context?.getDrawable(R.drawable.icon_coins_logo)
        diamondDrawable?.let {
            val width = SizeUtils.dp2px(20f)
            it.setBounds(0, 0, width, width)

            // The icon is 20dp square from setBounds above, and VerticalImageSpan also receives
            // two 3dp values.
            val verticalImageSpan = VerticalImageSpan(it, SmartUtil.dp2px(3f), SmartUtil.dp2px(3f))
            // The span covers exactly the placeholder: with a text1 of 10 characters, it runs from
            // 10 to 17.
            builder.setSpan(
                verticalImageSpan,
                text1.length,
                text1.length + 7,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        // The trailing space keeps the amount apart from text2 and is inside the coloured range.
        // For diamondAmount 100 after a 10-character text1, "100 " is coloured blue over 17 to 21,
        // since indexOf takes the first match.
        val text3 = "$diamondAmount "
        builder.append(text3)
        builder.setSpan(
            ForegroundColorSpan(Color.parseColor("#31B0F2")),
            builder.indexOf(text3),
            builder.indexOf(text3) + text3.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        builder.append(text2)

        // Same placeholder scheme as the diamond: 5 characters are covered by the coin icon, and
        // the word stays visible if the drawable is null.
        builder.append("coins")
        coinDrawable?.let {
            val width = SizeUtils.dp2px(20f)
            it.setBounds(0, 0, width, width)
            val verticalImageSpan = VerticalImageSpan(it, SmartUtil.dp2px(3f), SmartUtil.dp2px(3f))

            builder.setSpan(
                verticalImageSpan,
                builder.indexOf("coins"),
                builder.indexOf("coins") + 5,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        // The coin amount is appended last with nothing after it, so lastIndexOf finds this copy
        // even when the same digits appear earlier. For example, with both amounts at 100, it
        // still colours the final 100 orange.
        val text = coinAmount.toString()
        builder.append(text)

        builder.setSpan(
            ForegroundColorSpan(Color.parseColor("#F7822A")),
            builder.lastIndexOf(text),
            builder.lastIndexOf(text) + text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        contentTV.text = builder

        // The callback runs before dismissal is requested, so the caller acts while the dialog is
        // still showing.
        confirmTV.setSingleClickListener {
            onConfirmCallback?.invoke()
            dismissAllowingStateLoss()
        }

        closeIV.setSingleClickListener { dismissAllowingStateLoss() }

        cancelTV.setSingleClickListener {
            dismissAllowingStateLoss()
        }
    } ?: Unit

    /**
     * Sets zero window padding, wrap-content size, centred gravity, BottomDialogAnimation and full
     * dim. The empty ColorDrawable background leaves only the layout's own drawing visible.
     */
    override fun applyWindowStyle() {
        dialog?.window?.let {
            val layoutParams = MiscUtils.setPaddingAndGetParams(it, 0, 0, 0, 0)
            layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams?.gravity = Gravity.CENTER
            layoutParams?.windowAnimations = R.style.BottomDialogAnimation
            layoutParams?.dimAmount = 1f
            it.setAttributes(layoutParams)
            it.setBackgroundDrawable(ColorDrawable())
            dialog?.setCanceledOnTouchOutside(true)
            dialog?.setCancelable(true)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        return DialogDiamond2coinsBinding.inflate(inflater, container, false)
    }

    override fun onStart() {
        super.onStart()

        // Applied on every start, so the dialog always ends up full width with a 0.75 dim,
        // whatever applyWindowStyle set.
        val params = dialog?.window?.attributes!!
        params.dimAmount = 0.75f
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        val window = dialog?.window ?: return
        window.attributes = params
    }
}
