/*
 * Adapter that lets six Facebook SDK components receive activity results through the
 * CallbackManagerImpl callback interface. Owner and callback are stored as Object and cast
 * according to the mode byte: 0 context choose, 1 context create, 2 context switch, 3 login, 4
 * tournament join, anything else tournament share. Each branch passes resultCode and the Intent to
 * a static method on the owner's class and returns that method's boolean unchanged.
 */
package unnamed;

import android.content.Intent;

import com.facebook.FacebookCallback;
import com.facebook.gamingservices.ContextChooseDialog;
import com.facebook.gamingservices.ContextChooseDialog$registerCallbackImpl$resultProcessor$1;
import com.facebook.gamingservices.ContextCreateDialog;
import com.facebook.gamingservices.ContextCreateDialog$registerCallbackImpl$resultProcessor$1;
import com.facebook.gamingservices.ContextSwitchDialog;
import com.facebook.gamingservices.ContextSwitchDialog$registerCallbackImpl$resultProcessor$1;
import com.facebook.gamingservices.TournamentJoinDialog;
import com.facebook.gamingservices.TournamentJoinDialog$registerCallbackImpl$resultProcessor$1;
import com.facebook.gamingservices.TournamentShareDialog;
import com.facebook.gamingservices.TournamentShareDialog$registerCallbackImpl$resultProcessor$1;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;

public final class FacebookActivityResultCallback implements CallbackManagerImpl.Callback
{
	public final byte mode;
	public final Object owner;
	public final Object callback;

	public FacebookActivityResultCallback(Object owner, Object callback, byte mode)
	{
		this.mode = mode;
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public final boolean onActivityResult(int resultCode, Intent intent)
	{
		byte mode = this.mode;
		Object callback = this.callback;
		Object owner = this.owner;
		boolean handled;
		// Owner and callback must match the mode; for example mode 3 needs a LoginManager owner
		// and a FacebookCallback, and a non-null mismatched object throws ClassCastException.
		switch (mode)
		{
			case 0:
				handled = ContextChooseDialog.b((ContextChooseDialog) owner, (ContextChooseDialog$registerCallbackImpl$resultProcessor$1) callback, resultCode, intent);
				return handled;
			case 1:
				handled = ContextCreateDialog.a((ContextCreateDialog) owner, (ContextCreateDialog$registerCallbackImpl$resultProcessor$1) callback, resultCode, intent);
				return handled;
			case 2:
				handled = ContextSwitchDialog.b((ContextSwitchDialog) owner, (ContextSwitchDialog$registerCallbackImpl$resultProcessor$1) callback, resultCode, intent);
				return handled;
			case 3:
				handled = LoginManager.a((LoginManager) owner, (FacebookCallback) callback, resultCode, intent);
				return handled;
			case 4:
				handled = TournamentJoinDialog.a((TournamentJoinDialog) owner, (TournamentJoinDialog$registerCallbackImpl$resultProcessor$1) callback, resultCode, intent);
				return handled;
			// The default covers every mode above 4 and any negative value, so an unexpected mode
			// is treated as a tournament share.
			default:
				handled = TournamentShareDialog.a((TournamentShareDialog) owner, (TournamentShareDialog$registerCallbackImpl$resultProcessor$1) callback, resultCode, intent);
				return handled;
		}
	}
}
