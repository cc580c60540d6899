/*
 * Draws an image view's content clipped to the rounded rectangle that its RoundRectHelper holds,
 * then the helper's stroke on top. Size changes and the radius and stroke-width setters rebuild
 * the helper's path. Each setter then invalidates so that onDraw repaints with the new shape and
 * stroke.
 */
package chat.bithouse.kachi.biz.baseui.round;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view drawn inside a rounded rectangle, with an optional stroke on its edge.
 */
public class RoundRectImageView extends AppCompatImageView {
    public final RoundRectHelper helper;

    public RoundRectImageView(Context context) {
        this(context, null);
    }

    public RoundRectImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.helper = new RoundRectHelper(this, attributeSet);
    }

    public RoundRectImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.helper = new RoundRectHelper(this, attributeSet);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The offscreen layer lets the helper's CLEAR paint erase only this view's pixels outside
        // the path, not whatever lies behind the view. restore then composites the layer back.
        canvas.saveLayer(null, null);
        super.onDraw(canvas);
        // Runs after super.onDraw, so the clearing and the stroke act on the image that has
        // already been drawn.
        helper.draw(this, canvas);
        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        helper.updateBounds(this, w, h);
    }

    public float getRadius() {
        return helper.getRadius();
    }

    /** The same radius, in px, on every corner. */
    public void setRadius(float radius) {
        helper.setRadius(this, radius);
        invalidate();
    }

    public void setCornerRadius(float radius) {
        setRadius(radius);
    }

    public void setStrokeColor(int color) {
        helper.attrs.strokeColor = ColorStateList.valueOf(color);
        invalidate();
    }

    public void setStrokeWidth(float width) {
        helper.attrs.strokeWidth = width;
        // The path is inset by half the stroke width, so it is rebuilt whenever the width changes.
        helper.updateBounds(this, getWidth(), getHeight());
        invalidate();
    }
}
