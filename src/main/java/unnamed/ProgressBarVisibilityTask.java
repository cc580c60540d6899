/*
 * Runnable that sets a ContentLoadingProgressBar's visibility: GONE for mode 0, VISIBLE for any
 * other mode.
 */
package unnamed;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;

public final class ProgressBarVisibilityTask implements Runnable
{
	public final byte mode;
	public final ContentLoadingProgressBar progressBar;

	public ProgressBarVisibilityTask(ContentLoadingProgressBar progressBar, byte mode)
	{
		this.mode = mode;
		this.progressBar = progressBar;
	}

	@Override
	public final void run()
	{
		byte mode = this.mode;
		View progressBar = this.progressBar;
		switch (mode)
		{
			case 0:
				int minShowTime = ContentLoadingProgressBar.c;
				// GONE, not INVISIBLE, so the hidden bar takes no layout space.
				progressBar.setVisibility(View.GONE);
				return;
			default:
				int minShow = ContentLoadingProgressBar.c;
				System.currentTimeMillis();
				progressBar.setVisibility(View.VISIBLE);
		}
	}
}
