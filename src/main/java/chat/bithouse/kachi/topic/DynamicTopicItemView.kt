/*
 * Row view that inflates its layout when constructed and shows a topic name prefixed with a hash
 * sign.
 */
package chat.bithouse.kachi.topic

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import chat.bithouse.kachi.biz.base.data.dynamic.Topic
import chat.bithouse.kachi.databinding.ItemDynamicTopicBinding

class DynamicTopicItemView : RelativeLayout {

    lateinit var binding: ItemDynamicTopicBinding

    constructor(context: Context?) : super(context) {
        // Inflating here ensures binding is set before setModel can run.
        binding = ItemDynamicTopicBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setModel(item: Topic) {
        binding.tvContent.text = "#${item.name}"
    }
}
