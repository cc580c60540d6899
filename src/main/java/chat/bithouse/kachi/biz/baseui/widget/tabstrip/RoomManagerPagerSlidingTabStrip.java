/*
 * Keeps a horizontally scrolling row of tabs in step with a ViewPager. setViewPager builds one
 * RoomManagerTabStripItem per adapter page in a single horizontal LinearLayout, marks the pager's
 * current item, and registers the inner PageListener. Pager callbacks then scroll the row through
 * scrollToChild and toggle each tab's indicator and selected text, then pass the event on to the
 * optional pageChangeListener. Tab clicks go the other way and set the pager's current item.
 * Styling comes from defaults and XML attributes in the constructor, and the current position is
 * kept across state saving by SavedState.
 */
package chat.bithouse.kachi.biz.baseui.widget.tabstrip;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import chat.bithouse.kachi.R;

import java.util.Locale;

import unnamed.TaggedListener;

public class RoomManagerPagerSlidingTabStrip extends HorizontalScrollView {
    /**
     * Read by position in the constructor: index 0 gives textSize and index 1 gives textColor, so
     * this order must match the getDimensionPixelSize(0) and getColor(1) calls.
     */
    public static final int[] ATTRS;
    /**
     * The only child of this scroll view. It holds the tabs in page order, so child i is the tab
     * for adapter page i.
     */
    public final LinearLayout tabsContainer;
    public final PageListener pageListener;
    public ViewPager viewPager;
    /**
     * Set by setViewPager from the adapter count and 0 before that, which makes scrollToChild do
     * nothing. The selection loops assume it equals the container's child count.
     */
    public int tabCount;
    /**
     * Updated from onPageScrolled and after the first layout. It is the only value kept across
     * state saving.
     */
    public int currentPosition;
    /**
     * setViewPager adds every tab with this one params object: wrap-content width and full height.
     * Changing it affects all tabs at once.
     */
    public final LinearLayout.LayoutParams tabLayoutParams;
    /**
     * Optional external listener. Each PageListener callback forwards to it after the strip has
     * updated itself; null means none.
     */
    public ViewPager.OnPageChangeListener pageChangeListener;
    public int indicatorColor;
    public int underlineColor;
    public int dividerColor;
    public boolean shouldExpand;
    public boolean allCaps;
    public int scrollOffset;
    public int indicatorHeight;
    public int underlineHeight;
    public int dividerPadding;
    public int tabPaddingLeftRight;
    public int firstTabExtraPadding;
    public int textSize;
    public int textColor;
    public Locale locale;
    /**
     * The last x passed to scrollTo, so scrollToChild can skip a target that has not changed. It
     * starts at 0.
     */
    public int scrollTargetX;
    public int tabBackground;
    public Boolean showIndicator;
    public int dividerSidePadding;

    static {
        ATTRS = new int[]{android.R.attr.textSize, android.R.attr.textColor};
    }

    public RoomManagerPagerSlidingTabStrip(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomManagerPagerSlidingTabStrip(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        // One instance per strip, so setViewPager can remove it before adding it again.
        this.pageListener = new PageListener();
        this.indicatorColor = 0xff743bee;
        this.underlineColor = 0x0;
        this.dividerColor = 0x0;
        this.shouldExpand = true;
        this.allCaps = true;
        // Size defaults here are in dp, and text size in sp; they are converted to pixels below
        // before XML attributes may override them.
        this.scrollOffset = 52;
        this.indicatorHeight = 3;
        this.underlineHeight = 0;
        this.dividerPadding = 0;
        this.tabPaddingLeftRight = 10;
        this.firstTabExtraPadding = 8;
        this.textSize = 18;
        ResourcesCompat.getFont(getContext(), R.font.display_heavy_italic);
        this.textColor = 0xff999999;
        ResourcesCompat.getFont(getContext(), R.font.display_medium);
        this.scrollTargetX = 0;
        this.tabBackground = R.drawable.background_tab;
        this.showIndicator = true;
        this.dividerSidePadding = 6;
        // Lets the tab container fill the scroll view's width when the tabs together are narrower
        // than it.
        this.setFillViewport(true);
        this.setWillNotDraw(false);
        this.tabsContainer = new LinearLayout(context);
        // Horizontal, so tabs sit side by side and the row can scroll.
        this.tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        this.tabsContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        this.addView(this.tabsContainer);
        final DisplayMetrics dm = this.getResources().getDisplayMetrics();
        // For example, 52dp at density 2.0 becomes 104px.
        this.scrollOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) this.scrollOffset, dm);
        this.indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) this.indicatorHeight, dm);
        this.underlineHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) this.underlineHeight, dm);
        this.dividerPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) this.dividerPadding, dm);
        this.tabPaddingLeftRight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) this.tabPaddingLeftRight, dm);
        final int dividerWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, dm);
        // In sp, so the text size also follows the user's font scale.
        this.textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, (float) this.textSize, dm);
        final int userDefinedTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22.0f, dm);
        // The platform textSize and textColor from the layout XML override the defaults first. The
        // app styleable read next can override them again, so it wins when both are set.
        final TypedArray a = context.obtainStyledAttributes(attrs, RoomManagerPagerSlidingTabStrip.ATTRS);
        this.textSize = a.getDimensionPixelSize(0, this.textSize);
        this.textColor = a.getColor(1, this.textColor);
        a.recycle();
        // Each read passes the current field as its fallback, so an attribute missing from the XML
        // keeps the converted default.
        final TypedArray attrsArray = context.obtainStyledAttributes(attrs, chat.bithouse.kachi.biz.baseui.R.styleable.attrIdsEighth);
        this.indicatorColor = attrsArray.getColor(6, this.indicatorColor);
        this.textColor = attrsArray.getColor(17, this.textColor);
        this.underlineColor = attrsArray.getColor(19, this.underlineColor);
        this.dividerColor = attrsArray.getColor(0, this.dividerColor);
        this.indicatorHeight = attrsArray.getDimensionPixelSize(7, this.indicatorHeight);
        this.underlineHeight = attrsArray.getDimensionPixelSize(20, this.underlineHeight);
        this.dividerPadding = attrsArray.getDimensionPixelSize(1, this.dividerPadding);
        this.tabPaddingLeftRight = attrsArray.getDimensionPixelSize(14, this.tabPaddingLeftRight);
        this.tabBackground = attrsArray.getResourceId(13, this.tabBackground);
        this.shouldExpand = attrsArray.getBoolean(12, this.shouldExpand);
        this.scrollOffset = attrsArray.getDimensionPixelSize(10, this.scrollOffset);
        this.allCaps = attrsArray.getBoolean(18, this.allCaps);
        attrsArray.getDimensionPixelSize(11, userDefinedTextSize);
        this.textSize = attrsArray.getDimensionPixelSize(9, this.textSize);
        this.dividerSidePadding = attrsArray.getDimensionPixelSize(2, this.dividerSidePadding);
        attrsArray.getDimensionPixelSize(3, 8);
        // indicatorHeight is read again from another index. This later value replaces the earlier
        // one whenever that attribute is present.
        this.indicatorHeight = attrsArray.getDimensionPixelSize(8, this.indicatorHeight);
        // The fallback here is a raw 8 rather than the field's value, so without the attribute the
        // extra padding is 8 px at any screen density.
        this.firstTabExtraPadding = attrsArray.getDimensionPixelSize(4, 8);
        attrsArray.recycle();
        final Paint backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL
        );
        final Paint plainPaint = new Paint();
        plainPaint.setAntiAlias(true);
        plainPaint.setStrokeWidth((float) dividerWidth);
        this.tabLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        if (this.locale == null) {
            this.locale = this.getResources().getConfiguration().locale;
        }
    }

    private void setTextNormal(final PartyCategoryTabStripItem tabStripItem) {
        tabStripItem.setSelected(false);
    }

    private void setTextSelected(final PartyCategoryTabStripItem tabStripItem) {
        tabStripItem.setSelected(true);
    }

    /**
     * Scrolls so the tab at position, moved right by offset pixels, sits scrollOffset pixels from
     * the left edge. For example, tab 2 with left 300, offset 0 and scrollOffset 104 gives
     * scrollTo(196, 0). The first tab at offset 0 is not shifted, so the row rests at its start.
     * position must index an existing child.
     */
    public final void scrollToChild(final int position, final int offset) {
        if (this.tabCount == 0) {
            return;
        }
        int newScrollX = this.tabsContainer.getChildAt(position).getLeft() + offset;
        if (position > 0 || offset > 0) {
            newScrollX -= this.scrollOffset;
        }
        // Successive callbacks can give the same x, and comparing it with the stored target avoids
        // calling scrollTo again.
        if (newScrollX != this.scrollTargetX) {
            this.scrollTo(this.scrollTargetX = newScrollX, 0);
        }
    }

    /**
     * Selects tab 0 and sets every other tab to normal, touching only children that are
     * PartyCategoryTabStripItem instances and leaving other views as they are. It ignores the
     * pager's current item, and the text setters run it again.
     */
    public final void updateTabSelection() {
        for (int i = 0; i < this.tabCount; ++i) {
            final View tabView = this.tabsContainer.getChildAt(i);
            if (tabView instanceof PartyCategoryTabStripItem) {
                if (i == 0) {
                    this.setTextSelected((PartyCategoryTabStripItem) tabView);
                    continue;
                }
                this.setTextNormal((PartyCategoryTabStripItem) tabView);
            }
        }
    }

    public int getDividerColor() {
        return this.dividerColor;
    }

    public int getDividerPadding() {
        return this.dividerPadding;
    }

    public int getIndicatorColor() {
        return this.indicatorColor;
    }

    public int getIndicatorHeight() {
        return this.indicatorHeight;
    }

    public int getScrollOffset() {
        return this.scrollOffset;
    }

    public boolean getShouldExpand() {
        return this.shouldExpand;
    }

    public int getTabBackground() {
        return this.tabBackground;
    }

    public int getTabPaddingLeftRight() {
        return this.tabPaddingLeftRight;
    }

    public int getTextColor() {
        return this.textColor;
    }

    public int getTextSize() {
        return this.textSize;
    }

    public int getUnderlineColor() {
        return this.underlineColor;
    }

    public int getUnderlineHeight() {
        return this.underlineHeight;
    }

    @Override
    public final void onRestoreInstanceState(final Parcelable state) {
        // state must be the SavedState built by onSaveInstanceState, because any other Parcelable
        // makes this cast throw ClassCastException. The superclass gets its own nested state back
        // first.
        final SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        this.currentPosition = savedState.currentPosition;
        // Only requests layout; currentPosition is not applied to the tabs or to the scroll
        // position here.
        this.requestLayout();
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        final SavedState savedState = new SavedState(superState);
        savedState.currentPosition = this.currentPosition;
        return (Parcelable) savedState;
    }

    public void setAllCaps(final boolean allCaps) {
        this.allCaps = allCaps;
    }

    public void setDividerColor(final int dividerColor) {
        this.dividerColor = dividerColor;
        this.invalidate();
    }

    public void setDividerColorResource(final int dividerColorResource) {
        this.dividerColor = this.getResources().getColor(dividerColorResource);
        this.invalidate();
    }

    public void setDividerPadding(final int dividerPaddingPx) {
        this.dividerPadding = dividerPaddingPx;
        this.invalidate();
    }

    public void setDividerSidePadding(final int dividerPaddingPx) {
        this.dividerSidePadding = dividerPaddingPx;
    }

    public void setIndicatorColor(final int indicatorColor) {
        this.indicatorColor = indicatorColor;
        this.invalidate();
    }

    public void setIndicatorColorResource(final int indicatorColorResource) {
        this.indicatorColor = this.getResources().getColor(indicatorColorResource);
        this.invalidate();
    }

    public void setIndicatorLineHeight(final int indicatorLineHeightPx) {
        this.indicatorHeight = indicatorLineHeightPx;
        this.invalidate();
    }

    /**
     * Only stores the listener that PageListener forwards to; nothing is registered with the
     * pager.
     */
    public void setOnPageChangeListener(final ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    public void setOnTabClickListener(final OnTabClickListener onTabClickListener) {
    }

    public void setScrollOffset(final int scrollOffsetPx) {
        this.scrollOffset = scrollOffsetPx;
        this.invalidate();
    }

    public void setShouldExpand(final boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        this.requestLayout();
    }

    /**
     * setViewPager copies this into each tab, so it only affects tabs built after the call. Pass a
     * non-null value, because the tab unboxes it when it is selected.
     */
    public void setShowIndicator(final Boolean showIndicator) {
        this.showIndicator = showIndicator;
    }

    public void setTabBackground(final int resId) {
        this.tabBackground = resId;
    }

    /**
     * The new padding is applied only when setViewPager next builds the tabs; updateTabSelection
     * does not change padding.
     */
    public void setTabPaddingLeftRight(final int paddingPx) {
        this.tabPaddingLeftRight = paddingPx;
        this.updateTabSelection();
    }

    public void setTextColor(final int textColor) {
        this.textColor = textColor;
        this.updateTabSelection();
    }

    public void setTextColorResource(final int textColorResource) {
        this.textColor = this.getResources().getColor(textColorResource);
        this.updateTabSelection();
    }

    public void setTextSize(final int textSizePx) {
        this.textSize = textSizePx;
        this.updateTabSelection();
    }

    public void setTypeface(final Typeface typeface) {
        this.updateTabSelection();
    }

    public void setUnderlineColor(final int underlineColor) {
        this.underlineColor = underlineColor;
        this.invalidate();
    }

    public void setUnderlineColorResource(final int underlineColorResource) {
        this.underlineColor = this.getResources().getColor(underlineColorResource);
        this.invalidate();
    }

    public void setUnderlineHeight(final int underlineHeightPx) {
        this.underlineHeight = underlineHeightPx;
        this.invalidate();
    }

    /**
     * Rebuilds every tab from the pager's adapter. Calling it again replaces the old tabs and
     * keeps a single listener registration.
     */
    public void setViewPager(final ViewPager pager) {
        this.viewPager = pager;
        // With no adapter there are no pages to title. The problem is reported through
        // TaggedListener, and if that call returns no tabs or listener are set up, though
        // viewPager is already assigned.
        if (pager.getAdapter() == null) {
            TaggedListener.throwIllegalStateMessage("ViewPager does not have adapter instance.");
            return;
        }
        // Removing before adding keeps exactly one registration of this strip's listener when
        // setViewPager runs more than once on the same pager.
        pager.removeOnPageChangeListener(this.pageListener);
        pager.addOnPageChangeListener(this.pageListener);
        final ViewGroup tabsContainer = this.tabsContainer;
        tabsContainer.removeAllViews();
        this.tabCount = this.viewPager.getAdapter().getCount();
        for (int i = 0; i < this.tabCount; ++i) {
            this.viewPager.getAdapter();
            // Every page needs a non-null title, because it is converted with toString.
            final String tabTitle = this.viewPager.getAdapter().getPageTitle(i).toString();
            final RoomManagerTabStripItem roomManagerTabStripItem = new RoomManagerTabStripItem(this.getContext());
            roomManagerTabStripItem.showIndicator = Boolean.TRUE;
            // The strip-wide flag replaces the item's TRUE default. It is read below and in
            // onPageSelected to decide whether the indicator shows.
            final Boolean showIndicator = this.showIndicator;
            roomManagerTabStripItem.setShowIndicator(showIndicator);
            final RoomManagerTabStripItem tabStrip = roomManagerTabStripItem;
            // The pager's current item starts out selected. Its scroll position is applied after layout.
            if (i == pager.getCurrentItem()) {
                tabStrip.indicatorView.setVisibility(tabStrip.showIndicator ? View.VISIBLE : View.GONE);
                tabStrip.tabTextView.setSelected(true);
            } else {
                tabStrip.indicatorView.setVisibility(View.GONE);
                tabStrip.tabTextView.setSelected(false);
            }
            tabStrip.setText(tabTitle);
            tabStrip.setFocusable(true);
            // The listener holds the fixed index i, so tab order must match adapter order.
            tabStrip.setOnClickListener(new TabClickListener(this, i));
            // only the first tab gets the extra padding, and only on its left side
            final int paddingForItem = tabPaddingLeftRight + (0 == i ? firstTabExtraPadding : 0);
            tabStrip.setPadding(paddingForItem, 0, tabPaddingLeftRight, 0);
            // Inserted at index i, so child i matches page i for the getChildAt lookups.
            tabsContainer.addView(tabStrip, i, this.tabLayoutParams);
        }
        this.updateTabSelection();
        final ViewTreeObserver vto = this.getViewTreeObserver();
        // Tabs have no positions until they are laid out, so scrolling to the current item waits
        // for the next global layout. The listener removes itself first so it runs only once.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                RoomManagerPagerSlidingTabStrip.this.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Reads the pager's item at layout time rather than the one seen when the tabs
                // were built.
                RoomManagerPagerSlidingTabStrip.this.currentPosition = RoomManagerPagerSlidingTabStrip.this.viewPager.getCurrentItem();
                RoomManagerPagerSlidingTabStrip.this.scrollToChild(RoomManagerPagerSlidingTabStrip.this.currentPosition, 0);
            }
        });
    }

    /**
     * Parcelable state that stores only the tab position on top of the scroll view's own saved
     * state.
     */
    public static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR;
        int currentPosition;

        /**
         * Reads the fields in the order writeToParcel writes them: superclass state first, then
         * currentPosition.
         */
        private SavedState(final Parcel in) {
            super(in);
            this.currentPosition = in.readInt();
        }

        public SavedState(final Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(this.currentPosition);
        }


        static {
            CREATOR = new Parcelable.Creator<SavedState>() {
                @Override
                public final SavedState createFromParcel(final Parcel in) {
                    return new SavedState(in);
                }

                @Override
                public final SavedState[] newArray(final int size) {
                    return new SavedState[size];
                }
            };
        }
    }

    public interface OnTabClickListener {
    }

    /**
     * Carries pager events to the strip. Each callback updates the scroll or the selection, then
     * forwards the event to pageChangeListener if one is set.
     */
    public class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public final void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
            RoomManagerPagerSlidingTabStrip.this.currentPosition = position;
            // The offset is the part of the current tab's width already swiped. For example,
            // positionOffset 0.5 on a 200 px tab gives 100, so the row scrolls halfway toward the
            // next tab.
            RoomManagerPagerSlidingTabStrip.this.scrollToChild(position, (int) (positionOffset * RoomManagerPagerSlidingTabStrip.this.tabsContainer.getChildAt(position).getWidth()));
            RoomManagerPagerSlidingTabStrip.this.invalidate();
            final ViewPager.OnPageChangeListener listener = RoomManagerPagerSlidingTabStrip.this.pageChangeListener;
            if (listener != null) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public final void onPageScrollStateChanged(final int state) {
            // State 0 is ViewPager.SCROLL_STATE_IDLE: once the swipe settles, the row snaps to the
            // current item with no partial offset.
            if (state == 0) {
                RoomManagerPagerSlidingTabStrip.this.scrollToChild(RoomManagerPagerSlidingTabStrip.this.viewPager.getCurrentItem(), 0);
            }
            final ViewPager.OnPageChangeListener listener = RoomManagerPagerSlidingTabStrip.this.pageChangeListener;
            if (listener != null) {
                listener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public final void onPageSelected(final int position) {
            // Only the chosen tab selects its text and shows its indicator, if its showIndicator
            // allows. All other tabs hide and deselect, and children that are not
            // RoomManagerTabStripItem are skipped.
            for (int i = 0; i < RoomManagerPagerSlidingTabStrip.this.tabCount; ++i) {
                final View tab = RoomManagerPagerSlidingTabStrip.this.tabsContainer.getChildAt(i);
                if (i == position) {
                    if (tab instanceof RoomManagerTabStripItem) {
                        final RoomManagerTabStripItem tabStrip = (RoomManagerTabStripItem) tab;
                        tabStrip.indicatorView.setVisibility(tabStrip.showIndicator ? View.VISIBLE : View.GONE);
                        tabStrip.tabTextView.setSelected(true);
                    }
                } else if (tab instanceof RoomManagerTabStripItem) {
                    final RoomManagerTabStripItem tabStrip = (RoomManagerTabStripItem) tab;
                    tabStrip.indicatorView.setVisibility(View.GONE);
                    tabStrip.tabTextView.setSelected(false);
                }
            }
            final ViewPager.OnPageChangeListener listener = RoomManagerPagerSlidingTabStrip.this.pageChangeListener;
            if (listener != null) {
                listener.onPageSelected(position);
            }
        }
    }
}
