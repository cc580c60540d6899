/*
 * Shows a full-screen, dimmed dialog announcing a level upgrade and listing the privileges it
 * unlocks in a horizontal list. The caller assigns levelMessage before the views are set up.
 * initViews then reads its type to pick the title, gradient colours, background and highlight
 * colour, and hands privilegeList to the adapter, which reads levelMessage again while binding
 * each card. highlightText colours the part of the upgrade message that matches the highlight
 * string. The status-bar styling applied in initViews is released in onDestroyView.
 */
package chat.bithouse.kachi.level.dialog

import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.getLocalizedText
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.dialog.BaseVBFDialogFragment
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView
import chat.bithouse.kachi.databinding.DialogRightsAndInterestsBinding
import chat.bithouse.kachi.level.bean.LevelMessage
import chat.bithouse.kachi.main.my.decoration.DecorationActivity

import coil.Coil
import coil.request.ImageRequest

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar

import unnamed.CommonUtils
import unnamed.MiscUtils

class RightsAndInterestsDialog :
    BaseVBFDialogFragment<DialogRightsAndInterestsBinding>() {

    companion object {
        /**
         * Colours only the first occurrence of highLineString; if it is not found, the text comes
         * back with no span. Example: string "Level 5 reached" with highlight "5" gives start 6
         * and end 7, so exactly one character is coloured.
         */
        @JvmStatic
        fun highlightText(highLineColor: Int, string: String, highLineString: String): SpannableString {
            val spannableString = SpannableString(string)
            val start = string.indexOf(highLineString)
            if (start != -1) {
                val end = start + highLineString.length
                spannableString.setSpan(
                    ForegroundColorSpan(highLineColor),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            return spannableString
        }
    }

    /**
     * Must be set before the views are initialised. While it is null, initViews wires only the
     * close and jump buttons, and the list stays empty.
     */
    var levelMessage: LevelMessage? = null

    override fun getDimAmount(): Float = 0.85f

    override fun getHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun getWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT

    /**
     * Builds a full-screen window with zero padding and the dim amount above. It gives the window
     * a transparent background and lets back or an outside touch cancel the dialog.
     */
    override fun applyWindowStyle() {
        dialog?.window?.let { window ->
            val windowParams = MiscUtils.setPaddingAndGetParams(window, 0, 0, 0, 0)
            val width = getWidth()
            windowParams.width = width
            val height = getHeight()
            windowParams.height = height
            windowParams.gravity = Gravity.CENTER_VERTICAL
            windowParams.dimAmount = getDimAmount()
            window.attributes = windowParams
            window.setBackgroundDrawable(ColorDrawable())
            dialog?.setCanceledOnTouchOutside(true)
            dialog?.setCancelable(true)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        return DialogRightsAndInterestsBinding.inflate(inflater, container, false)
    }

    /**
     * Binds each privilege card. Items are typed Any, but every one is cast to
     * LevelMessage.Privilege, so a list holding anything else fails with a ClassCastException.
     */
    val adapter = object : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_rights_and_interests, null) {
        override fun convert(holder: BaseViewHolder, item: Any) {
            item as LevelMessage.Privilege
            // A missing name or missing translations show as an empty label.
            holder.setText(R.id.iv_name, item.name?.languages?.getLocalizedText() ?: "")
            holder.getView<ImageView>(R.id.iv_icon).let {
                val imageLoader = Coil.imageLoader(it.context)
                val request = ImageRequest.Builder(it.context).data(item.pic)
                CommonUtils.loadImageInto(request, it, imageLoader)
            }

            // Only type "1" gets the yellow text and wealth card; every other type, including "2",
            // falls to the blue charm card. levelMessage is read at bind time, so changing it
            // later affects only cards bound afterwards.
            if (levelMessage?.type == "1") {
                holder.setTextColor(R.id.iv_name, context.getColor(R.color.color_yellow_c87648))
                holder.getView<AppCompatImageView>(R.id.iv_bg)
                    .setImageResource(R.drawable.bg_rights_wealth_card_bg)
            } else {
                holder.setTextColor(R.id.iv_name, context.getColor(R.color.color_blue_9f64bd))
                holder.getView<AppCompatImageView>(R.id.iv_bg)
                    .setImageResource(R.drawable.bg_rights_charm_card_bg)
            }
        }
    }

    override fun initViews() {
        binding?.let { binding ->
            context?.let { context ->
                ImmersionBar.with(this, true).apply {
                    // Makes the bars transparent with light status-bar icons; this setup is
                    // released in onDestroyView.
                    transparentBar()
                    statusBarDarkFont(false)
                    init()
                }

                binding.ivClose.setSingleClickListener {
                    dismiss()
                }

                binding.tvJumpDetail.setSingleClickListener {
                    DecorationActivity.start(context)
                    // Runs after the activity is started, and does not throw if the fragment state
                    // has already been saved.
                    dismissAllowingStateLoss()
                }

                levelMessage?.let { levelMessage ->
                    // Type "2" is a charm upgrade and gets the charm title and colours; every
                    // other type gets the wealth ones.
                    val array = if (levelMessage.type == "2") intArrayOf(
                        context.getColor(R.color.color_blue_66d4e4),
                        context.getColor(R.color.color_white_ffffff),
                        context.getColor(R.color.color_red_fc74ca),
                        context.getColor(R.color.color_blue_7b74fc)
                    ) else intArrayOf(
                        context.getColor(R.color.color_yellow_ffc643),
                        context.getColor(R.color.color_yellow_fff5d9),
                        context.getColor(R.color.color_yellow_ffe28a),
                        context.getColor(R.color.color_yellow_ffe344)
                    )

                    binding.tvUpTitle.setGradient(array, GradientTextView.GradientDirection.Horizontal)

                    binding.tvJumpDetail.text = StringUtils.getString(R.string.dengji_shengji_chakan)
                    // The title follows the same split as the colours: "2" gets the charm string,
                    // any other type gets the other one.
                    binding.tvUpTitle.text = StringUtils.getString(if (levelMessage.type == "2") R.string.shengji_meili_biaoti else R.string.caifu_shengji_gognxi)

                    binding.rvContent.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    binding.rvContent.adapter = adapter
                    // setList replaces any cards left from an earlier call rather than appending
                    // to them.
                    adapter.setList(levelMessage.privilegeList)

                    // With zero or one privilege, the content background is hidden but still takes
                    // up its space, because isInvisible maps to INVISIBLE, not GONE.
                    binding.ivContentBg.isInvisible = levelMessage.privilegeList.size <= 1

                    // The background and the highlighted message are set only for types "1" and
                    // "2". Any other type leaves tvUpTitleMsg and the background as the layout
                    // defines them.
                    if (levelMessage.type == "1") {
                        this.binding?.also { binding ->
                            this.context?.let { context ->
                                binding.ivContentBg.setBackgroundResource(R.drawable.bg_level_rights_wealth_bg)

                                // A missing upgrade text or highlight falls back to an empty
                                // string before highlighting.
                                val msg = levelMessage.upgradeText?.getLocalizedText() ?: "";
                                val highLine = levelMessage.upgradeTextHighLine?.getLocalizedText() ?: ""
                                binding.tvUpTitleMsg.text = highlightText(context.getColor(R.color.color_yellow_ffe34f), msg, highLine)
                            }
                        }
                    } else if (levelMessage.type == "2") {
                        // Same steps as the type "1" branch, but with the charm background and a
                        // red highlight colour.
                        this.binding?.also { binding ->
                            this.context?.let { context ->
                                binding.ivContentBg.setBackgroundResource(R.drawable.bg_level_rights_charm_bg)

                                val msg = levelMessage.upgradeText?.getLocalizedText() ?: "";
                                val highLine = levelMessage.upgradeTextHighLine?.getLocalizedText() ?: ""
                                binding.tvUpTitleMsg.text = highlightText(context.getColor(R.color.color_red_f45bff), msg, highLine)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Releases the ImmersionBar setup tied to this dialog after the base class tears down the
        // view. This step is skipped if the dialog or activity is already gone.
        super.onDestroyView()
        dialog?.also { dialog ->
            activity?.also { activity ->
                ImmersionBar.destroy(activity, dialog)
            }
        }
    }
}
