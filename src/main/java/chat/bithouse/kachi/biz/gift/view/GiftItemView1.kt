/*
 * Binds one BizGiftInfo into a gift cell: icons, name, price, backpack count and a lock badge.
 * Selection is shown in two ways: a big icon replaces the small one, and the view's selected state
 * is set. Both icon views are clipped to the shared GiftIconOutlineProvider shape.
 */
package chat.bithouse.kachi.biz.gift.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import chat.bithouse.kachi.biz.gift.data.BizGiftInfo
import coil.load
import chat.bithouse.kachi.biz.gift.databinding.BizGiftItem1Binding

class GiftItemView1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    interface GiftItemListener {
        fun isComboEnabled(): Boolean
        fun resetComboCount()
        fun onComboEnd()
        fun doCombo()
    }

    val binding = BizGiftItem1Binding.inflate(LayoutInflater.from(context), this, true)

    var listener: GiftItemListener? = null

    /**
     * Shows the gift's icon, name, price and backpack count; a gift locked for the given intimacy,
     * SVIP and wealth levels shows the lock icon, and a selected one its big icon.
     */
    fun setGiftData(info: BizGiftInfo, lockLevel: Int, lockType: Int, lockGroup: Int) {
        binding.imgGiftIcon.load(info.icon)
        binding.imgGiftSelectBigIcon.load(info.icon)
        binding.imgGiftSelectBigIcon.isVisible = info.isSelect
        // The small icon becomes INVISIBLE rather than GONE, so it keeps its layout space while
        // the big icon shows.
        binding.imgGiftIcon.isInvisible = info.isSelect
        binding.tvGiftName.text = info.giftname
        binding.tvGiftStar.text = info.amount
        binding.tvGiftCount.isVisible = info.checkIsBackpackGift()
        // A null num shows as "x0"; the text is set even when the count view is hidden.
        binding.tvGiftCount.text = "x${info.num ?: 0}"
        binding.ivGiftLoveLock.isVisible = info.checkIsLock(lockLevel, lockType, lockGroup)
        isSelected = info.isSelect
    }

    /**
     * Returns 0 until the cell has been laid out.
     */
    fun getClRootHeight(): Int {
        return binding?.root?.height ?: 0
    }

    /**
     * Runs after binding is initialized, because the binding property is declared above this
     * block.
     */
    init {
        arrayOf(binding.imgGiftIcon, binding.imgGiftSelectBigIcon).forEach { view ->
            view.clipToOutline = true
            view.outlineProvider = GiftIconOutlineProvider.getInstance()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
