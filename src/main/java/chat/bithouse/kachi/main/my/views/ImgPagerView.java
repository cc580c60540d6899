/*
 * Wraps an ImgViewPager in a FrameLayout inflated from view_img_pager, reading auto-play and dot
 * settings from XML attributes when it is constructed. The click listener and auto-play settings
 * are only held on this view. They reach the pager when setData builds a fresh ImgPagerAdapter, so
 * they must be set before setData to take effect. The dot setters, by contrast, forward straight
 * to the pager.
 */
package chat.bithouse.kachi.main.my.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.widget.simplepager.ImgPagerAdapter;
import chat.bithouse.kachi.biz.baseui.widget.simplepager.ImgViewPager;

import java.util.LinkedList;
import java.util.List;

public class ImgPagerView extends FrameLayout {
    public ImgViewPager viewPager;
    /**
     * These defaults match the attribute defaults in initView, so a view built without attributes
     * keeps auto-play off with a 5000 millisecond interval.
     */
    public boolean autoPlay = false;
    public int autoPlayInterval = 5000;
    public ImgPagerAdapter adapter;
    public int cornerRadius;
    public ImgPagerAdapter.ItemClickListener itemClickListener;

    public ImgPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ImgPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Runs from both constructors; the pager lookup must follow the inflate, since view_pager only
     * exists once the layout is attached to this frame.
     */
    public final void initView(Context context, AttributeSet attributeSet) {
        LayoutInflater.from(context).inflate(R.layout.view_img_pager, this);
        viewPager = findViewById(R.id.view_pager);

        if (attributeSet != null) {
            // The indices are positions in R.styleable.ImgPagerView.
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet,
                    R.styleable.ImgPagerView);
            autoPlayInterval = typedArray.getInteger(R.styleable.ImgPagerView_imgPagerAutoPlayInterval, 5000);
            autoPlay = typedArray.getBoolean(R.styleable.ImgPagerView_imgPagerAutoPlay, false);
            viewPager.showDots = typedArray.getBoolean(R.styleable.ImgPagerView_imgPagerShowDots, false);
            viewPager.setDotSize(typedArray.getDimension(R.styleable.ImgPagerView_imgPagerDotSize, 0.0F));
            // The dimension is truncated to an int, so 12.7 px becomes 12.
            int dotBottomMargin = (int) typedArray.getDimension(R.styleable.ImgPagerView_imgPagerDotBottomMargin, 0.0F);
            viewPager.setDotMarginBottom(dotBottomMargin);

            // Recycled only after every attribute has been read, since a recycled TypedArray must
            // not be read again.
            typedArray.recycle();
        }
    }

    public void setData(List<String> data) {
        // Nothing happens if the pager was not found; otherwise each call replaces the adapter and
        // its recycled-view list.
        if (viewPager != null) {
            adapter = new ImgPagerAdapter();
            adapter.recycledViews = new LinkedList<>();
            adapter.imageUrls = data;

            if (itemClickListener != null) {
                adapter.itemClickListener = itemClickListener;
            }

            viewPager.setAdapter(adapter);

            if (autoPlay) {
                // start auto-play on the pager
                viewPager.autoPlay = true;
                viewPager.autoPlayInterval = autoPlayInterval;
                // The delay is in milliseconds, so the message with what = 1 is queued on the
                // pager's handler autoPlayInterval ms after the data is set.
                viewPager.handler.sendEmptyMessageDelayed(1, autoPlayInterval);
            }
        }
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
    }

    public void setCircleImage(boolean circleImage) {
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    /**
     * Returns the list handed to the latest setData, read back from the current adapter.
     */
    public List<String> getData() {
        return adapter.imageUrls;
    }

    public void setDotDrawableId(int dotDrawableId) {
        viewPager.setDotDrawable(dotDrawableId);
    }


    public void setDotOnRight(int dotOnRight) {
        viewPager.setDotOnRight(dotOnRight);
    }

    public void setDotMarginBottom(int dotMarginBottom) {
        viewPager.setDotMarginBottom(dotMarginBottom);

    }

    /**
     * Only stored; a listener set after setData reaches the current adapter only once setData runs
     * again.
     */
    public void setOnItemClick(ImgPagerAdapter.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
