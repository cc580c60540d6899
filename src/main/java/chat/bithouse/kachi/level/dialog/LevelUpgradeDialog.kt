/*
 * Shows a full-screen, dimmed dialog that announces a level upgrade, styled from a LevelMessage
 * assigned before it is shown. afterViews sets up a transparent status bar and wires the close
 * button. It then uses the message's type to choose the title gradient, the highlight colour and
 * the panel backgrounds, and loads the level images. The upgrade text comes from
 * makeHighlightedText, which colours the highlighted phrase inside it. A detail link opens the
 * level web page and closes the dialog, and onDestroyView releases the ImmersionBar that
 * afterViews set up.
 */
package chat.bithouse.kachi.level.dialog

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.getLocalizedText
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.dialog.BaseVBFDialogFragment
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView
import chat.bithouse.kachi.biz.baseui.widget.drawable.createRoundDrawable
import chat.bithouse.kachi.databinding.DialogWealthLevelUpgradeBinding
import chat.bithouse.kachi.level.bean.LevelMessage
import coil.load
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.util.SmartUtil
import unnamed.MiscHelpers

class LevelUpgradeDialog : BaseVBFDialogFragment<DialogWealthLevelUpgradeBinding>() {

    /**
     * Read only in afterViews, so it must be assigned before the views are created; when it is
     * null, only the close button is wired.
     */
    var levelMessage: LevelMessage? = null

    override fun getWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getHeight(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    /**
     * Dims the activity behind the dialog to 85 percent; applied in applyWindowStyle.
     */
    override fun getDimAmount(): Float {
        return 0.85f
    }

    /**
     * Sizes the window to fill the screen through getWidth and getHeight, then lets back presses
     * and outside touches cancel it.
     */
    override fun applyWindowStyle() {
        val window = dialog?.window ?: return
        // Clears the decor view's default padding so the MATCH_PARENT content reaches the screen
        // edges.
        window.decorView.setPadding(0, 0, 0, 0)
        val params = window.attributes
        params.width = getWidth()
        params.height = getHeight()
        params.gravity = Gravity.CENTER_VERTICAL

        params.dimAmount = getDimAmount()

        window.attributes = params
        // A ColorDrawable created without a colour is transparent, so only the dim layer shows
        // around the layout.
        window.setBackgroundDrawable(ColorDrawable())
        dialog?.apply {
            setCanceledOnTouchOutside(true)
            setCancelable(true)
        }
    }


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return DialogWealthLevelUpgradeBinding.inflate(inflater, container, false)
    }

    /**
     * Returns early when the binding or context is missing, so nothing is styled once the view is
     * gone.
     */
    override fun afterViews() {
        val binding = binding ?: return
        context ?: return
        // Makes the status bar transparent with light icons over the dark dim;
        // ImmersionBar.destroy in onDestroyView undoes this.
        val mImmersionBar = ImmersionBar.with(this, true)
        mImmersionBar.transparentBar()
        mImmersionBar.statusBarDarkFont(false)
        mImmersionBar.init()
        binding.ivClose.setSingleClickListener {
            dismiss()
        }
        levelMessage?.let {
            val context = context ?: return
            // Type "1" uses the wealth-named drawables and yellow colours, and "2" uses the
            // charm-named ones. Any other type skips this styling and leaves the layout defaults,
            // but the icon and detail link below are still set.
            when (it.type) {
                "1" -> {
                    binding.ivLevel1.setBackgroundResource(R.drawable.bg_wealth_level_1_bg)
                    binding.ivLevel2.setBackgroundResource(R.drawable.bg_wealth_level_2_bg)

                    binding.tvUpTitle.gradientColors(
                        intArrayOf(
                            context.getColor(R.color.color_yellow_ffc643),
                            context.getColor(R.color.color_yellow_fff5d9),
                            context.getColor(R.color.color_yellow_ffe28a),
                            context.getColor(R.color.color_yellow_ffe344)
                        ), GradientTextView.GradientDirection.Horizontal
                    )
                    binding.tvUpTitle.text = StringUtils.getString(R.string.shengji_caifu_biaoti)

                    binding.ivLevelIconCount.load(it.levelPic)

                    // orEmpty turns missing text maps into empty strings, so makeHighlightedText
                    // always gets non-null input.
                    binding.tvUpMsg.text = makeHighlightedText(
                        context.getColor(R.color.color_yellow_ffe34f),
                        it.upgradeText?.getLocalizedText().orEmpty(),
                        it.upgradeTextHighLine?.getLocalizedText().orEmpty()
                    )

                    // Outer panel, built with a white-centred set of transparent colours, a 16dp
                    // radius and a 1dp value, both converted to pixels.
                    binding.vBgLevel1.background = createRoundDrawable(
                        intArrayOf(
                            context.getColor(R.color.color_transparent_white),
                            context.getColor(R.color.color_transparent_white),
                            context.getColor(R.color.color_white_ffffff),
                            context.getColor(R.color.color_transparent_white),
                            context.getColor(R.color.color_transparent_white),
                        ), SmartUtil.dp2px(16f).toFloat(), SmartUtil.dp2px(1f).toFloat()
                    )
                    // Inner panel: a top-left to bottom-right gradient of two colours, with 16dp
                    // corners that match the outer panel.
                    binding.vBgLevel2.background = GradientDrawable(
                        GradientDrawable.Orientation.TL_BR,
                        intArrayOf(
                            context.getColor(R.color.color_gray_cc2f0407),
                            context.getColor(R.color.color_gray_cc7a2f01)
                        )
                    ).apply {
                        cornerRadius = SmartUtil.dp2px(16f).toFloat()
                    }
                }
                "2" -> {
                    // Same layout as type "1", but with charm-named drawables, a different title
                    // gradient, a different highlight colour and a different inner panel gradient.
                    binding.ivLevel1.setBackgroundResource(R.drawable.bg_charm_level_1_bg)
                    binding.ivLevel2.setBackgroundResource(R.drawable.bg_charm_level_2_bg)

                    binding.tvUpTitle.gradientColors(
                        intArrayOf(
                            context.getColor(R.color.color_blue_66d4e4),
                            context.getColor(R.color.color_white_ffffff),
                            context.getColor(R.color.color_red_fc74ca),
                            context.getColor(R.color.color_blue_7b74fc)
                        ), GradientTextView.GradientDirection.Horizontal
                    )
                    binding.tvUpTitle.text = StringUtils.getString(R.string.shengji_meili_biaoti)

                    binding.ivLevelIconCount.load(it.levelPic)

                    binding.tvUpMsg.text = makeHighlightedText(
                        context.getColor(R.color.color_red_f45bff),
                        it.upgradeText?.getLocalizedText().orEmpty(),
                        it.upgradeTextHighLine?.getLocalizedText().orEmpty()
                    )

                    binding.vBgLevel1.background = createRoundDrawable(
                        intArrayOf(
                            context.getColor(R.color.color_transparent_white),
                            context.getColor(R.color.color_transparent_white),
                            context.getColor(R.color.color_white_ffffff),
                            context.getColor(R.color.color_transparent_white),
                            context.getColor(R.color.color_transparent_white),
                        ), SmartUtil.dp2px(16f).toFloat(), SmartUtil.dp2px(1f).toFloat()
                    )
                    binding.vBgLevel2.background = GradientDrawable(
                        GradientDrawable.Orientation.TL_BR,
                        intArrayOf(
                            context.getColor(R.color.color_gray_cc0a042f),
                            context.getColor(R.color.color_red_cc7a0166)
                        )
                    ).apply {
                        cornerRadius = SmartUtil.dp2px(16f).toFloat()
                    }
                }
            }
            // Set for every type, including types that neither branch matches.
            binding.ivLevelIcon.load(it.upgradeIcon)
            binding.tvJumpDetail.text = StringUtils.getString(R.string.dengji_shengji_chakan)
            // Opens the level web page from the h5_level_url string resource with no format
            // arguments, using the application context.
            binding.tvJumpDetail.setSingleClickListener {
                MiscHelpers.openH5Url(R.string.h5_level_url, arrayOf<Any>(), BizUtils.getApp())
                // dismissAllowingStateLoss does not throw if the host's state has already been
                // saved.
                this.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Colours the first occurrence of hightText inside upTextCn and returns the text uncoloured
     * when it is absent. For example, "Reached Lv 12" with "Lv 12" gives indexOf 8 and end 13, so
     * characters 8 to 12 get the colour.
     */
    private fun makeHighlightedText(
        color: Int,
        upTextCn: String,
        hightText: String
    ): SpannableString {
        val spannableString = SpannableString(upTextCn)
        // An empty hightText matches at index 0, which gives a zero-length span at the start.
        val startIndex = upTextCn.indexOf(hightText)
        if (startIndex != -1) {
            val endIndex = startIndex + hightText.length
            spannableString.setSpan(
                ForegroundColorSpan(color),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }

    /**
     * Releases the ImmersionBar bound to this dialog and its activity; this is skipped when either
     * one is already gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dialog?.let {
            activity?.let { activity ->
                ImmersionBar.destroy(
                    activity,
                    it
                )
            }
        }
    }
}
