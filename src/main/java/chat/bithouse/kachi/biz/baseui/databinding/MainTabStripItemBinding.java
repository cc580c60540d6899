/*
 * Binds the main_tab_strip_item layout, a ConstraintLayout holding a lock icon, an indicator
 * image, a Space, a tab name text view and an unread marker view, to typed fields. inflate builds
 * the tree and delegates to bind. bind requires all five children in a fixed order and reports the
 * first one it cannot find.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class MainTabStripItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    /**
     * Typed as AppCompatImageView, so bind casts to that type and an ordinary ImageView under
     * iv_lock throws ClassCastException.
     */
    public final AppCompatImageView ivLock;
    public final ImageView ivTabIndicator;
    public final Space space4;
    public final TextView tvTabName;
    /**
     * A plain View, so bind accepts any widget type under unReadView without a cast.
     */
    public final View unReadView;

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static MainTabStripItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private MainTabStripItemBinding(ConstraintLayout rootView, AppCompatImageView ivLock, ImageView ivTabIndicator, Space space4, TextView tvTabName, View unReadView) {
        this.rootView = rootView;
        this.ivLock = ivLock;
        this.ivTabIndicator = ivTabIndicator;
        this.space4 = space4;
        this.tvTabName = tvTabName;
        this.unReadView = unReadView;
    }

    /**
     * Lookups run in the order iv_lock, iv_tab_indicator, space_4, tv_tab_name, unReadView, each
     * only after the previous one succeeded. id is reassigned before each one, so if the indicator
     * is found but space_4 is not, the message names space_4 even when later children are also
     * missing.
     */
    public static MainTabStripItemBinding bind(View rootView) {
        int id = R.id.iv_lock;
        AppCompatImageView ivLock = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iv_lock);
        if (ivLock != null) {
            id = R.id.iv_tab_indicator;
            ImageView ivTabIndicator = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_tab_indicator);
            if (ivTabIndicator != null) {
                id = R.id.space_4;
                Space space4 = (Space) ViewBindings.findChildViewById(rootView, R.id.space_4);
                if (space4 != null) {
                    id = R.id.tv_tab_name;
                    TextView tvTabName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_tab_name);
                    if (tvTabName != null) {
                        id = R.id.unReadView;
                        View unReadView = ViewBindings.findChildViewById(rootView, R.id.unReadView);
                        if (unReadView != null) {
                            // The root is cast only after every child is found, so a missing child
                            // is reported before a wrong root type would be.
                            return new MainTabStripItemBinding((ConstraintLayout) rootView, ivLock, ivTabIndicator, space4, tvTabName, unReadView);
                        }
                    }
                }
            }
        }
        // Builds the message from the resource name of the first missing id and passes it to
        // ThrowHelperAdapter; null is returned only if that call returns.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    public static MainTabStripItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is forced to false so bind gets the item root itself. The parent only
        // supplies layout params unless attachToParent is true, in which case parent must be
        // non-null.
        View root = inflater.inflate(R.layout.main_tab_strip_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
