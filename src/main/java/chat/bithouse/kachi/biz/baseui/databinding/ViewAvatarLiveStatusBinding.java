/*
 * Binds the avatar live-status layout, an animation view plus an image mask, to typed fields.
 * inflate adds the layout's views directly into the caller's parent and then binds that parent, so
 * getRoot returns the parent that was passed in. bind either returns a binding with both views or
 * throws an exception that names the missing ID.
 */
package chat.bithouse.kachi.biz.baseui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import chat.bithouse.kachi.R;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ViewAvatarLiveStatusBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final LottieAnimationView avatarLiveStatusAnimation;

    @NonNull
    public final AppCompatImageView avatarLiveStatusMask;

    private ViewAvatarLiveStatusBinding(@NonNull View rootView, @NonNull LottieAnimationView avatarLiveStatusAnimation, @NonNull AppCompatImageView avatarLiveStatusMask) {
        this.rootView = rootView;
        this.avatarLiveStatusAnimation = avatarLiveStatusAnimation;
        this.avatarLiveStatusMask = avatarLiveStatusMask;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewAvatarLiveStatusBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A parent is required because the layout's views go straight into it. A null parent fails
        // here, before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // The two-argument inflate attaches the new views to parent, so the lookups in bind find
        // them inside parent.
        inflater.inflate(R.layout.view_avatar_live_status, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewAvatarLiveStatusBinding bind(@NonNull View rootView) {
        int id;
        // Each view's ID is stored in id before its lookup. When a lookup returns null, control
        // leaves this block with id still naming that view.
        missingId: {
            id = R.id.avatar_live_status_animation;
            LottieAnimationView avatarLiveStatusAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (avatarLiveStatusAnimation != null) {
                id = R.id.avatar_live_status_mask;
                AppCompatImageView avatarLiveStatusMask = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (avatarLiveStatusMask != null) {
                    return new ViewAvatarLiveStatusBinding(rootView, avatarLiveStatusAnimation, avatarLiveStatusMask);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
