package chat.bithouse.kachi.biz.gift.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import chat.bithouse.kachi.biz.gift.databinding.BizGiftItem1Binding

class GiftItemView1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    interface GiftItemListener {

    }

    /**
     * Inflated and attached during construction, so it is ready before the init block runs.
     */
    val binding = BizGiftItem1Binding.inflate(LayoutInflater.from(context), this, true)

    var listener: GiftItemListener? get() = null
        set(value) {

        }

    fun getClRootHeight(): Int {
        return binding?.root?.height ?: 0
    }

    init {
        // Both icons clip to the shared outline; clipToOutline has no effect without an outline
        // provider.
        arrayOf(binding.imgGiftIcon, binding.imgGiftSelectBigIcon).forEach { view ->
            view.clipToOutline = true
            view.outlineProvider = GiftIconOutlineProvider.getInstance()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
