/*
 * Runnable that settles a CallbackToFutureAdapter completer: mode 0 hands c an exception saying
 * the OpenGL renderer is not ready, and any other mode calls a with null.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class SnapshotCompleterTask implements Runnable
{
	public final byte mode;
	public final CallbackToFutureAdapter.Completer completer;

	public SnapshotCompleterTask(CallbackToFutureAdapter.Completer completer, byte mode)
	{
		this.mode = mode;
		this.completer = completer;
	}

	@Override
	public final void run()
	{
		byte mode = this.mode;
		CallbackToFutureAdapter.Completer completer = this.completer;
		switch (mode)
		{
			case 0:
				completer.c(new Exception("Failed to snapshot: OpenGLRenderer not ready."));
				return;
			default:
				completer.a(null);
		}
	}
}
