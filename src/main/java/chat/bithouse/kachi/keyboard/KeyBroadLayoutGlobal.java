/*
 * Holds shared keyboard-height values and returns the height to use for the current orientation.
 */
package chat.bithouse.kachi.keyboard;

import chat.bithouse.kachi.biz.base.utils.BizUtils;
import chat.bithouse.kachi.biz.base.utils.DisplayUtils;
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper;

public abstract class KeyBroadLayoutGlobal {

    /**
     * Fallback heights converted from dp to pixels once, when the class loads.
     */
    public final static int defaultLandscapeHeight = DisplayUtils.dp2px(BizUtils.app, 126f);
    public final static int defaultVerticalHeight = DisplayUtils.dp2px(BizUtils.app, 281.3f);

    public static int cachedHeight;

    /** 90 dp in pixels, the least height change read as the soft keyboard; 0 until first computed. */
    public static int scale90;

    /**
     * Reads the stored height for the current orientation from preferences; in landscape with
     * nothing stored under mykeyboard.height.land, the result is defaultLandscapeHeight.
     */
    public static int getKeyboardHeight() {
        int h = DisplayUtils.isLandscape()
                ? defaultLandscapeHeight : defaultVerticalHeight;
        if (DisplayUtils.isLandscape())
            return PreferenceHelper.getInt("mykeyboard.height.land", h);
        else
            return PreferenceHelper.getInt("mykeyboard.height", h);
    }

}
