/*
 * Builds a horizontally scrolling row of MainTabStripItem tabs from page titles and keeps the
 * selected tab in step with either a ViewPager or a ViewPager2. setViewPager registers listeners
 * and reads the titles, refreshTabs rebuilds the tab views from titles, and selectTab restyles
 * them and scrolls the chosen tab toward the center. Titles come from the ViewPager's adapter, or
 * from a ViewPager2 adapter only when it implements PageTitleProvider. Fields such as
 * showIndicator, textGravity and indicatorDrawableResId are read while tabs are built, so their
 * setters take effect only on the next rebuild.
 */
package chat.bithouse.kachi.biz.baseui.widget.tabstrip;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

/**
 * A scrollable row of MainTabStripItem tabs bound to a ViewPager or a ViewPager2. The selected tab
 * takes the selected style, the others the normal one; a tap selects its page and is reported to
 * the tab click listener.
 */
public class MainPagerSlidingTabStrip extends HorizontalScrollView {
    /** Gives the tab titles of a ViewPager2 adapter. */
    public interface PageTitleProvider {
        /**
         * The result goes through String.valueOf, so a null title becomes the text "null".
         */
        CharSequence getPageTitle(int position);
    }

    public interface OnTabClickListener {
        /**
         * Called with the tapped tab's index, before the pager is told to switch pages.
         */
        void onTabClick(int position);
    }

    public final LinearLayout tabsContainer;
    public ViewPager legacyPager;
    public ViewPager2 viewPager;
    public RecyclerView.Adapter adapter;
    /**
     * The tabs are built from this list, one per entry. It is replaced rather than edited each
     * time titles are reread.
     */
    public ArrayList<String> titles = new ArrayList<>();
    /**
     * The index of the selected tab. If it is not below the tab count, no tab gets the selected
     * style.
     */
    public int currentPosition;
    public Typeface typeface;
    public Typeface selectedTypeface;
    public Boolean showIndicator = Boolean.TRUE;
    public int textGravity;
    public int indicatorDrawableResId;
    public OnTabClickListener onTabClickListener;
    public ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * A ViewPager2 selection restyles and scrolls the tabs; it is not forwarded to
     * pageChangeListener.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    /**
     * Each structural change in the ViewPager2 adapter rereads the titles and rebuilds all tabs.
     * Item-range changes are not overridden, so they do not rebuild.
     */
    public final RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyDataSetChanged();
        }
    };

    /**
     * For a ViewPager, a selection restyles the tabs, and all three callbacks are passed on to
     * pageChangeListener when it is set.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (pageChangeListener != null) pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            selectTab(position);
            if (pageChangeListener != null) pageChangeListener.onPageSelected(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (pageChangeListener != null) pageChangeListener.onPageScrollStateChanged(state);
        }
    };

    public MainPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Filling the viewport stretches the row to the strip's width when the tabs are narrower,
        // so the container's MATCH_PARENT takes effect.
        setFillViewport(true);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        // Detaches from any earlier pager first, so the old one keeps no listener from this strip.
        unbindViewPager();
        legacyPager = pager;
        // Removing before adding keeps the listener from being registered twice on the same pager.
        pager.removeOnPageChangeListener(pageListener);
        pager.addOnPageChangeListener(pageListener);
        currentPosition = pager.getCurrentItem();
        notifyDataSetChanged();
    }

    /** Titles come from the adapter when it is a PageTitleProvider. */
    public void setViewPager(ViewPager2 pager) {
        unbindViewPager();
        viewPager = pager;
        adapter = pager.getAdapter();
        // With no adapter, the pager is kept but no callbacks are registered and the tabs stay as
        // they were. An adapter set later is picked up only by another setViewPager call.
        if (adapter == null) return;
        titles = new ArrayList<>();
        if (adapter instanceof PageTitleProvider) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                titles.add(String.valueOf(((PageTitleProvider) adapter).getPageTitle(i)));
            }
        }
        currentPosition = pager.getCurrentItem();
        pager.registerOnPageChangeCallback(pageChangeCallback);
        adapter.registerAdapterDataObserver(adapterDataObserver);
        refreshTabs();
    }

    /** Detaches from the ViewPager, or from the ViewPager2 and its adapter. */
    public void unbindViewPager() {
        if (legacyPager != null) legacyPager.removeOnPageChangeListener(pageListener);
        legacyPager = null;
        if (viewPager != null) viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        if (adapter != null) adapter.unregisterAdapterDataObserver(adapterDataObserver);
        viewPager = null;
        adapter = null;
    }

    /** Rereads the ViewPager's (or the ViewPager2 adapter's) titles and rebuilds the tabs. */
    public void notifyDataSetChanged() {
        // A legacy ViewPager takes precedence. Otherwise titles are reread only for a
        // PageTitleProvider adapter, and any other ViewPager2 adapter keeps the current titles.
        if (legacyPager != null) {
            PagerAdapter pagerAdapter = legacyPager.getAdapter();
            titles = new ArrayList<>();
            // A null adapter yields no titles, so the strip empties.
            for (int i = 0; pagerAdapter != null && i < pagerAdapter.getCount(); i++) {
                titles.add(String.valueOf(pagerAdapter.getPageTitle(i)));
            }
        } else if (adapter instanceof PageTitleProvider) {
            titles = new ArrayList<>();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                titles.add(String.valueOf(((PageTitleProvider) adapter).getPageTitle(i)));
            }
        }
        refreshTabs();
    }

    public void refreshTabs() {
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            // Each rebuild creates fresh items, so per-tab state set through getTab is lost.
            MainTabStripItem item = new MainTabStripItem(getContext(), null);
            item.setShowIndicator(showIndicator);
            if (typeface != null) item.setTypeface(typeface);
            if (selectedTypeface != null) item.setSelectedTypeface(selectedTypeface);
            if (indicatorDrawableResId != 0) item.indicatorView.setImageResource(indicatorDrawableResId);
            item.setGravity(textGravity);
            item.setText(titles.get(i));
            // position is captured per tab, so each listener selects its own index. The pager's
            // selection callback then restyles the tabs.
            item.setOnClickListener(v -> {
                if (onTabClickListener != null) onTabClickListener.onTabClick(position);
                if (viewPager != null) viewPager.setCurrentItem(position);
                if (legacyPager != null) legacyPager.setCurrentItem(position);
            });
            // Each tab is as wide as its content and fills the strip's height.
            tabsContainer.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Styles follow currentPosition, which setViewPager takes from the pager's current item.
        updateTabStyles();
    }

    public void selectTab(int position) {
        currentPosition = position;
        updateTabStyles();
        View child = tabsContainer.getChildAt(position);
        // Centers the tab. A tab at left 500 and width 100 in a 400px strip scrolls to 500 - 150 =
        // 350, and the result is never below 0.
        if (child != null) smoothScrollTo(Math.max(0, child.getLeft() - (getWidth() - child.getWidth()) / 2), 0);
    }

    public void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            // The cast holds while refreshTabs is the only code that adds children, since it adds
            // only MainTabStripItem views.
            MainTabStripItem item = (MainTabStripItem) tabsContainer.getChildAt(i);
            if (i == currentPosition) item.applySelectedStyle();
            else item.applyNormalStyle();
        }
    }

    /** The tab at [position], or null. */
    public MainTabStripItem getTab(int position) {
        View child = tabsContainer.getChildAt(position);
        // An out-of-range position also yields null, because getChildAt returns null there.
        return child instanceof MainTabStripItem ? (MainTabStripItem) child : null;
    }

    public MainTabStripItem getCurrentItem() {
        return getTab(currentPosition);
    }

    /** The third tab, the one that shows an unread dot. */
    public MainTabStripItem getTabItem() {
        // The index is fixed at 2, so with fewer than three tabs this returns null.
        return getTab(2);
    }

    public MainTabStripItem getUnreadTabItem() {
        return getTabItem();
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.onTabClickListener = listener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    /** The row holding the tab items. */
    public LinearLayout getMTabStrip() {
        return tabsContainer;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        updateTabTypefaces();
    }

    public void setSelectedTypeface(Typeface typeface) {
        this.selectedTypeface = typeface;
        updateTabTypefaces();
    }

    public void setSelectTypeface(Typeface typeface) {
        setSelectedTypeface(typeface);
    }

    /**
     * Sets only the selected typeface, the same as setSelectTypeface.
     */
    public void setTextAppearance(Typeface typeface) {
        setSelectedTypeface(typeface);
    }

    private void updateTabTypefaces() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            MainTabStripItem item = (MainTabStripItem) tabsContainer.getChildAt(i);
            // Null typefaces are skipped, so tabs keep the typeface they already had.
            if (typeface != null) item.setTypeface(typeface);
            if (selectedTypeface != null) item.setSelectedTypeface(selectedTypeface);
        }
        updateTabStyles();
    }

    public void setShowIndicator(boolean showIndicator) {
        // Read only in refreshTabs, so tabs already built keep their indicator setting until the
        // next rebuild.
        this.showIndicator = showIndicator;
    }

    public void setTextGravity(int textGravity) {
        // Applied to tabs only when refreshTabs rebuilds them.
        this.textGravity = textGravity;
    }

    public void setIndicatorDrawableResource(int resId) {
        // Zero means no custom indicator image. Like the other style fields, it reaches tabs only
        // on a rebuild.
        this.indicatorDrawableResId = resId;
    }
}
