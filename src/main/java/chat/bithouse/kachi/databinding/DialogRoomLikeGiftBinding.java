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

/**
 * Holds direct references to the views of R.layout.dialog_room_like_gift. The fields are final and
 * set once by the private constructor, which only bind calls.
 */
public final class DialogRoomLikeGiftBinding implements ViewBinding {
    public final ImageView closeIV;
    public final TextView confirmTV;
    public final TextView contentTV;
    public final AppCompatImageView ivLikeGiftIcon;
    public final ConstraintLayout mainLayout;
    public final TextView nameTV;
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
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater never attaches the view. It is added to viewGroup only when attachToParent is true, and
     * viewGroup must then be non-null or addView throws NullPointerException.
     */
    public static DialogRoomLikeGiftBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.dialog_room_like_gift, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static DialogRoomLikeGiftBinding bind(View view) {
        // id follows the lookup now running, so a failure reports the first missing id in this
        // order. view itself must be a ConstraintLayout, or the cast at construction throws
        // ClassCastException.
        int id = R.id.closeIV;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.closeIV);
        if (imageView != null) {
            id = R.id.confirmTV;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.confirmTV);
            if (textView != null) {
                id = R.id.contentTV;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.contentTV);
                if (textView2 != null) {
                    id = R.id.iv_like_gift_icon;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_like_gift_icon);
                    if (appCompatImageView != null) {
                        id = R.id.mainLayout;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.mainLayout);
                        if (constraintLayout != null) {
                            id = R.id.nameTV;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.nameTV);
                            if (textView3 != null) {
                                id = R.id.timeTV;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.timeTV);
                                if (textView4 != null) {
                                    id = R.id.titleTV;
                                    // titleTV must be a GradientTextView in the layout. A plain
                                    // TextView with this id makes the cast throw before the
                                    // missing-view message is reached.
                                    GradientTextView gradientTextView = (GradientTextView) ViewBindings.findChildViewById(view, R.id.titleTV);
                                    if (gradientTextView != null) {
                                        id = R.id.topView;
                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.topView);
                                        if (imageView2 != null) {
                                            id = R.id.v_like_gift_bg;
                                            View likeGiftBgView = ViewBindings.findChildViewById(view, R.id.v_like_gift_bg);
                                            if (likeGiftBgView != null) {
                                                // The arguments are positional. Four TextViews and
                                                // two ImageViews share types, so a swapped pair
                                                // compiles but binds the wrong view.
                                                return new DialogRoomLikeGiftBinding((ConstraintLayout) view, imageView, textView, textView2, appCompatImageView, constraintLayout, textView3, textView4, gradientTextView, imageView2, likeGiftBgView);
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
        // If fail returns normally, bind returns null, and the inflate overloads pass that on.
        return null;
    }

    private DialogRoomLikeGiftBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, TextView textView2, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout2, TextView textView3, TextView textView4, GradientTextView gradientTextView, ImageView imageView2, View view) {
        this.rootView = constraintLayout;
        this.closeIV = imageView;
        this.confirmTV = textView;
        this.contentTV = textView2;
        this.ivLikeGiftIcon = appCompatImageView;
        this.mainLayout = constraintLayout2;
        this.nameTV = textView3;
        this.timeTV = textView4;
        this.titleTV = gradientTextView;
        this.topView = imageView2;
        this.vLikeGiftBg = view;
    }
}
