/*
 * Feeds a RecyclerView with applicant rows built from BizLinkListBean entries. Each row shows an
 * avatar loaded through Coil, a nickname, a two-digit rank and a gender/age badge. getItemCount
 * also works as a notifier: every time the RecyclerView asks for the size, the count is pushed to
 * itemCountListener, which the owning list view uses to switch its empty state. Clicks on a row's
 * agree button and avatar go to the shared listener with the bean found at the position the holder
 * last bound.
 */
package chat.bithouse.kachi.biz.link.view;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.base.utils.BizUtils;
import chat.bithouse.kachi.biz.base.utils.SingleClickKt;
import chat.bithouse.kachi.biz.base.utils.StringUtils;
import chat.bithouse.kachi.biz.baseui.widget.main.SexView;
import chat.bithouse.kachi.biz.link.data.BizLinkListBean;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import java.util.List;

import kotlin.Unit;

import unnamed.CommonUtils;

public class LinkApplyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing data; a null list is treated as empty by getItem, getItemCount and the agree click
     * handler.
     */
    public List<BizLinkListBean> items;

    /**
     * Fixed at construction; decides whether each holder's agree button is VISIBLE or GONE.
     */
    public final boolean showAgreeButton;
    /**
     * Receives row clicks; while it is null, both click handlers do nothing.
     */
    public LinkListDialog.LinkApplyListAdapterListener listener;

    public interface ItemCountListener {
        void onCountChanged(int size);
    }

    /**
     * Called from getItemCount with the current size, so it can fire many times for the same size
     * and not only when the data changes.
     */
    public ItemCountListener itemCountListener;

    public LinkApplyListAdapter(boolean showAgreeButton) {
        this.showAgreeButton = showAgreeButton;
    }

    /**
     * Bounds-checked lookup that returns null instead of throwing, e.g. pos 3 on a 3-item list or
     * any pos on a null list gives null.
     */
    public final BizLinkListBean getItem(int pos) {
        if (items == null || pos < 0 || pos >= items.size()) {
            return null;
        }
        return items.get(pos);
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0.
        int size = 0;
        if (items != null && items.size() > 0) {
            size = items.size();
        }
        if (itemCountListener != null) {
            itemCountListener.onCountChanged(size);
        }
        return size;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = CommonUtils.inflateLayout(parent, R.layout.biz_link_apply_list_item_view, parent, false);
        ItemHolder holder = new ItemHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int pos) {
        ItemHolder holder = (ItemHolder) viewHolder;
        // Stored so the click handlers created in the constructor can find which bean this
        // recycled holder currently shows.
        holder.position = pos;
        BizLinkListBean bean = getItem(pos);
        // With no bean for this index, the holder keeps whatever the previous bind left in its
        // views.
        if (bean == null) {
            return;
        }
        AppCompatImageView portrait = holder.portrait;
        // Coil shows the same drawable as placeholder while loading and as fallback when the load
        // fails.
        ImageLoader loader = Coil.imageLoader(portrait.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(portrait.getContext());
        builder.data(bean.user.avatar);
        builder.target(portrait);
        builder.placeholder(R.drawable.register_square_def);
        builder.error(R.drawable.register_square_def);
        loader.enqueue(builder.build());
        holder.nickname.setText(bean.user.nickname);
        StringUtils.getString(R.string.biz_link_apply_onmic);
        if (!TextUtils.equals(bean.position, "-1")) {
            StringUtils.getString(R.string.biz_link_apply_pos, bean.position);
        }
        // Rank is one-based and zero-padded: pos 0 shows "01" and pos 11 shows "12"; from 100 the
        // text just grows wider.
        holder.number.setText(String.format("%02d", pos + 1));
        // The current user's own row gets the highlighted background. Every other row is set back
        // to white, which matters because holders are recycled.
        if (!bean.user.uid.equals(BizUtils.getUid())) {
            holder.container.setBackgroundResource(R.color.color_white_ffffff);
        } else {
            holder.container.setBackgroundResource(R.drawable.bg_267edd18_007edd18);
        }
        holder.sexView.setSex(bean.user.gender);
        holder.sexView.setAge(bean.user.age + "");
    }

    /**
     * Non-static so its click lambdas can read the adapter's items and listener.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {

        public final View container;
        public final SexView sexView;
        public final AppCompatImageView portrait;
        public final TextView nickname;
        public final TextView number;

        public int position;


        public ItemHolder(View itemView) {
            super(itemView);
            portrait = itemView.findViewById(R.id.img_portrait);
            nickname = itemView.findViewById(R.id.tv_anchor_nickname);
            number = itemView.findViewById(R.id.tv_number);
            container = itemView.findViewById(R.id.cl_item);
            sexView = itemView.findViewById(R.id.v_sex);
            View btnAgree = itemView.findViewById(R.id.btn_agree);
            // Forwards the bound bean to listener.onDecline. The bean comes from getItem, so it
            // can be null.
            SingleClickKt.setSingleClickListener(btnAgree, v -> {
                if (items != null && position <= items.size() && position >= 0) {
                    if (listener != null) {
                        BizLinkListBean bean = getItem(position);
                        listener.onDecline(bean);
                    }
                } else {

                    int size = 0;
                    if (items != null) {
                        size = items.size();
                    }
                }
                return Unit.INSTANCE;
            });


            // Tapping the avatar sends the bound bean to onAccept without a range check and relies
            // on getItem returning null for a bad position.
            SingleClickKt.setSingleClickListener(portrait, v -> {
                if (listener != null) {
                    BizLinkListBean bean = getItem(position);
                    listener.onAccept(bean);
                }
                return Unit.INSTANCE;
            });

            // Set once per holder, since showAgreeButton cannot change after construction.
            if (showAgreeButton) {
                btnAgree.setVisibility(View.VISIBLE);
            } else {
                btnAgree.setVisibility(View.GONE);
            }
        }


    }

}
