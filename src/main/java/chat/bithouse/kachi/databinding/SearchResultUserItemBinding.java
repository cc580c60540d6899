/*
 * Turns the search_result_user_item layout into a holder for its root, a CircleImageView and two
 * TextViews. The inflate overloads create or attach the tree and pass it to bind. bind resolves
 * the avatar, name and uid views in that order, and either returns a complete holder or reports
 * the first missing ID.
 */
package chat.bithouse.kachi.databinding;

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
import chat.bithouse.kachi.biz.baseui.round.CircleImageView;

import unnamed.ThrowHelperAdapter;

public final class SearchResultUserItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Bound from R.id.img_group_avatar, the same ID the group item binding uses. Lookups are
     * confined to the tree passed to bind, so the two layouts do not interfere.
     */
    @NonNull
    public final CircleImageView imgGroupAvatar;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvUserUid;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchResultUserItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private SearchResultUserItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull CircleImageView imgGroupAvatar, @NonNull TextView tvUserName,
            @NonNull TextView tvUserUid) {
        this.rootView = rootView;
        this.imgGroupAvatar = imgGroupAvatar;
        this.tvUserName = tvUserName;
        this.tvUserUid = tvUserUid;
    }

    @NonNull
    public static SearchResultUserItemBinding bind(@NonNull View view) {
        // Carries the ID of the current lookup so that the shared error path can name the view
        // that was missing.
        int id;
        missingId: {
            id = R.id.img_group_avatar;
            // A view with this ID that is not a CircleImageView fails at this cast instead of
            // reaching the missing-ID message.
            CircleImageView imgGroupAvatar = (CircleImageView) ViewBindings.findChildViewById(view, id);
            if (imgGroupAvatar == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvUserName == null) {
                break missingId;
            }

            // For example, if the avatar and name are found but tv_user_uid is absent, id is
            // R.id.tv_user_uid at the break, and the message names it.
            id = R.id.tv_user_uid;
            TextView tvUserUid = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvUserUid == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded. The root must be a ConstraintLayout
            // for this cast to hold.
            return new SearchResultUserItemBinding((ConstraintLayout) view, imgGroupAvatar,
                    tvUserName, tvUserUid);
        }
        String missingId = view.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }

    @NonNull
    public static SearchResultUserItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        @NonNull
        View view = inflater.inflate(R.layout.search_result_user_item, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }
}
