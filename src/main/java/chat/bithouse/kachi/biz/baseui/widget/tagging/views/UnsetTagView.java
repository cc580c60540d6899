/*
 * Shows a list of tags as a wrapping row layout, with one UnsetTagItemView child per tag. setTags
 * replaces both the stored tag list and the child views together, so the list and the views stay
 * in step.
 */
package chat.bithouse.kachi.biz.baseui.widget.tagging.views;

import android.content.Context;
import android.util.AttributeSet;

import chat.bithouse.kachi.biz.baseui.widget.tagging.bean.Tag;

import java.util.ArrayList;
import java.util.List;

public class UnsetTagView extends LabelLayout {
    public final ArrayList<Tag> tags = new ArrayList<>();

    public UnsetTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new ArrayList<>();
    }

    public UnsetTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new ArrayList<>();
    }

    /**
     * Returns the live internal list, not a copy, so changes made by a caller also change the
     * view's stored tags.
     */
    public List<Tag> getList() {
        return tags;
    }

    /** Replaces the tags and shows one UnsetTagItemView per tag. */
    public void setTags(List<? extends Tag> list) {
        // The copy is taken first because list may be the same object as tags, which tags.clear()
        // would otherwise empty before it is read.
        if (list != null) list = new ArrayList<>(list);
        tags.clear();
        removeAllViews();
        // A null list leaves the view with no tags and no children.
        if (list == null) return;
        tags.addAll(list);
        for (Tag tag : list) {
            UnsetTagItemView item = new UnsetTagItemView(getContext(), null);
            item.setValue(tag);
            addView(item);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(Tag tag, int position);
    }

    public void setOnSelectedListener(OnItemSelectedListener onItemSelectedListener) {
    }
}
