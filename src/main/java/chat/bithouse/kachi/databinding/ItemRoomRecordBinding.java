/*
 * Binds the item_room_record layout, a ConstraintLayout root with two text views,
 * tv_record_content and tv_record_time, and exposes both as fields. inflate passes the new root to
 * bind, which looks up both children by id and builds the binding only when both exist.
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

public final class ItemRoomRecordBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvRecordContent;

    @NonNull
    public final AppCompatTextView tvRecordTime;

    private ItemRoomRecordBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvRecordContent, @NonNull AppCompatTextView tvRecordTime) {
        this.rootView = rootView;
        this.tvRecordContent = tvRecordContent;
        this.tvRecordTime = tvRecordTime;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemRoomRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Looks up tv_record_content first, then tv_record_time; the second lookup runs only if the
     * first one succeeded.
     */
    @NonNull
    public static ItemRoomRecordBinding bind(@NonNull View rootView) {
        int id;
        AppCompatTextView tvRecordContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_record_content);
        if (tvRecordContent != null) {
            AppCompatTextView tvRecordTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_record_time);
            if (tvRecordTime != null) {
                return new ItemRoomRecordBinding((ConstraintLayout) rootView, tvRecordContent, tvRecordTime);
            }
            // Reached when the content view was found but the time view was not; if both are
            // missing only tv_record_content is named, because the time view is never searched.
            id = R.id.tv_record_time;
        } else {
            id = R.id.tv_record_content;
        }
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }

    @NonNull
    public static ItemRoomRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here; attaching is left to the check below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_room_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
