/*
 * An H5 launcher that differs from its parent only in the intent action, read from a string
 * resource.
 */
package chat.bithouse.kachi.biz.base.utils;

import chat.bithouse.kachi.R;

public class JumpUtils$H5Dialog extends JumpUtils$H5Inner {

    @Override
    public final String getAction() {
        return StringUtils.getString(R.string.action_biz_dialog_h5activity);
    }
}
