/*
 * Binds a card-style row layout with agree and reject text views, a banner image, a clock icon, a
 * status text on a background view, and title, content and validity texts. Both inflate overloads
 * pass their root to bind, which checks nine child IDs in a fixed order. The card container field
 * is not looked up by ID. bind fills it with the root itself, so getRoot and subGuildCardContainer
 * return the same object. If any lookup fails, bind throws and names the first missing ID.
 */
package chat.bithouse.kachi.biz.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class BizImHolderSubGuildBinding implements ViewBinding {

    /**
     * The root and subGuildCardContainer point to one object, so layout changes made through
     * either field affect the same view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView subGuildAgree;

    @NonNull
    public final RoundRectImageView subGuildBanner;

    /**
     * This field is filled from the cast root, not from an ID lookup, so the layout needs no view
     * with a subGuildCardContainer ID.
     */
    @NonNull
    public final ConstraintLayout subGuildCardContainer;

    @NonNull
    public final AppCompatTextView subGuildContent;

    @NonNull
    public final AppCompatTextView subGuildReject;

    @NonNull
    public final AppCompatImageView subGuildReviewClock;

    @NonNull
    public final AppCompatTextView subGuildStatus;

    @NonNull
    public final View subGuildStatusBackground;

    @NonNull
    public final AppCompatTextView subGuildTitle;

    @NonNull
    public final AppCompatTextView subGuildValidity;

    /**
     * The constructor is private, and bind passes the same root object twice, once as rootView and
     * once as subGuildCardContainer.
     */
    private BizImHolderSubGuildBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView subGuildAgree, @NonNull RoundRectImageView subGuildBanner, @NonNull ConstraintLayout subGuildCardContainer, @NonNull AppCompatTextView subGuildContent, @NonNull AppCompatTextView subGuildReject, @NonNull AppCompatImageView subGuildReviewClock, @NonNull AppCompatTextView subGuildStatus, @NonNull View subGuildStatusBackground, @NonNull AppCompatTextView subGuildTitle, @NonNull AppCompatTextView subGuildValidity) {
        this.rootView = rootView;
        this.subGuildAgree = subGuildAgree;
        this.subGuildBanner = subGuildBanner;
        this.subGuildCardContainer = subGuildCardContainer;
        this.subGuildContent = subGuildContent;
        this.subGuildReject = subGuildReject;
        this.subGuildReviewClock = subGuildReviewClock;
        this.subGuildStatus = subGuildStatus;
        this.subGuildStatusBackground = subGuildStatusBackground;
        this.subGuildTitle = subGuildTitle;
        this.subGuildValidity = subGuildValidity;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BizImHolderSubGuildBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated detached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BizImHolderSubGuildBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only to build layout params here, and attaching is left to the
        // code below. When attachToParent is true, parent must not be null, or addView throws.
        View root = inflater.inflate(R.layout.biz_im_holder_sub_guild, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BizImHolderSubGuildBinding bind(@NonNull View rootView) {
        int id;
        // id holds the ID of the current lookup, so a null result exits this block with id naming
        // the view that was not found.
        missingId: {
            id = R.id.subGuildAgree;
            AppCompatTextView subGuildAgree = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (subGuildAgree != null) {
                id = R.id.subGuildBanner;
                RoundRectImageView subGuildBanner = (RoundRectImageView) ViewBindings.findChildViewById(rootView, id);
                if (subGuildBanner != null) {
                    // The card container is the root layout itself
                    ConstraintLayout subGuildCardContainer = (ConstraintLayout) rootView;

                    // The root cast above happens between the banner and content lookups. If the
                    // root is not a ConstraintLayout, a ClassCastException is thrown before the
                    // content lookup, not the missing-ID exception.
                    id = R.id.subGuildContent;
                    AppCompatTextView subGuildContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (subGuildContent != null) {
                        id = R.id.subGuildReject;
                        AppCompatTextView subGuildReject = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (subGuildReject != null) {
                            id = R.id.subGuildReviewClock;
                            AppCompatImageView subGuildReviewClock = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                            if (subGuildReviewClock != null) {
                                id = R.id.subGuildStatus;
                                AppCompatTextView subGuildStatus = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (subGuildStatus != null) {
                                    id = R.id.subGuildStatusBackground;
                                    // The status background is kept as a plain View, so any view
                                    // type with this ID passes.
                                    View subGuildStatusBackground = ViewBindings.findChildViewById(rootView, id);
                                    if (subGuildStatusBackground != null) {
                                        id = R.id.subGuildTitle;
                                        AppCompatTextView subGuildTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (subGuildTitle != null) {
                                            id = R.id.subGuildValidity;
                                            AppCompatTextView subGuildValidity = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (subGuildValidity != null) {
                                                // The container appears twice here because the root
                                                // serves as both rootView and subGuildCardContainer.
                                                return new BizImHolderSubGuildBinding(subGuildCardContainer, subGuildAgree, subGuildBanner, subGuildCardContainer, subGuildContent, subGuildReject, subGuildReviewClock, subGuildStatus, subGuildStatusBackground, subGuildTitle, subGuildValidity);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // The message uses the full resource name. For example, if every lookup through
        // subGuildStatus succeeds but subGuildStatusBackground is absent, the message ends in
        // ":id/subGuildStatusBackground".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
