/*
 * Binds the emoticon_anim_view layout, whose views are inflated directly into a caller-supplied
 * parent: a LottieAnimationView background and a RecyclerView list. Because the parent becomes the
 * root, the holder types its root as plain View and requires a parent. There is no single-argument
 * inflate, so a detached instance cannot be made here.
 */
package chat.bithouse.kachi.biz.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import com.airbnb.lottie.LottieAnimationView;

import unnamed.ThrowHelperAdapter;

public final class EmoticonAnimViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LottieAnimationView emoticonBg;

    @NonNull
    public final RecyclerView emoticonList;

    private EmoticonAnimViewBinding(@NonNull View rootView, @NonNull LottieAnimationView emoticonBg,
            @NonNull RecyclerView emoticonList) {
        this.rootView = rootView;
        this.emoticonBg = emoticonBg;
        this.emoticonList = emoticonList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static EmoticonAnimViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // The layout has no standalone form here; without a parent there is nothing to inflate
        // into.
        if (parent == null) {
            ThrowHelperAdapter.throwNullPointer("parent");
            return null;
        }

        // The two-argument inflate attaches the inflated views to parent, so bind then searches
        // parent's children for the ids.
        inflater.inflate(R.layout.emoticon_anim_view, parent);
        return bind(parent);
    }

    @NonNull
    public static EmoticonAnimViewBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with its id as soon as a required view is missing.
        int id;
        missingId: {
            id = R.id.emoticon_bg;
            // A view found under emoticon_bg must be a LottieAnimationView or subclass, or the
            // cast throws.
            LottieAnimationView emoticonBg = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (emoticonBg == null) {
                break missingId;
            }

            id = R.id.emoticon_list;
            RecyclerView emoticonList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (emoticonList == null) {
                break missingId;
            }

            // rootView is kept uncast, since it is whatever parent the caller passed.
            return new EmoticonAnimViewBinding(rootView, emoticonBg, emoticonList);
        }
        // Only the first missing id in lookup order is reported, emoticon_bg before emoticon_list.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
