/*
 * Row view for a word. An empty string swaps the text for the more icon; any other string shows
 * the text.
 */
package chat.bithouse.kachi.room.view

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import chat.bithouse.kachi.databinding.ItemRoomWordBinding

class WordItemView(context: Context) : RelativeLayout(context) {

    /**
     * Must be assigned before setModel is called.
     */
    lateinit var binding: ItemRoomWordBinding

    fun setModel(item: String) {
        binding.tvContent.text = item
        binding.ivMore.visibility = if (TextUtils.isEmpty(item)) View.VISIBLE else View.GONE
        binding.tvContent.visibility = if (TextUtils.isEmpty(item)) View.GONE else View.VISIBLE
    }
}
