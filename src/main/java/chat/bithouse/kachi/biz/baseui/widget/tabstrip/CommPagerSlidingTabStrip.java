/*
 * Shows a horizontally scrolling row of tabs bound to a ViewPager. setViewPager builds one
 * CommTabStripItem per adapter page inside tabsContainer, gives the first the selected style, and
 * makes each tab's click select its page. The inner PageListener, registered on the pager,
 * restyles tabs when a page is selected, scrolls the strip to follow page drags, and snaps to the
 * current item when scrolling goes idle. It then forwards each callback to the optional external
 * pageChangeListener. Style fields start as dp/sp defaults, are converted to pixels and then
 * overridden by XML attributes in the constructor, and are copied into each tab when setViewPager
 * builds it.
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
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import chat.bithouse.kachi.R;

import com.tordenix.rum.android.sdk.track.TrackInstrument;

import java.util.Locale;

import unnamed.TaggedListener;

public class CommPagerSlidingTabStrip extends HorizontalScrollView {
   /**
    * Attribute ids passed to obtainStyledAttributes; the constructor reads index 0 as a dimension
    * and index 1 as a color.
    */
   public static final int[] TEXT_ATTRS;
   public ViewPager viewPager;
   /**
    * Set from the adapter's page count in setViewPager; while it is 0, scrollToChild does nothing.
    */
   public int tabCount;
   public final CommPagerSlidingTabStrip.PageListener pageListener;
   /**
    * Updated on page drags and after the first layout, and carried across instance-state saves by
    * SavedState.
    */
   public int currentPosition = 0;
   public int indicatorColor = -9159698;
   public int underlineColor = 0;
   public int dividerColor = 0;
   public boolean shouldExpand = true;
   public boolean allCaps = true;
   /**
    * Holds a dp value until the constructor converts it to pixels, as do the other dimension
    * fields below; it is subtracted from a tab's left edge so the selected tab sits this far from
    * the strip's start rather than flush with it.
    */
   public int scrollOffset = 52;
   public int indicatorHeight = 3;
   public int underlineHeight = 0;
   public int dividerPadding = 0;
   public int tabPaddingLeftRight = 10;
   /**
    * Extra left padding for the first tab only, taken from the styled attribute at index 4 with a
    * fallback of 8.
    */
   public int firstTabExtraPadding = 8;
   public int textSize = 18;
   public int textColor;
   public int textGravity;
   public int selectedTextColor;
   public Typeface selectedTypeface;
   public Typeface typeface;
   public int selectedTextSize;
   /**
    * Last x passed to scrollTo, kept so repeated drag callbacks with the same target skip the
    * scroll call.
    */
   public int lastScrollX;
   public int tabBackgroundResId;
   public Boolean showIndicator;
   public int indicatorDrawableResId;
   public int dividerSidePadding;
   /**
    * When true, tabs get the weighted layout params so they share the container width, and the
    * default tab and divider paddings drop to 0.
    */
   public final boolean expandTabs;
   public final LinearLayout tabsContainer;
   public final LinearLayout.LayoutParams defaultTabLayoutParams;
   public final LinearLayout.LayoutParams expandedTabLayoutParams;
   /**
    * Optional external listener; each PageListener callback forwards to it after the strip has
    * done its own work, and null means nothing is forwarded.
    */
   public ViewPager.OnPageChangeListener pageChangeListener;
   public Locale locale;

   public CommPagerSlidingTabStrip(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public CommPagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.textColor = -6710887;
      this.textGravity = 8388627;
      this.selectedTextColor = this.getContext().getColor(R.color.color_black_151d15);
      this.selectedTextSize = 22;
      this.selectedTypeface = ResourcesCompat.getFont(this.getContext(), R.font.display_heavy_italic);
      this.typeface = ResourcesCompat.getFont(this.getContext(), R.font.display_medium);
      this.lastScrollX = 0;
      this.tabBackgroundResId = R.drawable.background_tab;
      this.showIndicator = true;
      this.indicatorDrawableResId = R.drawable.icon_comm_tab_indicator;
      this.dividerSidePadding = 6;
      this.pageListener = new CommPagerSlidingTabStrip.PageListener();
      // Stretches tabsContainer to at least the viewport width, so weighted tabs fill the strip
      // when they are narrower than the screen.
      this.setFillViewport(true);
      this.setWillNotDraw(false);
      this.tabsContainer = new LinearLayout(context);
      this.tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
      FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
      this.tabsContainer.setLayoutParams(containerParams);
      this.addView(this.tabsContainer);
      DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
      // For example, scrollOffset 52 dp at density 2.0 becomes 104 px.
      this.scrollOffset = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float)this.scrollOffset, displayMetrics);
      // The conversions run before the attribute reads, so an attribute that is absent falls back
      // to an already converted pixel value.
      this.indicatorHeight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float)this.indicatorHeight, displayMetrics);
      this.underlineHeight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float)this.underlineHeight, displayMetrics);
      this.dividerPadding = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float)this.dividerPadding, displayMetrics);
      this.tabPaddingLeftRight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float)this.tabPaddingLeftRight, displayMetrics);
      int strokeWidth = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0F, displayMetrics);
      this.textSize = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, (float)this.textSize, displayMetrics);
      this.selectedTextSize = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22.0F, displayMetrics);
      TypedArray array = context.obtainStyledAttributes(attrs, TEXT_ATTRS);
      // This value is later overridden by the styleable read at index 9, which uses it as its
      // default.
      this.textSize = array.getDimensionPixelSize(0, this.textSize);
      this.textColor = array.getColor(1, this.textColor);
      this.selectedTextColor = array.getColor(1, this.selectedTextColor);
      array.recycle();
      array = context.obtainStyledAttributes(attrs, chat.bithouse.kachi.biz.baseui.R.styleable.attrIdsEighth);
      this.indicatorColor = array.getColor(6, this.indicatorColor);
      this.textColor = array.getColor(17, this.textColor);
      this.selectedTextColor = array.getColor(15, this.selectedTextColor);
      this.underlineColor = array.getColor(19, this.underlineColor);
      this.dividerColor = array.getColor(0, this.dividerColor);
      this.indicatorHeight = array.getDimensionPixelSize(7, this.indicatorHeight);
      this.underlineHeight = array.getDimensionPixelSize(20, this.underlineHeight);
      this.expandTabs = array.getBoolean(16, false);
      // With expandTabs set, an absent padding attribute yields 0 instead of the converted
      // default.
      this.tabPaddingLeftRight = array.getDimensionPixelSize(14, this.expandTabs ? 0 : this.tabPaddingLeftRight);
      this.dividerPadding = array.getDimensionPixelSize(1, this.expandTabs ? 0 : this.dividerPadding);
      this.tabBackgroundResId = array.getResourceId(13, this.tabBackgroundResId);
      this.shouldExpand = array.getBoolean(12, this.shouldExpand);
      this.scrollOffset = array.getDimensionPixelSize(10, this.scrollOffset);
      this.allCaps = array.getBoolean(18, this.allCaps);
      this.selectedTextSize = array.getDimensionPixelSize(11, this.selectedTextSize);
      this.textSize = array.getDimensionPixelSize(9, this.textSize);
      this.dividerSidePadding = array.getDimensionPixelSize(2, this.dividerSidePadding);
      array.getDimensionPixelSize(3, 8);
      // Index 8, when present, wins over the index 7 value read above, because it is read last and
      // uses that value as its default.
      this.indicatorHeight = array.getDimensionPixelSize(8, this.indicatorHeight);
      this.firstTabExtraPadding = array.getDimensionPixelSize(4, 8);
      array.recycle();
      Paint fillPaint = new Paint();
      fillPaint.setAntiAlias(true);
      fillPaint.setStyle(Paint.Style.FILL);
      Paint strokePaint = new Paint();
      strokePaint.setAntiAlias(true);
      strokePaint.setStrokeWidth((float)strokeWidth);
      this.defaultTabLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
      this.expandedTabLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F);
      if (this.locale == null) {
         this.locale = this.getResources().getConfiguration().locale;
      }

   }

   private void setTextNormal(PartyCategoryTabStripItem item) {
      item.setSelected(false);
   }

   private void setTextSelected(PartyCategoryTabStripItem item) {
      item.setSelected(true);
   }

   /**
    * Scrolls so that the tab at position, shifted by offset pixels, lines up scrollOffset from the
    * left edge. For example, a tab with left 300, offset 0 and scrollOffset 104 gives scroll x
    * 196. Position 0 with offset 0 skips the subtraction, so the first tab stays flush at scroll x
    * 0. The tab at position must exist once tabCount is nonzero.
    */
   public final void scrollToChild(int position, int offset) {
      if (this.tabCount != 0) {
         View child = this.tabsContainer.getChildAt(position);
         int newScrollX = child.getLeft() + offset;
         if (position > 0 || offset > 0) {
            newScrollX -= this.scrollOffset;
         }

         if (newScrollX != this.lastScrollX) {
            this.lastScrollX = newScrollX;
            this.scrollTo(newScrollX, 0);
         }
      }

   }

   /**
    * Walks the first tabCount children, giving the tab at index 0 the selected look and the others
    * the normal look; children of any other type are left unchanged.
    */
   public final void updateTabStyles() {
      for(int position = 0; position < this.tabCount; ++position) {
         View child = this.tabsContainer.getChildAt(position);
         if (child instanceof PartyCategoryTabStripItem) {
            PartyCategoryTabStripItem item = (PartyCategoryTabStripItem)child;
            if (position == 0) {
               this.setTextSelected(item);
            } else {
               this.setTextNormal(item);
            }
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

   public int getSelectedTextColor() {
      return this.selectedTextColor;
   }

   public boolean getShouldExpand() {
      return this.shouldExpand;
   }

   public int getTabBackground() {
      return this.tabBackgroundResId;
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
   public final void onRestoreInstanceState(Parcelable parcelable) {
      // The cast assumes the parcelable came from onSaveInstanceState below.
      CommPagerSlidingTabStrip.SavedState state = (CommPagerSlidingTabStrip.SavedState)parcelable;
      super.onRestoreInstanceState(state.getSuperState());
      this.currentPosition = state.currentPosition;
      // Asks for a layout pass so the strip can redraw with the restored position.
      this.requestLayout();
   }

   @Override
   public final Parcelable onSaveInstanceState() {
      Parcelable superState = super.onSaveInstanceState();
      // Wraps the parent's state so that onRestoreInstanceState can hand it back through
      // getSuperState.
      CommPagerSlidingTabStrip.SavedState state = new CommPagerSlidingTabStrip.SavedState(superState);
      state.currentPosition = this.currentPosition;
      return state;
   }

   public void setAllCaps(boolean allCaps) {
      this.allCaps = allCaps;
   }

   public void setDividerColor(int dividerColor) {
      this.dividerColor = dividerColor;
      this.invalidate();
   }

   public void setDividerColorResource(int resId) {
      // Resources.getColor(int) resolves the color without a theme.
      this.dividerColor = this.getResources().getColor(resId);
      this.invalidate();
   }

   public void setDividerPadding(int dividerPadding) {
      this.dividerPadding = dividerPadding;
      this.invalidate();
   }

   public void setDividerSidePadding(int dividerSidePadding) {
      this.dividerSidePadding = dividerSidePadding;
   }

   public void setIndicatorColor(int indicatorColor) {
      this.indicatorColor = indicatorColor;
      this.invalidate();
   }

   public void setIndicatorColorResource(int resId) {
      this.indicatorColor = this.getResources().getColor(resId);
      this.invalidate();
   }

   public void setIndicatorDrawableResource(int resId) {
      this.indicatorDrawableResId = resId;
   }

   public void setIndicatorLineHeight(int indicatorHeight) {
      this.indicatorHeight = indicatorHeight;
      this.invalidate();
   }

   public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
      this.pageChangeListener = listener;
   }

   public void setOnTabClickListener(CommPagerSlidingTabStrip.OnTabClickListener listener) {
   }

   public void setScrollOffset(int scrollOffset) {
      this.scrollOffset = scrollOffset;
      this.invalidate();
   }

   public void setSelectedTextColor(int selectedTextColor) {
      this.selectedTextColor = selectedTextColor;
      this.updateTabStyles();
   }

   public void setSelectedTextColorResource(int resId) {
      this.selectedTextColor = this.getResources().getColor(resId);
      this.updateTabStyles();
   }

   public void setShouldExpand(boolean shouldExpand) {
      this.shouldExpand = shouldExpand;
      this.requestLayout();
   }

   public void setShowIndicator(Boolean showIndicator) {
      this.showIndicator = showIndicator;
   }

   public void setTabBackgroundResId(int resId) {
      this.tabBackgroundResId = resId;
   }

   public void setTabPaddingLeftRight(int tabPaddingLeftRight) {
      this.tabPaddingLeftRight = tabPaddingLeftRight;
      this.updateTabStyles();
   }

   public void setTextColor(int textColor) {
      this.textColor = textColor;
      this.updateTabStyles();
   }

   public void setTextColorResource(int resId) {
      this.textColor = this.getResources().getColor(resId);
      this.updateTabStyles();
   }

   public void setTextGravity(int textGravity) {
      this.textGravity = textGravity;
      this.updateTabStyles();
   }

   public void setTextSize(int textSize) {
      this.textSize = textSize;
      this.updateTabStyles();
   }

   public void setTypeface(Typeface typeface) {
      this.typeface = typeface;
      this.updateTabStyles();
   }

   public void setUnderlineColor(int underlineColor) {
      this.underlineColor = underlineColor;
      this.invalidate();
   }

   public void setUnderlineColorResource(int resId) {
      this.underlineColor = this.getResources().getColor(resId);
      this.invalidate();
   }

   public void setUnderlineHeight(int underlineHeight) {
      this.underlineHeight = underlineHeight;
      this.invalidate();
   }

   /**
    * Builds the tabs from the pager's adapter, so the adapter must be set before this call;
    * otherwise an error message goes to TaggedListener.throwIllegalStateMessage. Style setters
    * must run before this call for their values to be copied into the new tabs.
    */
   public void setViewPager(ViewPager pager) {
      this.viewPager = pager;
      if (pager.getAdapter() != null) {
         // Removing before adding keeps a single registration when the same pager is bound more
         // than once.
         this.viewPager.removeOnPageChangeListener(this.pageListener);
         this.viewPager.addOnPageChangeListener(this.pageListener);
         // Clears the tabs of any previous binding before new ones are built.
         this.tabsContainer.removeAllViews();
         this.tabCount = this.viewPager.getAdapter().getCount();

         for(int position = 0; position < this.tabCount; ++position) {
            this.viewPager.getAdapter();
            // Each page title must be non-null, since toString is called on it directly.
            String title = this.viewPager.getAdapter().getPageTitle(position).toString();
            CommTabStripItem item = new CommTabStripItem(this.getContext());
            item.setShowIndicator(this.showIndicator);
            item.setIndicatorDrawableResource(this.indicatorDrawableResId);
            item.setTextColor(this.textColor);
            item.setTabBackgroundResId(this.tabBackgroundResId);
            item.setTextGravity(this.textGravity);
            item.setSelectedTextColor(this.selectedTextColor);
            item.setTabTextSize(this.textSize);
            item.setSelectedTextSize(this.selectedTextSize);
            item.setSelectedTypeface(this.selectedTypeface);
            item.setTypeface(this.typeface);
            // The first tab starts selected to match a fresh pager; onPageSelected restyles the
            // tabs whenever the page changes.
            if (position == 0) {
               item.applySelectedStyle();
            } else {
               item.applyNormalStyle();
            }

            item.setText(title);
            item.setFocusable(true);
            // Each tab gets its own click handler that holds its index.
            item.setOnClickListener(new SelectPageOnTabClick(this, position));
            // For example, with a padding of 20 px and an extra padding of 8 px, the first tab
            // gets 28 px on the left and 20 px on the right, and the other tabs get 20 px on both
            // sides.
            item.setPadding(position == 0 ? this.tabPaddingLeftRight + this.firstTabExtraPadding : this.tabPaddingLeftRight, 0, this.tabPaddingLeftRight, 0);
            this.tabsContainer.addView(item, position, this.expandTabs ? this.expandedTabLayoutParams : this.defaultTabLayoutParams);
         }

         this.updateTabStyles();
         // Tab positions are only known after layout, so the scroll to the pager's current item
         // waits for the next global layout.
         this.getViewTreeObserver().addOnGlobalLayoutListener(new ScrollToCurrentOnLayout(this));
      } else {
         TaggedListener.throwIllegalStateMessage("ViewPager does not have adapter instance.");
      }
   }

   static {
      TEXT_ATTRS = new int[]{16842901, 16842904};
   }

   /**
    * Bridges pager events to the strip: it keeps the scroll position and tab styles in step with
    * the pager, then forwards each event.
    */
   public class PageListener implements ViewPager.OnPageChangeListener {
      @Override
      public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
         CommPagerSlidingTabStrip.this.currentPosition = position;
         // Scrolls by the fraction of the current tab's width that matches the drag. For example,
         // a 200 px tab at positionOffset 0.5 gives an offset of 100 px, so the strip moves
         // smoothly toward the next tab.
         CommPagerSlidingTabStrip.this.scrollToChild(position, (int)((float)CommPagerSlidingTabStrip.this.tabsContainer.getChildAt(position).getWidth() * positionOffset));
         CommPagerSlidingTabStrip.this.invalidate();
         if (CommPagerSlidingTabStrip.this.pageChangeListener != null) {
            CommPagerSlidingTabStrip.this.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
         }

      }

      @Override
      public final void onPageScrollStateChanged(int state) {
         // State 0 is ViewPager's idle state; once the drag settles, the strip snaps to the
         // selected item with no partial offset.
         if (state == 0) {
            CommPagerSlidingTabStrip.this.scrollToChild(CommPagerSlidingTabStrip.this.viewPager.getCurrentItem(), 0);
         }

         if (CommPagerSlidingTabStrip.this.pageChangeListener != null) {
            CommPagerSlidingTabStrip.this.pageChangeListener.onPageScrollStateChanged(state);
         }

      }

      @Override
      public final void onPageSelected(int position) {
         // Only CommTabStripItem children are restyled: the tab at position gets the selected
         // style and every other tab the normal one.
         for(int index = 0; index < CommPagerSlidingTabStrip.this.tabCount; ++index) {
            View child = CommPagerSlidingTabStrip.this.tabsContainer.getChildAt(index);
            if (position == index) {
               if (child instanceof CommTabStripItem) {
                  ((CommTabStripItem)child).applySelectedStyle();
               }
            } else if (child instanceof CommTabStripItem) {
               ((CommTabStripItem)child).applyNormalStyle();
            }
         }

         if (CommPagerSlidingTabStrip.this.pageChangeListener != null) {
            CommPagerSlidingTabStrip.this.pageChangeListener.onPageSelected(position);
         }

      }
   }

   public interface OnTabClickListener {
   }

   /**
    * Holds currentPosition on top of the parent's saved state; writeToParcel and the Parcel
    * constructor must keep the same order, parent data first and then the int.
    */
   public static class SavedState extends BaseSavedState {
      public static final Creator<CommPagerSlidingTabStrip.SavedState> CREATOR = new Creator() {
         @Override
         public final Object createFromParcel(Parcel in) {
            return new CommPagerSlidingTabStrip.SavedState(in);
         }

         @Override
         public final Object[] newArray(int size) {
            return new CommPagerSlidingTabStrip.SavedState[size];
         }
      };
      int currentPosition;

      public SavedState(Parcelable superState) {
         super(superState);
      }

      private SavedState(Parcel in) {
         super(in);
         this.currentPosition = in.readInt();
      }

      @Override
      public void writeToParcel(Parcel out, int flags) {
         super.writeToParcel(out, flags);
         out.writeInt(this.currentPosition);
      }
   }

   /**
    * Registered by setViewPager; it keeps a reference to the strip and runs on the next global
    * layout.
    */
   static class ScrollToCurrentOnLayout implements ViewTreeObserver.OnGlobalLayoutListener {
      public final CommPagerSlidingTabStrip strip;

      public ScrollToCurrentOnLayout(CommPagerSlidingTabStrip strip) {
         this.strip = strip;
      }

      // Scrolls to the pager's current item once, after the first layout pass.
      @Override
      public final void onGlobalLayout() {
         // Removing the listener first means later layout passes do not scroll the strip again.
         this.strip.getViewTreeObserver().removeOnGlobalLayoutListener(this);

         CommPagerSlidingTabStrip strip = this.strip;
         // Syncs currentPosition with the pager, then scrolls with no offset so that tab sits at
         // scrollOffset.
         strip.currentPosition = strip.viewPager.getCurrentItem();
         strip.scrollToChild(strip.currentPosition, 0);
      }
   }

   /**
    * Click handler that holds the tab's index; selecting that page triggers the pager's callbacks,
    * which restyle and scroll the strip.
    */
   static class SelectPageOnTabClick implements View.OnClickListener {
      public final CommPagerSlidingTabStrip strip;
      public final int position;

      public SelectPageOnTabClick(CommPagerSlidingTabStrip strip, int position) {
         this.strip = strip;
         this.position = position;
      }

      @Override
      public final void onClick(View view) {
         // Reports the click to the tracking library before the page changes.
         TrackInstrument.trackViewOnClick(view);
         this.strip.viewPager.setCurrentItem(this.position);
      }
   }
}
