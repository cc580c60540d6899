/*
 * A ShadowLayout whose children are drawn and touched inside a rounded rectangle held by a
 * RoundRectHelper built from the XML attributes. The helper's bounds are refreshed on size changes
 * and on every invalidate.
 */
package chat.bithouse.kachi.biz.baseui.round;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class RoundRectFrameLayout extends ShadowLayout {
    public final RoundRectHelper helper;

    public RoundRectFrameLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.helper = new RoundRectHelper(this, attributeSet);
    }

    public RoundRectFrameLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.helper = new RoundRectHelper(this, attributeSet);
    }

    @Override // android.view.ViewGroup
    public final void dispatchDraw(Canvas canvas) {
        // Children are drawn into an offscreen layer, the helper draws over them in that layer,
        // and restore then composites the layer onto the canvas.
        canvas.saveLayer(null, null);
        super.dispatchDraw(canvas);
        this.helper.draw(this, canvas);
        canvas.restore();
    }

    @Override // chat.bithouse.kachi.biz.baseui.round.ShadowLayout, android.view.ViewGroup, android.view.View
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // touches starting outside the rounded area are ignored
        if (motionEvent.getAction() != MotionEvent.ACTION_DOWN || this.helper.bounds.contains((int) motionEvent.getX(), (int) motionEvent.getY())) {
            return super.dispatchTouchEvent(motionEvent);
        }
        return false;
    }

    public float getRadius() {
        // Reads the seventh entry of radii, so radii must hold at least seven values.
        return this.helper.attrs.radii[6];
    }

    @Override // android.view.View
    public final void invalidate() {
        RoundRectHelper roundRectHelper = this.helper;
        // helper is still null while the super constructor runs, so an invalidate call made from
        // there skips the bounds update.
        if (roundRectHelper != null) {
            roundRectHelper.updateBounds(this, getWidth(), getHeight());
        }
        super.invalidate();
    }

    @Override // android.view.View
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.helper.updateBounds(this, w, h);
    }

    public void setStrokeColor(int color) {
        this.helper.attrs.strokeColor = new ColorStateList(new int[][]{new int[0]}, new int[]{color});
        invalidate();
    }
}
