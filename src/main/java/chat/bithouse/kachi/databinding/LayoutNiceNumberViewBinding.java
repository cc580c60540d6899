/*
 * Wraps an inflated nice-number layout so callers reach its six child views through typed final
 * fields instead of repeated lookups. The inflate overloads inflate the layout resource and hand
 * its root to bind. Callers can also call bind directly on a view already inflated from that
 * layout. bind looks up each child in a fixed order and builds an instance only when every lookup
 * succeeds. The constructor is private, so every instance of this class comes from bind.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectFrameLayout;
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView;

import unnamed.ThrowHelperAdapter;

public final class LayoutNiceNumberViewBinding implements ViewBinding {
    public final AppCompatImageView ivHighlight;
    public final AppCompatImageView ivNiceNumberIcon;
    public final Space spaceCenter;
    public final GradientTextView tvNiceNumber;
    public final AppCompatImageView vNiceNumberBg;
    /**
     * Declared as a plain View, so any view class carrying this id is accepted and its lookup in
     * bind has no cast that could fail.
     */
    public final View vNiceNumberFrame;

    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * RoundRectFrameLayout so callers need no cast.
     */
    private final RoundRectFrameLayout rootView;

    @Override
    public RoundRectFrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Delegates with no parent and no attaching, so the root is inflated without parent layout
     * parameters and the caller must add it to a hierarchy itself.
     */
    public static LayoutNiceNumberViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Only bind calls this, and only after every argument has been found non-null.
     */
    private LayoutNiceNumberViewBinding(RoundRectFrameLayout rootView, AppCompatImageView ivHighlight, AppCompatImageView ivNiceNumberIcon, Space spaceCenter, GradientTextView tvNiceNumber, AppCompatImageView vNiceNumberBg, View vNiceNumberFrame) {
        this.rootView = rootView;
        this.ivHighlight = ivHighlight;
        this.ivNiceNumberIcon = ivNiceNumberIcon;
        this.spaceCenter = spaceCenter;
        this.tvNiceNumber = tvNiceNumber;
        this.vNiceNumberBg = vNiceNumberBg;
        this.vNiceNumberFrame = vNiceNumberFrame;
    }

    /**
     * id always holds the id of the lookup in progress, so a null result leaves that id for the
     * error message. When several views are missing, the earliest in this order is the one
     * reported. The cast to RoundRectFrameLayout runs only after all six lookups succeed.
     */
    public static LayoutNiceNumberViewBinding bind(View view) {
        int id = R.id.iv_highlight;
        AppCompatImageView ivHighlight = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_highlight);
        if (ivHighlight != null) {
            id = R.id.iv_nice_number_icon;
            AppCompatImageView ivNiceNumberIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_nice_number_icon);
            if (ivNiceNumberIcon != null) {
                id = R.id.space_center;
                Space spaceCenter = (Space) ViewBindings.findChildViewById(view, R.id.space_center);
                if (spaceCenter != null) {
                    id = R.id.tv_nice_number;
                    GradientTextView tvNiceNumber = (GradientTextView) ViewBindings.findChildViewById(view, R.id.tv_nice_number);
                    if (tvNiceNumber != null) {
                        id = R.id.v_nice_number_bg;
                        AppCompatImageView vNiceNumberBg = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.v_nice_number_bg);
                        if (vNiceNumberBg != null) {
                            id = R.id.v_nice_number_frame;
                            // The one lookup stored without a cast, matching the plain View type
                            // of vNiceNumberFrame.
                            View frameView = ViewBindings.findChildViewById(view, R.id.v_nice_number_frame);
                            if (frameView != null) {
                                return new LayoutNiceNumberViewBinding((RoundRectFrameLayout) view, ivHighlight, ivNiceNumberIcon, spaceCenter, tvNiceNumber, vNiceNumberBg, frameView);
                            }
                        }
                    }
                }
            }
        }
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // Reached only if the helper call above returns normally, in which case the caller gets
        // null instead of a binding.
        return null;
    }

    public static LayoutNiceNumberViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attachToRoot false lets the inflater build layout parameters for
        // the root from the parent's type without adding the view. A null viewGroup inflates
        // without them.
        View inflate = layoutInflater.inflate(R.layout.layout_nice_number_view, viewGroup, false);
        // A true flag with a null viewGroup throws NullPointerException at addView, before bind
        // runs.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
