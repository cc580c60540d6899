/*
 * Wraps the emoticon_anim_item layout, whose root is a single AppCompatImageView with no bound
 * children, so binding is just a null check and a cast of the root.
 */
package chat.bithouse.kachi.biz.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class EmoticonAnimItemBinding implements ViewBinding {
    @NonNull
    private final AppCompatImageView rootView;

    private EmoticonAnimItemBinding(@NonNull AppCompatImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public AppCompatImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static EmoticonAnimItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmoticonAnimItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the image view detached while still sizing its layout params
        // from parent when one is given.
        View root = inflater.inflate(R.layout.emoticon_anim_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmoticonAnimItemBinding bind(@NonNull View rootView) {
        // No children are looked up; the only failure path is a null root, reported under the name
        // rootView.
        if (rootView == null) {
            ThrowHelperAdapter.throwNullPointer("rootView");
            return null;
        }

        // A root of any other class throws ClassCastException, since this binding expects the
        // layout to be just the image view.
        return new EmoticonAnimItemBinding((AppCompatImageView) rootView);
    }
}
