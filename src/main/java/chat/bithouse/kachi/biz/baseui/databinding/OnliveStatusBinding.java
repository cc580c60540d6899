/*
 * Holds typed references to the views of the onlive_status layout: a Lottie animation, a tip
 * TextView and the ConstraintLayout root, which is also exposed as onliveStatusContainer. Either
 * inflate overload inflates the layout and passes the result to bind, which looks up each child by
 * id and builds the instance. Callers can also call bind directly on a view they inflated
 * themselves. All fields are final and set once in the private constructor, so an instance stays
 * tied to one view tree.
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

/**
 * ClassName：OnliveStatusBinding
 * PackageName：chat.bithouse.kachi.biz.baseui.databinding
 */
public final class OnliveStatusBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView lottieOnlive;

    /**
     * Same object as rootView: bind takes it by casting the root rather than by an id lookup, so
     * it can never be the missing view.
     */
    @NonNull
    public final ConstraintLayout onliveStatusContainer;

    @NonNull
    public final TextView tvOnliveTip;

    private OnliveStatusBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView lottieOnlive,
            @NonNull ConstraintLayout onliveStatusContainer, @NonNull TextView tvOnliveTip) {
        this.rootView = rootView;
        this.lottieOnlive = lottieOnlive;
        this.onliveStatusContainer = onliveStatusContainer;
        this.tvOnliveTip = tvOnliveTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnliveStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnliveStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed even when not attaching, so the inflater can build layout params
        // from it. Attaching is done by hand on the next lines, which needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.onlive_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnliveStatusBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id always holds the last id tried, so a failed lookup leaves the block with the message
        // naming exactly that view. For example, if lottie_onlive is found but tv_onlive_tip is
        // not, id is tv_onlive_tip.
        missingId: {
            id = R.id.lottie_onlive;
            LottieAnimationView lottieOnlive = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.lottie_onlive);
            if (lottieOnlive == null) {
                break missingId;
            }

            ConstraintLayout onliveStatusContainer = (ConstraintLayout) rootView;

            id = R.id.tv_onlive_tip;
            TextView tvOnliveTip = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_onlive_tip);
            if (tvOnliveTip == null) {
                break missingId;
            }

            return new OnliveStatusBinding((ConstraintLayout) rootView, lottieOnlive,
                    onliveStatusContainer, tvOnliveTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
