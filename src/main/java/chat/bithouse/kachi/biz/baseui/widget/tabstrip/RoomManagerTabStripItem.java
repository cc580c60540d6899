/*
 * Serves as one tab view. getLayoutId names its layout, initViews looks up the title text view and
 * the indicator view by id, and showIndicator decides whether the strip shows the indicator when
 * this tab is selected.
 */
package chat.bithouse.kachi.biz.baseui.widget.tabstrip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.CustomConstraint;

public class RoomManagerTabStripItem
extends CustomConstraint
{
    public View indicatorView;
    public TextView tabTextView;
    public Boolean showIndicator;

    public RoomManagerTabStripItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.showIndicator = Boolean.TRUE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.room_manager_tab_strip_item;
    }

    @Override
    public final void initViews() {
        this.tabTextView = this.findViewById(R.id.tv_tab_name);
        this.indicatorView = this.findViewById(R.id.iv_tab_indicator);
    }

    public void setGravity(int gravity) {
    }

    public void setShowIndicator(Boolean showIndicator) {
        this.showIndicator = showIndicator;
    }

    public void setText(String text) {
        this.tabTextView.setText(text);
    }

    /**
     * Leaves showIndicator null, unlike the two-argument constructor; setViewPager assigns it
     * right after construction.
     */
    public RoomManagerTabStripItem(Context context) {
        super(context);
    }
}
