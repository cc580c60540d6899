/*
 * Handles long presses for several list rows. Kinds 0 and 1 forward to the BRVAH adapters' own
 * long-click handling. Kind 2 opens a bottom action sheet for a conversation row. Any other kind
 * passes a party item's value to the adapter's onBannerClick. The returned boolean tells Android
 * whether the press was consumed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.base.utils.BizUtils;
import chat.bithouse.kachi.biz.base.utils.StringUtils;
import chat.bithouse.kachi.biz.baseui.dialog.BottomActionDialogBuilder;
import chat.bithouse.kachi.biz.im.BizNotify;
import chat.bithouse.kachi.biz.im.data.TConversation;
import chat.bithouse.kachi.main.message.conversation.IMConversationFragment;
import chat.bithouse.kachi.main.message.conversation.IMConversationFragment$conversationAdapterListener$1;
import chat.bithouse.kachi.main.message.conversation.adapter.IMConversationAdapter;
import chat.bithouse.kachi.main.message.fragment.IMMessageSubBaseFragment;
import chat.bithouse.kachi.main.message.fragment.IMMessageSubBaseFragment$showDeleteDialog$1;
import chat.bithouse.kachi.main.party.adapter.PartySubAdapter;
import chat.bithouse.kachi.main.party.bean.PartyListState;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class DispatchLongClickListener2 implements View.OnLongClickListener {
    public final byte kind;
    /**
     * Meanings depend on kind. receiver is a view holder for kinds 0 to 2 and a PartySubAdapter
     * otherwise. argument is the matching adapter for kinds 0 to 2 and a PartyListState item
     * otherwise.
     */
    public final Object receiver;
    public final Object argument;

    public DispatchLongClickListener2(Object receiver, Object argument, byte kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final boolean onLongClick(View view) {
        boolean handled = false;
        byte kind = this.kind;
        Object receiver = this.receiver;
        Object argument = this.argument;
        switch (kind) {
            case 0:
                // Kinds 0 and 1 return the adapter helper's own result, so that code decides
                // whether the press is consumed.
                return BaseBinderAdapter.f((BaseViewHolder) receiver, (BaseBinderAdapter) argument, view);
            case 1:
                return BaseProviderMultiAdapter.h((BaseViewHolder) receiver, (BaseProviderMultiAdapter) argument, view);
            case 2:
                IMConversationAdapter.ConversationViewHolder conversationViewHolder = (IMConversationAdapter.ConversationViewHolder) receiver;
                IMConversationAdapter conversationAdapter = (IMConversationAdapter) argument;
                int i = IMConversationAdapter.DEFAULT_VIEW_TYPE;
                int bindingAdapterPosition = conversationViewHolder.getBindingAdapterPosition();
                // -1 is RecyclerView's NO_POSITION, seen when the holder is not bound to a
                // position. Returning false leaves the press unconsumed.
                if (bindingAdapterPosition == -1) {
                    return false;
                }
                IMMessageSubBaseFragment.ConversationAdapterListener conversationAdapterListener = conversationAdapter.conversationAdapterListener;
                // With no listener set, the press is still consumed but nothing is shown.
                if (conversationAdapterListener == null) {
                    return true;
                }
                TConversation tConversation = (TConversation) CollectionsKt.E(bindingAdapterPosition, conversationAdapter.getData());
                // The listener is cast to the conversation fragment's listener class to reach its
                // fragment, so any other listener implementation would throw ClassCastException
                // here.
                final IMConversationFragment conversationFragment = ((IMConversationFragment$conversationAdapterListener$1) conversationAdapterListener).this$0;
                Activity activity = conversationFragment.getActivity();
                // No sheet is shown for a missing or finishing activity, a null conversation or a
                // null context, yet true is still returned.
                if (activity != null && !activity.isFinishing() && tConversation != null) {
                    Context context = conversationFragment.getContext();
                    if (context != null) {
                        BottomActionDialogBuilder bottomActionDialogBuilder = new BottomActionDialogBuilder(context);
                        // The pin action (id 1) is offered only when selfFlag is false. Its label
                        // is the unpin text when pinned is true and the pin text otherwise. For
                        // example, pinned=false sets pinTextRes to null and selects
                        // R.string.xiaoxi_anniu_zhiding.
                        if (!tConversation.selfFlag) {
                            Integer pinTextRes = R.string.xiaoxi_anniu_qxzhiding;
                            if (!tConversation.pinned) {
                                pinTextRes = null;
                            }
                            String pinText = context.getString(pinTextRes != null ? pinTextRes.intValue() : R.string.xiaoxi_anniu_zhiding);
                            bottomActionDialogBuilder.addAction(1, BizUtils.INSTANCE.getColor(R.color.color_gray_505f70), R.drawable.ic_bottom_action_pin, pinText);
                        }
                        // The delete action (id 2) is left out for users in BizNotify.userIds. A
                        // row with selfFlag true for such a user gets a sheet with no actions.
                        if (!BizNotify.userIds.contains(tConversation.userId)) {
                            String deleteText = StringUtils.getString(R.string.xiaoxi_anniu_shanchu);
                            bottomActionDialogBuilder.addAction(2, BizUtils.INSTANCE.getColor(R.color.color_red_ff3c5f), R.drawable.ic_bottom_action_delete, deleteText);
                        }
                        // The click listener is set after the actions are added and before show.
                        // It is built with the fragment and the pressed conversation.
                        bottomActionDialogBuilder.clickListener = new IMMessageSubBaseFragment$showDeleteDialog$1(conversationFragment, tConversation);
                        bottomActionDialogBuilder.show();
                    }
                }
                return true;
            default:
                PartySubAdapter partySubAdapter = (PartySubAdapter) receiver;
                MultiItemEntity multiItemEntity = (MultiItemEntity) argument;
                int i2 = PartySubAdapter.NO_TYPE;
                Function1 function1 = partySubAdapter.onBannerClick;
                // Returns true only when onBannerClick is set, so with no callback the press is
                // not consumed. The item is cast to PartyListState, so another MultiItemEntity
                // type throws ClassCastException.
                if (function1 != null) {
                    function1.invoke(((PartyListState) multiItemEntity).value);
                }
                if (function1 != null) {
                    handled = true;
                }
                return handled;
        }
    }
}
