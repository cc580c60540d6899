package chat.bithouse.kachi.biz.baseui.widget.tabstrip;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.CustomConstraint;
import chat.bithouse.kachi.biz.baseui.utils.BizFontUtils;

import com.scwang.smart.refresh.layout.util.SmartUtil;

/**
 * 只有选中状态和普通状态
 */
public class MainTabStripItem extends CustomConstraint {
    public TextView tabName;
    public Typeface typeface;
    public Typeface selectedTypeface;
    public int tabTextSize;
    public int selectedTextSize;
    public int textColor;
    public int selectedTextColor;
    public ImageView indicatorView;
    public AppCompatImageView lockIcon;
    public Boolean showIndicator;
    //红点
    public View unReadView;
    public Space lockSpace;

    public MainTabStripItem(Context context) {
        super(context);
    }

    /**
     * Defaults are set only by this constructor. With the one-argument constructor, showIndicator
     * stays null and the sizes and colors stay 0.
     */
    public MainTabStripItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        showIndicator = Boolean.TRUE;
        tabTextSize = 16;
        textColor = getContext().getColor(R.color.color_gray_505f70);
        selectedTextColor = getContext().getColor(R.color.color_black_151d15);
        selectedTextSize = 18;
        selectedTypeface = ResourcesCompat.getFont(getContext(), R.font.display_heavy);
        typeface = ResourcesCompat.getFont(getContext(), R.font.display_medium);
    }

    public void setGravity(int gravity) {
    }


    public TextView getTabName() {
        return tabName;
    }

    public void setText(String tabText) {
        tabName.setText(tabText);
    }

    public void setShowIndicator(Boolean showIndicator) {
        this.showIndicator = showIndicator;
    }

    @Override
    public void initViews() {
        // The views are looked up here. setText, setLockVisible, setUnReadVisible and the style
        // methods all need them assigned first.
        tabName = findViewById(R.id.tv_tab_name);
        tabName.setTypeface(BizFontUtils.getDisplayRegularTypeface());
        indicatorView = findViewById(R.id.iv_tab_indicator);
        lockIcon = findViewById(R.id.iv_lock);
        unReadView = findViewById(R.id.unReadView);
        lockSpace = findViewById(R.id.space_4);

        // The constructor's 16 and 18 are replaced by SmartUtil.dp2px's result here, and then used
        // as pixels. Values passed to setSelectedTextSize or setTabTextSize are stored unchanged
        // and also applied as pixels.
        selectedTextSize = SmartUtil.dp2px(selectedTextSize);
        tabTextSize = SmartUtil.dp2px(tabTextSize);
    }

    public void setSelectedTypeface(Typeface typeface) {
        this.selectedTypeface = typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_tab_strip_item;
    }

    /**
     * lockSpace is toggled with lockIcon so the gap goes away together with the icon.
     */
    public void setLockVisible(boolean visible) {
        if (visible) {
            lockIcon.setVisibility(VISIBLE);
            lockSpace.setVisibility(VISIBLE);
        } else {
            lockIcon.setVisibility(GONE);
            lockSpace.setVisibility(GONE);
        }
    }

    public void setUnReadVisible(boolean visible) {
        unReadView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Only VISIBLE counts. INVISIBLE would read as false, but this class only ever sets VISIBLE or
     * GONE.
     */
    public boolean getUnReadVisible() {
        return unReadView.getVisibility() == VISIBLE;
    }

    /**
     * The setters only store values. Call this or applyNormalStyle afterwards to repaint.
     * showIndicator is unboxed here, so it must be non-null.
     */
    public void applySelectedStyle() {
        indicatorView.setVisibility(showIndicator ? View.VISIBLE : View.GONE);
        tabName.setTypeface(selectedTypeface);
        tabName.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
        tabName.setTextColor(selectedTextColor);
    }

    public void applyNormalStyle() {
        indicatorView.setVisibility(GONE);
        tabName.setTypeface(typeface);
        tabName.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
        tabName.setTextColor(textColor);
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    public void setSelectedTextSize(int selectedTextSize) {
        this.selectedTextSize = selectedTextSize;
    }

    public void setTabTextSize(int tabTextSize) {
        this.tabTextSize = tabTextSize;
    }
}
