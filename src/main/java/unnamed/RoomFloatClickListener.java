/*
 * Click handler for a floating XToast: it dismisses the toast first and then asks the room float
 * manager to close the room, passing true.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import chat.bithouse.kachi.room.manager.RoomFloatManager;

import com.hjq.xtoast.OnClickListener;
import com.hjq.xtoast.XToast;


public final class RoomFloatClickListener implements OnClickListener {
    public final RoomFloatManager manager;

    public RoomFloatClickListener(RoomFloatManager roomFloatManager) {
        this.manager = roomFloatManager;
    }

    @Override
    public void onClick(XToast xToast, View view) {
        // Throws ClassCastException unless the clicked view is an ImageView.
        ImageView imageView = (ImageView) view;
        RoomFloatManager roomFloatManager = manager;
        xToast.dismiss();
        roomFloatManager.closeRoom(true);
    }

}
