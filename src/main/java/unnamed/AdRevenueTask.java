/*
 * Runnable that passes a stored ad revenue event to one of two static ActivityHandler methods,
 * chosen by a mode byte fixed at construction.
 */
package unnamed;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.AdjustAdRevenue;

public final class AdRevenueTask implements Runnable
{
	public final byte mode;
	public final ActivityHandler handler;
	public final AdjustAdRevenue revenue;

	public AdRevenueTask(ActivityHandler handler, AdjustAdRevenue adRevenue, byte mode)
	{
		this.mode = mode;
		this.handler = handler;
		this.revenue = adRevenue;
	}

	@Override
	public final void run()
	{
		byte mode = this.mode;
		AdjustAdRevenue revenue = this.revenue;
		ActivityHandler handler = this.handler;
		// Mode 0 calls q; every other mode value, not only 1, falls through to r.
		switch (mode)
		{
			case 0:
				ActivityHandler.q(handler, revenue);
				return;
			default:
				ActivityHandler.r(handler, revenue);
		}
	}
}
