/*
 * Moves a MainFloatDraggable on each frame of a ValueAnimator. x comes from the animated Float and
 * y stays at a fixed target, with both kept within the view's stored bounds.
 */
package unnamed;

import android.animation.ValueAnimator;

import chat.bithouse.kachi.biz.baseui.views.MainFloatDraggable;

public final class FloatDragAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final MainFloatDraggable draggable;
    public final float targetY;

    public FloatDragAnimatorListener(MainFloatDraggable mainFloatDraggable, float targetY) {
        this.draggable = mainFloatDraggable;
        this.targetY = targetY;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float x;
        // The animator must produce Float values, or this cast throws ClassCastException.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        MainFloatDraggable mainFloatDraggable = this.draggable;
        // x is clamped to [minX, maxX]. For example, with minX 0 and maxX 500, an animated 620
        // moves to 500 and -30 moves to 0.
        if (floatValue < mainFloatDraggable.minX) {
            x = mainFloatDraggable.minX;
        } else {
            x = floatValue > mainFloatDraggable.maxX ? mainFloatDraggable.maxX : floatValue;
        }
        // y gets only an upper cap at maxY, so a small targetY is passed through unchanged.
        float y = this.targetY;
        mainFloatDraggable.moveTo(x, y > mainFloatDraggable.maxY ? mainFloatDraggable.maxY : y);
    }
}
