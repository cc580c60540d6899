/*
 * Toggles a user label's selection on click while keeping the listener's shared selected list in
 * step and capping it at three labels. The holder's current item drives the toggle; the outcome is
 * then written into the item captured at bind time, and the holder is rebound with that item and
 * its position.
 */
package unnamed;

import android.view.View;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.base.data.user.UserLabelItem;
import chat.bithouse.kachi.biz.base.utils.ToastUtils;
import chat.bithouse.kachi.main.my.adapter.UserLabelsAdapter;

import java.util.ArrayList;

public final class UserLabelClickListener implements View.OnClickListener {
        public final UserLabelsAdapter.PartyViewHolder holder;
        public final UserLabelItem item;
        public final UserLabelsAdapter adapter;
        public final int position;

        public UserLabelClickListener(UserLabelsAdapter adapter, UserLabelsAdapter.PartyViewHolder holder, UserLabelItem item, int position) {
            this.adapter = adapter;
            this.holder = holder;
            this.item = item;
            this.position = position;
        }

        @Override
        public final void onClick(View view) {
            boolean selected = false;
            UserLabelsAdapter.LabelAdapterListener listener = this.adapter.getListener();
            UserLabelsAdapter.PartyViewHolder holder = this.holder;
            // With no listener or no item on the holder, selected stays false, so the captured
            // item is marked unselected before rebinding.
            if(listener != null) {
                UserLabelItem item = holder.item;
                if(item != null) {
                    ArrayList selectedList = listener.selectedLabels();
                    // At most three labels may be selected at once
                    if(item.getSelected() || selectedList.size() < 3) {
                        if(item.getSelected() && selectedList.contains(item)) {
                            selectedList.remove(item);
                        }


                        if(!item.getSelected() && !selectedList.contains(item)) {
                            selectedList.add(item);
                        }

                        // The flip comes after the list update, so both checks above read the old
                        // selection state.
                        item.setSelected(!item.getSelected());
                        selected = item.getSelected();
                    }else{
                        ToastUtils.showById(R.string.profile_user_labels_max_limit);
                        selected = item.getSelected();
                    }
                }
            }

            UserLabelItem clickItem = this.item;
            clickItem.setSelected(selected);

            holder.bindItem(clickItem, this.position);
        }
    }
