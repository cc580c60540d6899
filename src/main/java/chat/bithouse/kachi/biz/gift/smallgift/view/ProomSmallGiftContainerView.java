/*
 * Hosts the per-receiver small gift views, placing each added child at wrap-content size in its
 * top-start corner. Child clipping is turned off, so children can draw past its bounds. It also
 * reports its own on-screen visible rectangle and a start point derived from the screen width.
 */
package chat.bithouse.kachi.biz.gift.smallgift.view;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.base.utils.BizUtils;
import chat.bithouse.kachi.biz.baseui.CustomConstraint;
import chat.bithouse.kachi.biz.gift.smallgift.IProomSmallGiftContainer;

import com.tordenix.rum.android.sdk.track.TrackInstrument;

public class ProomSmallGiftContainerView extends CustomConstraint implements IProomSmallGiftContainer {
    public ProomSmallGiftContainerView(Context context) {
        super(context);
    }

    public ProomSmallGiftContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProomSmallGiftContainerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public Rect getGlobalVisibleRect() {
        Rect rect = new Rect();
        // Fills a new Rect using View.getGlobalVisibleRect(Rect), giving coordinates relative to
        // the screen.
        this.getGlobalVisibleRect(rect);
        return rect;
    }

    @Override
    public Point getBlindFromPoint() {
        Point point = new Point();
        // x is the left edge of a 116-wide box centred across the screen after BizUtils.dpToPx
        // converts 116. For example, with a width of 1080 and a converted 348, x = (1080 - 348) /
        // 2 = 366. y is the converted 235.
        int centerRectWidth = (BizUtils.getScreenWidth() - BizUtils.dpToPx(116.0F)) / 2;
        int from_y = BizUtils.dpToPx(235.0F);
        point.x = centerRectWidth;
        point.y = from_y;
        return point;
    }

    @Override
    public int getLayoutId() {
        return R.layout.proom_smallgift_container;
    }

    @Override
    public final void initViews() {
        setClipChildren(false);
        setClipChildren(false);
    }

    public final void addChildView(ConstraintLayout child) {
        TrackInstrument.trackViewOnClick(getClass(), child);
        // -2 is WRAP_CONTENT on both sides, and 0 for startToStart and topToTop is the parent id,
        // so every child sits in the top-start corner, stacked over the others.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(-2, -2);
        layoutParams.startToStart = 0;
        layoutParams.topToTop = 0;
        addView(child, layoutParams);
    }
}
