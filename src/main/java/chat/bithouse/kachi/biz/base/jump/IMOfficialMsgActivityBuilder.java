/*
 * Starts the activity registered for a string-resource action, restricted to this app's package,
 * through IntentUtils. It passes conversationType, conversationId, userId and userName as extras.
 * Only userId is set at construction, so any other field left unset goes as null or 0. A failed
 * start is dropped without notice.
 */
package chat.bithouse.kachi.biz.base.jump;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.base.utils.BizUtils;
import chat.bithouse.kachi.biz.base.utils.IntentUtils;
import chat.bithouse.kachi.biz.base.utils.StringUtils;

public class IMOfficialMsgActivityBuilder {

    public final String userId;

    public int conversationType;
    public String conversationId;
    public String userName;

    public IMOfficialMsgActivityBuilder(String userId) {
        this.userId = userId;
    }

    public final void jumpToOfficialMsg(FragmentActivity activity) {
        Intent intent = new Intent();
        intent.setAction(StringUtils.getString(R.string.action_biz_im_bizimofficialmsgactivity));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setPackage(BizUtils.app.getPackageName());
        intent.putExtra("conversationType", conversationType);
        intent.putExtra("conversationId", conversationId);
        intent.putExtra("userId", userId);
        intent.putExtra("userName", userName);

        try {
            IntentUtils.startIntent(activity, intent);
        } catch (Exception ignored) {
        }
    }
}
