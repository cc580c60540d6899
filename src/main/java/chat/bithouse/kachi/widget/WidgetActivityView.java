/*
 * A frame that hosts an AutoScrollViewPager showing one clickable image per widget. The
 * constructors inflate the layout and apply the XML attributes. loadWidgets requests widget data
 * and passes the result to setWidgets, which builds a fresh pager adapter from a copy of the list
 * and hides the frame when the list is empty. Taps on a page go to whatever ItemClickListener is
 * set at tap time.
 */
package chat.bithouse.kachi.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import chat.bithouse.kachi.biz.base.data.BizInfo;
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener;
import chat.bithouse.kachi.biz.baseui.widget.autoscrollviewpager.adapter.WidgetViewPagerAdapter;
import chat.bithouse.kachi.biz.baseui.widget.autoscrollviewpager.bean.WidgetViewBean;
import chat.bithouse.kachi.request.PendantRequest;
import coil.Coil;
import coil.request.ImageRequest;
import java.util.ArrayList;
import java.util.List;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.widget.autoscrollviewpager.AutoScrollViewPager;

/**
 * 自定义Banner
 */
public class WidgetActivityView extends FrameLayout {

    /**
     * Found in the inflated layout during construction; the other methods rely on it being set.
     */
    public AutoScrollViewPager viewPager;

    public WidgetActivityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public WidgetActivityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public final void initView(Context context, AttributeSet attrs) {
        // Inflation must come first because findViewById below looks the pager up among the
        // children it adds.
        LayoutInflater.from(context).inflate(R.layout.view_activity_widget, this);
        viewPager = findViewById(R.id.view_widget_viewpager);

        // attrs can be null when the view is built from code, and then no styled values are pushed
        // to the pager.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WidgetActivityView);
            typedArray.getBoolean(2, false);
            // Styled index 0 drives auto-play and index 1 the dot size, defaulting to off and
            // zero.
            viewPager.setAutoPlay(typedArray.getBoolean(0, false));
            viewPager.setDotSize(typedArray.getDimension(1, 0));
            // The TypedArray must be recycled once it has been read.
            typedArray.recycle();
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

    /**
     * Read when a page is tapped, not when the page is built, so a listener set after setWidgets
     * still receives taps.
     */
    private ItemClickListener itemClickListener;

    public void setOnItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(WidgetViewBean bean);
    }

    /** Requests the pendant widgets of a group, position and room (prid) and shows them. */
    public void loadWidgets(String groupNum, final String position, String prid) {
        PendantRequest request = PendantRequest.getInstance().withGroupNum(groupNum).withPosition(position).withPrid(prid);
        request.setListener(new SimpleModelRequestListener<ArrayList<WidgetViewBean>>() {
            @Override
            @SuppressWarnings("unchecked")
            public void onData(BizInfo info) {
                // A null info becomes a null list, which setWidgets treats as empty, so the view
                // hides itself; position is passed through unchanged.
                setWidgets(position, info == null ? null : (List<WidgetViewBean>) info.data);
            }
        });
        request.submit();
    }

    /** Shows one page per widget icon; the view hides itself when there is none. */
    public void setWidgets(String position, final List<WidgetViewBean> list) {
        // The copy keeps the adapter's page count fixed even if the caller later edits its own
        // list.
        final List<WidgetViewBean> items = list == null ? new ArrayList<>() : new ArrayList<>(list);
        setVisibility(items.isEmpty() ? GONE : VISIBLE);
        // A new adapter on each call replaces every page from an earlier call.
        viewPager.setAdapter(new WidgetViewPagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so an identity
                // check is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Here position is the page index, not the position string passed to setWidgets.
                final WidgetViewBean bean = items.get(position);
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // Coil loads the icon asynchronously and draws it into this ImageView when ready.
                Coil.imageLoader(image.getContext()).enqueue(
                        new ImageRequest.Builder(image.getContext()).data(bean.getIcon()).target(image).build());
                image.setOnClickListener(v -> {
                    if (itemClickListener != null) itemClickListener.onItemClick(bean);
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the same ImageView that instantiateItem returned for this page.
                container.removeView((View) object);
            }
        });
    }
}
