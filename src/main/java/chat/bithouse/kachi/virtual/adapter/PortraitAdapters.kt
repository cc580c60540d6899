/*
 * Adapters for the portrait people picker. One adapter turns image URLs into pages of a
 * LoopViewLayout carousel. The other binds PortraitPeople into a grid where a tap rewrites every
 * item's isSelected flag, rebinds all rows and passes the tapped item to a PeopleSelectListener.
 */
package chat.bithouse.kachi.virtual.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.databinding.ItemPortraitPeopleSelectBinding
import chat.bithouse.kachi.databinding.ItemPortraitPeopleViewBinding
import coil.load
import chat.bithouse.kachi.virtual.PeopleSelectListener
import chat.bithouse.kachi.virtual.bean.PortraitPeople
import com.dalong.library.LoopViewLayout

/** The rotating carousel of people images in PortraitPeopleSelectActivity. */
class PortraitPeopleSwitchAdapter : LoopViewLayout.Adapter() {
    var urls: List<String> = emptyList()

    override fun getCount(): Int = urls.size

    override fun getView(position: Int, parent: ViewGroup): View {
        // A new binding is inflated on each call with no view reuse, and attachToRoot is false
        // because the view is returned to the carousel to be added.
        val b = ItemPortraitPeopleViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        b.ivImage.load(urls[position])
        return b.root
    }
}

/** The people grid of PortraitPeopleSelectDialog; a tap selects that person only and reports it to [listener]. */
class PortraitPeopleSelectAdapter : RecyclerView.Adapter<PortraitPeopleSelectAdapter.Holder>() {
    var listener: PeopleSelectListener? = null
    private var items: List<PortraitPeople> = emptyList()

    fun setData(list: List<PortraitPeople>) {
        // The list is kept, not copied, so isSelected changes made by a tap show up in the
        // caller's PortraitPeople objects.
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemPortraitPeopleSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val people = items[position]
        holder.binding.ivPeople.load(people.url)
        holder.binding.tvName.text = people.name
        holder.binding.root.isSelected = people.isSelected
        holder.binding.root.setOnClickListener {
            // Reference equality marks exactly the tapped object, even when two items share an id.
            // With A selected and C tapped, A becomes false and C true, and the full rebind clears
            // A's highlight.
            items.forEach { it.isSelected = it === people }
            notifyDataSetChanged()
            listener?.onSelected(people)
        }
    }

    class Holder(val binding: ItemPortraitPeopleSelectBinding) : RecyclerView.ViewHolder(binding.root)
}
