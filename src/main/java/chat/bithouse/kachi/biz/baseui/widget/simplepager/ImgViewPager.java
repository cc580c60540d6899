/*
 * Wraps a ViewPager and a row of indicator dots inflated from a layout, and can advance pages on a
 * timer. setAdapter installs the adapter and builds one dot per URL when showDots is set. It also
 * registers a listener that moves the selected dot and tracks currentPosition, then opens at the
 * middle of the adapter's count so both directions have room. Automatic advance runs through a
 * WeakHandler on the main looper: handleMessage steps one page, wraps to zero at the end, and
 * reposts message 1 after autoPlayInterval while autoPlay is true. showDots must be set before
 * setAdapter for the dots to be built.
 */
package chat.bithouse.kachi.biz.baseui.widget.simplepager;

import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.base.BizBaseActivity;
import chat.bithouse.kachi.biz.base.utils.BizUtils;
import chat.bithouse.kachi.biz.base.utils.DisplayUtils;
import chat.bithouse.kachi.lib.utils.WeakHandler;

import java.util.Objects;

public class ImgViewPager extends FrameLayout implements WeakHandler.IHandler {

    public final ViewPager viewPager;
    public final LinearLayout dotContainer;
    public ImgPagerAdapter adapter;
    public boolean showDots = false;
    public int currentPosition = 0;
    public final Context context;

    /**
     * Delay in milliseconds between automatic page advances, passed to sendEmptyMessageDelayed.
     */
    public long autoPlayInterval = 5000;
    public boolean autoPlay = false;
    /**
     * Bound to the main looper so handleMessage runs where it may change the pager's current item.
     */
    public final WeakHandler handler = new WeakHandler(this, Looper.getMainLooper());

    public ImgViewPager(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_img_viewpager, this);
        viewPager = findViewById(R.id.widget_viewpager);
        dotContainer = findViewById(R.id.widget_indicator_dot);
    }

    public ImgViewPager(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    @Override
    public final void handleMessage(Message msg) {
        WeakHandler wkh = handler;
        // Clearing message 1 first means at most one advance is pending once the message is
        // reposted below.
        wkh.removeMessages(1);
        // Inside a BizBaseActivity the page advances only while that activity reports it is
        // resumed. The message is still reposted, so advancing picks up again after the activity
        // resumes.
        if (getContext() instanceof BizBaseActivity) {
            if (((BizBaseActivity) getContext()).getResumed()) {
                // adapter must already be set. With a count of 3000, position 2999 wraps to 0
                // instead of moving past the last page.
                if (currentPosition + 1 >= adapter.getCount()) {
                    viewPager.setCurrentItem(currentPosition = 0);
                } else {
                    viewPager.setCurrentItem(++currentPosition);
                }
            }
        } else if (currentPosition + 1 >= adapter.getCount()) {
            viewPager.setCurrentItem(currentPosition = 0);
        } else {
            viewPager.setCurrentItem(++currentPosition);
        }
        if (autoPlay) {
            wkh.sendEmptyMessageDelayed(1, autoPlayInterval);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        WeakHandler wkh = handler;
        // Drops the pending advance so the timer stops once the view leaves the window.
        wkh.removeMessages(1);
    }

    public void setAdapter(ImgPagerAdapter pagerAdapter) {
        adapter = pagerAdapter;
        viewPager.setAdapter(pagerAdapter);
        ImgPagerAdapter adp = adapter;
        // With no adapter or an empty count, no dots, listener or start position are set up.
        if (adp == null || adp.getCount() == 0) {
            return;
        }
        if (showDots) {
            dotContainer.setVisibility(View.VISIBLE);
            // Dots are spaced 8dp apart, converted to pixels.
            int margin = DisplayUtils.dp2px(BizUtils.app, 8.0f);
            dotContainer.removeAllViews();
            // There is one dot per real URL, not one per adapter position.
            for (int i = 0, N = adapter.imageUrls == null ? 0 : adapter.imageUrls.size(); i < N; i++) {
                ImgDotView imageView = new ImgDotView(Objects.requireNonNull(context));
                imageView.setSelectStatus(false);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The first dot gets no left margin, so space falls only between dots.
                if (i != 0) {
                    params.leftMargin = margin;
                }
                imageView.setLayoutParams(params);
                dotContainer.addView(imageView);
            }
            // A single image still gets its dot, but the row is hidden while keeping its layout
            // space.
            if ((adapter.imageUrls == null ? 0 : adapter.imageUrls.size()) == 1) {
                dotContainer.setVisibility(View.INVISIBLE);
            }
        } else {
            dotContainer.setVisibility(View.GONE);
        }
        viewPager.setOffscreenPageLimit(1);
        viewPager.setPageMargin(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public final void onPageSelected(int position) {
                // Every dot is cleared first, then the one for the current URL is selected.
                if (showDots && dotContainer.getChildCount() > 0) {
                    int j = 0;
                    int dotCount = dotContainer.getChildCount();
                    for (j = 0; j < dotCount; j++) {
                        View child = dotContainer.getChildAt(j);
                        if (child instanceof ImgDotView) {
                            ((ImgDotView) child).setSelectStatus(false);
                        }
                    }
                    // The raw position is reduced modulo the URL count. For example, position 1501
                    // with 3 URLs selects dot 1501 % 3 = 1.
                    View child = dotContainer.getChildAt(position % (adapter.imageUrls == null ? 0 : adapter.imageUrls.size()));
                    if (child instanceof ImgDotView) {
                        ((ImgDotView) child).setSelectStatus(true);
                    }
                }
                // Kept in step with swipes so the next timed advance continues from the page the
                // user chose.
                currentPosition = position;
            }

            @Override
            public final void onPageScrollStateChanged(int state) {
            }
        });
        // With 3 URLs the count is 3000, so the pager opens at 1500. That page maps to the first
        // URL and leaves 1500 pages on either side. With one URL, 1 / 2 gives 0.
        viewPager.setCurrentItem(currentPosition = (adapter.getCount() / 2));
    }

    public void setDotDrawable(int dotDrawable) {
    }

    public void setDotSize(float size) {
    }

    public void setDotMarginBottom(int marginBottom) {
        if (dotContainer != null) {
            // The cast requires the dot row's parent to use RelativeLayout params.
            RelativeLayout.LayoutParams pms = (RelativeLayout.LayoutParams) dotContainer.getLayoutParams();
            pms.bottomMargin = marginBottom;
            dotContainer.setLayoutParams(pms);
        }

    }

    public void setDotOnRight(int marginEnd) {
        if (dotContainer != null) {
            // END gravity right-aligns the dots within the row, and the end margin keeps them off
            // the parent's edge.
            dotContainer.setGravity(Gravity.END);
            ViewGroup.MarginLayoutParams pms = (RelativeLayout.LayoutParams) dotContainer.getLayoutParams();
            pms.setMarginEnd(marginEnd);
            dotContainer.setLayoutParams(pms);
        }
    }
}
