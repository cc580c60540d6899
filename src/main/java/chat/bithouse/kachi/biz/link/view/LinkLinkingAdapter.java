/*
 * Adapter for the list of currently linked users. It always reports zero items, so the
 * RecyclerView never binds a row. Its count query reaches the owning view through
 * LinkLinkingCountListener and tells that view to show its empty state.
 */
package chat.bithouse.kachi.biz.link.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.base.utils.StringUtils;
import chat.bithouse.kachi.biz.baseui.round.CircleImageView;

import unnamed.CommonUtils;

public class LinkLinkingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public class ItemHolder extends RecyclerView.ViewHolder {

        public ItemHolder(View itemView) {
            super(itemView);
        }


    }

    public interface ItemCountListener {

    }

    /**
     * Must be a LinkLinkingCountListener, because getItemCount casts it without checking; any
     * other implementation makes that cast throw ClassCastException.
     */
    public ItemCountListener itemCountListener;


    /**
     * The count is fixed at 0, and each call passes that 0 to the owning view's updateEmptyState,
     * which shows the empty message.
     */
    public int getItemCount() {
        int size = 0;
        if (this.itemCountListener != null) {
            LinkLinkingCountListener listener = (LinkLinkingCountListener) this.itemCountListener;
            LinkListBaseView view = listener.view;
            view.updateEmptyState(size);
        }
        return size;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching; the RecyclerView attaches the returned holder itself.
        View view = CommonUtils.inflateLayout(parent, R.layout.biz_link_linking_list_item_view, parent, false);
        ItemHolder holder = new ItemHolder(view);
        String openLabel = StringUtils.getString(R.string.biz_link_open_audio);
        String closeLabel = StringUtils.getString(R.string.biz_link_close_audio);
        CircleImageView portrait = view.findViewById(R.id.img_portrait);
        TextView nickname = view.findViewById(R.id.tv_anchor_nickname);
        TextView applyPos = view.findViewById(R.id.tv_apply_pos);
        Button removeType = view.findViewById(R.id.btn_remove_mic);
        Button controlType = view.findViewById(R.id.btn_audio_control);
        removeType.setOnClickListener(view2 -> {

        });
        controlType.setOnClickListener(view3 -> {

        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int pos) {
        // The list is always empty, so nothing is ever bound here.
        throw null;
    }
}
