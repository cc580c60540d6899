/*
 * Binds gift entries into grid cells, choosing one of two layouts per item and showing icon,
 * price, count, remaining time, a tag and a level icon. A full bind runs through convert(holder,
 * item), which fills the static content and then calls bindTag and bindState. Partial updates
 * arrive as PAYLOAD_SELECTION or PAYLOAD_LEVEL and redo only the tag, the state and the selection
 * animation. The selected gift is kept as a key in selectedGiftId, while selectedIconView and
 * bigIconAnimator track the one cell playing the enlarge animation, which clearSelection resets
 * whenever that cell is rebound, recycled or detached.
 */
package chat.bithouse.kachi.biz.gift.adapter

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.base.utils.parseColorOrDefault
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.baseui.utils.LevelIconConfig
import chat.bithouse.kachi.biz.gift.data.BizGiftInfo
import chat.bithouse.kachi.biz.gift.databinding.BizGiftItem1Binding
import chat.bithouse.kachi.biz.gift.view.GiftIconOutlineProvider
import coil.Coil
import coil.dispose
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import unnamed.ClickDispatcher
import unnamed.CommonUtils
import unnamed.MiscUtils
import java.util.concurrent.atomic.AtomicInteger

/**
 * Layout id 0 goes to the base class because onCreateDefViewHolder inflates its own layout for
 * each view type.
 */
class BizGiftAdapter1 : BaseQuickAdapter<BizGiftInfo, BaseViewHolder>(0) {

    /** 局部刷新用的 payload 对象 */
    companion object {
        /**
         * Payloads are compared by identity (===), so only these exact instances take the
         * partial-refresh paths; any other payload forces a full bind.
         */
        val PAYLOAD_SELECTION = Any()
        val PAYLOAD_LEVEL = Any()
        /**
         * Uses giftid when it is non-empty, otherwise id: giftid "" with id "7" gives "7". An item
         * whose key resolves to null is never reported as selected by isSelected.
         */
        fun resolveGiftKey(info: BizGiftInfo): String? = info.giftid?.ifEmpty { null } ?: info.id
        /**
         * expiresAt is in seconds, hence the multiplication by 1000. Zero, negative or
         * already-passed times give "", which callers treat as no countdown.
         */
        fun formatRemainingTime(expiresAt: Long): String {
            if (expiresAt <= 0) return ""
            val remainingMs = expiresAt * 1000 - System.currentTimeMillis()
            if (remainingMs <= 0) return ""
            // Rounds up to whole minutes: 90 s left gives (90000 + 59999) / 60000 = 2 minutes.
            val totalMinutes = (remainingMs + 59_999) / 60_000
            val totalHours = totalMinutes / 60
            val totalDays = totalHours / 24
            // Picks the largest nonzero unit, truncating: 1500 minutes gives 25 hours and then 1
            // day, so the singular day string is shown. A value of 1 uses its own singular
            // resource, and any other value is passed in as text.
            return when {
                totalDays > 0 -> if (totalDays == 1L) StringUtils.getString(R.string.daoju_shijian_tian1) else StringUtils.getString(R.string.daoju_shijian_tian, totalDays.toString())
                totalHours > 0 -> if (totalHours == 1L) StringUtils.getString(R.string.shijian_xiaoshi_xianshi1) else StringUtils.getString(R.string.shijian_xiaoshi_xianshi, totalHours.toString())
                else -> if (totalMinutes <= 1L) StringUtils.getString(R.string.shijian_fenzhong_xianshi1) else StringUtils.getString(R.string.shijian_fenzhong_xianshi, totalMinutes.toString())
            }
        }
    }

    /**
     * Colors and strings are resolved lazily, on first use during binding.
     */
    private val whiteColor by lazy { context.getColor(R.color.color_white_ffffff) }
    private val mutedColor by lazy { context.getColor(R.color.color_gray_aab7c4_alpha50) }
    private val lockedColor by lazy { context.getColor(R.color.color_gray_aab7c4) }
    private val yellowColor by lazy { context.getColor(R.color.color_yellow_fff15d) }
    private val blackColor by lazy { context.getColor(R.color.color_black_151d15) }
    private val unlockText by lazy { StringUtils.getString(R.string.award_tanchuang_button) }
    private val sendText by lazy { StringUtils.getString(R.string.biz_gift_send) }

    var enabled = true
    /**
     * These three levels feed every checkIsLock call. Assigning them directly refreshes nothing,
     * whereas updateLevels also notifies the affected cells.
     */
    var userLevel = 0
    var wealthLevel = 0
    var intimacyLevel = 0

    /**
     * Told of taps on gifts and of combos to play.
     */
    interface GiftAdapterCallback {
        fun startComboAnimation()
        fun onGiftTap(info: BizGiftInfo, iconView: View)
    }

    var callback: GiftAdapterCallback? = null

    /**
     * bigIconAnimator and selectedIconView always refer to the same single cell. selectedGiftId is
     * a key from resolveGiftKey and is independent of them.
     */
    private var bigIconAnimator: AnimatorSet? = null
    private var selectedIconView: View? = null
    private var selectedGiftId: String? = null

    val idCounter = AtomicInteger(0)

    fun resetIdCounter() {
        idCounter.set(0)
    }

    fun isSelected(info: BizGiftInfo?): Boolean =
        info != null && resolveGiftKey(info)?.equals(selectedGiftId) == true

    /**
     * Restores the scale so a view reused for another gift does not stay mid-animation. It does
     * not touch selectedGiftId.
     */
    fun clearSelection() {
        bigIconAnimator?.cancel()
        bigIconAnimator = null
        selectedIconView?.scaleX = 1f
        selectedIconView?.scaleY = 1f
        selectedIconView = null
    }

    /**
     * The old index is looked up before selectedGiftId is overwritten. Positions are shifted by
     * headerLayoutCount because data indices exclude headers. For example, moving from index 3 to
     * 5 with one header notifies positions 4 and 6.
     */
    fun setSelectedGiftId(giftId: String?) {
        if (selectedGiftId == giftId) return
        val oldIndex = data.indexOfFirst { resolveGiftKey(it) == selectedGiftId }
        selectedGiftId = giftId
        val newIndex = data.indexOfFirst { resolveGiftKey(it) == selectedGiftId }
        val payload = PAYLOAD_SELECTION
        if (oldIndex >= 0) notifyItemChanged(oldIndex + headerLayoutCount, payload)
        if (newIndex >= 0 && newIndex != oldIndex) notifyItemChanged(newIndex + headerLayoutCount, payload)
    }

    /** 更新用户等级，等级相关礼物局部刷新 */
    fun updateLevels(userLevel: Int, wealthLevel: Int, intimacyLevel: Int): Boolean {
        // Returns true only if some level changed. Only SVIP, wealth and intimacy gifts can change
        // with levels, so only they get PAYLOAD_LEVEL.
        if (this.userLevel != userLevel || this.wealthLevel != wealthLevel || this.intimacyLevel != intimacyLevel) {
            this.userLevel = userLevel
            this.wealthLevel = wealthLevel
            this.intimacyLevel = intimacyLevel
            data.forEachIndexed { index, gift ->
                if (gift.isIntimacyGift() || gift.isSVIPGift() || gift.isWealthLevelGift()) {
                    notifyItemChanged(index + headerLayoutCount, PAYLOAD_LEVEL)
                }
            }
            return true
        }
        return false
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Both layouts are bound through BizGiftItem1Binding, so each must contain every view that
        // binding expects.
        val layoutRes = if (viewType == 2) R.layout.biz_gift_item_backpack else R.layout.biz_gift_item_1

        // viewBinding 方式 绑定布局视图
        val binding = BizGiftItem1Binding.bind(
            LayoutInflater.from(parent.context).inflate(layoutRes, parent, false))

        // 为图标设置 Outline 并按其裁剪
        arrayOf(binding.imgGiftIcon, binding.imgGiftSelectBigIcon).forEach {
            // Clips both the small and the big icon to the shape from GiftIconOutlineProvider.
            it.clipToOutline = true
            it.outlineProvider = GiftIconOutlineProvider
        }

        return Holder(binding)
    }

    override fun getDefItemViewType(position: Int): Int {
        val item = getItem(position)
        // The view type values must match the check in onCreateDefViewHolder, where 2 selects the
        // backpack layout.
        return if (item.checkIsBackpackGift()) 2 else 1
    }

    class Holder(val binding: BizGiftItem1Binding) : BaseViewHolder(binding.root) {

        init {
            // 条目点击
            itemView.setOnClickListener(ClickDispatcher(this, 1.toByte()))
        }

        companion object {
            /**
             * Computed once, when the companion is first used, from 60 dp.
             */
            val iconSizePx: Int = dpToPxInt(60)

            @JvmStatic
            fun loadImage(iconView: ImageView, url: String?) {
                // Requests a fixed square of iconSizePx, reusing any memory-cached image for the
                // same url as the placeholder. Error and null data both show the default drawable.
                Coil.imageLoader(iconView.context).enqueue(ImageRequest.Builder(iconView.context).data(url).target(iconView).size(iconSizePx, iconSizePx).placeholderMemoryCacheKey(url).apply {
                    error(R.drawable.register_gift_square_def_dark)
                    fallback(R.drawable.register_gift_square_def_dark)
                }.build())
            }
        }

    }

    /** [bindState] 只更新状态相关项目 */
    fun bindState(holder: Holder, item: BizGiftInfo) {
        val binding = holder.binding
        val isSelected = isSelected(item)
        val isLocked = item.checkIsLock(userLevel, wealthLevel, intimacyLevel)
        val isExperiment = item.checkIsExperiment()

        // 大图显示控制
        binding.imgGiftSelectBigIcon.setVisible(isSelected)
        // Exactly one icon and its spacer are visible: the big pair when the item is selected, the
        // small pair otherwise.
        binding.bizSpaceBigIcon.setVisible(isSelected)
        binding.imgGiftIcon.setVisible(!isSelected)
        binding.bizSpaceIcon.setVisible(!isSelected)
        if (isSelected) {
            Holder.loadImage(binding.imgGiftSelectBigIcon, item.icon)
        } else {
            // 清理大图资源
            if (selectedIconView === binding.imgGiftSelectBigIcon) clearSelection()
            binding.imgGiftSelectBigIcon.dispose()
            binding.imgGiftSelectBigIcon.setImageDrawable(null)
        }

        // 选中时字体全白，未选中时字体半透白
        val textColor = if (isSelected) whiteColor else mutedColor
        binding.tvGiftStar.setTextColor(textColor)

        // SVIP 或 财富 或 亲密度 礼物底部显示等级/亲密度区域
        val isWealthOrIntimacy = item.isSVIPGift() || item.isWealthLevelGift() || item.isIntimacyGift()
        // When selected, the level area stays visible only for an unlocked experiment gift. For
        // example, a selected unlocked experiment wealth gift keeps it, while a selected locked
        // one hides it.
        val showLevelArea = isWealthOrIntimacy && !(isSelected && (!isExperiment || isLocked))
        binding.bizSpaceGiftName.setVisible(showLevelArea)
        binding.ivGiftLove.setVisible(showLevelArea)
        binding.tvGiftLoveCount.setVisible(showLevelArea)

        // 选中时不显示名称；体验礼物仅在选中且锁定时不显示
        val showName = if (isExperiment) {
                // For experiment gifts the name is hidden only when the gift is both selected and
                // locked.
                !isSelected || !isLocked
            } else {
                !isSelected
            }
        binding.tvGiftName.setVisible(showName)
        // The lock icon appears beside the name, so it is hidden whenever the name is.
        binding.ivGiftLoveLock.setVisible(isLocked && showName)
        binding.tvGiftName.setTextColor(if (isLocked) lockedColor else whiteColor)

        // 发送按钮：选中时显示；体验礼物未锁定时不显示
        val showSend = isSelected && (!isExperiment || isLocked)
        // The send button shows for any selected non-experiment gift, and for a selected
        // experiment gift only when it is locked, where it reads the unlock text. Text, color and
        // background are set even when the button is hidden.
        binding.tvGiftSend.setVisible(showSend)
        // 文字内容与颜色
        binding.tvGiftSend.text = if (isLocked) unlockText else sendText
        binding.tvGiftSend.setTextColor(if (isLocked) yellowColor else blackColor)
        binding.tvGiftSend.setBackgroundResource(if (isLocked) R.drawable.bg_gift_item_send_lock else R.drawable.bg_gift_item_send_un_lock)

        // 选中背景
        binding.bizVGiftBg.setVisible(isSelected)
    }

    fun bindTag(binding: BizGiftItem1Binding, item: BizGiftInfo) {

        // A missing lockInfo becomes 0 and so yields no countdown text.
        val lockTimeText = formatRemainingTime(item.lockInfo?.expiredAt ?: 0L)

        val gTag = item.currentGiftTag

        // 倒计时标签：有剩余且未锁定时显示
        val showCountdownTag = lockTimeText.isNotEmpty() && !item.checkIsLock(userLevel, wealthLevel, intimacyLevel)

        // A gift tag needs both text and a background color. The countdown takes precedence over
        // it whenever both could show.
        val showTag = !gTag?.tag.isNullOrEmpty() && !gTag?.tagBgColor.isNullOrEmpty()

        // 标签显示：倒计时或非空文案才展示
        binding.ivTagName.setVisible(showCountdownTag || showTag)
        binding.ivTagName.text = when {
            showCountdownTag -> lockTimeText
            showTag -> gTag?.tag
            else -> ""
        }

        val color = when {
            // The countdown falls back to a fixed color when the lock tag color is missing.
            showCountdownTag -> item.lockInfo?.lockTagBgColor.parseColorOrDefault("#FF4B6883")
            showTag -> gTag?.tagBgColor.parseColorOrDefault(null)
            else -> whiteColor
        }

        binding.ivTagName.backgroundTintList = ColorStateList.valueOf(color)
    }

    fun convert(holder: Holder, item: BizGiftInfo) {
        // This cell is about to be refilled, possibly with another gift, so any animation it owns
        // is stopped first.
        if (selectedIconView === holder.binding.imgGiftSelectBigIcon) {
            clearSelection()
        }

        val binding = holder.binding

        // 名称 与 图标
        Holder.loadImage(binding.imgGiftIcon, item.icon)
        binding.tvGiftName.text = item.giftname

        // 星钻 与 数量
        binding.tvGiftStar.text = item.amount

        // Count and its text are empty when num is null.
        binding.tvGiftCount.setVisible(item.num != null)
        binding.tvGiftCount.text = item.num?.let { num -> CommonUtils.concatWithInt(num, "x") } ?: ""

        // 倒数时间
        val expiresAt = item.expiresAt
        // The !! below holds because hasCountdown already checked expiresAt for null.
        val hasCountdown = expiresAt != null && !item.checkGiftIsForever()
        binding.ivTimeIcon.setVisible(hasCountdown)
        binding.tvTimeStar.setVisible(hasCountdown)
        binding.tvTimeStar.text = if (hasCountdown) formatRemainingTime(expiresAt!!) else ""


        /** 是否 显示价格 */
        val showPrice = !hasCountdown || item.checkIsBackpackGift()

        // Price is hidden while a countdown shows, except on backpack gifts, which always show it.
        binding.ivBlueDiamond.setVisible(showPrice)
        binding.tvGiftStar.setVisible(showPrice)

        bindTag(binding, item)

        // 财富/SVIP/亲密度等级图标
        val imgUrl = when {
            // A null level indexes 0, and an out-of-range level yields "". That is not null, so
            // the loader branch still runs with it.
            item.isSVIPGift() -> LevelIconConfig.vipIcons.getOrElse(item.svip ?: 0) { "" }
            item.isWealthLevelGift() -> LevelIconConfig.wealthIcons.getOrElse(item.wealthLevel ?: 0) { "" }
            item.isIntimacyGift() -> LevelIconConfig.defaultIconUrl
            else -> null
        }
        binding.ivGiftLove.apply {
            if (imgUrl != null) {
                // 加载等级图标
                val loader = Coil.imageLoader(context)
                val builder = ImageRequest.Builder(context).data(imgUrl)
                MiscUtils.enqueueImageRequest(builder, this, loader)
            } else {
                dispose()
                setImageDrawable(null)
            }
        }
        // Uses the same priority as imgUrl, so the intimacy count shows only when the gift is
        // neither SVIP nor wealth.
        binding.tvGiftLoveCount.text = if (!item.isSVIPGift() && !item.isWealthLevelGift() && item.isIntimacyGift()) item.intimacy.toString() else ""

        // 状态相关绑定（选中、锁定、实验等）
        bindState(holder, item)
    }

    /**
     * The cast holds because onCreateDefViewHolder creates only Holder instances.
     */
    override fun convert(holder: BaseViewHolder, item: BizGiftInfo) = convert(holder as Holder, item)

    /** 按 payload 局部刷新 */
    override fun convert(holder: BaseViewHolder, item: BizGiftInfo, payloads: List<Any>) {
        val h = holder as Holder
        val binding = h.binding

        if (payloads.isNotEmpty()) {
            // Any foreign payload, mixed with ours or not, falls back to a full bind.
            val isCustomPayload = payloads.any { it !== PAYLOAD_SELECTION && it !== PAYLOAD_LEVEL }
            // 存在其他 payload 时全量刷新
            if (isCustomPayload) {
                convert(h, item)
                return
            }

            // A level change can alter the lock state, which decides whether the countdown tag
            // shows, so the tag is redone. The state is always rebound.
            val shouldUpdateLevel = payloads.any { it === PAYLOAD_LEVEL }
            if (shouldUpdateLevel) bindTag(binding, item)
            bindState(h, item)

            val shouldUpdateSelection = payloads.any { it === PAYLOAD_SELECTION }
            // Only the newly selected cell animates, scaling 0.85 → 1.05 → 1 over 200 ms.
            // clearSelection first stops any animation on another cell and resets its scale.
            if (shouldUpdateSelection && isSelected(item)) {
                // 触发大图选中动画
                val bigIcon = binding.imgGiftSelectBigIcon
                clearSelection()
                selectedIconView = bigIcon
                bigIconAnimator = AnimatorSet().apply {
                    playTogether(
                        ObjectAnimator.ofFloat(bigIcon, "scaleX", 0.85f, 1.05f, 1f),
                        ObjectAnimator.ofFloat(bigIcon, "scaleY", 0.85f, 1.05f, 1f)
                    )
                    duration = 200
                    start()
                }
            }
            return
        }
        // An empty payload list means a full bind.
        convert(h, item)
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        val recycledHolder = holder as Holder
        // A recycled cell gives up the animation and its level-icon load. The big icon is released
        // by bindState on the next bind.
        if (selectedIconView === recycledHolder.binding.imgGiftSelectBigIcon) {
            clearSelection()
        }
        recycledHolder.binding.ivGiftLove.apply {
            dispose()
            setImageDrawable(null)
        }
        super.onViewRecycled(recycledHolder)
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        val recycledHolder = holder as Holder
        // Detaching only stops the animation, and the loaded images are kept.
        if (selectedIconView === recycledHolder.binding.imgGiftSelectBigIcon) {
            clearSelection()
        }
        super.onViewDetachedFromWindow(holder)
    }
}
