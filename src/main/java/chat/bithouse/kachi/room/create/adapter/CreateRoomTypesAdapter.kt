/*
 * Lists room categories, each row showing a title and a tag strip of its subcategories, and tracks
 * which subcategory tags the user picks. RoomTypeViewHolder is an inner class, so every row's
 * selection handler writes to the one adapter-level selectedTags list, which caps picks at
 * MAX_SELECTED_TAGS across all categories. After each accepted change the shared list is passed to
 * listener, which must be set for the host to learn of selections.
 */
package chat.bithouse.kachi.room.create.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.baseui.BaseRVAdapter
import chat.bithouse.kachi.biz.baseui.widget.tagging.bean.Tag
import chat.bithouse.kachi.biz.baseui.widget.tagging.views.UnsetTagView
import chat.bithouse.kachi.biz.feed.data.FeedCategoryInfo
import chat.bithouse.kachi.biz.feed.data.FeedCategorySubInfo
import chat.bithouse.kachi.room.create.tag.RoomTypeTag

@StabilityInferred(parameters = 0)
class CreateRoomTypesAdapter : BaseRVAdapter<FeedCategoryInfo>() {

    companion object {
        const val TAG: String = "CreateRoomTypesAdapter";
        const val MAX_SELECTED_TAGS: Int = 3;
    }

    var listener: RoomTypesListener? = null;

    // Tags selected across all categories
    private val selectedTags: ArrayList<RoomTypeTag> = ArrayList<RoomTypeTag>();

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RoomTypeViewHolder(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.create_room_types_tag, parent, false));
    }

    interface RoomTypesListener {
        fun onTagsChanged(tags: ArrayList<RoomTypeTag>);
    }

    inner class RoomTypeViewHolder(itemView: View?) : BaseRVAdapter.BaseViewHolder<FeedCategoryInfo>(itemView),
        UnsetTagView.OnItemSelectedListener {

        private var titleView: TextView? = null;
        private var tagView: UnsetTagView? = null;
        /**
         * Per-row tag list, rebuilt on every bind and handed to tagView.
         */
        private val tags: ArrayList<RoomTypeTag> = ArrayList<RoomTypeTag>();

        init {
            titleView = findView(R.id.room_type_title_view) as TextView?;
            tagView = findView(R.id.room_type_tag_view) as UnsetTagView?;
            tagView?.setOnSelectedListener(this);
        }

        override fun bind(model: FeedCategoryInfo?, position: Int) {
            if (model == null) {
                return;
            }
            titleView?.setText(model.cat_name);
            // Recycled holders keep this list, so it is cleared first; otherwise the previous
            // category's tags would stay in the strip.
            tags.clear();
            val itemCount: Int = model.children.size;
            for (index in 0 until itemCount) {
                // Null subcategory entries are skipped, and each tag keeps its source
                // FeedCategorySubInfo in extra.
                val item: FeedCategorySubInfo = model.children.get(index) ?: continue;
                // A tag already picked for this subcategory is reused so its selection is kept.
                val tag: RoomTypeTag = selectedTags.firstOrNull { it.extra == item } ?: RoomTypeTag(item.cat_name);
                tag.extra = item;
                tags.add(tag);
            }
            tagView?.setTags(tags);
        }

        fun clear() {
        }

        override fun onItemSelected(tage: Tag?, position: Int) {
            if (BizUtils.isDebug()) {
                val info: StringBuilder = StringBuilder();
                info.append("itemSelected:tag:");
                info.append(tage);
            }
            if (tage == null) {
                return;
            }
            val count: Int? = tagView?.getChildCount();
            // Positions outside the strip's child count are ignored; with no tagView the count is
            // 0, so every event returns here.
            if (position < 0 || position >= (count ?: 0)) {
                return;
            }

            // A new pick made when three are already held is reverted on both the tag and its
            // view, and a toast is shown. For example, with A, B and C chosen, tapping D leaves D
            // unselected. Either way the listener is not called.
            if (tage.selected && selectedTags.size == MAX_SELECTED_TAGS) {
                if (!selectedTags.contains(tage)) {
                    tage.selected = false;
                    val selectView: View? = tagView?.getChildAt(position);
                    selectView?.setSelected(false);
                    ToastUtils.show(StringUtils.getString(R.string.room_type_max_select_toast, MAX_SELECTED_TAGS));
                }
                return;
            }
            // A selected tag is added only once. The cast relies on bind creating only RoomTypeTag
            // items, and removing a tag that is absent does nothing.
            if (tage.selected) {
                if (!selectedTags.contains(tage)) {
                    selectedTags.add(tage as RoomTypeTag);
                }
            } else {
                selectedTags.remove(tage);
            }
            // The listener receives the shared list itself, not a copy.
            listener?.onTagsChanged(selectedTags);
        }
    }
}
