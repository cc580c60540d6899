/*
 * Click listener bound to a TreasureLevelActivity that either finishes it or opens an in-app H5
 * page whose URL comes from string resources, with kind fixed per instance.
 */
package unnamed;

import android.view.View;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.base.utils.JumpUtils;
import chat.bithouse.kachi.biz.base.utils.StringUtils;
import chat.bithouse.kachi.level.TreasureLevelActivity;
import chat.bithouse.kachi.level.bean.LevelInfo;

import java.util.HashMap;

public final class TreasureLevelClickListener implements View.OnClickListener {

    private final TreasureLevelActivity activity;

    private final byte kind;

    /**
     * kind = 0, close the page
     * <p>
     * kind = 1, open the level page
     * <p>
     * otherwise, open the level explanation page
     *
     * @param activity the host activity
     * @param kind     given type
     */
    public TreasureLevelClickListener(TreasureLevelActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                activity.finish();
                return;
            }
            case 1: {
                // Nothing happens until levelInfo is loaded. The page then gets type wealth plus
                // the current level, or an empty string when the level is null, so level "12"
                // yields {type=wealth, level=12}.
                if (activity.levelInfo != null) {
                    String url = StringUtils.getString(R.string.level_level_url);
                    HashMap map = new HashMap<>();
                    map.put("type", "wealth");
                    LevelInfo levelInfo = activity.levelInfo;
                    String current_level;
                    if (levelInfo == null || (current_level = levelInfo.getCurrent_level()) == null) {
                        current_level = "";
                    }
                    map.put("level", current_level);
                    JumpUtils.H5Inner.ofUrl(url).openWithParams(activity, map);
                }
                return;
            }
            default: {
                // Here "wealth" is a format argument of the URL resource, not a query parameter,
                // and this page opens whether or not levelInfo is loaded.
                JumpUtils.H5Inner.ofUrl(StringUtils.getString(R.string.level_explain_url, "wealth")).open(activity);
            }
        }
    }
}
