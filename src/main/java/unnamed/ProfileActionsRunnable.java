/*
 * Sets the visibility of profileActionsContainer in the room user profile dialog when run. Kind 1
 * copies the current visibility of clProfileHangUp, so the container matches it at the moment this
 * runs rather than when the runnable was built. Every other kind makes the container visible.
 */
package unnamed;

import android.view.View;

import chat.bithouse.kachi.databinding.DialogRoomUserProfileBinding;

public final class ProfileActionsRunnable implements Runnable {
    public final byte kind;
    public final DialogRoomUserProfileBinding binding;

    public ProfileActionsRunnable(DialogRoomUserProfileBinding dialogRoomUserProfileBinding, byte type) {
        this.kind = type;
        this.binding = dialogRoomUserProfileBinding;
    }

    @Override
    public final void run() {
        byte type = this.kind;
        DialogRoomUserProfileBinding dialogRoomUserProfileBinding = this.binding;
        switch (type) {
            case 0:
                dialogRoomUserProfileBinding.getClass();
                dialogRoomUserProfileBinding.profileActionsContainer.setVisibility(View.VISIBLE);
                return;
            case 1:
                dialogRoomUserProfileBinding.getClass();
                // Example: if clProfileHangUp is GONE when this runs, the container becomes GONE
                // too.
                dialogRoomUserProfileBinding.profileActionsContainer.setVisibility(dialogRoomUserProfileBinding.clProfileHangUp.getVisibility());
                return;
            default:
                dialogRoomUserProfileBinding.getClass();
                dialogRoomUserProfileBinding.profileActionsContainer.setVisibility(View.VISIBLE);
                return;
        }
    }
}
