package chat.bithouse.kachi.biz.link.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.CircleImageView;
import chat.bithouse.kachi.biz.baseui.widget.main.SexView;

import unnamed.ThrowHelperAdapter;

/**
 * Holds the views of biz_link_apply_list_item_view. clItem is the same ConstraintLayout object as
 * rootView, not a child of it.
 */
public final class BizLinkApplyListItemViewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatTextView btnAgree;

    public final ConstraintLayout clItem;

    public final CircleImageView imgPortrait;

    public final TextView tvAnchorNickname;

    public final AppCompatTextView tvNumber;

    public final SexView vSex;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static BizLinkApplyListItemViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    private BizLinkApplyListItemViewBinding(ConstraintLayout rootView, AppCompatTextView btnAgree, ConstraintLayout clItem, CircleImageView imgPortrait, TextView tvAnchorNickname, AppCompatTextView tvNumber, SexView vSex) {
        this.rootView = rootView;
        this.btnAgree = btnAgree;
        this.clItem = clItem;
        this.imgPortrait = imgPortrait;
        this.tvAnchorNickname = tvAnchorNickname;
        this.tvNumber = tvNumber;
        this.vSex = vSex;
    }

    public static BizLinkApplyListItemViewBinding bind(View view) {
        // id always holds the id being looked up, so a failure names the first missing view. The
        // order is btn_agree, img_portrait, tv_anchor_nickname, tv_number, v_sex.
        int id = R.id.btn_agree;
        AppCompatTextView btnAgree = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.btn_agree);
        if (btnAgree != null) {
            // The root is cast only after btn_agree is found. A view that is not a
            // ConstraintLayout throws ClassCastException here, unless btn_agree was already
            // missing.
            ConstraintLayout clItem = (ConstraintLayout) view;
            id = R.id.img_portrait;
            CircleImageView imgPortrait = (CircleImageView) ViewBindings.findChildViewById(view, R.id.img_portrait);
            if (imgPortrait != null) {
                id = R.id.tv_anchor_nickname;
                TextView tvAnchorNickname = (TextView) ViewBindings.findChildViewById(view, R.id.tv_anchor_nickname);
                if (tvAnchorNickname != null) {
                    id = R.id.tv_number;
                    AppCompatTextView tvNumber = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_number);
                    if (tvNumber != null) {
                        id = R.id.v_sex;
                        SexView vSex = (SexView) ViewBindings.findChildViewById(view, R.id.v_sex);
                        if (vSex != null) {
                            // clItem is passed twice, once as the root and once as
                            // clItem.
                            return new BizLinkApplyListItemViewBinding(clItem, btnAgree, clItem, imgPortrait, tvAnchorNickname, tvNumber, vSex);
                        }
                    }
                }
            }
        }
        // The message uses the resource name of id, the id whose lookup returned null.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    public static BizLinkApplyListItemViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated against viewGroup for its LayoutParams but not attached. It is
        // added only when attachToParent is true, and that requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.biz_link_apply_list_item_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
