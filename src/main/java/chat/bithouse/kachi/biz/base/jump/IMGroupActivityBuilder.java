/*
 * Starts the activity registered for a string-resource action, restricted to this app's package,
 * passing groupId, groupName and enterWay as extras through IntentUtils; any exception while
 * starting is dropped.
 */
package chat.bithouse.kachi.biz.base.jump;

import android.content.Context;
import android.content.Intent;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.base.utils.BizUtils;
import chat.bithouse.kachi.biz.base.utils.IntentUtils;
import chat.bithouse.kachi.biz.base.utils.StringUtils;

public class IMGroupActivityBuilder {

    public final String groupId;

    public String groupName;
    public String enterWay;

    public IMGroupActivityBuilder(String groupId) {
        this.groupId = groupId;
    }

    public final void jumpToGroup(Context context) {
        Intent intent = new Intent();
        intent.setAction(StringUtils.getString(R.string.action_biz_im_bizimgroupactivity));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setPackage(BizUtils.app.getPackageName());
        intent.putExtra("groupId", groupId);
        intent.putExtra("groupName", groupName);
        // The extra key is spelled enter_way, not enterWay, and the receiving side must read it
        // under that key.
        intent.putExtra("enter_way", enterWay);
        try {
            IntentUtils.startIntent(context, intent);
        } catch (Exception e) {
            e.toString();
        }
    }
}
