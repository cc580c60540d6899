/*
 * Shows a bottom dialog where the user writes a confession and picks a keepsake gift, then sends
 * both to the partner in partnerUid. When the views are ready, afterViews fills the text box with
 * a random declaration and loads the keepsakes into a three-column grid, preselecting the first
 * one. The grid adapter and the confirm handler share selectedKeepsake: a tap on a cell changes
 * it, and confirm sends its id. Whether the user's gender is "M" picks the title, tip and button
 * texts and the applyType sent. partnerUid has to be set before confirm is tapped, because the
 * request reads it at that moment.
 */
package chat.bithouse.kachi.intimacy.dialog

import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.SizeUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.dialog.BaseVBFDialogFragment
import chat.bithouse.kachi.biz.baseui.kt.getMediumResizedUrl
import chat.bithouse.kachi.biz.baseui.kt.loadWithPlaceholder
import chat.bithouse.kachi.biz.baseui.recyclerview.GridItemDecoration
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView
import chat.bithouse.kachi.databinding.ActivityLayoutSendConfessionBinding
import chat.bithouse.kachi.intimacy.bean.KeepsakeBean
import chat.bithouse.kachi.intimacy.bean.RandomDeclarationBean
import chat.bithouse.kachi.intimacy.request.ConfessionApplyRequest
import chat.bithouse.kachi.intimacy.request.ConfessionRandomRequest
import chat.bithouse.kachi.intimacy.request.IntimateKeepsakeListRequest
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.payment.ui.ChargeDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import unnamed.MiscUtils

class SendConfessionDialog : BaseVBFDialogFragment<ActivityLayoutSendConfessionBinding>() {
    /** Set by the opener: the partner the confession is sent to. */
    var partnerUid: String = ""
    /**
     * The keepsake the grid highlights and confirm sends. It stays null until the list loads with
     * at least one item or the user taps a cell, and while it is null confirm does nothing once
     * the text is filled in.
     */
    private var selectedKeepsake: KeepsakeBean? = null

    private val adapter = object : BaseQuickAdapter<KeepsakeBean, BaseViewHolder>(
        R.layout.list_item_intimate_confession_gift,
        null
    ) {
        override fun convert(holder: BaseViewHolder, item: KeepsakeBean) {
            // The highlight is picked by equality with selectedKeepsake, so only a matching item
            // gets the bordered background and every other cell gets the plain one.
            holder.setBackgroundResource(
                R.id.container,
                if (selectedKeepsake == item) R.drawable.round12_white_border_ff6cc4 else R.drawable.round12_f1f9fc
            )
            holder.getView<ImageView>(R.id.logoIV).loadWithPlaceholder(
                item.icon.getMediumResizedUrl(),
                R.drawable.icon_confession_gift_def
            )
            holder.getView<TextView>(R.id.contentTV).text = item.name
            holder.getView<TextView>(R.id.coinsTV).text = item.price.toString()
        }
    }.apply {
        setOnItemClickListener { _, _, position ->
            selectedKeepsake = this.getItem(position)
            // Every cell is rebound, not just the tapped one, so the border moves off the old
            // selection as well as onto the new one.
            this.notifyDataSetChanged()
        }
    }

    override fun afterViews() {
        // Logs the exposure event each time the dialog's views are set up.
        EventAgentWrapper.track("confess_expo")
        // Nothing below runs if the binding is already gone.
        val binding = binding ?: return
        context?.let {
            binding.titleTV.setGradient(
                intArrayOf(
                    it.getColor(R.color.color_red_ff54d7),
                    it.getColor(R.color.color_red_ff757c),
                    it.getColor(R.color.color_red_ff54d7),
                ),
                GradientTextView.GradientDirection.Vertical
            )
        }
        // Men see the confession texts. Everyone else sees the invitation texts, and the title and
        // button then share one string.
        val isMan = BizUtils.userGender == "M"
        binding.titleTV.text = getString(if (isMan) R.string.biaobai_wenan_biaoti else R.string.biaobai_yaoqing_anniu)
        binding.tipsTV.text = getString(if (isMan) R.string.biaobai_xinwu_tishi else R.string.biaobai_yaoqing_tishi)
        binding.confirmTV.text =
            getString(if (isMan) R.string.qinmi_tequan_biaobai else R.string.biaobai_yaoqing_anniu)

        binding.contentET.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Caps the text at 100 characters however it arrives, whether typed, pasted or set
                // by the random request. For example, pasting 130 characters deletes positions 100
                // to 130 and moves the cursor to the end of the 100 that remain.
                if (s.length > 100) {
                    s.delete(100, s.length)
                    binding.contentET.setSelection(100)
                }
                // In right-to-left layouts the counter is written limit first, so 42 characters
                // show as "100/42" instead of "42/100".
                binding.sizeTV.text = if (BizUtils.isRtl()) "100/${s.length}" else "${s.length}/100"
            }

        })

        binding.mList.layoutManager = GridLayoutManager(activity, 3)
        binding.mList.addItemDecoration(
            GridItemDecoration(
                0,
                SizeUtils.dpToPx(14f),
                SizeUtils.dpToPx(14f),
            )
        )
        binding.mList.adapter = adapter

        // Each tap asks for a new random declaration and replaces whatever the user typed. The
        // watcher above still trims the result to 100 characters.
        binding.refreshIV.setSingleClickListener {
            val binding = this@SendConfessionDialog.binding ?: return@setSingleClickListener

            addEngine(ConfessionRandomRequest().apply {
                listener = object : SimpleModelRequestListener<RandomDeclarationBean>() {
                    override fun onData(info: BizInfo<*>) {
                        (info.data as RandomDeclarationBean?)?.let { response ->
                            binding.contentET.setText(response.content)
                        }
                    }
                }
            }.execute())
        }
        binding.confirmTV.setSingleClickListener {
            // A blank or whitespace-only text shows a gender-specific toast and sends nothing.
            if (binding.contentET.text.isBlank()) {
                showToastMessage(getString(if (BizUtils.userGender == "M") R.string.biaobai_qinghua_toast else R.string.biaobai_yaoqing_toast))
            } else {
                if (selectedKeepsake == null) return@setSingleClickListener
                val binding = this@SendConfessionDialog.binding ?: return@setSingleClickListener
                addEngine(ConfessionApplyRequest().apply {
                    partnerUid = this@SendConfessionDialog.partnerUid
                    // The apply type is 1 for men and 2 for everyone else, which matches the
                    // gender split used for the texts.
                    applyType = if (BizUtils.userGender == "M") 1 else 2
                    // The 0 fallback can't be reached here, because a null selection already
                    // returned above.
                    keepsakeId = selectedKeepsake?.id ?: 0
                    declarationText = binding.contentET.text.toString()
                    listener = object : SimpleModelRequestListener<String?>() {
                        override fun onError(errno: Int, errmsg: String, info: BizInfo<*>) {
                            // 5020 opens the recharge dialog instead of a toast
                            if (errno == 5020) {
                                // The charge dialog opens as a child of this dialog, with business
                                // type 6.
                                ChargeDialog().apply {
                                    businessType = 6
                                }.commitFragment(childFragmentManager, null)
                            } else {
                                showToastMessage(errmsg)
                            }
                        }

                        override fun onData(info: BizInfo<*>) {
                            showToastMessage(getString(R.string.qinmi_chenggong_biaobai))
                            // On success the dialog closes without saving its state, so the close
                            // still goes through if the host's state was already saved.
                            dismissAllowingStateLoss()
                        }

                    }
                }.executeAlt())
            }
        }

        // Prefills the text box once when the dialog opens. It uses the same request as the
        // refresh button.
        addEngine(ConfessionRandomRequest().apply {
            listener = object : SimpleModelRequestListener<RandomDeclarationBean>() {
                override fun onData(info: BizInfo<*>) {
                    (info.data as RandomDeclarationBean?)?.let { response ->
                        binding.contentET.setText(response.content)
                    }
                }
            }
        }.execute())

        addEngine(IntimateKeepsakeListRequest().apply {
            listener = object : SimpleModelRequestListener<ArrayList<KeepsakeBean>>() {
                override fun onData(info: BizInfo<*>) {
                    // A null list leaves the grid as it is. An empty list clears the grid and
                    // leaves no keepsake selected.
                    val list = info.data as ArrayList<KeepsakeBean>?
                    if (list != null) {
                        if (list.isNotEmpty()) {
                            // The first keepsake is chosen before setList, so the first bind
                            // already draws it with the highlight border.
                            selectedKeepsake = list[0]
                        }
                        adapter.setList(list)
                    }
                }
            }
        }.execute())
    }

    override fun applyWindowStyle() {
        val window = dialog?.window ?: return
        // Starts from the window's layout params with all padding set to zero, then turns the
        // window into a bottom sheet that is as wide and tall as its content.
        val paddingParams = MiscUtils.setPaddingAndGetParams(window, 0, 0, 0, 0)
        paddingParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        paddingParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        paddingParams.gravity = Gravity.BOTTOM
        paddingParams.windowAnimations = R.style.BottomDialogAnimation
        paddingParams.dimAmount = 1f
        window.attributes = paddingParams
        // A default ColorDrawable is transparent, so only the layout's own background shows.
        window.setBackgroundDrawable(ColorDrawable())
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
        setupImmersionBar()
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding? {
        return ActivityLayoutSendConfessionBinding.inflate(inflater, container, false)
    }

    /**
     * When the dialog starts, the window is stretched to full width and the dim behind it is set
     * to 0.75.
     */
    override fun onStart() {
        super.onStart()
        val params = dialog!!.window!!.attributes
        params.dimAmount = 0.75f
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        val window = dialog?.window ?: return
        window.attributes = params
    }
}
