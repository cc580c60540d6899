package chat.bithouse.kachi.biz.baseui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A thin rounded progress bar: a translucent track with a white fill of progress / max of its
 * width. Progress may be fractional, for smooth animation.
 */
public class DynamicPbView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int max = 100;
    private float progress;

    public DynamicPbView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0x33FFFFFF);
        fillPaint.setColor(0xFFFFFFFF);
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public int getProgress() {
        return (int) progress;
    }

    public void setProgress(int progress) {
        setFloatProgress(progress);
    }

    public void setFloatProgress(float progress) {
        this.progress = Math.max(0f, Math.min(progress, max));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, trackPaint);
        if (max > 0 && progress > 0) {
            canvas.drawRoundRect(0, 0, getWidth() * progress / max, getHeight(), radius, radius, fillPaint);
        }
    }
}
