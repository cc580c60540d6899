/*
 * Draws three filled balls side by side in a pull-to-refresh header and pulses them while a
 * refresh runs. The constructor builds one infinitely repeating scale animator per ball, each with
 * a different start delay, and keeps each animator's update listener in a map instead of attaching
 * it. onStartAnimator attaches those listeners and starts the animators. Each update writes that
 * ball's scale into scales and requests a redraw, and dispatchDraw reads scales to size the balls.
 * onFinish detaches the listeners, ends the animators and resets scales; the animating flag
 * decides whether paint shows activeColor or idleColor.
 */
package com.scwang.smartrefresh.layout.header;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

import com.fentavex.uilib.pullrefresh.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.scwang.smart.refresh.layout.util.SmartUtil;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.CommonUtils;

/**
 * 三个球的脉冲效果
 */
@SuppressWarnings("unused")
public class BallPulseHeader extends SimpleComponent implements RefreshHeader {

    //<editor-fold desc="属性字段">


    //气泡颜色
    public int idleColor = 0xFFEEEEEE;
    public int activeColor = 0xFFE75946;

    /**
     * These flags are set when a color comes from XML attributes. setPrimaryColors changes a color
     * only while its flag is false.
     */
    public boolean idleColorSet;
    public boolean activeColorSet;

    /**
     * Current scale of each ball. The animators' update listeners write it and dispatchDraw reads
     * it; 1 means full size.
     */
    public float[] scales = {1, 1, 1};
    /**
     * Gap in pixels between neighbouring balls, converted from 4 dp.
     */
    public final float spacing;
    public final Paint paint;
    public final ArrayList<ValueAnimator> animators;
    public boolean animating = false;
    /**
     * Holds each animator's update listener so it can be attached again on every start, because
     * onFinish and onDetachedFromWindow remove all update listeners.
     */
    public final HashMap<ValueAnimator, ValueAnimator.AnimatorUpdateListener> listeners = new HashMap<>();

    //</editor-fold>

    //<editor-fold desc="试图方法">
    public BallPulseHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BallPulseHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setMinimumHeight(SmartUtil.dp2px(40));
        paint = new Paint();
        paint.setColor(0xffffffff);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BallPulseHeader);
        // Styleable index 2 is read as the idle color and index 0 as the active color. animating
        // is still false during construction, so paint takes the idle color here.
        if (ta.hasValue(2)) {
            idleColor = ta.getColor(2, 0);
            idleColorSet = true;
            if (!animating) {
                paint.setColor(idleColor);
            }
        }
        if (ta.hasValue(0)) {
            activeColor = ta.getColor(0, 0);
            activeColorSet = true;
            if (animating) {
                paint.setColor(activeColor);
            }
        }
        mSpinnerStyle = SpinnerStyle.Translate;

        // Translate is the fallback when index 1 is absent. An integer from XML is used directly
        // as an index into SpinnerStyle.values, so it must be a valid ordinal.
        mSpinnerStyle = SpinnerStyle.values[ta.getInt(1, mSpinnerStyle.ordinal)];

        ta.recycle();

        spacing = SmartUtil.dp2px(4);

        animators = new ArrayList<>();
        int[] delays = new int[]{120, 240, 360};
        for (int i = 0; i < 3; i++) {
            final int animatorIndex = i;
            // Each ball shrinks to 0.3 scale and back over 750 ms and repeats forever. The 120,
            // 240 and 360 ms start delays make the balls pulse one after another rather than
            // together.
            ValueAnimator animator = ValueAnimator.ofFloat(1, 0.3f, 1);
            animator.setDuration(750);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setTarget(i);
            animator.setStartDelay(delays[i]);
            listeners.put(animator, new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // animatorIndex is a per-iteration copy of i, so each listener writes only its
                    // own ball. postInvalidate lets the redraw request come from any thread.
                    scales[animatorIndex] = (float) animation.getAnimatedValue();
                    BallPulseHeader.this.postInvalidate();
                }
            });
            animators.add(animator);
        }
    }

    /**
     * 开始动画
     * @see #onFinish(RefreshLayout, boolean) 动画结束
     *
     * @param layout 刷新布局
     */
    @Override
    public final void onStartAnimator(@NonNull RefreshLayout layout, int headerHeight, int extendHeight) {
        // The animating guard keeps a second call from adding the same listener twice and from
        // restarting animators that are already running.
        if (!animating) {
            for (int i=0; i < animators.size(); i++) {
                final ValueAnimator animator = animators.get(i);
                ValueAnimator.AnimatorUpdateListener updateListener = listeners.get(animator);
                if (updateListener != null) {
                    animator.addUpdateListener(updateListener);
                }
                animator.start();
            }
            animating = true;
            paint.setColor(activeColor);
        }
    }
    /**
     * 结束动画
     *
     * @param layout  刷新布局
     */
    @Override
    public final int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // Acts only while animating, but paint is set to idleColor in either case.
        if (animators != null && animating) {
            animating = false;
            // scales is replaced rather than edited so all three balls draw at full size at once.
            // Listeners are removed before end(), so the final animation value triggers no further
            // writes or redraws.
            scales = new float[]{1, 1, 1};
            for (ValueAnimator animator : animators) {
                if (animator != null) {
                    animator.removeAllUpdateListeners();
                    animator.end();
                }
            }
        }
        paint.setColor(idleColor);
        return 0;
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        final int width = getWidth();
        final int height = getHeight();
        final float spacing = this.spacing;
        // The radius comes from CommonUtils.computeLinear, applied to the spacing and to the
        // smaller of width and height.
        final float radius = CommonUtils.computeLinear(spacing, 2, Math.min(width, height), 6);
        // x is the first ball's center, and centers step by 2 * radius + spacing, so the middle
        // ball sits at width / 2. Example: width 300, radius 10 and spacing 8 give x = 150 - 28 =
        // 122 and centers at 122, 150 and 178. width / 2 and height / 2 are integer divisions, so
        // a width of 301 still gives 150.
        float x = width / 2 - (radius * 2 + spacing);
        float y = height / 2;
        for (int i = 0; i < 3; i++) {
            // save and restore keep each ball's translate and scale from carrying over to the next
            // ball. Scaling after translating shrinks the ball around its own center.
            canvas.save();
            float translateX = x + (radius * 2 * i) + spacing * i;
            canvas.translate(translateX, y);
            float scale = scales[i];
            canvas.scale(scale, scale);
            canvas.drawCircle(0, 0, radius, paint);
            canvas.restore();
        }
        // Child views are drawn after the balls, so they appear on top.
        super.dispatchDraw(canvas);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels every animator and drops both kinds of listener when the view leaves the window.
        // The stored update listeners stay in the map, and the next onStartAnimator attaches them
        // again.
        if (animators != null) {
            for (int i = 0; i < animators.size(); i++) {
                animators.get(i).cancel();
                animators.get(i).removeAllListeners();
                animators.get(i).removeAllUpdateListeners();
            }
        }
    }

    /**
     * 设置主题颜色
     *
     * @param colors 有两个时，第一个为 {@link #activeColor 选中颜色}，第二个为 {@link #idleColor 未选中颜色}<br>
     *               只有一个时，自动计算 {@link #idleColor 未选中颜色}，而 {@link #activeColor 选中颜色} 被自动舍弃
     */
    @Override
    @Deprecated
    public void setPrimaryColors(@ColorInt int... colors) {
        // With two or more colors, the first becomes activeColor unless XML already set it.
        // activeColorSet is cleared again afterwards, so later calls can still replace the color.
        // paint changes only when the new color matches the current animating state.
        if (!activeColorSet && colors.length > 1) {
            activeColor = colors[0];
            activeColorSet = true;
            if (animating) {
                paint.setColor(activeColor);
            }
            activeColorSet = false;
        }
        //noinspection ConstantConditions
        if (!idleColorSet) {
            if (colors.length > 1) {
                idleColor = colors[1];
                idleColorSet = true;
                if (!animating) {
                    paint.setColor(idleColor);
                }
            } else if (colors.length > 0) {
                // With a single color, idleColor becomes the result of compositeColors with the
                // constant as foreground over that color. With no colors, nothing changes.
                idleColor = ColorUtils.compositeColors(0x99ffffff, colors[0]);
                idleColorSet = true;
                if (!animating) {
                    paint.setColor(idleColor);
                }
            }
            idleColorSet = false;
        }
    }

    //endregion

}
