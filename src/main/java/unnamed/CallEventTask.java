/*
 * Runnable that hands an OkHttp Call and one related payload to one of three static methods on the
 * tracker type d; the mode byte picks both the method and how the untyped payload is cast.
 */
package unnamed;

import okhttp3.Call;
import okhttp3.Handshake;
import okhttp3.HttpUrl;
import okhttp3.Response;

public final class CallEventTask implements Runnable
{
	public final byte mode;
	public final com.tordenix.rum.android.sdk.a0.d tracker;
	public final Call call;
	public final Object payload;

	public CallEventTask(com.tordenix.rum.android.sdk.a0.d tracker, Call call, Object payload, byte mode)
	{
		this.mode = mode;
		this.tracker = tracker;
		this.call = call;
		this.payload = payload;
	}

	@Override
	public final void run()
	{
		byte mode = this.mode;
		Object payload = this.payload;
		Call call = this.call;
		com.tordenix.rum.android.sdk.a0.d tracker = this.tracker;
		// The payload must match the mode: a Response for 0, a Handshake for 1, an HttpUrl for any
		// other value; a non-null payload of the wrong type throws ClassCastException.
		switch (mode)
		{
			case 0:
				com.tordenix.rum.android.sdk.a0.d.g(tracker, call, (Response) payload);
				return;
			case 1:
				com.tordenix.rum.android.sdk.a0.d.i(tracker, call, (Handshake) payload);
				return;
			default:
				com.tordenix.rum.android.sdk.a0.d.o(tracker, call, (HttpUrl) payload);
		}
	}
}
