/*
 * Binds the biz_im_record_sound layout, a LinearLayout root holding four required descendants, to
 * final fields. The inflate overloads create the view and hand it to bind, which resolves each
 * descendant by id in a fixed order. The first missing id is reported by resource name instead of
 * building the binding.
 */
package chat.bithouse.kachi.biz.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class BizImRecordSoundBinding implements ViewBinding {
    /**
     * This is the view that was passed to bind. It is distinct from recordContainer, which is
     * another LinearLayout found among its descendants.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView cancelIV;

    @NonNull
    public final TextView durationTV;

    @NonNull
    public final LinearLayout recordContainer;

    @NonNull
    public final TextView titleTV;

    private BizImRecordSoundBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelIV,
            @NonNull TextView durationTV, @NonNull LinearLayout recordContainer,
            @NonNull TextView titleTV) {
        this.rootView = rootView;
        this.cancelIV = cancelIV;
        this.durationTV = durationTV;
        this.recordContainer = recordContainer;
        this.titleTV = titleTV;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BizImRecordSoundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BizImRecordSoundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is never attached by the inflater itself. The parent only provides
        // LayoutParams, and it must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.biz_im_record_sound, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BizImRecordSoundBinding bind(@NonNull View rootView) {
        int id;
        // A break jumps straight past the return to the error path, so the constructor runs only
        // when all four lookups return non-null views.
        missingId: {
            id = R.id.cancelIV;
            ImageView cancelIV = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (cancelIV == null) {
                break missingId;
            }

            id = R.id.durationTV;
            TextView durationTV = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (durationTV == null) {
                break missingId;
            }

            id = R.id.recordContainer;
            LinearLayout recordContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (recordContainer == null) {
                break missingId;
            }

            id = R.id.titleTV;
            TextView titleTV = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTV == null) {
                break missingId;
            }

            return new BizImRecordSoundBinding((LinearLayout) rootView, cancelIV, durationTV,
                    recordContainer, titleTV);
        }
        // Example: if titleTV is absent, the other three lookups succeed, id is R.id.titleTV, and
        // the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        ThrowHelperAdapter.throwNullPointer("Missing required view with ID: ".concat(missingId));
        return null;
    }
}
