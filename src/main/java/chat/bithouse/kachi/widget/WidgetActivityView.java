package chat.bithouse.kachi.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.widget.autoscrollviewpager.AutoScrollViewPager;

/**
 * 自定义Banner
 */
public class WidgetActivityView extends FrameLayout {

    public AutoScrollViewPager viewPager;

    public WidgetActivityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public WidgetActivityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * The layout is inflated into this frame first, so viewPager can only be looked up after
     * inflate.
     */
    public final void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_activity_widget, this);
        viewPager = findViewById(R.id.view_widget_viewpager);

        // attrs is null when the view is built in code; the pager then keeps its own defaults.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WidgetActivityView);
            typedArray.getBoolean(2, false);
            // Auto-play is off by default and the dot size defaults to 0.
            viewPager.setAutoPlay(typedArray.getBoolean(0, false));
            viewPager.setDotSize(typedArray.getDimension(1, 0));
        }

    }

    public void setAutoPlay(boolean autoPlay) {

    }

    public void setScaleType(ImageView.ScaleType scaleType) {

    }

    public void setCornerRadius(int cornerRadius) {

    }

    public void setCircleImage(boolean flag) {

    }

    public void setOnItemClickListener(ItemClickListener listener) {

    }

    public interface ItemClickListener {
    }
}
