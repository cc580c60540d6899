/*
 * Binds the item_video_call_marquee_message layout: one text view inside a ConstraintLayout root.
 * inflate builds and optionally attaches the tree, and bind finds the child with id tvMessage and
 * builds the binding from it.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class ItemVideoCallMarqueeMessageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView tvMessage;

    private ItemVideoCallMarqueeMessageBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvMessage) {
        this.rootView = rootView;
        this.tvMessage = tvMessage;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemVideoCallMarqueeMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoCallMarqueeMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_video_call_marquee_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoCallMarqueeMessageBinding bind(@NonNull View rootView) {
        // The resource id here is R.id.tvMessage, in camel case, while the field is also
        // tvMessage. The layout must declare exactly that id.
        AppCompatTextView tvMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvMessage);
        if (tvMessage != null) {
            // The root is cast only after the child was found. A root of another class fails with
            // a cast error, not the missing-view message.
            return new ItemVideoCallMarqueeMessageBinding((ConstraintLayout) rootView, tvMessage);
        }
        // With a single lookup, the message always names R.id.tvMessage.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvMessage)));
        return null;
    }
}
