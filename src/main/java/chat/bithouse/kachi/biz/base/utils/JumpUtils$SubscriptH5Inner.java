/*
 * Launches a page through the subscript H5 action and adds sizing extras. dialog_ratio and
 * topParent come from its fields, and is_hwratio and if_orientation_change are always false.
 * createSubscript sets the ratio to 0.6 and topParent to false, while a directly constructed
 * instance starts at 0 and false.
 */
package chat.bithouse.kachi.biz.base.utils;

import android.content.Intent;

import chat.bithouse.kachi.R;

public class JumpUtils$SubscriptH5Inner extends JumpUtils$H5Inner {

    @Override
    public final String getAction() {
        return StringUtils.getString(R.string.action_biz_subscript_h5activity);
    }

    @Override
    public final void configureIntent(Intent intent) {
        intent.putExtra("dialog_ratio", this.dialogRatio);
        intent.putExtra("is_hwratio", false);
        intent.putExtra("topParent", this.topParent);
        intent.putExtra("if_orientation_change", false);
    }

    /**
     * Zero or negative ratios are ignored and leave the previous value, for example 0.6 after
     * createSubscript.
     */
    public final void setDialogRatio(float ratio) {
        if (ratio > (float) 0) {
            this.dialogRatio = ratio;
        }
    }

    public float dialogRatio;
    public boolean topParent;

    public static JumpUtils$SubscriptH5Inner createSubscript(String url) {
        var inner = new JumpUtils$SubscriptH5Inner();
        inner.dialogRatio = 0.6f;
        inner.topParent = false;
        inner.url = url;
        return inner;
    }
}
