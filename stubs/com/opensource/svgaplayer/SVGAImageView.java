// Stand-in for the SVGA player core (com.opensource.svgaplayer.SVGAImageView, not served): an ImageView that "plays"
// the SVGADrawable it holds. Nothing is drawn; a play of `loops` rounds (0 = endless) of the entity's frames at its
// FPS ends on the main looper with callback.onFinished().
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private int loops;
    private SVGACallback callback;
    private boolean animating;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable finish = () -> {
        animating = false;
        if (callback != null) callback.onFinished();
    };

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public boolean isAnimating() {
        return animating;
    }

    public SVGAVideoEntity getVideoItem() {
        Drawable drawable = getDrawable();
        return drawable instanceof SVGADrawable ? ((SVGADrawable) drawable).getVideoItem() : null;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem));
    }

    public void startAnimation() {
        SVGAVideoEntity video = getVideoItem();
        if (video == null) return;
        main.removeCallbacks(finish);
        animating = true;
        if (loops > 0) main.postDelayed(finish, 1000L * loops * video.getFrames() / Math.max(1, video.getFPS()));
    }

    public void stopAnimation() {
        main.removeCallbacks(finish);
        animating = false;
    }

    /** Stops; clear also drops the video. */
    public void stopAnimation(boolean clear) {
        if (clear) clear(); else stopAnimation();
    }

    /** Stops and drops the video. */
    public void clear() {
        stopAnimation();
        setImageDrawable(null);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }
}
