/*
 * Draws a stroked circle with a progress arc over it, both inset so the stroke stays inside the
 * view. Stroke width, padding, start angle and both colors come from XML attributes, with defaults
 * in code. onSizeChanged derives the center, radius and arc bounds, and setProgress turns a 0-to-1
 * fraction into the arc's sweep before redrawing.
 */
package chat.bithouse.kachi.biz.baseui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;


public class CircleProgress extends View {

    public final Paint circlePaint;  // 外围圆圈的画笔

    public final Paint arcPaint;  // 扇形背景和描边的画笔

    public int strokeWidth = 4;  // 描边的宽

    public int padding = 2;   // 边距

    public final RectF arcBounds = new RectF();
    public int radius;
    public float centerX;
    public float centerY;
    public float sweepAngle;
    /**
     * Canvas angles start at 3 o'clock and run clockwise, so -90 starts the arc at 12 o'clock.
     */
    public float startAngle = -90;

    public CircleProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokeWidth = 4;
        padding = 2;
        startAngle = -90;

        int circleColor = Color.WHITE;
        // Semi-transparent white in ARGB form.
        int sectorColor = 0x99ffffff;

        if (attrs != null) {
            // Each read falls back to the same default used when there are no attributes; recycle
            // releases the TypedArray after the last read.
            TypedArray ta = context.obtainStyledAttributes(attrs, chat.bithouse.kachi.biz.baseui.R.styleable.attrIdsSecond);
            strokeWidth = ta.getDimensionPixelOffset(12, 4);
            padding = ta.getDimensionPixelOffset(9, 2);
            startAngle = ta.getFloat(11, -90);
            circleColor = ta.getColor(0, Color.WHITE);
            sectorColor = ta.getColor(10, 0x99ffffff);
            ta.recycle();
        }

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(strokeWidth);
        circlePaint.setColor(circleColor);

        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setColor(sectorColor);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (w > 0) {
            centerX = w / 2;
            centerY = h / 2;
            // Example: w 100, stroke 4 and padding 2 give center 50, radius 46 and arc bounds 4 to
            // 96. Integer halves drop any remainder, and the radius uses only the width.
            radius = (int) (centerX - strokeWidth / 2 - padding);

            int extend = strokeWidth / 2 + padding;
            // Insetting by half the stroke keeps the centered stroke inside the view.
            arcBounds.set(strokeWidth / 2 + padding, strokeWidth / 2 + padding, w - extend, h - extend);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // draw circle
        canvas.drawCircle(centerX, centerY, radius, circlePaint);

        // draw arc
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, arcPaint);
    }

    public void setProgress(float progress) {
        // Example: 0.25 gives 90 degrees; exactly 1.0 gives a full 360.
        if (progress == 1.0f) {
            sweepAngle = 360;
        } else {
            sweepAngle = 360 * progress;
        }
        invalidate();
    }

    public float getProgress() {
        // Inverse of setProgress: a sweep of 180 degrees reads back as 0.5.
        return sweepAngle / 360f;
    }
}
