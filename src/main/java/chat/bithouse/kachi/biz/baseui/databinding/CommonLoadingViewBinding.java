/*
 * Binds the common_loading_view layout to its loading text and Lottie animation view. The
 * ConstraintLayout root is exposed both through getRoot and as loading. bind finds the text, takes
 * the root, then finds the animation view; if a child is missing, it reports the first absent one
 * by its resource name.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.ThrowHelperAdapter;

public final class CommonLoadingViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView commonLoadingText;

    /**
     * The same object as rootView, taken from the root in bind.
     */
    @NonNull
    public final ConstraintLayout loading;

    @NonNull
    public final LottieAnimationView lottieLoadingAnim;

    private CommonLoadingViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView commonLoadingText,
            @NonNull ConstraintLayout loading,
            @NonNull LottieAnimationView lottieLoadingAnim) {
        this.rootView = rootView;
        this.commonLoadingText = commonLoadingText;
        this.loading = loading;
        this.lottieLoadingAnim = lottieLoadingAnim;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Creates the view without a parent; the caller must attach it.
     */
    @NonNull
    public static CommonLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the parent must be non-null; the inflater only uses it for layout
     * params.
     */
    @NonNull
    public static CommonLoadingViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.common_loading_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonLoadingViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.common_loading_text;
            TextView commonLoadingText = ViewBindings.findChildViewById(rootView, id);
            if (commonLoadingText == null) {
                break missingId;
            }

            // Assigned between the two lookups; because it is a cast of the root and not a search,
            // it cannot trigger the missing-id path.
            ConstraintLayout loading = (ConstraintLayout) rootView;
            id = R.id.lottie_loading_anim;
            LottieAnimationView lottieLoadingAnim = ViewBindings.findChildViewById(rootView, id);
            if (lottieLoadingAnim == null) {
                break missingId;
            }

            return new CommonLoadingViewBinding((ConstraintLayout) rootView, commonLoadingText, loading,
                    lottieLoadingAnim);
        }
        // Example: if lottie_loading_anim is absent, common_loading_text has already been found,
        // so id holds R.id.lottie_loading_anim and that name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        // Runs only if the helper call above returns normally.
        return null;
    }
}
