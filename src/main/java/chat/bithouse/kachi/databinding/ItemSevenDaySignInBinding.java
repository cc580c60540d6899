/*
 * Binds item_seven_day_sign_in, a ConstraintLayout item with image, text and plain views plus two
 * ConstraintLayout Groups, lastContentGroup and normalContentGroup. A Group applies its visibility
 * to the views it references in the layout, so a caller can switch several views with one call.
 * inflate hands the fresh root to bind, which finds ten children by id in a fixed order. It builds
 * the binding only when all of them exist and otherwise reports the first missing id.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class ItemSevenDaySignInBinding implements ViewBinding {

    /**
     * Unlike in ItemRoomRankListBinding, container here is a child looked up by R.id.container,
     * not the root itself.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatImageView ivGoldImage;

    @NonNull
    public final AppCompatImageView ivGoldImageLast;

    /**
     * A Group draws nothing itself; its visibility is applied to the views it references in the
     * layout XML.
     */
    @NonNull
    public final Group lastContentGroup;

    @NonNull
    public final Group normalContentGroup;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvSignDataTips;

    @NonNull
    public final AppCompatTextView tvSignText;

    @NonNull
    public final AppCompatTextView tvSignTextLast;

    /**
     * Declared as plain View, so bind does no cast and accepts any view class under
     * R.id.v_bg_un_sign.
     */
    @NonNull
    public final View vBgUnSign;

    @NonNull
    public final View vToday;

    private ItemSevenDaySignInBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull AppCompatImageView ivGoldImage, @NonNull AppCompatImageView ivGoldImageLast, @NonNull Group lastContentGroup, @NonNull Group normalContentGroup, @NonNull AppCompatTextView tvSignDataTips, @NonNull AppCompatTextView tvSignText, @NonNull AppCompatTextView tvSignTextLast, @NonNull View vBgUnSign, @NonNull View vToday) {
        this.rootView = rootView;
        this.container = container;
        this.ivGoldImage = ivGoldImage;
        this.ivGoldImageLast = ivGoldImageLast;
        this.lastContentGroup = lastContentGroup;
        this.normalContentGroup = normalContentGroup;
        this.tvSignDataTips = tvSignDataTips;
        this.tvSignText = tvSignText;
        this.tvSignTextLast = tvSignTextLast;
        this.vBgUnSign = vBgUnSign;
        this.vToday = vToday;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemSevenDaySignInBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Lookup order is container, iv_gold_image, iv_gold_image_last, lastContentGroup,
     * normalContentGroup, tv_sign_data_tips, tv_sign_text, tv_sign_text_last, v_bg_un_sign,
     * v_today; the first null stops the chain.
     */
    @NonNull
    public static ItemSevenDaySignInBinding bind(@NonNull View rootView) {
        int id;
        ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.container);
        if (container != null) {
            AppCompatImageView ivGoldImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_gold_image);
            if (ivGoldImage != null) {
                AppCompatImageView ivGoldImageLast = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_gold_image_last);
                if (ivGoldImageLast != null) {
                    // A Group is a View in the hierarchy, so it is found by a plain id search like
                    // the other children.
                    Group lastContentGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.lastContentGroup);
                    if (lastContentGroup != null) {
                        Group normalContentGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.normalContentGroup);
                        if (normalContentGroup != null) {
                            AppCompatTextView tvSignDataTips = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_sign_data_tips);
                            if (tvSignDataTips != null) {
                                AppCompatTextView tvSignText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_sign_text);
                                if (tvSignText != null) {
                                    AppCompatTextView tvSignTextLast = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_sign_text_last);
                                    if (tvSignTextLast != null) {
                                        View vBgUnSign = ViewBindings.findChildViewById(rootView, R.id.v_bg_un_sign);
                                        if (vBgUnSign != null) {
                                            View vToday = ViewBindings.findChildViewById(rootView, R.id.v_today);
                                            if (vToday != null) {
                                                // All ten lookups succeeded; only now is the root
                                                // cast to ConstraintLayout, so a wrong root type
                                                // throws ClassCastException here.
                                                return new ItemSevenDaySignInBinding((ConstraintLayout) rootView, container, ivGoldImage, ivGoldImageLast, lastContentGroup, normalContentGroup, tvSignDataTips, tvSignText, tvSignTextLast, vBgUnSign, vToday);
                                            }
                                            id = R.id.v_today;
                                        } else {
                                            id = R.id.v_bg_un_sign;
                                        }
                                    } else {
                                        id = R.id.tv_sign_text_last;
                                    }
                                } else {
                                    id = R.id.tv_sign_text;
                                }
                            } else {
                                id = R.id.tv_sign_data_tips;
                            }
                        } else {
                            id = R.id.normalContentGroup;
                        }
                    } else {
                        id = R.id.lastContentGroup;
                    }
                } else {
                    id = R.id.iv_gold_image_last;
                }
            } else {
                id = R.id.iv_gold_image;
            }
        } else {
            // Recorded only when the very first lookup failed; a layout lacking both container and
            // v_today reports container, because the chain stops before v_today is searched.
            id = R.id.container;
        }
        // The message carries the full resource name of the recorded id; ThrowHelperAdapter
        // receives it and no binding is built.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static ItemSevenDaySignInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent supplies layout params; with attachToParent true the parent must be
        // non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.item_seven_day_sign_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
