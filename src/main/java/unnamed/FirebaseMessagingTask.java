/*
 * Runnable that calls a static FirebaseMessaging method on the stored instance: c for mode 0 and i
 * for every other mode value.
 */
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseMessagingTask implements Runnable
{
	public final byte mode;
	public final FirebaseMessaging messaging;

	public FirebaseMessagingTask(FirebaseMessaging messaging, byte mode)
	{
		this.mode = mode;
		this.messaging = messaging;
	}

	@Override
	public final void run()
	{
		byte mode = this.mode;
		FirebaseMessaging messaging = this.messaging;
		switch (mode)
		{
			case 0:
				FirebaseMessaging.c(messaging);
				return;
			default:
				FirebaseMessaging.i(messaging);
		}
	}
}
