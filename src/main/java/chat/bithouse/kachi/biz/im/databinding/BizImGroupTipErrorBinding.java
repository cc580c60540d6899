/*
 * Binds a two-text-view row, a content line and a time line, under a ConstraintLayout root. Both
 * inflate overloads end in bind. bind looks up the content view first and the time view second,
 * and throws if either is absent, so the two fields are always set.
 */
package chat.bithouse.kachi.biz.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import chat.bithouse.kachi.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class BizImGroupTipErrorBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvChatContent;

    @NonNull
    public final TextView tvChatTime;

    private BizImGroupTipErrorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvChatContent, @NonNull TextView tvChatTime) {
        this.rootView = rootView;
        this.tvChatContent = tvChatContent;
        this.tvChatTime = tvChatTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BizImGroupTipErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BizImGroupTipErrorBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view but still uses parent to build
        // layout params. Attaching happens only through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.biz_im_group_tip_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BizImGroupTipErrorBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID being looked up. If tv_chat_content is absent, the exception
        // names it, and tv_chat_time is never looked up.
        missingId: {
            id = R.id.tv_chat_content;
            TextView tvChatContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvChatContent != null) {
                id = R.id.tv_chat_time;
                TextView tvChatTime = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvChatTime != null) {
                    // The root must be a ConstraintLayout, or this cast throws a
                    // ClassCastException.
                    return new BizImGroupTipErrorBinding((ConstraintLayout) rootView, tvChatContent, tvChatTime);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
