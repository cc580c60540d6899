/*
 * Horizontally scrolling row of text tabs kept in step with a ViewPager. setViewPager builds one
 * PartyCategoryTabStripItem per adapter page inside tabsContainer and registers pageListener.
 * PageListener then moves the strip as pages are dragged and flips each tab's selected state when
 * a page is chosen, relaying every event to delegatePageListener. Style fields come from XML
 * attributes in the constructor and can later be changed through the setters. Only currentPosition
 * is kept across state saving, through SavedState.
 */
package chat.bithouse.kachi.biz.baseui.widget.tabstrip;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.base.utils.BizUtils;

import com.tordenix.rum.android.sdk.track.TrackInstrument;

import java.util.Locale;

import unnamed.TaggedListener;

public class PartyCategoryPagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * Declares no methods; tab clicks are handled by the listener set in addTextTab, which
     * switches the pager page.
     */
    public interface OnTabClickListener {
    }

    // @formatter:off
    public static final int[] TEXT_ATTRS = {
            android.R.attr.textSize,
            android.R.attr.textColor
    };
    // @formatter:on

    public final PageListener pageListener = new PageListener();

    /**
     * Optional second listener; each PageListener callback forwards to it after its own work, and
     * null means nothing is forwarded.
     */
    public ViewPager.OnPageChangeListener delegatePageListener;

    /**
     * Assigned before the adapter check, so it holds the pager even when setViewPager returns
     * early.
     */
    public ViewPager viewPager;

    /**
     * Page count from the last setViewPager call; the loops over tabsContainer children use it as
     * the number of children to visit.
     */
    public int tabCount;

    /**
     * Page index last reported by onPageScrolled or read after the first layout; it is written
     * into SavedState and read back from it.
     */
    public int currentPosition = 0;


    /**
     * These defaults are replaced by XML attribute values in the constructor whenever those
     * attributes are present.
     */
    public int indicatorColor = 0xFF743BEE;
    public int underlineColor = 0;
    public int dividerColor = 0x00000000;

    public boolean shouldExpand = true;
    public boolean textAllCaps = true;

    /**
     * These start as dp; the constructor converts them to pixels, e.g. 3 dp at density 2.0 becomes
     * 6 px.
     */
    public int indicatorHeight = 3;
    public int underlineHeight = 0;
    public int dividerPadding = 0;
    public int tabPaddingLeftRight = 10;

    /**
     * An sp value that the constructor scales by density and font scale before any XML override.
     */
    public int textSize = 15;
    public int textColor = 0xff999999;


    /**
     * Last x passed to scrollTo by scrollToTab, kept so repeated scrolls to the same x can be
     * skipped.
     */
    public int lastScrollX = 0;

    public int tabBackgroundResId = R.drawable.background_tab;

    public Locale locale;

    public PartyCategoryPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PartyCategoryPagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Fill viewport lets the tab row stretch to the scroll view's width when the tabs are
        // narrower than it.
        setFillViewport(true);
        // View groups skip drawing by default; this turns drawing back on for the strip.
        setWillNotDraw(false);

        // Sole child of the scroll view; every tab goes in here, and scrollToTab measures tab
        // offsets within it.
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(tabsContainer);

        final DisplayMetrics dm = getResources().getDisplayMetrics();
        // Field initializers, including the scrollOffset of 52 declared at the end of the class,
        // run right after the super call, so this converts 52 dp to pixels, e.g. 156 px at density
        // 3.0.
        scrollOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, scrollOffset,
                dm);
        indicatorHeight = (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, indicatorHeight, dm);
        underlineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, underlineHeight, dm);
        dividerPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dividerPadding, dm);
        tabPaddingLeftRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tabPaddingLeftRight, dm);
        // Zero dp is 0 px at any density, so the stroke width set below is zero.
        int dividerWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, dm);
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, dm);
        // Local default of 15 sp that the XML value may replace; it is not stored in a field.
        int bigTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, dm);

        // get system attrs (android:textSize and android:textColor)

        TypedArray a = context.obtainStyledAttributes(attrs, TEXT_ATTRS);

        // Indexes 0 and 1 follow the order of TEXT_ATTRS, textSize then textColor; the already
        // converted values serve as defaults when an attribute is absent.
        textSize = a.getDimensionPixelSize(0, textSize);
        textColor = a.getColor(1, textColor);

        // Returns the array to the framework before the variable is reused for the custom
        // attributes.
        a.recycle();

        // get custom attrs

        a = context.obtainStyledAttributes(attrs, chat.bithouse.kachi.biz.baseui.R.styleable.attrIdsEighth);

        // Each index is a position in the attrIdsEighth styleable array, and every read keeps the
        // current field value when the attribute is missing.
        indicatorColor = a.getColor(6, indicatorColor);

        // Read after android:textColor, so the custom color wins when both are given.
        textColor = a.getColor(17, textColor);

        underlineColor = a.getColor(19, underlineColor);

        dividerColor = a.getColor(0, dividerColor);

        indicatorHeight = a.getDimensionPixelSize(7, indicatorHeight);

        underlineHeight = a.getDimensionPixelSize(20, underlineHeight);

        dividerPadding = a.getDimensionPixelSize(1, dividerPadding);

        tabPaddingLeftRight = a.getDimensionPixelSize(14, tabPaddingLeftRight);

        tabBackgroundResId = a.getResourceId(13, tabBackgroundResId);

        shouldExpand = a.getBoolean(12, shouldExpand);

        scrollOffset = a.getDimensionPixelSize(10, scrollOffset);

        textAllCaps = a.getBoolean(18, textAllCaps);

        bigTextSize = a.getDimensionPixelSize(11, bigTextSize);

        // Read after android:textSize, so the custom size wins when both are given.
        textSize = a.getDimensionPixelSize(9, textSize);

        dividerSidePadding = a.getDimensionPixelSize(2, dividerSidePadding);

        a.getDimensionPixelSize(3, 8);

        // Second read into indicatorHeight; when this attribute is present it replaces the value
        // taken from index 7.
        indicatorHeight = a.getDimensionPixelSize(8, indicatorHeight);

        a.recycle();

        Paint dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setStyle(Paint.Style.FILL);

        Paint rectPaint = new Paint();
        rectPaint.setAntiAlias(true);
        rectPaint.setStrokeWidth(dividerWidth);

        // Shared by every tab that addTextTab adds: wrap the text width, fill the strip height.
        defaultTabLayoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        //获取当前语种
        if (locale == null) {
            locale = getResources().getConfiguration().locale;
        }
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
    }

    /**
     * Stores the listener that PageListener relays to; passing null stops the relaying.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }



    /**
     * Rebuilds the tab row from the pager's adapter. Titles come from getPageTitle, and toString
     * is called on each, so every title must be non-null.
     */
    public void setViewPager(ViewPager pager) {
        this.viewPager = pager;
        if (pager.getAdapter() == null) {
            // Reached when the pager has no adapter; the method returns straight after, leaving
            // the tabs and listeners as they were.
            TaggedListener.throwIllegalStateMessage("ViewPager does not have adapter instance.");
            return;
        }

        // Removing before adding keeps a second setViewPager call from registering pageListener
        // twice.
        pager.removeOnPageChangeListener(pageListener);
        pager.addOnPageChangeListener(pageListener);
        // Drops tabs from any earlier call so child indexes match adapter positions again.
        tabsContainer.removeAllViews();
        tabCount = pager.getAdapter().getCount();
        for (int i = 0; i < tabCount; i++) {
            pager.getAdapter();
            addTextTab(i, pager.getAdapter().getPageTitle(i).toString());
        }

        // This marks only the tab of the item the pager currently shows as selected.
        updateTabSelection();


        // Scrolling to the current tab waits for a layout pass, because until then the tabs'
        // getLeft values are still zero.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Removing itself first makes this run only once for each setViewPager call.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                currentPosition = viewPager.getCurrentItem();
                scrollToTab(currentPosition, 0);
            }
        });
    }

    /**
     * Clicking a tab asks the pager for that page, and the pager's onPageSelected then updates
     * which tab is selected. The first tab gets extra start padding on top of tabPaddingLeftRight.
     */
    private void addTextTab(final int position, String title) {
        PartyCategoryTabStripItem partyCategoryTabStripItem = new PartyCategoryTabStripItem(getContext());

        partyCategoryTabStripItem.setText(title);
        partyCategoryTabStripItem.setFocusable(true);
        partyCategoryTabStripItem.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                TrackInstrument.trackViewOnClick(v);
                PartyCategoryPagerSlidingTabStrip.this.viewPager.setCurrentItem(position);
            }
        });

        int paddingStart = tabPaddingLeftRight;
        if (position == 0) {
            paddingStart += BizUtils.dpToPx(10.0F);
        }
        partyCategoryTabStripItem.setPadding(paddingStart, 0, tabPaddingLeftRight, 0);
        // Inserted at its own index, so tabs added in order 0 to n-1 line up with pager positions.
        tabsContainer.addView(partyCategoryTabStripItem, position, defaultTabLayoutParams);
    }

    /**
     * 重置文本选中状态
     */
    public void updateTabSelection() {
        for (int i = 0; i < tabCount; i++) {

            View v = tabsContainer.getChildAt(i);
            // Children that are not tab items are skipped instead of failing the cast.
            if (!(v instanceof PartyCategoryTabStripItem)) {
                continue;
            }
            PartyCategoryTabStripItem tab = (PartyCategoryTabStripItem) v;
            if (i == viewPager.getCurrentItem()) {
                setTextSelected(tab);
            } else {
                setTextNormal(tab);
            }
        }
    }

    private void setTextNormal(PartyCategoryTabStripItem tab) {
        tab.setSelected(false);
    }

    private void setTextSelected(PartyCategoryTabStripItem tab) {
        tab.setSelected(true);
    }

    /**
     * Scrolls so the target tab, moved by positionOffset pixels of a page drag, sits scrollOffset
     * pixels in from the left edge. The first tab at rest gets no offset, so the strip rests at x
     * 0. Example: left 400, offset 60 and scrollOffset 156 give 400 + 60 - 156 = 304.
     */
    public void scrollToTab(int tabPosition, int positionOffset) {
        // With no tabs there is no child to measure, so getChildAt is never called on an empty
        // row.
        if (tabCount == 0) {
            return;
        }

        int newScrollX = tabsContainer.getChildAt(tabPosition).getLeft() + positionOffset;
        if (tabPosition > 0 || positionOffset > 0) {
            newScrollX -= scrollOffset;
        }

        // Skipping equal values avoids repeated scrollTo calls during drags that don't move the
        // strip.
        if (newScrollX != lastScrollX) {
            lastScrollX = newScrollX;
            scrollTo(newScrollX, 0);
        }
    }

    public int getDividerColor() {
        return dividerColor;
    }

    public int getDividerPadding() {
        return dividerPadding;
    }

    public int getIndicatorColor() {
        return indicatorColor;
    }

    public int getIndicatorHeight() {
        return indicatorHeight;
    }

    public int getScrollOffset() {
        return scrollOffset;
    }

    public boolean getShouldExpand() {
        return shouldExpand;
    }

    public int getTabBackground() {
        return tabBackgroundResId;
    }

    public int getTabPaddingLeftRight() {
        return tabPaddingLeftRight;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getUnderlineColor() {
        return underlineColor;
    }

    public int getUnderlineHeight() {
        return underlineHeight;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Only currentPosition is added on top of the scroll view's own saved state.
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.currentPosition = currentPosition;
        return savedState;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // The cast expects the state object built by onSaveInstanceState above.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        currentPosition = savedState.currentPosition;
        requestLayout();
    }

    /**
     * Registered on the pager in setViewPager; keeps the strip in step with the pager and then
     * relays every callback to delegatePageListener.
     */
    public class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            // Turns the drag fraction into pixels of the current tab's width, e.g. a 200 px tab at
            // fraction 0.25 gives a 50 px offset, so the strip slides smoothly between tabs.
            scrollToTab(position, (int) (tabsContainer.getChildAt(position).getWidth() * positionOffset));
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        // scroll state changed; 0 means idle
        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == 0) {
                // Once scrolling settles, this snaps to the selected tab with zero offset,
                // clearing any offset left over from the drag.
                scrollToTab(viewPager.getCurrentItem(), 0);
            }
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }

        // page selected: mark only that tab as selected
        @Override
        public void onPageSelected(int position) {
            for (int i = 0; i < tabCount; i++) {
                View v = tabsContainer.getChildAt(i);
                if (position == i) {
                    if (v instanceof PartyCategoryTabStripItem) {
                        setTextSelected((PartyCategoryTabStripItem) v);
                    }
                } else if (v instanceof PartyCategoryTabStripItem) {
                    setTextNormal((PartyCategoryTabStripItem) v);
                }
            }
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }
    }

    /**
     * Parcelable holder that carries currentPosition through recreation together with the
     * superclass state.
     */
    public static class SavedState extends BaseSavedState {

        int currentPosition;

        /**
         * Constructor called from {@link PartyCategoryPagerSlidingTabStrip#onSaveInstanceState()}
         */
        public SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Constructor called from {@link #CREATOR}
         */
        private SavedState(Parcel in) {
            super(in);
            // Read order must match writeToParcel: superclass state first, then the int.
            currentPosition = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(currentPosition);
        }

        /**
         * Parcelable requires this field so the framework can rebuild SavedState from a parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR =
                new Parcelable.Creator<SavedState>() {

                    @Override
                    public SavedState createFromParcel(Parcel in) {
                        return new SavedState(in);
                    }

                    @Override
                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };
    }

    public void setAllCaps(boolean textAllCaps) {
        this.textAllCaps = textAllCaps;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    /**
     * Resolves the resource id to a color value, then redraws.
     */
    public void setDividerColorResource(int resId) {
        dividerColor = (getResources().getColor(resId));
        invalidate();
    }

    public void setDividerPadding(int dividerPadding) {
        this.dividerPadding = dividerPadding;
        invalidate();
    }

    public void setDividerSidePadding(int dividerPadding) {
        this.dividerSidePadding = dividerPadding;
    }

    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    public void setIndicatorColorResource(int resId) {
        this.indicatorColor = getResources().getColor(resId);
        invalidate();
    }

    public void setIndicatorLineHeight(int indicatorLineHeightPx) {
        this.indicatorHeight = indicatorLineHeightPx;
        invalidate();
    }

    /**
     * Takes pixels, unlike the dp default converted in the constructor; the next scrollToTab call
     * uses it.
     */
    public void setScrollOffset(int scrollOffsetPx) {
        this.scrollOffset = scrollOffsetPx;
        invalidate();
    }

    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        requestLayout();
    }

    public void setTabBackground(int resId) {
        this.tabBackgroundResId = resId;
    }

    public void setTabPaddingLeftRight(int paddingPx) {
        this.tabPaddingLeftRight = paddingPx;
        updateTabSelection();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        updateTabSelection();
    }

    public void setTextColorResource(int resId) {
        this.textColor = getResources().getColor(resId);
        updateTabSelection();
    }

    public void setTextSize(int textSizePx) {
        this.textSize = textSizePx;
        updateTabSelection();
    }

    public void setUnderlineColor(int underlineColor) {
        this.underlineColor = underlineColor;
        invalidate();
    }

    public void setUnderlineColorResource(int resId) {
        this.underlineColor = getResources().getColor(resId);
        invalidate();
    }

    public void setUnderlineHeight(int underlineHeightPx) {
        this.underlineHeight = underlineHeightPx;
        invalidate();
    }

    /**
     * Declared last but initialized before the constructor body runs; 52 is a dp value until the
     * constructor converts it.
     */
    public int scrollOffset = 52;
    /**
     * Assigned once in the constructor and never replaced, so tabs and their layout params stay
     * tied to these objects.
     */
    public final LinearLayout tabsContainer;
    public final LinearLayout.LayoutParams defaultTabLayoutParams;
    /**
     * Not converted to pixels anywhere; the XML value at index 2 replaces it when present.
     */
    public int dividerSidePadding = 6;

}
