/*
 * Moves a group of bitmap items vertically in step with an animation. On each animator frame the
 * current float value becomes the draw offset of every item, and then the callback runs so the
 * owner can redraw.
 */
package chat.bithouse.kachi.room.view;

import android.animation.ValueAnimator;

import com.opensource.svgaplayer.SurfaceBitmapGroupItem;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BannerDrawOffsetListener implements ValueAnimator.AnimatorUpdateListener {

    public final ArrayList<SurfaceBitmapGroupItem> items;
    public final Function0<Unit> onOffsetChanged;


    public BannerDrawOffsetListener(ArrayList<SurfaceBitmapGroupItem> items, Function0<Unit> onOffsetChanged) {
        this.items = items;
        this.onOffsetChanged = onOffsetChanged;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator it) {
        // The animator must produce Float values, or this cast throws.
        float offsetY = (Float) it.getAnimatedValue();
        Iterator<SurfaceBitmapGroupItem> iterator = this.items.iterator();
        while (iterator.hasNext()) {
            iterator.next().setDrawOffsetY(offsetY);
        }
        this.onOffsetChanged.invoke();
    }

}
