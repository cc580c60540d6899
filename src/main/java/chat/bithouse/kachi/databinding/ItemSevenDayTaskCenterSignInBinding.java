/*
 * Binds item_seven_day_task_center_sign_in, a ConstraintLayout root whose eight required children
 * include a CardView, an inner container, two image views, two text views and two plain View
 * fields. inflate passes the new root to bind, which searches for each id in turn under the root.
 * It builds the binding only when every search succeeds and otherwise reports the first missing id
 * through ThrowHelperAdapter.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class ItemSevenDayTaskCenterSignInBinding implements ViewBinding {

    /**
     * The first view bind searches for; if it is absent no other id is checked and the message
     * names cardView.
     */
    @NonNull
    public final CardView cardView;

    /**
     * Found by R.id.container under the root, like the other children, and not assigned from the
     * root itself.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView ivGoldImage;

    /**
     * Typed as ImageView, not AppCompatImageView, so the cast in bind accepts any ImageView
     * subclass under R.id.signInIV.
     */
    @NonNull
    public final ImageView signInIV;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvSignDataTips;

    @NonNull
    public final AppCompatTextView tvSignText;

    /**
     * Typed as View, so bind only checks that a view with R.id.v_bg_un_sign exists.
     */
    @NonNull
    public final View vBgUnSign;

    @NonNull
    public final View vToday;

    private ItemSevenDayTaskCenterSignInBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView, @NonNull ConstraintLayout container, @NonNull AppCompatImageView ivGoldImage, @NonNull ImageView signInIV, @NonNull AppCompatTextView tvSignDataTips, @NonNull AppCompatTextView tvSignText, @NonNull View vBgUnSign, @NonNull View vToday) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.container = container;
        this.ivGoldImage = ivGoldImage;
        this.signInIV = signInIV;
        this.tvSignDataTips = tvSignDataTips;
        this.tvSignText = tvSignText;
        this.vBgUnSign = vBgUnSign;
        this.vToday = vToday;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemSevenDayTaskCenterSignInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Eight lookups in the order cardView, container, iv_gold_image, signInIV, tv_sign_data_tips,
     * tv_sign_text, v_bg_un_sign, v_today; each runs only if every earlier one returned a view.
     */
    @NonNull
    public static ItemSevenDayTaskCenterSignInBinding bind(@NonNull View rootView) {
        int id;
        CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, R.id.cardView);
        if (cardView != null) {
            ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.container);
            if (container != null) {
                AppCompatImageView ivGoldImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_gold_image);
                if (ivGoldImage != null) {
                    ImageView signInIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.signInIV);
                    if (signInIV != null) {
                        AppCompatTextView tvSignDataTips = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_sign_data_tips);
                        if (tvSignDataTips != null) {
                            AppCompatTextView tvSignText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_sign_text);
                            if (tvSignText != null) {
                                View vBgUnSign = ViewBindings.findChildViewById(rootView, R.id.v_bg_un_sign);
                                if (vBgUnSign != null) {
                                    View vToday = ViewBindings.findChildViewById(rootView, R.id.v_today);
                                    if (vToday != null) {
                                        // The root is cast to ConstraintLayout only here, after
                                        // every child was found.
                                        return new ItemSevenDayTaskCenterSignInBinding((ConstraintLayout) rootView, cardView, container, ivGoldImage, signInIV, tvSignDataTips, tvSignText, vBgUnSign, vToday);
                                    }
                                    id = R.id.v_today;
                                } else {
                                    id = R.id.v_bg_un_sign;
                                }
                            } else {
                                id = R.id.tv_sign_text;
                            }
                        } else {
                            id = R.id.tv_sign_data_tips;
                        }
                    } else {
                        id = R.id.signInIV;
                    }
                } else {
                    id = R.id.iv_gold_image;
                }
            } else {
                id = R.id.container;
            }
        } else {
            // With cardView missing the chain ends at once; a layout missing both cardView and
            // signInIV reports only cardView.
            id = R.id.cardView;
        }
        // On failure, the full resource name of the first missing id is joined into the message
        // given to ThrowHelperAdapter, and no binding is built.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static ItemSevenDayTaskCenterSignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the parent must be non-null, because addView is called on it
        // directly after inflation.
        View root = inflater.inflate(R.layout.item_seven_day_task_center_sign_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
