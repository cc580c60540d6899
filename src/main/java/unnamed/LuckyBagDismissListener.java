/*
 * Dismiss listener that, when a lucky bag receive dialog closes, clears the manager's receiving
 * flag, removes the red envelope id from its requesting set and then calls showNextReceiveDialog.
 */
package unnamed;

import android.content.DialogInterface;

import chat.bithouse.kachi.room.data.RoomLuckyBagReceiveInfo;
import chat.bithouse.kachi.room.manager.RoomLuckyBagHotManager;

public final class LuckyBagDismissListener implements DialogInterface.OnDismissListener
{
	public final RoomLuckyBagHotManager hotManager;
	public final RoomLuckyBagReceiveInfo receiveInfo;

	public LuckyBagDismissListener(RoomLuckyBagHotManager manager, RoomLuckyBagReceiveInfo receiveInfo)
	{
		this.hotManager = manager;
		this.receiveInfo = receiveInfo;
	}

	@Override
	public final void onDismiss(DialogInterface dialogInterface)
	{
		RoomLuckyBagHotManager manager = this.hotManager;
		manager.setReceiving(false);
		RoomLuckyBagReceiveInfo dialog = this.receiveInfo;
		// The id comes from the receive info captured when this listener was created, not from the
		// DialogInterface passed in.
		manager.removeRequesting(dialog.getRedEnvelopeId());
		manager.showNextReceiveDialog();
	}
}
