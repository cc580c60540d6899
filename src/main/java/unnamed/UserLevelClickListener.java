/*
 * Click handler for the user level screen whose mode byte selects one of three actions on the
 * owning UserLevelActivity: close the screen, open the level page through JumpUtils.H5Inner with
 * the user's current level, or open the level explanation page.
 */
package unnamed;

import android.view.View;

import chat.bithouse.kachi.MyApplication;
import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.base.utils.BizUtils;
import chat.bithouse.kachi.biz.base.utils.JumpUtils;
import chat.bithouse.kachi.biz.base.utils.StringUtils;
import chat.bithouse.kachi.level.UserLevelActivity;
import chat.bithouse.kachi.level.bean.LevelInfo;

import java.util.HashMap;

public final class UserLevelClickListener implements View.OnClickListener {
    public final byte mode;
    public final UserLevelActivity activity;

    public UserLevelClickListener(UserLevelActivity userLevelActivity, byte mode) {
        this.mode = mode;
        this.activity = userLevelActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        byte mode = this.mode;
        UserLevelActivity userLevelActivity = this.activity;
        switch (mode) {
            case 0: {
                int none = UserLevelActivity.NONE;
                userLevelActivity.finish();
                return;
            }
            case 1: {
                int none = UserLevelActivity.NONE;
                // Without loaded level info the click does nothing, so this action only works once
                // the activity has its levelInfo.
                if (userLevelActivity.levelInfo != null) {
                    MyApplication application = BizUtils.app;
                    String string = StringUtils.getString(R.string.level_level_url);
                    HashMap hashMap = new HashMap();
                    hashMap.put("type", "user");
                    LevelInfo levelInfo = userLevelActivity.levelInfo;
                    String currentLevel;
                    // The field is read again here, and a missing level string is sent as an empty
                    // value rather than null; e.g. a current level of "12" is sent as level=12
                    // alongside type=user.
                    if (levelInfo == null || (currentLevel = levelInfo.getCurrent_level()) == null) {
                        currentLevel = "";
                    }
                    hashMap.put("level", currentLevel);
                    JumpUtils.H5Inner.ofUrl(string).launchWithParams(userLevelActivity, hashMap);
                }
                return;
            }
            default: {
                int none = UserLevelActivity.NONE;
                MyApplication application = BizUtils.app;
                // The explanation URL comes from formatting the string resource with "user".
                JumpUtils.H5Inner.ofUrl(StringUtils.getString(R.string.level_explain_url, "user")).start(userLevelActivity);
                return;
            }
        }
    }
}
