/*
 * Click handler that dismisses RoomHotDetailDialog by passing the dismissal as a lambda to
 * SingleClickKt.throttleClick, together with the dialog's view binding.
 */
package chat.bithouse.kachi.room.dialog;

import android.view.View;

import chat.bithouse.kachi.biz.base.utils.SingleClickKt;
import chat.bithouse.kachi.databinding.DialogRoomHotDetailBinding;

import kotlin.Unit;

public final class RoomHotDetailClickListener implements View.OnClickListener {
    public final DialogRoomHotDetailBinding binding;
    public final RoomHotDetailDialog dialog;

    public RoomHotDetailClickListener(DialogRoomHotDetailBinding binding, RoomHotDetailDialog dialog) {
        this.binding = binding;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        DialogRoomHotDetailBinding dialogRoomHotDetailBinding = this.binding;
        RoomHotDetailDialog roomHotDetailDialog = this.dialog;
        // The lambda returns Unit.INSTANCE because throttleClick takes a Kotlin function.
        // dismissAllowingStateLoss lets the dismissal go through even after the host's state has
        // been saved.
        SingleClickKt.throttleClick(dialogRoomHotDetailBinding, () -> {
            roomHotDetailDialog.dismissAllowingStateLoss();
            return Unit.INSTANCE;
        });
    }
}
