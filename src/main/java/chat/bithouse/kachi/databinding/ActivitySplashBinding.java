/*
 * Binds the splash layout to typed fields. inflate builds the view tree from
 * R.layout.activity_splash and passes its root to bind. bind looks up the two required ImageView
 * children by id and wraps them with the root ConstraintLayout.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class ActivitySplashBinding implements ViewBinding {
    public final ImageView ivBgTop;
    public final ImageView loadingIV;
    private final ConstraintLayout rootView;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private ActivitySplashBinding(ConstraintLayout rootView, ImageView ivBgTop, ImageView loadingIV) {
        this.rootView = rootView;
        this.ivBgTop = ivBgTop;
        this.loadingIV = loadingIV;
    }

    public static ActivitySplashBinding bind(View rootView) {
        // id holds the id of the lookup in progress, so a failure names that view. For example, if
        // iv_bg_top is found but loadingIV is not, the message reports loadingIV.
        int id = R.id.iv_bg_top;
        ImageView ivBgTop = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_bg_top);
        if (ivBgTop != null) {
            id = R.id.loadingIV;
            ImageView loadingIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.loadingIV);
            if (loadingIV != null) {
                return new ActivitySplashBinding((ConstraintLayout) rootView, ivBgTop, loadingIV);
            }
        }
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to supply layout params, with attach false. The view is added
        // by hand below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
