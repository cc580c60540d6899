/*
 * Binds item_room_red_packet_type, whose whole layout is a single AppCompatTextView. The root and
 * tvRedPacketType are therefore the same view, and bind needs no id lookups.
 */
package chat.bithouse.kachi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import chat.bithouse.kachi.R;

import unnamed.ThrowHelperAdapter;

public final class ItemRoomRedPacketTypeBinding implements ViewBinding {

    @NonNull
    private final AppCompatTextView rootView;

    /**
     * Same object as rootView; bind passes the one root view for both fields.
     */
    @NonNull
    public final AppCompatTextView tvRedPacketType;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public AppCompatTextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemRoomRedPacketTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    private ItemRoomRedPacketTypeBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView tvRedPacketType) {
        this.rootView = rootView;
        this.tvRedPacketType = tvRedPacketType;
    }

    @NonNull
    public static ItemRoomRedPacketTypeBinding bind(@NonNull View rootView) {
        // Only null is checked; a root that is not an AppCompatTextView fails the cast with
        // ClassCastException instead.
        if (rootView != null) {
            AppCompatTextView tvRedPacketType = (AppCompatTextView) rootView;
            return new ItemRoomRedPacketTypeBinding(tvRedPacketType, tvRedPacketType);
        }
        // On a null root the helper receives the parameter name and no binding is created.
        ThrowHelperAdapter.throwNullPointer("rootView");
        return null;
    }

    @NonNull
    public static ItemRoomRedPacketTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so bind sees the bare root; attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_room_red_packet_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
