/*
 * Selectable tag chip: setModel binds a RoomTag and a click listener, and updateView mirrors the
 * tag's name, icon and isChecked flag into the view's selected state and stroke background.
 */
package chat.bithouse.kachi.room.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import chat.bithouse.kachi.R
import chat.bithouse.kachi.databinding.ItemRoomTagBinding
import chat.bithouse.kachi.room.create.bean.RoomTag
import coil.load

class RoomTagView(context: Context) : RelativeLayout(context) {
    private val binding = ItemRoomTagBinding.inflate(LayoutInflater.from(context), this, true)
    var listener: Listener? = null
    /**
     * Null until setModel runs; updateView then shows no text, loads a null icon and treats the
     * tag as unchecked.
     */
    private var tag: RoomTag? = null

    fun updateView() {
        val isChecked = tag?.isChecked ?: false
        // Selection is set first because the background choice below reads isSelected back.
        setSelected(isChecked)
        binding.tvContent.text = tag?.name
        binding.ivIcon.load(tag?.icon)
        binding.vRoot.setBackgroundResource(
                if (isSelected) R.drawable.round8_stroke_3_56f58b
                else R.drawable.round8_stroke_3_2c2f3b
        )
    }

    fun setModel(tag: RoomTag) {
        this.tag = tag
        // Clicking flips the tag's isChecked, shows it and reports the tag.
        setOnClickListener {
            tag.isChecked = !tag.isChecked
            updateView()
            listener?.onTagSelected(tag)
        }
        updateView()
    }

    interface Listener {
        fun onTagSelected(tag: RoomTag)
        val position: Int
    }
}
