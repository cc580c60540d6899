/*
 * Renders one topic item. bind stores the topic and then bindView sets the left margin, a rotating
 * background, the name and the count label. The count label appears only when the count parses to
 * a positive integer.
 */
package chat.bithouse.kachi.topic

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.dynamic.Topic
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.visible
import chat.bithouse.kachi.databinding.ItemTopicBinding

class TopicItemView : RelativeLayout {
    var topic: Topic? = null

    lateinit var binding: ItemTopicBinding

    constructor(context: Context?) : super(context) {
        binding = ItemTopicBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun getBackgroundRes(index: Int): Int {
        // Backgrounds cycle every four positions. For example, index 5 gives 5 % 4 = 1 and the
        // second drawable, while a negative index gives a negative remainder and falls to the else
        // case.
        return when (index % 4) {
            0 -> R.drawable.round16_ffe434_fffdde
            1 -> R.drawable.round16_74f3b3_deffee
            2 -> R.drawable.round16_bb8aff_fbf7ff
            3 -> R.drawable.round16_ff8cff_f6e8f6
            else -> R.drawable.round16_cef2de
        }
    }

    fun bindView(index: Int) {
        // The first item gets a 16dp left margin and later ones 8dp, and nothing changes while the
        // view has no layout params.
        binding.vRoot.layoutParams?.let {
            (it as ViewGroup.MarginLayoutParams).leftMargin = BizUtils.dp2px(if (index == 0) 16f else 8f)
        }

        binding.ivBg.setBackgroundResource(getBackgroundRes(index))

        binding.tvContent.text = topic?.name

        // A missing count counts as zero and hides the label, and a non-numeric count throws and
        // also hides it.
        try {
            val flag: Int = (topic?.count ?: "0").toInt()
            binding.tvTip.visible(flag > 0)
            binding.tvTip.text = StringUtils.getString(R.string.HR, topic?.count ?: "0")
        } catch (e: Exception) {
            binding.tvTip.visible(false)
        }

    }

    fun bind(item: Topic, position: Int) {
        this.topic = item
        // The click has no action; the listener only keeps the view clickable.
        setOnClickListener { topic }
        this.bindView(position)
    }

}
