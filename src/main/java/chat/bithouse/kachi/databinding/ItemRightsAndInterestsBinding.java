/*
 * Binds the item_rights_and_interests layout to a RoundRectImageView, an AppCompatImageView and an
 * AppCompatTextView. bind finds them by id under the given root in that order and fails on the
 * first one it cannot find. The inflate overloads inflate the layout and then call bind.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;

import unnamed.ThrowHelperAdapter;

public final class ItemRightsAndInterestsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final RoundRectImageView ivBg;
    public final AppCompatImageView ivIcon;
    /**
     * Despite its prefix this field is a text view, which matches the cast in bind.
     */
    public final AppCompatTextView ivName;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemRightsAndInterestsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Only bind calls this, after all three views have been found non-null.
     */
    private ItemRightsAndInterestsBinding(ConstraintLayout rootView, RoundRectImageView ivBg, AppCompatImageView ivIcon, AppCompatTextView ivName) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivIcon = ivIcon;
        this.ivName = ivName;
    }

    public static ItemRightsAndInterestsBinding bind(View rootView) {
        // Lookup order is iv_bg, iv_icon, iv_name; id always holds the id being searched. Example:
        // a missing iv_icon gives a message naming iv_icon.
        int id = R.id.iv_bg;
        RoundRectImageView ivBg = (RoundRectImageView) ViewBindings.findChildViewById(rootView, R.id.iv_bg);
        if (ivBg != null) {
            id = R.id.iv_icon;
            AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_icon);
            if (ivIcon != null) {
                id = R.id.iv_name;
                AppCompatTextView ivName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.iv_name);
                if (ivName != null) {
                    // rootView must be a ConstraintLayout for this cast to succeed.
                    return new ItemRightsAndInterestsBinding((ConstraintLayout) rootView, ivBg, ivIcon, ivName);
                }
            }
        }
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    public static ItemRightsAndInterestsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null; when it is false, parent may be
        // null.
        View rootView = inflater.inflate(R.layout.item_rights_and_interests, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
