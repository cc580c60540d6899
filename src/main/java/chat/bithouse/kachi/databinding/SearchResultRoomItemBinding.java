/*
 * Turns the search_result_room_item layout into a holder for its root, a RoundRectImageView cover
 * and two TextViews. The inflate overloads create or attach the tree and pass it to bind. bind
 * resolves the children in the order cover, ID text, name text. It builds the holder only if all
 * three exist, and otherwise reports the first absent ID.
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
import chat.bithouse.kachi.biz.baseui.round.RoundRectImageView;

import unnamed.ThrowHelperAdapter;

public final class SearchResultRoomItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundRectImageView imgRoomCover;

    @NonNull
    public final TextView tvRoomId;

    @NonNull
    public final TextView tvRoomName;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchResultRoomItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private SearchResultRoomItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundRectImageView imgRoomCover, @NonNull TextView tvRoomId,
            @NonNull TextView tvRoomName) {
        this.rootView = rootView;
        this.imgRoomCover = imgRoomCover;
        this.tvRoomId = tvRoomId;
        this.tvRoomName = tvRoomName;
    }

    @NonNull
    public static SearchResultRoomItemBinding bind(@NonNull View view) {
        // Set before each lookup so that, after a break, it identifies the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.img_room_cover;
            // A view with this ID of another type fails at this cast rather than taking the
            // missing-ID path.
            RoundRectImageView imgRoomCover = (RoundRectImageView) ViewBindings.findChildViewById(view, id);
            if (imgRoomCover == null) {
                break missingId;
            }

            // For example, with the cover present and tv_room_id absent, id is R.id.tv_room_id at
            // the break, and tv_room_name is never searched.
            id = R.id.tv_room_id;
            TextView tvRoomId = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvRoomId == null) {
                break missingId;
            }

            id = R.id.tv_room_name;
            TextView tvRoomName = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvRoomName == null) {
                break missingId;
            }

            // Reached only after the three lookups succeeded, so every field of the holder is a
            // non-null view from this tree.
            return new SearchResultRoomItemBinding((ConstraintLayout) view, imgRoomCover, tvRoomId,
                    tvRoomName);
        }
        // Shared failure path. The resource entry name of id is put into the message given to
        // ThrowHelperAdapter.throwNullPointer.
        String missingId = view.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }

    @NonNull
    public static SearchResultRoomItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        @NonNull
        View view = inflater.inflate(R.layout.search_result_room_item, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }
}
