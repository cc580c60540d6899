/*
 * Scroll-changed listener shared by two owners: for mode 0 the target is an AndroidComposeView and
 * its E method is called; for any other mode it is a ToolTipPopup passed to the static c method.
 */
package unnamed;

import android.view.ViewTreeObserver;

import androidx.compose.ui.platform.AndroidComposeView;

import com.facebook.login.widget.ToolTipPopup;

public final class ScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener
{
	public final byte mode;
	public final Object target;

	public ScrollChangedListener(Object target, byte mode)
	{
		this.mode = mode;
		this.target = target;
	}

	@Override
	public final void onScrollChanged()
	{
		byte mode = this.mode;
		Object target = this.target;
		switch (mode)
		{
			case 0:
				AndroidComposeView view = (AndroidComposeView) target;
				Class key = AndroidComposeView.K0;
				view.E();
				return;
			default:
				ToolTipPopup.c((ToolTipPopup) target);
		}
	}
}
