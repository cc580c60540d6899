/*
 * Binds item_room_word, a ConstraintLayout root with an image view (iv_more) and a text view
 * (tv_content). inflate passes the new root to bind, which finds iv_more and then tv_content and
 * builds the binding only when both lookups return views.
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

import unnamed.ThrowHelperAdapter;

public final class ItemRoomWordBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivMore;

    /**
     * Uses the same id R.id.tv_content as ItemRoomTagBinding's text view; each lookup is limited
     * to its own root, so the two layouts do not clash.
     */
    @NonNull
    public final TextView tvContent;

    private ItemRoomWordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMore, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.ivMore = ivMore;
        this.tvContent = tvContent;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemRoomWordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRoomWordBinding bind(@NonNull View rootView) {
        int id;
        // iv_more is searched first; when it is null, tv_content is never looked up and the
        // message names iv_more.
        ImageView ivMore = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_more);
        if (ivMore != null) {
            TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_content);
            if (tvContent != null) {
                return new ItemRoomWordBinding((ConstraintLayout) rootView, ivMore, tvContent);
            }
            id = R.id.tv_content;
        } else {
            id = R.id.iv_more;
        }
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static ItemRoomWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then adding by hand attaches the view at most
        // once; a true flag with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.item_room_word, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
