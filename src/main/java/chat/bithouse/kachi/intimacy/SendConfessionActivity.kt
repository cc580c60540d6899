/*
 * Shows a form for sending a confession to the user whose id is in applyUid. onCreate starts three
 * independent requests: a random declaration text for the input, the keepsake list for a
 * three-column grid, and both users' profiles. Those callbacks, the grid clicks and the confirm
 * button share selectedKeepsake and binding. Each change of selection goes through
 * applyCpResources, which redraws the link animation and the background. Confirm checks the text
 * and the selection, then sends the apply request, and error 5020 opens the charge dialog.
 */
package chat.bithouse.kachi.intimacy

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.SizeUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.kt.getMediumResizedUrl
import chat.bithouse.kachi.biz.baseui.kt.loadWithDefaults
import chat.bithouse.kachi.biz.baseui.kt.loadWithPlaceholder
import chat.bithouse.kachi.biz.baseui.recyclerview.GridItemDecoration
import chat.bithouse.kachi.biz.baseui.utils.decodeFromURL
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView
import chat.bithouse.kachi.databinding.ActivityLayoutSendConfessionBinding
import chat.bithouse.kachi.intimacy.bean.IntimateSpaceBean
import chat.bithouse.kachi.intimacy.bean.KeepsakeBean
import chat.bithouse.kachi.intimacy.bean.RandomDeclarationBean
import chat.bithouse.kachi.intimacy.request.ConfessionApplyRequest
import chat.bithouse.kachi.intimacy.request.ConfessionRandomRequest
import chat.bithouse.kachi.intimacy.request.IntimateKeepsakeListRequest
import chat.bithouse.kachi.intimacy.request.IntimateSpaceInfoRequest
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.payment.ui.ChargeDialog
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar

class SendConfessionActivity : BizBaseActivity() {

    companion object {
        /**
         * Grid position chosen once the keepsake list arrives: 0 selects the first keepsake
         * returned.
         */
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Partner id, filled from the launch intent by the Autowired injector. It is sent as
     * partnerUid by the keepsake-list, space-info and apply requests, so it needs its value before
     * onCreate issues them, and it stays empty when no extra is given.
     */
    @JvmField
    var applyUid: String = ""

    private val giftAdapter = object : BaseQuickAdapter<KeepsakeBean, BaseViewHolder>(R.layout.list_item_intimate_confession_gift) {
        override fun convert(holder: BaseViewHolder, item: KeepsakeBean) {
            // The highlight border follows selectedKeepsake by == on KeepsakeBean, so it depends
            // on that class's equals.
            val isSelect = selectedKeepsake == item
            holder.setBackgroundResource(R.id.container, if (isSelect) R.drawable.round12_white_border_ff6cc4 else R.drawable.round12_f1f9fc)
            holder.getView<ImageView>(R.id.logoIV).loadWithPlaceholder(item.icon.getMediumResizedUrl(), R.drawable.icon_confession_gift_def)
            holder.getView<TextView>(R.id.contentTV).text = item.name
            holder.getView<TextView>(R.id.coinsTV).text = item.price.toString()
        }
    }.apply {
        // A tap changes the selection, redraws the CP resources and rebinds every row, so the old
        // item loses its border as the new one gains it.
        setOnItemClickListener { _, _, position ->
            selectedKeepsake = getItem(position)
            applyCpResources()
            notifyDataSetChanged()
        }
    }

    /**
     * Stays null until the list loads with at least one item or the user taps one; confirm does
     * nothing while it is null.
     */
    private var selectedKeepsake: KeepsakeBean? = null
    private var binding: ActivityLayoutSendConfessionBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLayoutSendConfessionBinding.inflate(layoutInflater, null, false)
        setContentView(binding?.root)
        ImmersionBar.with(this, false).transparentBar()
            .statusBarDarkFont(true).init()
        EventAgentWrapper.track("confess_expo")
        (binding ?: return).run {
            topBar.setTitle(StringUtils.getString(R.string.biaobai_wenan_biaoti))
            tvRoomTips.text = StringUtils.getString(R.string.biaobai_qinglv_xiaoguo)
            titleTV.setGradient(intArrayOf(
                getColor(R.color.color_red_ff54d7),
                getColor(R.color.color_red_ff757c),
                getColor(R.color.color_red_ff54d7),
            ), GradientTextView.GradientDirection.Vertical)
            // Gender "M" gets one set of title, tip and button strings and any other value the
            // second set; the same check sets applyType in the apply request.
            titleTV.text = getString(if (BizUtils.getUserGender() == "M") R.string.biaobai_wenan_biaoti else R.string.biaobai_yaoqing_anniu)
            tipsTV.text = getString(if (BizUtils.getUserGender() == "M") R.string.biaobai_xinwu_tishi else R.string.biaobai_yaoqing_tishi)
            confirmTV.text = getString(if (BizUtils.getUserGender() == "M") R.string.qinmi_tequan_biaobai else R.string.biaobai_yaoqing_anniu)
            contentET.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(sequence: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
                }

                // Trimming inside afterTextChanged fires this callback again at length 100, which
                // skips the trim and only updates the counter. For example, pasting 120 characters
                // deletes 100..120, moves the cursor to 100 and shows "100/100".
                override fun afterTextChanged(editable: Editable) {
                    // Input is capped at 100 characters
                    if (editable.length > 100) {
                        editable.delete(100, editable.length)
                        contentET.setSelection(100)
                    }
                    // In RTL layouts the limit is written first, e.g. "100/37" for 37 characters.
                    sizeTV.text = if (BizUtils.isRtl()) {
                        "100/${editable.length}"
                    } else {
                        "${editable.length}/100"
                    }
                }

            })
            mList.layoutManager = GridLayoutManager(this@SendConfessionActivity, 3)
            // Three columns, with 14dp spacing from GridItemDecoration.
            mList.addItemDecoration(GridItemDecoration(0, SizeUtils.dp2px(14f), SizeUtils.dp2px(14f)))
            mList.adapter = giftAdapter
            // Asks for another random declaration, which replaces whatever the user typed.
            refreshIV.setSingleClickListener {
                addHttpEngine(ConfessionRandomRequest().apply {
                    listener = object : SimpleModelRequestListener<RandomDeclarationBean>() {
                        override fun onData(info: BizInfo<*>?) {
                            ((info?.data as? RandomDeclarationBean)?.content.isNullOrBlank()).run {
                                refreshIV.setVisible(!this)
                                refreshTV.setVisible(!this)
                            }
                            (info?.data as? RandomDeclarationBean)?.apply {
                                // This runs for any non-null bean, so blank content also
                                // overwrites the input.
                                contentET.setText(content)
                            }
                        }
                    }
                }.execute())
            }
            confirmTV.setSingleClickListener {
                // A blank or whitespace-only message stops the send with a gender-specific toast.
                this@SendConfessionActivity.takeIf { contentET.text.isBlank() }?.apply {
                    val message = if (BizUtils.getUserGender() == "M") R.string.biaobai_qinghua_toast else R.string.biaobai_yaoqing_toast
                    showToastMessage(getString(message))
                    return@setSingleClickListener
                }
                // Without a selected keepsake, the send stops without any message.
                this@SendConfessionActivity.takeIf { selectedKeepsake == null }?.apply {
                    return@setSingleClickListener Unit
                }
                addHttpEngine(ConfessionApplyRequest().apply {
                    partnerUid = ""
                    applyType = 1
                    declarationText = ""

                    // applyType is 1 for gender "M" and 2 otherwise. keepsakeId cannot reach the 0
                    // fallback here, because a null selection returned above.
                    applyType = if (BizUtils.getUserGender() == "M") 1 else 2
                    partnerUid = this@SendConfessionActivity.applyUid
                    keepsakeId = selectedKeepsake?.id ?: 0
                    declarationText = contentET.text.toString()
                    listener = object : SimpleModelRequestListener<String>() {

                        override fun onData(info: BizInfo<*>?) {
                            // On success, a toast is shown and the screen closes.
                            showToastMessage(getString(R.string.qinmi_chenggong_biaobai))
                            finish()
                        }

                        override fun onError(code: Int, msg: String?, info: BizInfo<*>?) {
                            // 5020: not enough balance, open the charge dialog
                            if (code == 5020) {
                                ChargeDialog().run {
                                    businessType = 6
                                    commitFragment(this@SendConfessionActivity.supportFragmentManager, null)
                                }
                            } else {
                                showToastMessage(msg)
                            }
                        }

                    }
                }.executeStream())
            }
        }

        // Initial text load, handled like the refresh button. It reads binding through safe calls
        // because the answer arrives later.
        this@SendConfessionActivity.addHttpEngine(ConfessionRandomRequest().apply {
            listener = object : SimpleModelRequestListener<RandomDeclarationBean>() {
                override fun onData(info: BizInfo<*>?) {
                    ((info?.data as? RandomDeclarationBean)?.content.isNullOrBlank()).run {
                        binding?.refreshIV?.setVisible(!this)
                        binding?.refreshTV?.setVisible(!this)
                    }
                    (info?.data as? RandomDeclarationBean)?.apply {
                        binding?.contentET?.setText(content)
                    }
                }
            }
        }.execute())

        addHttpEngine(IntimateKeepsakeListRequest().apply {
            partnerUid = this@SendConfessionActivity.applyUid
            listener = object : SimpleModelRequestListener<ArrayList<KeepsakeBean>>() {
                override fun onData(info: BizInfo<*>?) {
                    (info?.data as? ArrayList<KeepsakeBean>)?.let {
                        if (it.isNotEmpty()) {
                            selectedKeepsake = it[DEFAULT_INDEX]
                            applyCpResources()
                        }
                        giftAdapter.setList(it)
                    }
                }
            }
        }.execute())

        // Loads both users for the header: myInfo on the left and partnerInfo on the right.
        // Nothing is drawn unless both are present.
        addHttpEngine(IntimateSpaceInfoRequest().apply {
            partnerUid = ""
            partnerUid = this@SendConfessionActivity.applyUid
            listener = object : SimpleModelRequestListener<IntimateSpaceBean>() {
                override fun onData(info: BizInfo<*>?) {
                    (info?.data as? IntimateSpaceBean)?.let {
                        if (it.myInfo != null && it.partnerInfo != null) {
                            it.myInfo?.let { info ->
                                binding?.imgAnchorAvatarLeft?.loadWithDefaults(info.avatar)
                                binding?.tvNicknameLeft?.setText(info.nickname)
                                info.avatarFrame?.apply {
                                    // The avatar frame's resource is decoded into the left
                                    // animation view only when the frame and its resource are
                                    // non-null.
                                    resource?.let { svg -> binding?.svgaLeft?.decodeFromURL(path = svg) }
                                }
                                binding?.ivSexLeft?.setImageResource(if (info.isMale) R.drawable.icon_circle_sex_male else R.drawable.icon_circle_sex_female)
                            }
                            it.partnerInfo?.let { info ->
                                binding?.imgAnchorAvatarRight?.loadWithDefaults(info.avatar)
                                binding?.tvNicknameRight?.setText(info.nickname)
                                info.avatarFrame?.apply {
                                    this.resource?.let { svg -> binding?.svgaRight?.decodeFromURL(path = svg) }
                                }
                                binding?.ivSexRight?.setImageResource(if (info.isMale) R.drawable.icon_circle_sex_male else R.drawable.icon_circle_sex_female)
                                // The three requests can finish in any order, so the CP resources
                                // are applied again here. This call uses only selectedKeepsake and
                                // does nothing until a keepsake is chosen.
                                this@SendConfessionActivity.applyCpResources()
                            }
                        }
                    }
                }
            }
        }.execute())
    }

    /**
     * Does nothing without a selection or a binding. A missing resource URL becomes an empty path.
     */
    private fun applyCpResources() {
        takeIf { selectedKeepsake != null }?.apply {
            takeIf { binding != null }?.apply {
                val cpResource = selectedKeepsake?.cpLinkResource?.url ?: ""
                binding?.svgaLink?.decodeFromURL(path = cpResource)
                val bgResource = selectedKeepsake?.cpBgResource?.url ?: ""
                // The extension test uses the last path segment, or the whole string when it has
                // no '/', in lower case. For example, ".../a/Bg.SVGA" gives "bg.svga" and shows
                // the SVGA view, while ".../a/bg.png" shows the ImageView.
                val ext = bgResource.substringAfterLast('/', bgResource).lowercase()
                if (ext.endsWith(".svga")) { // SVGA
                    // Only one of the two background views is left visible, so switching between
                    // an image keepsake and an SVGA keepsake does not stack them.
                    binding?.ivRoomBg?.setVisibility(View.GONE)
                    binding?.svgaCoupleBg?.setVisible(true)
                    binding?.svgaCoupleBg?.decodeFromURL(path = bgResource)
                } else { // 普通图片
                    binding?.svgaCoupleBg?.setVisibility(View.GONE)
                    binding?.ivRoomBg?.setVisible(true)
                    binding?.ivRoomBg?.load(bgResource)
                }
            }
        }
    }
}
