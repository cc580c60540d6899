/*
 * Gives typed access to the ten child views of the dialog_room_like_gift layout through final
 * fields. inflate builds the tree and passes its root to bind. bind looks up each child by id in
 * order and stops at the first absent one; otherwise it passes the root and the ten views to the
 * private constructor. getRoot returns the root given to bind.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.views.text.GradientTextView;

import unnamed.ThrowHelperAdapter;

public final class DialogRoomLikeGiftBinding implements ViewBinding {
    public final ImageView closeIV;
    public final TextView confirmTV;
    public final TextView contentTV;
    public final AppCompatImageView ivLikeGiftIcon;
    public final ConstraintLayout mainLayout;
    public final TextView nameTV;
    /**
     * rootView sits among the public fields but is private. It is the view given to bind, reached
     * only through getRoot, and not a looked-up child.
     */
    private final ConstraintLayout rootView;
    public final TextView timeTV;
    public final GradientTextView titleTV;
    public final ImageView topView;
    public final View vLikeGiftBg;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogRoomLikeGiftBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent, the root is not attached and gets no LayoutParams from its XML
        // layout_ attributes.
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater never attaches the view. It is added to viewGroup only when attachToParent is true, and
     * viewGroup must then be non-null or addView throws NullPointerException.
     */
    public static DialogRoomLikeGiftBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dialog_room_like_gift, viewGroup, false);
        if (attachToParent) {
            // addView happens before bind, so if bind throws, the root remains in viewGroup.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static DialogRoomLikeGiftBinding bind(View view) {
        // id follows the lookup now running, so a failure reports the first missing id in this
        // order. view itself must be a ConstraintLayout, or the cast at construction throws
        // ClassCastException.
        int id = R.id.closeIV;
        ImageView closeIV = (ImageView) ViewBindings.findChildViewById(view, R.id.closeIV);
        if (closeIV != null) {
            id = R.id.confirmTV;
            TextView confirmTV = (TextView) ViewBindings.findChildViewById(view, R.id.confirmTV);
            if (confirmTV != null) {
                id = R.id.contentTV;
                TextView contentTV = (TextView) ViewBindings.findChildViewById(view, R.id.contentTV);
                if (contentTV != null) {
                    id = R.id.iv_like_gift_icon;
                    AppCompatImageView ivLikeGiftIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_like_gift_icon);
                    if (ivLikeGiftIcon != null) {
                        id = R.id.mainLayout;
                        // mainLayout is a ConstraintLayout found among the root's descendants,
                        // separate from rootView. Both hold ConstraintLayout, so their constructor
                        // slots could be swapped without a type error.
                        ConstraintLayout mainLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.mainLayout);
                        if (mainLayout != null) {
                            id = R.id.nameTV;
                            TextView nameTV = (TextView) ViewBindings.findChildViewById(view, R.id.nameTV);
                            if (nameTV != null) {
                                id = R.id.timeTV;
                                TextView timeTV = (TextView) ViewBindings.findChildViewById(view, R.id.timeTV);
                                if (timeTV != null) {
                                    id = R.id.titleTV;
                                    // GradientTextView is an app class. Any other TextView found
                                    // under titleTV fails this cast with ClassCastException.
                                    GradientTextView titleTV = (GradientTextView) ViewBindings.findChildViewById(view, R.id.titleTV);
                                    if (titleTV != null) {
                                        id = R.id.topView;
                                        ImageView topView = (ImageView) ViewBindings.findChildViewById(view, R.id.topView);
                                        if (topView != null) {
                                            id = R.id.v_like_gift_bg;
                                            // This last lookup keeps a plain View, so it needs no
                                            // cast.
                                            View likeGiftBgView = ViewBindings.findChildViewById(view, R.id.v_like_gift_bg);
                                            if (likeGiftBgView != null) {
                                                // Worked case: if timeTV were missing, id would hold
                                                // R.id.timeTV and the throw below would name it.
                                                // titleTV, topView and v_like_gift_bg would never be
                                                // searched.
                                                return new DialogRoomLikeGiftBinding((ConstraintLayout) view, closeIV, confirmTV, contentTV, ivLikeGiftIcon, mainLayout, nameTV, timeTV, titleTV, topView, likeGiftBgView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // This line is reached only after the missing-view call, on the failure path.
        return null;
    }

    /**
     * The constructor is private, so bind is the only way to create an instance. It stores each
     * argument as given, without checks.
     */
    private DialogRoomLikeGiftBinding(ConstraintLayout rootView, ImageView closeIV, TextView confirmTV, TextView contentTV, AppCompatImageView ivLikeGiftIcon, ConstraintLayout mainLayout, TextView nameTV, TextView timeTV, GradientTextView titleTV, ImageView topView, View vLikeGiftBg) {
        this.rootView = rootView;
        this.closeIV = closeIV;
        this.confirmTV = confirmTV;
        this.contentTV = contentTV;
        this.ivLikeGiftIcon = ivLikeGiftIcon;
        this.mainLayout = mainLayout;
        this.nameTV = nameTV;
        this.timeTV = timeTV;
        this.titleTV = titleTV;
        this.topView = topView;
        this.vLikeGiftBg = vLikeGiftBg;
    }
}
