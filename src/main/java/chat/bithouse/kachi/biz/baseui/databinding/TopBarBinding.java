/*
 * Binds the top_bar layout: a ConstraintLayout root with a back ImageView, a right-side ImageView,
 * a right-side TextView and a title TextView. inflate creates the tree and passes it to bind,
 * which collects the four children by id. bind then returns the binding or names the first missing
 * child. The root is kept both as rootView for getRoot and as the public container field.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

/**
 * ClassName：TopBarBinding
 * PackageName：chat.bithouse.kachi.biz.baseui.databinding
 */
public final class TopBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as the root, not a separate child. bind takes it by cast, so no container id is
     * ever looked up.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView imgTopbarBack;

    @NonNull
    public final ImageView rightIV;

    @NonNull
    public final TextView tvTopbarRighttext;

    @NonNull
    public final TextView tvTopbarTitle;

    private TopBarBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
            @NonNull ImageView imgTopbarBack, @NonNull ImageView rightIV,
            @NonNull TextView tvTopbarRighttext, @NonNull TextView tvTopbarTitle) {
        this.rootView = rootView;
        this.container = container;
        this.imgTopbarBack = imgTopbarBack;
        this.rightIV = rightIV;
        this.tvTopbarRighttext = tvTopbarRighttext;
        this.tvTopbarTitle = tvTopbarTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets the inflater apply the parent's layout params. The
        // attach below is done by hand and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.top_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopBarBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            // The root is cast before any lookup, so a root of the wrong type throws
            // ClassCastException before the missing-view check can run. The cast sets no id
            // because it cannot yield null.
            ConstraintLayout container = (ConstraintLayout) rootView;

            // Lookup order is img_topbar_back, rightIV, tv_topbar_righttext, tv_topbar_title. For
            // example, if rightIV is absent, id stays rightIV and the two text views are not
            // searched.
            id = R.id.img_topbar_back;
            ImageView imgTopbarBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_topbar_back);
            if (imgTopbarBack == null) {
                break missingId;
            }

            id = R.id.rightIV;
            ImageView rightIV = (ImageView) ViewBindings.findChildViewById(rootView, R.id.rightIV);
            if (rightIV == null) {
                break missingId;
            }

            id = R.id.tv_topbar_righttext;
            TextView tvTopbarRighttext = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_topbar_righttext);
            if (tvTopbarRighttext == null) {
                break missingId;
            }

            id = R.id.tv_topbar_title;
            TextView tvTopbarTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_topbar_title);
            if (tvTopbarTitle == null) {
                break missingId;
            }

            return new TopBarBinding((ConstraintLayout) rootView, container, imgTopbarBack, rightIV,
                    tvTopbarRighttext, tvTopbarTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
