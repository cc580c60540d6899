/*
 * Tracks conversations with a fixed list of account IDs through the Tencent IM SDK and posts
 * changes to the main thread. The constructor fills the shared userIds and conversationIds lists.
 * loadConversations fetches those conversations in full, while conversationListener updates them
 * as the SDK reports new or changed ones. Both paths store entries in conversationMap through
 * addConversation and post StaticCallbackTask instances on handler. markRead and loadHistory act
 * on a single account and deliver their results through MarkReadCallback and HistoryCallback.
 */
package chat.bithouse.kachi.biz.im;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import chat.bithouse.kachi.biz.base.utils.BizUtils;
import chat.bithouse.kachi.biz.im.data.NotifyMessage;
import chat.bithouse.kachi.biz.im.data.TConversation;
import chat.bithouse.kachi.lib.utils.ThreadUtils;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessageListGetOption;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.CommonUtils;
import unnamed.StaticCallbackTask;

public class BizNotify {

    /**
     * Account IDs whose conversations are tracked. The listener ignores any conversation whose
     * user ID is not in this list.
     */
    public static final ArrayList<String> userIds = new ArrayList<>();

    /**
     * Conversation IDs passed to getConversationList, one for each entry of userIds and in the
     * same order.
     */
    public static final ArrayList<String> conversationIds = new ArrayList<>();

    public static BizNotify instance = null;

    /**
     * Creates the instance on the first call and returns the same one on later calls.
     */
    public static BizNotify getInstance() {
        if (instance == null) {
            instance = new BizNotify();
        }
        return instance;
    }

    /**
     * Fills the static lists with "administrator", "admin", then "10000100" through "10000300",
     * 203 IDs in all. Each ID also becomes a conversation ID with a "c2c_" prefix, e.g.
     * "c2c_10000150".
     */
    public BizNotify() {
        userIds.add("administrator");
        userIds.add("admin");

        userIds.add("10000100");
        userIds.add("10000101");
        userIds.add("10000102");
        userIds.add("10000103");
        userIds.add("10000104");
        userIds.add("10000105");
        userIds.add("10000106");

        for (int i = 107; i <= 300; i++) {
            userIds.add("10000" + i);
        }

        for (String userId : userIds) {
            String conversationId = "c2c_" + userId;
            conversationIds.add(conversationId);
        }
    }

    public final void loadHistory(String userId, long lastMsgSeq, Function1<List<NotifyMessage>, Unit> callback) {
        // The start is one below the given value, and 0 when that value is 1 or less. For example,
        // 500 gives 499 and 1 gives 0.
        long startTimeStamp = lastMsgSeq > 1 ? lastMsgSeq - 1 : 0;
        V2TIMMessageListGetOption option = new V2TIMMessageListGetOption();
        option.setGetTimeBegin(startTimeStamp);
        option.setUserID(userId);
        // Requests at most 15 messages per call.
        option.setCount(15);
        option.setGetType(1);

        V2TIMManager.getMessageManager().getHistoryMessageList(option, new HistoryCallback(callback));
    }

    /**
     * Wraps the SDK conversation and stores it under a key built from "notify_", the conversation
     * ID, "_" and the target ID. A repeated key replaces the stored value but keeps its original
     * position in the LinkedHashMap.
     */
    public final TConversation addConversation(V2TIMConversation conversation) {
        TConversation tConversation = new TConversation(true, conversation);
        String key = CommonUtils.concatFour(
                "notify_", conversation.getConversationID(), "_", tConversation.getTargetId()
        );
        conversationMap.put(key, tConversation);
        return tConversation;
    }

    public final void markRead(String type, String id) {
        String key = "notify_" + type + "_" + id;
        // The key matches an entry only if type equals the stored conversation ID and id equals
        // the target ID. On a miss the conversation is null; the read mark is still sent, but
        // MarkReadCallback skips the local update.
        TConversation conversation = conversationMap.get(key);
        V2TIMManager.getMessageManager().markC2CMessageAsRead(id, new MarkReadCallback(this, conversation));
    }

    public final void loadConversations() {
        // Without a login token nothing is requested, and conversationMap keeps its current
        // contents.
        if (TextUtils.isEmpty(BizUtils.getToken())) {
            return;
        }
        V2TIMManager.getConversationManager().getConversationList(
                conversationIds, new ConversationListCallback(this)
        );
    }

    /**
     * Insertion-ordered map of tracked conversations. addConversation writes to it, and every full
     * reload clears it first.
     */
    public final LinkedHashMap<String, TConversation> conversationMap = new LinkedHashMap<>();

    /**
     * Main-thread handler; every StaticCallbackTask in this class is posted through it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final V2TIMConversationListener conversationListener = new V2TIMConversationListener() {

        @Override
        public void onNewConversation(List<V2TIMConversation> conversationList) {
            super.onNewConversation(conversationList);
            if (conversationList == null || conversationList.isEmpty()) {
                return;
            }
            for (final V2TIMConversation conversation : conversationList) {
                if (!userIds.contains(conversation.getUserID())) {
                    continue;
                }
                addConversation(conversation);
            }
            // Posts a copied list of all tracked conversations with tag 8, even when none of the
            // new conversations matched. Because it is a copy, later map changes don't alter the
            // posted list.
            handler.post(new StaticCallbackTask(
                    BizNotify.this,
                    new ArrayList<>(conversationMap.values()),
                    (byte) 8));
        }

        @Override
        public void onConversationChanged(List<V2TIMConversation> conversationList) {
            super.onConversationChanged(conversationList);
            if (conversationList == null || conversationList.isEmpty()) {
                return;
            }
            for (V2TIMConversation conversation : conversationList) {
                if (!userIds.contains(conversation.getUserID())) {
                    continue;
                }
                TConversation tConversation = addConversation(conversation);
                // Each matching change is posted separately, with tag 9 and the single updated
                // conversation.
                handler.post(new StaticCallbackTask(BizNotify.this, tConversation, (byte) 9));
            }
        }
    };

    static class ConversationListCallback implements V2TIMValueCallback {
        public final BizNotify notify;

        public ConversationListCallback(BizNotify notify) {
            this.notify = notify;
        }

        /**
         * On error the map keeps its previous contents and nothing is posted.
         */
        @Override
        public final void onError(int code, String desc) {
        }

        @Override
        public final void onSuccess(Object data) {
            List<V2TIMConversation> list = (List<V2TIMConversation>) data;
            // The map is cleared first so that it holds only this result. Returned conversations
            // are added without the userIds check that the listener applies.
            notify.conversationMap.clear();
            if (list != null && !list.isEmpty()) {
                for (V2TIMConversation conversation : list) {
                    notify.addConversation(conversation);
                }
            }
            notify.handler.post(new StaticCallbackTask(notify, new ArrayList(notify.conversationMap.values()), (byte) 8));

            // This runs once the post has been queued, not once it has executed.
            BizIM.getInstance().loadUnreadCount();
        }
    }

    static class MarkReadCallback implements V2TIMCallback {

        public final BizNotify notify;

        public final TConversation conversation;

        public MarkReadCallback(BizNotify notify, TConversation conversation) {
            this.notify = notify;
            this.conversation = conversation;
        }

        @Override
        public final void onError(int code, String desc) {
        }

        @Override
        public void onSuccess() {
            TConversation conversation = this.conversation;
            if (conversation == null) {
                return;
            }
            // Zeroes the local unread count before posting, so the tag 9 update carries the read
            // state.
            conversation.setUnreadCount(0);
            notify.handler.post(new StaticCallbackTask(notify, conversation, (byte) 9));
        }
    }

    static class HistoryCallback implements V2TIMValueCallback {

        public final Function1<List<NotifyMessage>, Unit> callback;

        public HistoryCallback(Function1<List<NotifyMessage>, Unit> callback) {
            this.callback = callback;
        }

        /**
         * On error, the callback is not called at all.
         */
        @Override
        public final void onError(int code, String desc) {
        }

        @Override
        public void onSuccess(Object data) {
            // Parsing runs on whichever thread calls onSuccess; only the delivery of the result
            // moves to the UI thread.
            List<NotifyMessage> messages = NotifyMessage.parseV2TIMMessages((List) data);

            ThreadUtils.runOnUiThread(() -> callback.invoke(messages));
        }
    }
}
