/*
 * Shows a small reply and copy popup above a chat comment when it is long-pressed. The popup view
 * is inflated and styled. Each button gets a single-click handler that pairs the popup with the
 * matching action built from the view holder. The popup is then measured and placed above the
 * comment container, and an exposure event is tracked.
 */
package chat.bithouse.kachi.room.view.gradual.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.base.utils.BizUtils;
import chat.bithouse.kachi.biz.base.utils.ExtKt;
import chat.bithouse.kachi.biz.base.utils.SingleClickKt;
import chat.bithouse.kachi.biz.base.utils.StringUtils;
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper;

public final class ChatCommentLongPressListener implements View.OnLongClickListener {

    public final ChatAdapter.ChatCommentViewHolder holder;
    public final ChatAdapter adapter;


    public ChatCommentLongPressListener(ChatAdapter.ChatCommentViewHolder holder, ChatAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final boolean onLongClick(View view) {
        View container;

        ChatAdapter adapter = this.adapter;
        Context context = adapter.getContext();
        ChatAdapter.ChatCommentViewHolder holder = this.holder;
        container = holder.binding.chatCommentContainer;
        // Without a container there is nothing to anchor the popup to, but the press is still
        // reported as consumed.
        if (container == null) {
            return true;
        } else {
            final ChatCommentCopyAction onCopyClick = new ChatCommentCopyAction(holder);
            final ChatCommentReplyAction onReplyClick = new ChatCommentReplyAction(holder, adapter);
            final View popupView = View.inflate(context, R.layout.room_pop_message_more, null);
            final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            final TextView replyView = (TextView) popupView.findViewById(R.id.atTV);
            final TextView copyView = (TextView) popupView.findViewById(R.id.copyTV);
            final LinearLayout topView = (LinearLayout) popupView.findViewById(R.id.topView);
            final ImageView arrowView = (ImageView) popupView.findViewById(R.id.arrowIV);
            topView.setBackgroundResource(R.drawable.round16_e60e1126);
            arrowView.setBackgroundResource(R.drawable.icon_room_chat_more_arrow);
            replyView.setText(StringUtils.getString(R.string.room_reply_btn));
            copyView.setText(StringUtils.getString(R.string.siliao_xiaoxi_fuzhi));
            final ChatCommentMorePopCopyClick copyClick = new ChatCommentMorePopCopyClick(popupWindow, onCopyClick);
            SingleClickKt.singleClick(copyView, copyClick);
            final ChatCommentMorePopReplyClick replyClick = new ChatCommentMorePopReplyClick(popupWindow, onReplyClick);
            SingleClickKt.singleClick(replyView, replyClick);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            // Measuring with zero specs (unspecified mode) gives the popup's natural wrap-content
            // size before it is shown, and the offsets below need that size.
            popupView.measure(0, 0);
            int measuredHeight = popupView.getMeasuredHeight();
            int measuredWidth = popupView.getMeasuredWidth();
            int width = container.getWidth();
            // In right-to-left layouts the popup is shifted by the container width minus the popup
            // width. For example, a 300px container and a 120px popup give an x offset of 180;
            // left-to-right uses 0.
            int gravity = BizUtils.isRtl() ? Gravity.END : Gravity.START;
            int xOffset = 0;
            if (BizUtils.isRtl()) {
                xOffset = width - measuredWidth;
            }

            // A drop-down is placed below its anchor, so the y offset subtracts the container
            // height, the popup height and 2dp. With a 100px container, a 60px popup and a 6px gap
            // it is -166, which puts the popup's bottom 6px above the container's top.
            popupWindow.showAsDropDown(container, xOffset, -container.getHeight() - measuredHeight - ExtKt.dpToPxInt(2), gravity);
            EventAgentWrapper.INSTANCE.track("long_press_message_expo");
            return true;
        }
    }

}
