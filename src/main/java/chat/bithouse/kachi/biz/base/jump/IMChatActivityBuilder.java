/*
 * Collects the details of a one-to-one chat in public fields, set directly or through the
 * chainable setters. jumpToChat then copies them into an implicit Intent whose action comes from a
 * string resource, and starts it through IntentUtils. Only userId is fixed at construction; any
 * other field left unset is sent as null, 0 or false. The extras are read from the fields when
 * jumpToChat runs, so every setter call must come before it.
 */
package chat.bithouse.kachi.biz.base.jump;

import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.base.utils.BizUtils;
import chat.bithouse.kachi.biz.base.utils.IntentUtils;
import chat.bithouse.kachi.biz.base.utils.StringUtils;

public class IMChatActivityBuilder {

    public String avatar;

    public String userName;

    public final String userId;

    public String sourceData;

    public int conversationType;

    public boolean isBigUserPlaceholder;

    public String verified;

    public String gender;

    public static IMChatActivityBuilder create(String userId) {
        return new IMChatActivityBuilder(userId);
    }

    public IMChatActivityBuilder(String userId) {
        this.userId = userId;
    }

    public final void jumpToChat(FragmentActivity activity) {
        // Opening a chat with oneself is skipped: nothing is launched when userId equals the
        // signed-in uid. TextUtils.equals treats two nulls as equal, so a null userId also returns
        // here while getUid is null.
        if (TextUtils.equals(userId, BizUtils.getUid())) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction(StringUtils.getString(R.string.action_biz_im_bizimchatactivity));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Limiting the Intent to the app's own package means only this app's components can
        // receive the action.
        intent.setPackage(BizUtils.app.getPackageName());
        intent.putExtra("conversationType", conversationType);
        intent.putExtra("userId", userId);
        intent.putExtra("userName", userName);
        intent.putExtra("avatar", avatar);
        intent.putExtra("sourceData", sourceData);
        intent.putExtra("isBigUserPlaceholder", isBigUserPlaceholder);
        intent.putExtra("verified", verified);
        intent.putExtra("gender", gender);

        // Any exception from starting is dropped, so a failed launch gives the caller no sign.
        try {
            IntentUtils.startIntent(activity, intent);
        } catch (Exception ignored) {
        }
    }

    // Chainable setters and start forms callers use.
    public IMChatActivityBuilder nickName(String name) { userName = name; return this; }

    /**
     * nickName and nickname both write userName, and source and from both write sourceData, so the
     * last call of a pair wins.
     */
    public IMChatActivityBuilder nickname(String name) { userName = name; return this; }

    public IMChatActivityBuilder avatar(String url) { avatar = url; return this; }

    public IMChatActivityBuilder type(int type) { conversationType = type; return this; }

    public IMChatActivityBuilder source(String source) { sourceData = source; return this; }

    public IMChatActivityBuilder from(String source) { sourceData = source; return this; }

    public String getSource() { return sourceData; }

    public void setSource(String source) { sourceData = source; }

    /**
     * start passes null as the activity and leaves the context to IntentUtils.startIntent; jump
     * does the same as jumpToChat.
     */
    public void start() { jumpToChat(null); }

    public void jump(FragmentActivity activity) { jumpToChat(activity); }
}
