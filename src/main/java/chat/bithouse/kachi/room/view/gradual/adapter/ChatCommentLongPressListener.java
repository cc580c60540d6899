package chat.bithouse.kachi.room.view.gradual.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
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

/**
 * A long press on a chat comment shows a popup with reply and copy actions above the message, and
 * logs an exposure event.
 */
public final class ChatCommentLongPressListener implements View.OnLongClickListener {

    public final ChatAdapter.ChatCommentViewHolder holder;
    public final ChatAdapter adapter;


    public ChatCommentLongPressListener(ChatAdapter.ChatCommentViewHolder chatCommentViewHolder, ChatAdapter chatAdapter) {
        this.holder = chatCommentViewHolder;
        this.adapter = chatAdapter;
    }

    @Override
    public final boolean onLongClick(View view) {
        View view2;

        ChatAdapter adapter = this.adapter;
        Context context = adapter.getContext();
        ChatAdapter.ChatCommentViewHolder holder = this.holder;
        view2 = holder.binding.chatCommentContainer;
        // With no container view there is nothing to anchor the popup to. Returning true still
        // consumes the long press, so no click follows it.
        if (view2 == null) {
            return true;
        } else {
            final ChatCommentCopyAction onCopyClick = new ChatCommentCopyAction(holder);
            final ChatCommentReplyAction onReplyClick = new ChatCommentReplyAction(holder, adapter);
            final View inflate = View.inflate(context, R.layout.room_pop_message_more, null);
            // -2 is WRAP_CONTENT for both width and height.
            final PopupWindow popupWindow = new PopupWindow(inflate, -2, -2);
            // atTV gets the reply label and reply action; copyTV gets the copy label and copy
            // action.
            final TextView textView = (TextView) inflate.findViewById(R.id.atTV);
            final TextView textView2 = (TextView) inflate.findViewById(R.id.copyTV);
            final LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.topView);
            final ImageView imageView = (ImageView) inflate.findViewById(R.id.arrowIV);
            linearLayout.setBackgroundResource(R.drawable.round16_e60e1126);
            imageView.setBackgroundResource(R.drawable.icon_room_chat_more_arrow);
            textView.setText(StringUtils.getString(R.string.room_reply_btn));
            textView2.setText(StringUtils.getString(R.string.siliao_xiaoxi_fuzhi));
            final ChatCommentMorePopCopyClick clickListener = new ChatCommentMorePopCopyClick(popupWindow, onCopyClick);
            SingleClickKt.singleClick(textView2, clickListener);
            final ChatCommentMorePopReplyClick clickListener2 = new ChatCommentMorePopReplyClick(popupWindow, onReplyClick);
            SingleClickKt.singleClick(textView, clickListener2);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            // Measuring with 0 (UNSPECIFIED) on both axes gives the popup's natural size before it
            // is shown. Positioning it above the message depends on that size.
            inflate.measure(0, 0);
            int measuredHeight = inflate.getMeasuredHeight();
            int measuredWidth = inflate.getMeasuredWidth();
            int width = view2.getWidth();
            // RTL uses END gravity with an x offset of message width minus popup width. LTR uses
            // START with no offset.
            int gravity = BizUtils.isRtl() ? Gravity.END : Gravity.START;
            int n = 0;
            if (BizUtils.isRtl()) {
                n = width - measuredWidth;
            }

            // showAsDropDown places the popup below the anchor. Subtracting the anchor height, the
            // popup height and 2dp lifts it to sit just above the message. Example: anchor 120px,
            // popup 80px, 2dp = 6px gives yoff -206.
            popupWindow.showAsDropDown(view2, n, -view2.getHeight() - measuredHeight - ExtKt.dpToPxInt(2), gravity);
            EventAgentWrapper.INSTANCE.track("long_press_message_expo");
            return true;
        }
    }

}
