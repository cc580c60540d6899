// Stands in for BannerViewPager (io.github.zhpanvip:bannerviewpager, not served): a ViewPager2
// banner that loops over its pages, turns to the next one every interval while its lifecycle is
// resumed, and shows an IndicatorView, its own at the bottom centre or one set from outside.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.IndicatorView;

import java.util.List;

public class BannerViewPager<T> extends RelativeLayout implements LifecycleEventObserver {
    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    private final ViewPager2 viewPager;
    private IndicatorView indicator;
    private BaseBannerAdapter<T> adapter;
    private OnPageClickListener pageClickListener;
    private int interval = 3000;
    private final Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            int next = viewPager.getCurrentItem() + 1;
            viewPager.setCurrentItem(next < adapter.getItemCount() ? next : 0, true);
            postDelayed(this, interval);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new IndicatorView(context, null);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        lp.bottomMargin = Math.round(10 * getResources().getDisplayMetrics().density);
        addView(indicator, lp);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                indicator.update(adapter.data.size(), adapter.realPosition(position));
            }
        });
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.canLoop = true;
        adapter.pageClickListener = pageClickListener;
        return this;
    }

    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        if (lifecycle != null) lifecycle.addObserver(this);
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        pageClickListener = listener;
        if (adapter != null) adapter.pageClickListener = listener;
        return this;
    }

    /** Milliseconds between page turns. */
    public BannerViewPager<T> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    public BannerViewPager<T> setRoundCorner(int radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
        return this;
    }

    /** Replaces the own indicator, passing the options set so far on to the new one. */
    public BannerViewPager<T> setIndicatorView(IndicatorView view) {
        removeView(indicator);
        view.style = indicator.style;
        view.normalColor = indicator.normalColor;
        view.checkedColor = indicator.checkedColor;
        view.normalWidth = indicator.normalWidth;
        view.checkedWidth = indicator.checkedWidth;
        view.sliderHeight = indicator.sliderHeight;
        view.gap = indicator.gap;
        indicator = view;
        return this;
    }

    public BannerViewPager<T> setIndicatorStyle(int style) {
        indicator.style = style;
        return this;
    }

    /** Length of the page-turn scroll; the stand-in turns pages without animation. */
    public BannerViewPager<T> setScrollDuration(int duration) {
        return this;
    }

    /** How the checked indicator moves between pages; the stand-in draws no slide animation. */
    public BannerViewPager<T> setIndicatorSlideMode(int mode) {
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        indicator.gap = gap;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int width) {
        return setIndicatorSliderWidth(width, width);
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        indicator.normalWidth = normalWidth;
        indicator.checkedWidth = checkedWidth;
        return this;
    }

    /** Round sliders of this radius. */
    public BannerViewPager<T> setIndicatorSliderRadius(int radius) {
        setIndicatorSliderWidth(radius * 2);
        return setIndicatorHeight(radius * 2);
    }

    /** Slider height; the slider ends are rounded by half of it. */
    public BannerViewPager<T> setIndicatorHeight(int height) {
        indicator.sliderHeight = height;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        indicator.normalColor = normalColor;
        indicator.checkedColor = checkedColor;
        return this;
    }

    /** Margins of the own indicator. */
    public BannerViewPager<T> setIndicatorMargin(int left, int top, int right, int bottom) {
        ((LayoutParams) indicator.getLayoutParams()).setMargins(left, top, right, bottom);
        indicator.requestLayout();
        return this;
    }

    public void create(List<T> data) {
        refreshData(data);
    }

    /** Shows the data from its first page and starts turning pages. */
    public void refreshData(List<T> data) {
        adapter.data.clear();
        adapter.data.addAll(data);
        if (viewPager.getAdapter() != adapter) viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        int size = data.size();
        viewPager.setCurrentItem(adapter.getItemCount() > size ? BaseBannerAdapter.LOOP_REPEAT / 2 * size : 0, false);
        indicator.update(size, 0);
        startLoop();
    }

    /** Turns pages while there is more than one. */
    public void startLoop() {
        stopLoop();
        if (adapter != null && adapter.data.size() > 1) postDelayed(loopTask, interval);
    }

    public void stopLoop() {
        removeCallbacks(loopTask);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) startLoop();
        else if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) stopLoop();
    }
}
