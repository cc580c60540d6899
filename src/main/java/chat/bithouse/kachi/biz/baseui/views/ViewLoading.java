/*
 * Shows a looping Lottie loading animation in an overlay that consumes every touch, so views
 * underneath cannot be pressed while it is present. initView inflates the layout once and then
 * sets initialized. setVisibility restarts the animation from the beginning when shown and stops
 * the looping when hidden. setWrapContent waits for initialization before resizing the container.
 */
package chat.bithouse.kachi.biz.baseui.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import chat.bithouse.kachi.R;

import com.airbnb.lottie.LottieAnimationView;

public class ViewLoading extends RelativeLayout {
    public LottieAnimationView lottieView;

    public ViewGroup loadingContainer;
    public boolean initialized = false;

    public ViewLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ViewLoading(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    public final void initView(Context context) {
        // In the layout editor nothing is inflated, so lottieView stays null and initialized stays
        // false.
        if (isInEditMode()) {
            return;
        }
        setBackgroundResource(android.R.color.transparent);
        loadingContainer = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.common_loading_view, this, false);
        lottieView = loadingContainer.findViewById(R.id.lottie_loading_anim);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(loadingContainer, lp);
        // The animation starts here only if the view is already visible when constructed; later
        // changes go through setVisibility.
        if (this.getVisibility() == View.VISIBLE) {
            lottieView.setProgress(0);
            lottieView.playAnimation();
            lottieView.setRepeatCount(ValueAnimator.INFINITE);
        }

        initialized = true;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            lottieView.setProgress(0);
            lottieView.playAnimation();
            lottieView.setRepeatCount(ValueAnimator.INFINITE);
        } else {
            // Zero repeats ends the loop without cancelling the animation outright.
            lottieView.setRepeatCount(0);
        }
    }

    public void setWrapContent(final int topMargin) {
        if (!initialized) {
            // Retry until the loading layout has been inflated.
            postDelayed(new Runnable() {
                @Override
                public final void run() {
                    setWrapContent(topMargin);
                }
            }, 3);
            return;
        }
        if (loadingContainer == null) {
            return;
        }
        // The cast holds because initView added the container with RelativeLayout params; example:
        // setWrapContent(24) makes it full width, content height and 24 pixels from the top.
        LayoutParams params = (LayoutParams) loadingContainer.getLayoutParams();
        if (params != null) {
            params.height = LayoutParams.WRAP_CONTENT;
            params.width = LayoutParams.MATCH_PARENT;
            params.setMargins(0, topMargin, 0, 0);
            loadingContainer.setLayoutParams(params);
        }
    }
}
