/*
 * A single tab made of a container, a name label and an indicator image, switched between a
 * selected look and a normal look. The strip passes its colors, sizes, typefaces and background
 * through the setters and then calls applySelectedStyle or applyNormalStyle, which push the stored
 * values onto the views. Most setters only store a value that takes effect at the next apply call.
 * setIndicatorDrawableResource, setTextGravity and setText write straight to the views that
 * initViews looks up, so they need those views to be in place.
 */
package chat.bithouse.kachi.biz.baseui.widget.tabstrip;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.CustomConstraint;
import chat.bithouse.kachi.biz.baseui.utils.BizFontUtils;

public class CommTabStripItem extends CustomConstraint {
    public ConstraintLayout tabContainer;
    public TextView tabNameView;
    public ImageView indicatorView;
    public Boolean showIndicator = true;

    /**
     * Applied in pixel units, so the default of 15 means 15 px until the strip passes a converted
     * size.
     */
    public int tabTextSize = 15;
    public int textColor = this.getContext().getColor(R.color.color_gray_505f70);
    public int selectedTextColor = this.getContext().getColor(R.color.color_black_151d15);
    public int selectedTextSize = 15;
    public Typeface selectedTypeface = ResourcesCompat.getFont(this.getContext(), R.font.display_heavy_italic);
    public Typeface typeface =  ResourcesCompat.getFont(this.getContext(), R.font.display_medium);
    public int tabBackgroundResId = R.drawable.background_tab;

    public CommTabStripItem(Context context) {
        super(context);
    }

    public CommTabStripItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.comm_tab_strip_item;
    }

    @Override
    public final void initViews() {
        this.tabContainer = this.findViewById(R.id.tabMain);
        this.tabNameView = this.findViewById(R.id.tv_tab_name);
        // This starting typeface stays only until the first apply call replaces it.
        this.tabNameView.setTypeface(BizFontUtils.getDisplayRegularTypeface());
        this.indicatorView = this.findViewById(R.id.iv_tab_indicator);
    }

    public void setShowIndicator(Boolean showIndicator) {
        this.showIndicator = showIndicator;
    }

    public void setTabTextSize(int tabTextSize) {
        this.tabTextSize = tabTextSize;
    }

    public void setSelectedTextSize(int selectedTextSize) {
        this.selectedTextSize = selectedTextSize;
    }

    public void setSelectedTypeface(Typeface selectedTypeface) {
        this.selectedTypeface = selectedTypeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public void setIndicatorDrawableResource(int resId) {
        this.indicatorView.setImageResource(resId);
    }

    public void setTextGravity(int gravity) {
        this.tabNameView.setGravity(gravity);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    public void setText(String text) {
        this.tabNameView.setText(text);
    }

    public void setTabBackgroundResId(int resId) {
        this.tabBackgroundResId = resId;
    }

    public void setGravity(int gravity) {
    }

    public final void applySelectedStyle() {
        byte visibility;
        // The indicator appears only on a selected tab, and only when showIndicator is true.
        if (this.showIndicator) {
            // VISIBLE shows the indicator and GONE removes it from layout.
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }

        this.indicatorView.setVisibility(visibility);
        this.tabNameView.setTypeface(this.selectedTypeface);
        // Pixels, because the strip supplies sizes that are already converted.
        this.tabNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)this.selectedTextSize);
        this.tabNameView.setTextColor(this.selectedTextColor);
        this.tabContainer.setBackgroundResource(this.tabBackgroundResId);
    }

    public final void applyNormalStyle() {
        // A normal tab always hides its indicator, whatever showIndicator says.
        this.indicatorView.setVisibility(View.GONE);
        this.tabNameView.setTypeface(this.typeface);
        this.tabNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)this.tabTextSize);
        this.tabNameView.setTextColor(this.textColor);
        // Normal tabs use the fixed background resource, so tabBackgroundResId only shows on the
        // selected tab.
        this.tabContainer.setBackgroundResource(R.drawable.background_tab);
    }
}
