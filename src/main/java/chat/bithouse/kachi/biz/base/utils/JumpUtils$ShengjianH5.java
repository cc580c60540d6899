/*
 * An H5 launcher whose only change from its parent is the shengjian intent action read from
 * resources.
 */
package chat.bithouse.kachi.biz.base.utils;

import chat.bithouse.kachi.R;

public class JumpUtils$ShengjianH5 extends JumpUtils$H5Inner {

    @Override
    public final String getAction() {
        return StringUtils.getString(R.string.action_biz_shengjian_shengjianh5activity);
    }
}
