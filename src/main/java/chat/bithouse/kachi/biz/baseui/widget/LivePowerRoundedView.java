/*
 * Shows an avatar image inside three gradient rings, two of which pulse by scaling up and fading
 * out. The constructor inflates the layout, sizes the avatar and rings from XML attributes, and
 * hooks window attach and detach. updateAnimation builds or restarts the pulse, starting the outer
 * ring at once and the inner one 833 ms later through startAnimationRunnable; stopAnimation
 * cancels both sets and discards them. The last play flag and zoom are kept, so re-attaching to a
 * window replays them. Several public setters are aliases for loadAvatar, applyGradients and
 * updateAnimation.
 */
package chat.bithouse.kachi.biz.baseui.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.base.utils.BizUtils;
import chat.bithouse.kachi.biz.base.utils.DisplayUtils;
import chat.bithouse.kachi.biz.baseui.widget.drawable.DrawableKTKt;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.tordenix.rum.android.sdk.track.TrackInstrument;
import com.scwang.smart.refresh.layout.util.SmartUtil;

public class LivePowerRoundedView extends RelativeLayout {
    public final AppCompatImageView avatar;
    public final ImageView innerCircle;
    public final ImageView outerCircle;
    public final ImageView fixedCircle;
    public int avatarWidth;
    public int avatarHeight;
    public int circleWidth;
    public int circleHeight;
    public float borderWidth;
    /**
     * Guards the one-time registration of the attach listener.
     */
    public boolean listenerAttached = false;
    /**
     * Last requested play state, replayed together with lastZoomMultiple each time the view is
     * attached again.
     */
    public boolean playEnabled = false;
    /**
     * Null while no pulse is built; stopAnimation nulls both sets, so the next play rebuilds them.
     */
    public AnimatorSet outerAnimatorSet;
    public AnimatorSet innerAnimatorSet;
    private float lastZoomMultiple = 1.2f;

    /**
     * Starts the inner pulse after its delay, and does nothing if stopAnimation has already
     * cleared the set.
     */
    public final Runnable startAnimationRunnable = new Runnable() {
        @Override
        public void run() {
            if (innerAnimatorSet != null) {
                innerAnimatorSet.start();
            }
        }
    };

    public LivePowerRoundedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LivePowerRoundedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // One dp in pixels, used when the attribute is absent.
        borderWidth = DisplayUtils.dpToPx(BizUtils.app, 1.0F);
        if (attrs != null) {
            final TypedArray ta = context.obtainStyledAttributes(attrs, chat.bithouse.kachi.biz.baseui.R.styleable.attrIdsSixth);
            borderWidth = ta.getDimension(4, borderWidth);
            // A default of -1 equals ViewGroup.LayoutParams.MATCH_PARENT, so a missing size makes
            // the view fill its parent in that dimension.
            avatarWidth = ta.getDimensionPixelSize(13, -1);
            avatarHeight = ta.getDimensionPixelSize(12, -1);
            circleWidth = ta.getDimensionPixelSize(11, -1);
            circleHeight = ta.getDimensionPixelSize(10, -1);
            ta.getDimensionPixelSize(9, -1);
            ta.getDimensionPixelSize(5, -1);
            ta.getDimensionPixelSize(7, 10);
            ta.getDimensionPixelSize(6, 0);
            ta.getDimensionPixelSize(8, 0);
            ta.recycle();
        }
        // Inflating into this view must come before the findViewById calls below, which look up
        // the inflated children.
        LayoutInflater.from(context).inflate(R.layout.live_power_round_view, this);
        // Lets the rings draw beyond their own bounds while the pulse zoom scales them up.
        setClipChildren(false);
        if (!listenerAttached) {
            // Attach replays the stored play state and zoom; detach stops the pulse, so no
            // animation runs while the view is off the window.
            addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    TrackInstrument.trackViewOnClick(getClass(), v);
                    updateAnimation(playEnabled, lastZoomMultiple);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    TrackInstrument.trackViewOnClick(getClass(), v);
                    stopAnimation();
                }
            });
            listenerAttached = true;
        }
        avatar = findViewById(R.id.live_iv_avator);
        innerCircle = findViewById(R.id.live_iv_inner_circle);
        outerCircle = findViewById(R.id.live_iv_outter_circle);
        fixedCircle = findViewById(R.id.live_iv_fixed_circle);

        if (avatar != null) {
            ViewGroup.LayoutParams layoutParams;
            if (avatar.getLayoutParams() == null) {
                // Without existing params, new RelativeLayout params are built from the two
                // attribute sizes.
                layoutParams = new LayoutParams(avatarWidth, avatarHeight);
            } else {
                layoutParams = avatar.getLayoutParams();
                layoutParams.width = avatarWidth;
                layoutParams.height = avatarHeight;
            }
            avatar.setLayoutParams(layoutParams);
        }
        if (innerCircle != null && outerCircle != null && fixedCircle != null) {

            ViewGroup.LayoutParams innerCircleParams;
            ViewGroup.LayoutParams outerCircleParams;
            ViewGroup.LayoutParams fixedCircleParams;
            // A ring without params gets a circleWidth square; a ring with params gets circleWidth
            // by circleHeight.
            if (innerCircle.getLayoutParams() == null) {
                innerCircleParams = new LayoutParams(circleWidth, circleWidth);
            } else {
                innerCircleParams = innerCircle.getLayoutParams();
                innerCircleParams.width = circleWidth;
                innerCircleParams.height = circleHeight;
            }
            innerCircle.setLayoutParams(innerCircleParams);
            if (outerCircle.getLayoutParams() == null) {
                outerCircleParams = new LayoutParams(circleWidth, circleWidth);
            } else {
                outerCircleParams = outerCircle.getLayoutParams();
                outerCircleParams.width = circleWidth;
                outerCircleParams.height = circleHeight;
            }
            outerCircle.setLayoutParams(outerCircleParams);
            if (fixedCircle.getLayoutParams() == null) {
                fixedCircleParams = new LayoutParams(circleWidth, circleWidth);
            } else {
                fixedCircleParams = fixedCircle.getLayoutParams();
                fixedCircleParams.width = circleWidth;
                fixedCircleParams.height = circleHeight;
            }
            fixedCircle.setLayoutParams(fixedCircleParams);

        }
    }

    /**
     * Each child animator repeats forever, so the sets never end on their own and must be
     * cancelled; a null animator is ignored.
     */
    public static void setupAnimator(ObjectAnimator animator) {
        if (animator != null) {
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setDuration(1418);
        }
    }

    /**
     * Coil loads the image asynchronously into the avatar, showing the default square image while
     * loading and on failure.
     */
    public final void loadAvatar(String url) {
        ImageLoader loader = Coil.imageLoader(avatar.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(avatar.getContext());
        builder.data(url);
        builder.target(avatar);
        builder.placeholder(R.drawable.register_square_def);
        builder.error(R.drawable.register_square_def);
        loader.enqueue(builder.build());
    }

    /**
     * Shows all three rings and gives each the same two-color gradient; the inner ring uses bgDp,
     * the outer ring strokeDp and the fixed ring 2 dp, each converted to pixels.
     */
    public final void applyGradients(int bgDp, int strokeDp) {
        innerCircle.setVisibility(VISIBLE);
        outerCircle.setVisibility(VISIBLE);
        fixedCircle.setVisibility(VISIBLE);

        innerCircle.setBackground(DrawableKTKt.createRoundDrawable(new int[]{getContext().getColor(R.color.color_yellow_fcf54c), getContext().getColor(R.color.color_green_98e744)}, circleWidth, SmartUtil.dp2px(bgDp)));
        outerCircle.setBackground(DrawableKTKt.createRoundDrawable(new int[]{getContext().getColor(R.color.color_yellow_fcf54c), getContext().getColor(R.color.color_green_98e744)}, circleWidth, SmartUtil.dp2px(strokeDp)));
        fixedCircle.setBackground(DrawableKTKt.createRoundDrawable(new int[]{getContext().getColor(R.color.color_yellow_fcf54c), getContext().getColor(R.color.color_green_98e744)}, circleWidth, SmartUtil.dp2px(2.0F)));

    }

    public final void updateAnimation(boolean enablePlay, float zoomMultiple) {
        // Stored first, even when stopping, so a later attach replays this request.
        playEnabled = enablePlay;
        lastZoomMultiple = zoomMultiple;
        if (enablePlay) {
            // Existing sets are restarted as built, so a new zoom takes effect only after
            // stopAnimation has discarded them.
            if (outerAnimatorSet != null && innerAnimatorSet != null) {
                outerAnimatorSet.start();
                // Removing any pending start before posting keeps a single delayed inner start.
                removeCallbacks(startAnimationRunnable);
                postDelayed(startAnimationRunnable, 833);
                return;
            }
            outerAnimatorSet = new AnimatorSet();
            innerAnimatorSet = new AnimatorSet();

            // Example: zoom 1.2 makes each ring grow from 1.0 to 1.2 times its size while fading
            // from opaque to clear, over 1418 ms per cycle, with the inner ring trailing the outer
            // by 833 ms.
            ObjectAnimator outerAnimatorXObj = ObjectAnimator.ofFloat(outerCircle, "scaleX", 1.0f, zoomMultiple);
            ObjectAnimator outerAnimatorYObj = ObjectAnimator.ofFloat(outerCircle, "scaleY", 1.0f, zoomMultiple);

            ObjectAnimator innerAnimatorX = ObjectAnimator.ofFloat(innerCircle, "scaleX", 1.0f, zoomMultiple);
            ObjectAnimator innerAnimatorY = ObjectAnimator.ofFloat(innerCircle, "scaleY", 1.0f, zoomMultiple);


            ObjectAnimator animatorInnerAlpha = ObjectAnimator.ofFloat(innerCircle, "alpha", 1.0f, 0f);
            ObjectAnimator animatorOuterAlpha = ObjectAnimator.ofFloat(outerCircle, "alpha", 1.0f, 0f);

            outerAnimatorSet.playTogether(outerAnimatorXObj, outerAnimatorYObj, animatorOuterAlpha);
            setupAnimator(outerAnimatorXObj);
            setupAnimator(outerAnimatorYObj);
            setupAnimator(animatorOuterAlpha);

            innerAnimatorSet.playTogether(innerAnimatorX, innerAnimatorY, animatorInnerAlpha);
            setupAnimator(innerAnimatorX);
            setupAnimator(innerAnimatorY);
            setupAnimator(animatorInnerAlpha);
            outerAnimatorSet.start();
            removeCallbacks(startAnimationRunnable);
            postDelayed(startAnimationRunnable, 833);
        } else {
            // Disabling cancels both sets and discards them.
            stopAnimation();
        }
    }

    // Names callers use for the three calls above: avatar url, ring widths in dp, pulse on/off
    // with its zoom.
    public void setAvatar(String url) { loadAvatar(url); }

    public void setAvatarUrl(String url) { loadAvatar(url); }

    public void setMp4ResId(String url) { loadAvatar(url); }

    public void setBorder(int bgDp, int strokeDp) { applyGradients(bgDp, strokeDp); }

    public void setMinPlayCount(int bgDp, int strokeDp) { applyGradients(bgDp, strokeDp); }

    /** The fixed ring is always 2dp; its argument is accepted for the callers' three-width form. */
    public void setBorderSizes(int bgDp, int strokeDp, int fixedDp) { applyGradients(bgDp, strokeDp); }

    public void setPulse(boolean enablePlay, float zoomMultiple) { updateAnimation(enablePlay, zoomMultiple); }

    public void setScaleAnim(boolean enablePlay, float zoomMultiple) { updateAnimation(enablePlay, zoomMultiple); }

    public void resume(boolean enablePlay, float zoomMultiple) { updateAnimation(enablePlay, zoomMultiple); }

    public AppCompatImageView getAvatar() {
        return avatar;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int measuredWidth = getMeasuredWidth();
        int measureHeight = getMeasuredHeight();

        int avatarMeasureWidth = avatar.getMeasuredWidth();
        int measureAvatarHeight = avatar.getMeasuredHeight();

        // The inner ring's margins are zeroed only when this view measures exactly the avatar's
        // size.
        if (measureHeight == measureAvatarHeight && measuredWidth == avatarMeasureWidth) {
            if (innerCircle != null) {
                ViewGroup.LayoutParams layoutParams = innerCircle.getLayoutParams();
                if (layoutParams instanceof MarginLayoutParams) {
                    MarginLayoutParams marginParams = (MarginLayoutParams) layoutParams;
                    // setLayoutParams requests a new layout, so it runs only when a margin is
                    // non-zero, which avoids a relayout on every measure pass.
                    if (marginParams.leftMargin != 0 || marginParams.topMargin != 0
                            || marginParams.rightMargin != 0 || marginParams.bottomMargin != 0) {
                        marginParams.leftMargin = 0;
                        marginParams.topMargin = 0;
                        marginParams.rightMargin = 0;
                        marginParams.bottomMargin = 0;
                        innerCircle.setLayoutParams(marginParams);
                    }
                }
            }
        }
    }

    public void setEnablePlay(boolean enablePlay) {
        // Uses the default zoom of 1.2.
        updateAnimation(enablePlay, 1.2f);
    }

    public final void stopAnimation() {
        // Any exception during teardown is swallowed, so stopping never throws to callers such as
        // the detach listener.
        try {
            // Removing the pending start first keeps the inner pulse from starting after the sets
            // are cancelled.
            removeCallbacks(startAnimationRunnable);
            if (avatar != null) {
                avatar.clearAnimation();
            }
            if (outerCircle != null) {
                outerCircle.clearAnimation();
            }
            if (innerCircle != null) {
                innerCircle.clearAnimation();
            }
            if (outerAnimatorSet != null) {
                outerAnimatorSet.cancel();
            }
            if (innerAnimatorSet != null) {
                innerAnimatorSet.cancel();
            }
            // Discarding the sets makes the next updateAnimation rebuild them with its own zoom.
            outerAnimatorSet = null;
            innerAnimatorSet = null;
        } catch (Exception ignored) {

        }

    }
}
