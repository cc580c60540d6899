/*
 * An H5 launcher whose only change from its parent is the lucid intent action from resources.
 */
package chat.bithouse.kachi.biz.base.utils;

import chat.bithouse.kachi.R;

public class JumpUtils$H5Lucid extends JumpUtils$H5Inner {

    @Override
    public final String getAction() {
        return StringUtils.getString(R.string.action_biz_lucid_h5activity);
    }
}
