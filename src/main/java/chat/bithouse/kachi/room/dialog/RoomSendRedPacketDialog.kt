/*
 * Runs a bottom dialog in which the user sets up and sends a room red packet: a count, a total in
 * coins, a receipt type, a countdown option and an optional global broadcast. afterViews wires
 * everything in one pass and starts two requests. The wallet request fills in the balance. The
 * rule request replaces the default limits, the broadcast threshold and the input filters. Click
 * handlers and the rule response write the private state fields, and the send click reads them,
 * checks the typed values against ruleInfo and posts RoomSendRedPacketRequest behind a loading
 * dialog. The dialog closes only on success, on the 5020 error that opens ChargeDialog, or through
 * the close icon.
 */
package chat.bithouse.kachi.room.dialog

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.dialog.BaseVBFDialogFragment
import chat.bithouse.kachi.biz.baseui.input.NumberRangeInputFilter
import chat.bithouse.kachi.databinding.DialogRoomSendRedPacketBinding
import chat.bithouse.kachi.payment.data.wallet.WalletBean
import chat.bithouse.kachi.payment.manager.MyWalletManager
import chat.bithouse.kachi.payment.manager.WalletRequestListener
import chat.bithouse.kachi.payment.request.BizPaymentMyWalletRequest
import chat.bithouse.kachi.payment.ui.ChargeDialog
import chat.bithouse.kachi.room.adapter.RoomRedPacketTypeAdapter
import chat.bithouse.kachi.room.adapter.RoomRedPacketTypeItem
import chat.bithouse.kachi.room.create.request.RoomGetRedPacketRuleRequest
import chat.bithouse.kachi.room.create.request.RoomSendRedPacketRequest
import chat.bithouse.kachi.room.data.RoomRedPacketRuleInfo
import com.blankj.utilcode.util.SizeUtils
import com.google.android.flexbox.FlexboxLayoutManager
import com.galbedex.widget.RLoadingDialog
import com.galbedex.widget.dialog.base.CommonUtil
import unnamed.MiscUtils

/**
 * The state fields below start at fixed defaults, change through clicks and the rule response, and
 * are read only when the send button is clicked.
 */
class RoomSendRedPacketDialog : BaseVBFDialogFragment<DialogRoomSendRedPacketBinding>() {

    // 定制间距的 ItemDecoration
    class FlexboxItemDecoration(
        private val horizontalSpacing: Int,
        private val verticalSpacing: Int
    ) : RecyclerView.ItemDecoration() {

        /**
         * Each item gets half the spacing on every side, so two neighbours end up a full spacing
         * apart while the outer edges get only half; with 12dp that is 6dp per side and 12dp
         * between items.
         */
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            // Views without an adapter position, such as ones being removed, keep the offsets
            // RecyclerView passed in.
            if (position == RecyclerView.NO_POSITION) return

            // 设置左右间距
            outRect.left = horizontalSpacing / 2
            // Integer division drops a pixel for odd values, e.g. 13px gives 6 + 6 = 12px between
            // items.
            outRect.right = horizontalSpacing / 2

            // 设置上下间距
            outRect.top = verticalSpacing / 2
            outRect.bottom = verticalSpacing / 2
        }
    }

    /**
     * selectTime sets this to 0, 2 or 5, and it is sent unchanged as countdownOption.
     */
    private var selectedTimeType: Byte = 0 // 0: 立即执行, 2: 倒计时2分钟, 5: 倒计时5分钟
    /**
     * Only updateNoticeState changes this value, which is sent as enableGlobalNotice.
     */
    private var needNotice: Int = 0 //1:全局播报 0：不播报
    private val typeAdapter = RoomRedPacketTypeAdapter()
    /** The live id of the room the packet is sent in, sent as relateId. */
    var liveId: String = ""
    /**
     * Holds the bizType of the last clicked type item, picks the background image and is sent as a
     * string in receiptRestriction, e.g. 2 becomes "2".
     */
    private var redPacketType: Byte = 1 //发送的 类型【1.跟随;2.喜欢;】 默认1
    /**
     * Stays 0 until the rule response arrives, so before then any non-blank total passes the
     * broadcast checks.
     */
    private var noticeAmount: Int = 0 //需要发送全局播报的金币数量

    /**
     * These limits are in effect until RoomGetRedPacketRuleRequest returns data, which replaces
     * the whole object rather than single fields.
     */
    private var ruleInfo: RoomRedPacketRuleInfo = RoomRedPacketRuleInfo().apply {
        numMin = 5
        numMax = 100
        amountMin = 100
        amountMax = 5000
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        // The view is not attached here; the fragment attaches the returned root itself.
        return DialogRoomSendRedPacketBinding.inflate(inflater, container, false)
    }

    override fun afterViews() {
        binding?.apply {
            clRvType.apply {
                // Vertical scrolling is disabled, so the flex list lays out every type item in
                // place inside the dialog's own layout.
                val layoutManager: FlexboxLayoutManager =
                    object : FlexboxLayoutManager(this@RoomSendRedPacketDialog.context) {
                        override fun canScrollVertically(): Boolean {
                            return false
                        }
                    }
                clRvType.layoutManager = layoutManager
                adapter = typeAdapter
                setNestedScrollingEnabled(false)
            }
            // The guard keeps a second decoration from being added if afterViews runs again on the
            // same RecyclerView, which would double the spacing.
            if (clRvType.itemDecorationCount == 0) {
                clRvType.addItemDecoration(FlexboxItemDecoration(12.dpToPxInt(), 12.dpToPxInt()))
            }
            // The type list is fixed on the client; later clicks take bizType from these items to
            // set redPacketType.
            val items = listOf(
                RoomRedPacketTypeItem(
                    1,
                    1,
                    StringUtils.getString(R.string.red_envelope_follow)!!,
                    true
                ),
                RoomRedPacketTypeItem(
                    2,
                    2,
                    StringUtils.getString(R.string.red_envelope_likeroom)!!,
                    false
                )
            )
            typeAdapter.setList(items)
            // Picks the starting background from redPacketType's default of 1, so it matches the
            // type before any click.
            binding?.ivRedPacketBg?.setImageResource(
                if (redPacketType == 1.toByte()) {
                    R.drawable.bg_room_red_packet_default_bg
                } else {
                    R.drawable.bg_room_red_packet_like_bg
                }
            )
            // Besides reading bizType, this handler changes only the background image; it does not
            // touch the other selections.
            typeAdapter.setOnItemClickListener { _, _, pos ->
                redPacketType = typeAdapter.getItem(pos).bizType
                if (redPacketType == 1.toByte()) {
                    binding?.ivRedPacketBg?.setImageResource(R.drawable.bg_room_red_packet_default_bg)
                } else {
                    binding?.ivRedPacketBg?.setImageResource(R.drawable.bg_room_red_packet_like_bg)
                }
            }
            // The keyboard is hidden before dismissing so it does not stay open over the screen
            // underneath.
            closeIV.setSingleClickListener {
                CommonUtil.hideKeyboard(requireContext(), numberET)
                dismissAllowingStateLoss()
            }
            // On a new view both fields are empty, so this first call shows the disabled send
            // button.
            updateSendButton()

            // These texts show the default limits and are rewritten when the rule response
            // arrives.
            numLimitTV.text = StringUtils.getString(
                R.string.hongbao_xianzhi_wenan, "${ruleInfo.numMin}-${ruleInfo.numMax}"
            )
            amountLimitTV.text = StringUtils.getString(
                R.string.hongbao_xianzhi_wenan, "${ruleInfo.amountMin}-${ruleInfo.amountMax}"
            )
            // Starts with filters from the default rules; applyInputFilters runs again with the
            // server limits.
            applyInputFilters(ruleInfo)

            // Every edit to either field re-checks whether both are filled, which controls the
            // send button and the text size.
            binding?.numberET?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    updateSendButton()
                }
            })

            binding?.totalCoinsET?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    updateSendButton()
                }
            })

            // The values passed here are the ones stored in selectedTimeType and sent as
            // countdownOption.
            timeNowTV.setSingleClickListener {
                selectTime(0)
            }
            timeTwoMinTV.setSingleClickListener {
                selectTime(2)
            }
            timeFiveMinTV.setSingleClickListener {
                selectTime(5)
            }
            // Broadcast can be switched on only when the typed total reaches noticeAmount; with a
            // threshold of 1000, a total of 800 shows the hint toast and leaves the choice
            // unchanged.
            noticeNeedTV.setSingleClickListener {
                val totalCoins = totalCoinsET.text?.toString()
                if (totalCoins.isNullOrBlank() || totalCoins.toInt() < noticeAmount) {
                    MiscUtils.showFormattedToast(
                        R.string.hongbao_gonggao_fagonggao2,
                        "$noticeAmount"
                    )
                } else {
                    updateNoticeState(true)
                }
            }
            noticeNoTV.setSingleClickListener {
                updateNoticeState(false)
            }

            binding?.redPacketRecordIV?.setSingleClickListener {
                RoomRedPacketRecordDialog().commitFragment(parentFragmentManager, null)
            }
            // Checks run in order: blank count, blank total, count below or above its range, then
            // total below or above its range; the first failure shows a toast and nothing is sent.
            // With the defaults, a count of 3 shows the minimum toast with 5.
            sendTV.setSingleClickListener {
                val num = numberET.text?.toString()
                val totalCoins = totalCoinsET.text?.toString()

                if (num.isNullOrBlank()) {
                    showToastMessage(getString(R.string.hongbao_shuliang_xianzhi3))
                } else if (totalCoins.isNullOrBlank()) {
                    showToastMessage(getString(R.string.hongbao_jine_xianzhi3))
                } else {
                    val numValue = num.toInt()
                    val totalCoinsValue = totalCoins.toInt()
                    if (numValue < ruleInfo.numMin) {
                        MiscUtils.showFormattedToast(R.string.hongbao_shuliang_xianzhi2, ruleInfo.numMin)
                    } else if (numValue > ruleInfo.numMax) {
                        MiscUtils.showFormattedToast(R.string.hongbao_shuliang_xianzhi1, ruleInfo.numMax)
                    } else if (totalCoinsValue < ruleInfo.amountMin) {
                        MiscUtils.showFormattedToast(R.string.hongbao_jine_xianzhi2, ruleInfo.amountMin)
                    } else if (totalCoinsValue > ruleInfo.amountMax) {
                        MiscUtils.showFormattedToast(R.string.hongbao_jine_xianzhi1, ruleInfo.amountMax)
                    } else {
                        // The total may have been lowered after broadcast was switched on; e.g.
                        // switched on at 1000 and then edited to 500 with a threshold of 1000,
                        // needNotice is reset to 0 before the request is built.
                        if (totalCoins.isNullOrBlank() || totalCoins.toInt() < noticeAmount) {
                            //不满足，取消选中
                            updateNoticeState(false)
                        }
                        //关闭软键盘
                        CommonUtil.hideKeyboard(requireContext(), numberET)
                        // ctx falls back to the application context when the fragment has no
                        // context, so the loading dialog and the success keyboard call still get
                        // one.
                        binding?.let { d ->
                            val ctx = context ?: BizUtils.app
                            RLoadingDialog.show(ctx, false)
                            RoomSendRedPacketRequest().apply {
                                relateId = ""
                                // The fields are parsed again here; they hold the same values that
                                // passed the range checks above.
                                this.num = d.numberET.text.toString().toInt()
                                this.amount = d.totalCoinsET.text.toString().toInt()
                                // The room's liveId is the value the request carries as relateId.
                                relateId = liveId
                                countdownOption = selectedTimeType
                                enableGlobalNotice = needNotice
                                receiptRestriction = redPacketType.toString()
                                listener = object :
                                    SimpleModelRequestListener<String>() {
                                    override fun onError(
                                        code: Int,
                                        message: String,
                                        info: BizInfo<*>
                                    ) {
                                        RLoadingDialog.cancel()
                                        // The loading dialog is cancelled first; after that,
                                        // nothing touches the UI once the fragment is no longer
                                        // added, is detached, or its activity is finishing.
                                        if (!(this@RoomSendRedPacketDialog.isAdded && !this@RoomSendRedPacketDialog.isDetached && (this@RoomSendRedPacketDialog.activity == null || this@RoomSendRedPacketDialog.activity?.isFinishing == false))) {
                                            return
                                        }
                                        // Error code 5020 opens ChargeDialog with businessType 7
                                        // and closes this dialog; any other error shows the server
                                        // message and keeps the dialog open for another try.
                                        if (code == 5020) {
                                            ChargeDialog().apply {
                                                businessType = 7
                                            }.commitFragment(parentFragmentManager, null)
                                            dismissAllowingStateLoss()
                                            return
                                        }
                                        showToastMessage(message)
                                    }

                                    // On success the loading dialog is cancelled, a sent toast is
                                    // shown, the keyboard is hidden and the dialog closes.
                                    override fun onData(info: BizInfo<*>) {
                                        //数据响应成功
                                        RLoadingDialog.cancel()
                                        MiscUtils.showFormattedToast(R.string.hongbao_yifa_toast)
                                        CommonUtil.hideKeyboard(ctx, d.numberET)
                                        dismissAllowingStateLoss()
                                        val resData = info.data as String?
                                    }
                                }
                            }.executeStream().also {
                                addEngine(it)
                            }
                        }
                    }
                }

            }

            // Reading lazyInstance.value creates the wallet manager before the balance request is
            // sent.
            binding?.let { binding ->
                // 初始化钱包管理器
                MyWalletManager.lazyInstance.value
                val walletListener =
                    object : MyWalletManager.WalletListener {
                        override fun onWalletLoaded(bean: WalletBean) {
                            // Results that arrive after the dialog is detached or hidden are
                            // dropped, so a late response does not write to a stale view.
                            if (this@RoomSendRedPacketDialog.isDetached || !this@RoomSendRedPacketDialog.isVisible) {
                                return
                            }
                            // Shows balanceOuter, or 0 when the account is null.
                            binding.coinsTV.text = "${bean.account?.balanceOuter ?: 0L}"
                        }

                        override fun onWalletFailure() {
                        }
                    }

                BizPaymentMyWalletRequest().apply {
                    listener = WalletRequestListener(walletListener)
                }.execute()
            }

            // Null response data keeps the current ruleInfo, noticeAmount and filters; a later
            // response still replaces them.
            binding?.let { binding ->
                RoomGetRedPacketRuleRequest().apply {
                    listener =
                        object : SimpleModelRequestListener<RoomRedPacketRuleInfo>() {
                            override fun onData(info: BizInfo<*>) {
                                val resData = info.data as RoomRedPacketRuleInfo?
                                if (resData != null) {
                                    ruleInfo = resData
                                    binding.numLimitTV.text = StringUtils.getString(
                                        R.string.hongbao_xianzhi_wenan,
                                        "${ruleInfo.numMin}-${ruleInfo.numMax}"
                                    )
                                    // Raising the threshold here does not change a broadcast
                                    // choice already made; that is checked again only when
                                    // sending.
                                    noticeAmount = ruleInfo.openGlobalNoticeAmount
                                    binding.noticeTipsTV.text = StringUtils.getString(R.string.hongbao_gonggao_fagonggao2, noticeAmount)
                                    binding.amountLimitTV.text = StringUtils.getString(
                                        R.string.hongbao_xianzhi_wenan,
                                        "${ruleInfo.amountMin}-${ruleInfo.amountMax}"
                                    )
                                    // The resData filters replace those built from the defaults,
                                    // so typing is now limited by the server maximums.
                                    applyInputFilters(resData)
                                }
                            }
                        }
                }.execute().also {
                    addEngine(it)
                }
            }
        }
    }

    /**
     * Places the dialog at the bottom with a slide animation, full dim and a transparent
     * background. onStart later sets width, height and dimAmount again.
     */
    override fun applyWindowStyle() {
        val window = dialog?.window ?: return
        window.apply {
            MiscUtils.setPaddingAndGetParams(this, 0, 0, 0, 0).let { params ->
                params.apply {
                    width = WindowManager.LayoutParams.WRAP_CONTENT
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                    gravity = Gravity.BOTTOM
                    windowAnimations = R.style.BottomDialogAnimation
                    dimAmount = 1f
                }
                this.setAttributes(params)
            }
            // A ColorDrawable with no color argument is transparent, so only the layout's own
            // background shows.
            this.setBackgroundDrawable(ColorDrawable())
            dialog?.apply {
                // Taps outside and the back key do not close the dialog, so it can only be left
                // through the close icon or the send outcomes.
                setCanceledOnTouchOutside(false)
                setCancelable(false)
            }
        }

    }

    /**
     * Assigning the array replaces any filters the layout set; each filter is built from the
     * maximum plus one, e.g. 101 and 5001 with the defaults.
     */
    private fun applyInputFilters(info: RoomRedPacketRuleInfo) {
        val b = binding ?: return
        b.numberET.filters = arrayOf<InputFilter>(NumberRangeInputFilter(info.numMax + 1))
        b.totalCoinsET.filters = arrayOf<InputFilter>(NumberRangeInputFilter(info.amountMax + 1))
    }

    /**
     * New drawables are fetched on every call and given 16dp bounds, because
     * setCompoundDrawablesRelative draws them at the bounds they already have.
     */
    private fun selectTime(time: Int) {
        binding?.apply {
            val ctx = context ?: return
            val checkedDrawable = ctx.getDrawable(R.drawable.icon_red_packet_btn_selected)
            val uncheckedDrawable = ctx.getDrawable(R.drawable.icon_red_packet_btn_unselect)
            checkedDrawable?.setBounds(0, 0, SizeUtils.dp2px(16f), SizeUtils.dp2px(16f))
            uncheckedDrawable?.setBounds(0, 0, SizeUtils.dp2px(16f), SizeUtils.dp2px(16f))

            timeNowTV.setCompoundDrawablePadding(SizeUtils.dp2px(8f))
            // takeIf makes the radio-style choice: only the option whose value equals time gets
            // the checked icon; a value other than 0, 2 or 5 would leave all three unchecked and
            // still be stored.
            timeNowTV.setCompoundDrawablesRelative(checkedDrawable?.takeIf { time == 0 } ?: uncheckedDrawable, null, null, null)
            timeTwoMinTV.setCompoundDrawablePadding(SizeUtils.dp2px(8f))
            timeTwoMinTV.setCompoundDrawablesRelative(checkedDrawable?.takeIf { time == 2 } ?: uncheckedDrawable, null, null, null)
            timeFiveMinTV.setCompoundDrawablePadding(SizeUtils.dp2px(8f))
            timeFiveMinTV.setCompoundDrawablesRelative(checkedDrawable?.takeIf { time == 5 } ?: uncheckedDrawable, null, null, null)

            // 设置当前选中状态
            selectedTimeType = time.toByte()
        }
    }

    /**
     * Works like selectTime for the two broadcast options and maps true to 1 and false to 0 in
     * needNotice.
     */
    private fun updateNoticeState(status: Boolean) {
        binding?.apply {
            val ctx = context ?: return
            val checkedDrawable = ctx.getDrawable(R.drawable.icon_red_packet_btn_selected)
            val uncheckedDrawable = ctx.getDrawable(R.drawable.icon_red_packet_btn_unselect)
            checkedDrawable?.setBounds(0, 0, SizeUtils.dp2px(16f), SizeUtils.dp2px(16f))
            uncheckedDrawable?.setBounds(0, 0, SizeUtils.dp2px(16f), SizeUtils.dp2px(16f))

            noticeNeedTV.setCompoundDrawablePadding(SizeUtils.dp2px(8f))
            noticeNeedTV.setCompoundDrawablesRelative(checkedDrawable?.takeIf { status } ?: uncheckedDrawable, null, null, null)
            noticeNoTV.setCompoundDrawablePadding(SizeUtils.dp2px(8f))
            noticeNoTV.setCompoundDrawablesRelative(checkedDrawable?.takeIf { !status } ?: uncheckedDrawable, null, null, null)
            // 设置当前选中状态
            needNotice = if(status) 1 else 0
        }
    }

    /**
     * Only checks that both fields are filled, not their ranges, which are checked on the send
     * click. Empty fields show 14sp hint-size text and a grey, disabled button; when both are
     * filled, the text is 18sp and the button is enabled and orange.
     */
    private fun updateSendButton() {
        val b = binding ?: return
        val isNumberEmpty = b.numberET.text.isNullOrBlank()
        val isTotalCoinsEmpty = b.totalCoinsET.text.isNullOrBlank()
        b.numberET.textSize = if (isNumberEmpty) 14.0f else 18.0f
        b.totalCoinsET.textSize = if (isTotalCoinsEmpty) 14.0f else 18.0f
        if (isNumberEmpty || isTotalCoinsEmpty) {
            b.sendTV.isEnabled = false
            b.sendTV.setTextColor(Color.parseColor("#FFADAAA8"))
            b.sendTV.setBackgroundResource(R.drawable.icon_room_red_packet_send)
        } else {
            b.sendTV.isEnabled = true
            b.sendTV.setTextColor(Color.parseColor("#FFF14A0E"))
            b.sendTV.setBackgroundResource(R.drawable.icon_room_red_packet_send_enable)
        }
    }

    /**
     * On every start the window is made full width with a 0.75 dim; dialog and window are asserted
     * non-null.
     */
    override fun onStart() {
        super.onStart()
        val windowParams = dialog!!.window!!.attributes
        windowParams.apply {
            dimAmount = 0.75f
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        dialog?.window?.setAttributes(windowParams)
    }
}
