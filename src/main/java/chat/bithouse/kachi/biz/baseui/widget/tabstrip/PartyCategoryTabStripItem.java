/*
 * Single tab view for the strip: a layout-backed container whose text view shows the page title in
 * the display regular typeface, with the selected state set on the container itself.
 */
package chat.bithouse.kachi.biz.baseui.widget.tabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.CustomConstraint;
import chat.bithouse.kachi.biz.baseui.utils.BizFontUtils;

public class PartyCategoryTabStripItem extends CustomConstraint {
    /**
     * Assigned only in initViews, so setText depends on initViews having run first.
     */
    public TextView tabName;

    public PartyCategoryTabStripItem(Context context) {
        super(context);
    }

    public PartyCategoryTabStripItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGravity(int gravity) {
    }


    public void setText(String tabText) {
        tabName.setText(tabText);
    }

    @Override
    public void initViews() {
        tabName = findViewById(R.id.tv_tab_name);
        tabName.setTypeface(BizFontUtils.getDisplayRegularTypeface());
    }

    @Override
    public int getLayoutId() {
        return R.layout.party_category_tab_strip_item;
    }
}
