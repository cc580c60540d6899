/*
 * Handles taps on the chat quick-reply list. It finds the tapped greeting config in the fragment's
 * adapter and passes a reply action for it to SingleClickKt.throttleClick.
 */
package chat.bithouse.kachi.biz.im;

import android.view.View;

import chat.bithouse.kachi.biz.base.utils.SingleClickKt;
import chat.bithouse.kachi.biz.im.data.UserGreetConfig;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import kotlin.collections.CollectionsKt;

public final class GreetItemClickListener implements OnItemClickListener {
    public final BizIMChatFragment1 fragment;

    public GreetItemClickListener(BizIMChatFragment1 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        BizIMChatFragment1 fragment = this.fragment;
        // getOrNull returns null for a position outside the data, so a tap on a stale position
        // does nothing.
        UserGreetConfig config = (UserGreetConfig) CollectionsKt.getOrNull(fragment.getQuickReplyAdapter().getData(), position);
        if (config != null) {
            SingleClickKt.throttleClick(fragment, new BizIMChatFragment1InitializeChatQuickReply(fragment, config));
        }
    }
}
