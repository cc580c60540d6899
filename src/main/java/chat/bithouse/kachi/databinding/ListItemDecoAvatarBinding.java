/*
 * Gives typed access to the views of the list_item_deco_avatar layout, so callers use fields
 * instead of repeated id lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up thirteen required children by id in a fixed order and reports the first one
 * that is absent. Only bind calls the private constructor, so every returned instance has all
 * fields filled.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;

import com.opensource.svgaplayer.SVGAImageView;

import unnamed.ThrowHelperAdapter;

/**
 * Instances are immutable: each view reference is set once in the constructor and never
 * reassigned.
 */
public final class ListItemDecoAvatarBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; bind casts the given root to LinearLayout, so the
     * layout's top element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView avatarFrameIV;

    @NonNull
    public final RoundRectImageView avatarIV;

    @NonNull
    public final View bgView;

    @NonNull
    public final LinearLayout buyLL;

    @NonNull
    public final TextView contentTV;

    @NonNull
    public final TextView foreverTV;

    @NonNull
    public final TextView isNewTV;

    /**
     * bind casts the view under R.id.mSVGAImage to the SVGA player's SVGAImageView, so the layout
     * must declare that class or a subclass for this id.
     */
    @NonNull
    public final SVGAImageView mSVGAImage;

    @NonNull
    public final TextView moneyTV;

    @NonNull
    public final FrameLayout selectedView;

    @NonNull
    public final TextView termTV;

    @NonNull
    public final TextView usedTimeTV;

    @NonNull
    public final TextView wayTV;

    /**
     * Private so that bind, after checking every lookup, is the only way to create an instance;
     * the arguments come in the same order as bind's lookups.
     */
    private ListItemDecoAvatarBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarFrameIV,
            @NonNull RoundRectImageView avatarIV, @NonNull View bgView, @NonNull LinearLayout buyLL,
            @NonNull TextView contentTV, @NonNull TextView foreverTV, @NonNull TextView isNewTV,
            @NonNull SVGAImageView mSVGAImage, @NonNull TextView moneyTV, @NonNull FrameLayout selectedView,
            @NonNull TextView termTV, @NonNull TextView usedTimeTV, @NonNull TextView wayTV) {
        this.rootView = rootView;
        this.avatarFrameIV = avatarFrameIV;
        this.avatarIV = avatarIV;
        this.bgView = bgView;
        this.buyLL = buyLL;
        this.contentTV = contentTV;
        this.foreverTV = foreverTV;
        this.isNewTV = isNewTV;
        this.mSVGAImage = mSVGAImage;
        this.moneyTV = moneyTV;
        this.selectedView = selectedView;
        this.termTV = termTV;
        this.usedTimeTV = usedTimeTV;
        this.wayTV = wayTV;
    }

    /**
     * Returns the exact view that was handed to bind, the top of the inflated tree, not a copy or
     * wrapper.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, LayoutInflater cannot apply the root element's layout_ attributes, so the
     * root gets default layout params.
     */
    @NonNull
    public static ListItemDecoAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because parent.addView is then called
     * directly.
     */
    @NonNull
    public static ListItemDecoAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout's own top view rather
        // than the parent; bind's LinearLayout cast depends on that, while a given parent still
        // supplies layout params.
        View root = inflater.inflate(R.layout.list_item_deco_avatar, parent, false);
        if (attachToParent) {
            // Attaching after inflation gives the same tree as attachToRoot true but keeps root
            // pointing at the inflated view.
            parent.addView(root);
        }
        // bind runs after any attachment, so a missing view is reported with root already added to
        // parent.
        return bind(root);
    }

    /**
     * Returns a binding only when all thirteen ids resolve under rootView; a view found under an
     * id but of another type makes its cast throw ClassCastException.
     */
    @NonNull
    public static ListItemDecoAvatarBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        // Example: if avatarFrameIV and avatarIV are found but bgView is not, the break leaves
        // with id equal to R.id.bgView, the other ten ids are never searched, and the message
        // names bgView.
        missingId: {
            id = R.id.avatarFrameIV;
            // ViewBindings.findChildViewById searches the children of rootView and returns null
            // when no view carries this id.
            ImageView avatarFrameIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.avatarFrameIV);
            if (avatarFrameIV == null) {
                break missingId;
            }

            id = R.id.avatarIV;
            RoundRectImageView avatarIV = (RoundRectImageView) ViewBindings.findChildViewById(rootView, R.id.avatarIV);
            if (avatarIV == null) {
                break missingId;
            }

            id = R.id.bgView;
            View bgView = ViewBindings.findChildViewById(rootView, R.id.bgView);
            if (bgView == null) {
                break missingId;
            }

            id = R.id.buyLL;
            LinearLayout buyLL = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.buyLL);
            if (buyLL == null) {
                break missingId;
            }

            id = R.id.contentTV;
            TextView contentTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.contentTV);
            if (contentTV == null) {
                break missingId;
            }

            id = R.id.foreverTV;
            TextView foreverTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.foreverTV);
            if (foreverTV == null) {
                break missingId;
            }

            id = R.id.isNewTV;
            TextView isNewTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.isNewTV);
            if (isNewTV == null) {
                break missingId;
            }

            id = R.id.mSVGAImage;
            SVGAImageView mSVGAImage = (SVGAImageView) ViewBindings.findChildViewById(rootView, R.id.mSVGAImage);
            if (mSVGAImage == null) {
                break missingId;
            }

            id = R.id.moneyTV;
            TextView moneyTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.moneyTV);
            if (moneyTV == null) {
                break missingId;
            }

            id = R.id.selectedView;
            FrameLayout selectedView = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.selectedView);
            if (selectedView == null) {
                break missingId;
            }

            id = R.id.termTV;
            TextView termTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.termTV);
            if (termTV == null) {
                break missingId;
            }

            id = R.id.usedTimeTV;
            TextView usedTimeTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.usedTimeTV);
            if (usedTimeTV == null) {
                break missingId;
            }

            id = R.id.wayTV;
            TextView wayTV = (TextView) ViewBindings.findChildViewById(rootView, R.id.wayTV);
            if (wayTV == null) {
                break missingId;
            }

            // The root is cast only after every child has been found, so a missing child is
            // reported before a wrong root type would be.
            return new ListItemDecoAvatarBinding((LinearLayout) rootView, avatarFrameIV, avatarIV, bgView, buyLL,
                    contentTV, foreverTV, isNewTV, mSVGAImage, moneyTV, selectedView, termTV, usedTimeTV, wayTV);
        }
        // getResourceName turns the integer id into its full package:type/entry name, which makes
        // the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        // The name of the first missing view is appended to a fixed prefix and passed to
        // ThrowHelperAdapter.throwNullPointer.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        // Reached only if the helper call returns normally.
        return null;
    }
}
