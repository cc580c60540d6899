/*
 * Turns the search_result_group_item layout into a holder for its root, a CircleImageView, an
 * ImageView and two TextViews. The inflate overloads create or attach the tree and delegate to
 * bind. bind looks up the four children in declaration order. It either returns a holder with
 * every field set or reports the first ID it could not find.
 */
package chat.bithouse.kachi.databinding;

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
import chat.bithouse.kachi.biz.baseui.round.CircleImageView;

import unnamed.ThrowHelperAdapter;

public final class SearchResultGroupItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView imgGroupAvatar;

    @NonNull
    public final ImageView ivGo;

    @NonNull
    public final TextView tvGroupId;

    @NonNull
    public final TextView tvGroupName;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchResultGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private SearchResultGroupItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleImageView imgGroupAvatar, @NonNull ImageView ivGo,
            @NonNull TextView tvGroupId, @NonNull TextView tvGroupName) {
        this.rootView = rootView;
        this.imgGroupAvatar = imgGroupAvatar;
        this.ivGo = ivGo;
        this.tvGroupId = tvGroupId;
        this.tvGroupName = tvGroupName;
    }

    @NonNull
    public static SearchResultGroupItemBinding bind(@NonNull View view) {
        // Tracks the ID under lookup so that a break out of the block below leaves it naming the
        // missing view.
        int id;
        missingId: {
            id = R.id.img_group_avatar;
            // The cast applies only when a view was found. A view with this ID that is not a
            // CircleImageView fails at the cast, not through the missing-ID path.
            CircleImageView imgGroupAvatar = (CircleImageView) ViewBindings.findChildViewById(view, id);
            if (imgGroupAvatar == null) {
                break missingId;
            }

            // Each step overwrites id before searching. If the avatar was found but iv_go is
            // absent, id is R.id.iv_go when control jumps to the error path.
            id = R.id.iv_go;
            ImageView ivGo = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivGo == null) {
                break missingId;
            }

            id = R.id.tv_group_id;
            TextView tvGroupId = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvGroupId == null) {
                break missingId;
            }

            id = R.id.tv_group_name;
            TextView tvGroupName = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvGroupName == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded. The root cast requires the layout's
            // top element to be a ConstraintLayout.
            return new SearchResultGroupItemBinding((ConstraintLayout) view, imgGroupAvatar, ivGo,
                    tvGroupId, tvGroupName);
        }
        // The message uses the resource entry name rather than the raw integer ID, so it can be
        // read without looking the number up.
        String missingId = view.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }

    @NonNull
    public static SearchResultGroupItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        @NonNull
        View view = inflater.inflate(R.layout.search_result_group_item, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }
}
