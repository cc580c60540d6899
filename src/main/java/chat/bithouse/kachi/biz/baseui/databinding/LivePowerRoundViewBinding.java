/*
 * Wraps the live_power_round_view layout: a ConstraintLayout root with a button image, a
 * RoundRectImageView avatar and three ring image views. inflate creates the tree and calls bind.
 * bind resolves the five children in a fixed order and exposes the root twice, as getRoot() and as
 * livePowerRoundLayout. A binding is built only when every child is found; otherwise the first
 * missing id is reported.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;

import unnamed.ThrowHelperAdapter;

public final class LivePowerRoundViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView liveCircleBtn;
    public final RoundRectImageView liveIvAvator;
    public final ImageView liveIvFixedCircle;
    public final ImageView liveIvInnerCircle;
    public final ImageView liveIvOutterCircle;
    /**
     * Refers to the same object as rootView; it is not a separate child, so it is not looked up in
     * bind.
     */
    public final ConstraintLayout livePowerRoundLayout;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LivePowerRoundViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private LivePowerRoundViewBinding(ConstraintLayout rootView, ImageView liveCircleBtn, RoundRectImageView liveIvAvator, ImageView liveIvFixedCircle, ImageView liveIvInnerCircle, ImageView liveIvOutterCircle, ConstraintLayout livePowerRoundLayout) {
        this.rootView = rootView;
        this.liveCircleBtn = liveCircleBtn;
        this.liveIvAvator = liveIvAvator;
        this.liveIvFixedCircle = liveIvFixedCircle;
        this.liveIvInnerCircle = liveIvInnerCircle;
        this.liveIvOutterCircle = liveIvOutterCircle;
        this.livePowerRoundLayout = livePowerRoundLayout;
    }

    /**
     * Lookups run in the order live_circle_btn, live_iv_avator, live_iv_fixed_circle,
     * live_iv_inner_circle, live_iv_outter_circle, each guarded by the previous success. id is
     * updated before each one, so if the avatar is present but the fixed circle is missing, the
     * message names live_iv_fixed_circle. The avatar is cast to RoundRectImageView, so an ordinary
     * ImageView under that id throws ClassCastException.
     */
    public static LivePowerRoundViewBinding bind(View rootView) {
        int id = R.id.live_circle_btn;
        ImageView liveCircleBtn = (ImageView) ViewBindings.findChildViewById(rootView, R.id.live_circle_btn);
        if (liveCircleBtn != null) {
            id = R.id.live_iv_avator;
            RoundRectImageView liveIvAvator = (RoundRectImageView) ViewBindings.findChildViewById(rootView, R.id.live_iv_avator);
            if (liveIvAvator != null) {
                id = R.id.live_iv_fixed_circle;
                ImageView liveIvFixedCircle = (ImageView) ViewBindings.findChildViewById(rootView, R.id.live_iv_fixed_circle);
                if (liveIvFixedCircle != null) {
                    id = R.id.live_iv_inner_circle;
                    ImageView liveIvInnerCircle = (ImageView) ViewBindings.findChildViewById(rootView, R.id.live_iv_inner_circle);
                    if (liveIvInnerCircle != null) {
                        id = R.id.live_iv_outter_circle;
                        ImageView liveIvOutterCircle = (ImageView) ViewBindings.findChildViewById(rootView, R.id.live_iv_outter_circle);
                        if (liveIvOutterCircle != null) {
                            // The root is cast only after all five children are found, so a
                            // missing child is reported before a wrong root type would be.
                            ConstraintLayout livePowerRoundLayout = (ConstraintLayout) rootView;
                            return new LivePowerRoundViewBinding(livePowerRoundLayout, liveCircleBtn, liveIvAvator, liveIvFixedCircle, liveIvInnerCircle, liveIvOutterCircle, livePowerRoundLayout);
                        }
                    }
                }
            }
        }
        // Converts the numeric id into its resource name for the message passed to
        // ThrowHelperAdapter; null is returned only if that call returns.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    public static LivePowerRoundViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent lends its layout params without attaching the view. With attachToParent true,
        // parent must be non-null.
        View root = inflater.inflate(R.layout.live_power_round_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
