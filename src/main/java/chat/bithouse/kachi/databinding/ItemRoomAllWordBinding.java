/*
 * Binds the item_room_all_word layout to an ImageView and a TextView, using the plain framework
 * widget types rather than AppCompat ones. bind looks up iv_more and then tv_content, and builds
 * the binding only when both exist.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class ItemRoomAllWordBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView ivMore;
    public final TextView tvContent;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attach.
     */
    public static ItemRoomAllWordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private ItemRoomAllWordBinding(ConstraintLayout rootView, ImageView ivMore, TextView tvContent) {
        this.rootView = rootView;
        this.ivMore = ivMore;
        this.tvContent = tvContent;
    }

    public static ItemRoomAllWordBinding bind(View rootView) {
        // If iv_more is missing, id still holds iv_more and tv_content is never searched.
        int id = R.id.iv_more;
        ImageView ivMore = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_more);
        if (ivMore != null) {
            id = R.id.tv_content;
            TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_content);
            if (tvContent != null) {
                return new ItemRoomAllWordBinding((ConstraintLayout) rootView, ivMore, tvContent);
            }
        }
        // getResourceName turns the numeric id into its resource name for the message.
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    public static ItemRoomAllWordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, because addView is called on it.
        View rootView = inflater.inflate(R.layout.item_room_all_word, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }
}
