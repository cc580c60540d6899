/*
 * One object serving as both a new-token listener and a task success listener for
 * FirebaseMessaging, forwarding each event to a static FirebaseMessaging method. onNewToken
 * ignores the mode byte; onSuccess uses it to pick the target and cast the result.
 */
package unnamed;

import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.messaging.FirebaseMessaging;

public final class FirebaseMessagingCallback implements FirebaseInstanceIdInternal.NewTokenListener, OnSuccessListener
{
	public final byte mode;
	public final FirebaseMessaging messaging;

	public FirebaseMessagingCallback(FirebaseMessaging firebaseMessaging, byte mode)
	{
		this.mode = mode;
		this.messaging = firebaseMessaging;
	}

	@Override // com.google.firebase.iid.internal.FirebaseInstanceIdInternal.NewTokenListener
	public void onNewToken(String token)
	{
		FirebaseMessaging.d(this.messaging, token);
	}

	@Override // com.google.android.gms.tasks.OnSuccessListener
	public void onSuccess(Object result)
	{
		byte mode = this.mode;
		FirebaseMessaging firebaseMessaging = this.messaging;
		switch (mode)
		{
			// Mode 1 expects a Void result and calls a; every other mode, 0 included, expects a
			// CloudMessage and calls j.
			case 1:
				FirebaseMessaging.a(firebaseMessaging, (Void) result);
				return;
			default:
				FirebaseMessaging.j(firebaseMessaging, (CloudMessage) result);
				return;
		}
	}
}
