/*
 * Runnable for deferred work on a chat fragment, chosen by mode. Mode 0 passes the input field to
 * Utils.showKeyboard; any other mode shows a one-time AI guide dialog placed using the AI icon's
 * screen position. Both branches read the fragment's view binding first and do nothing when it is
 * null.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import chat.bithouse.kachi.biz.base.utils.ExtKt;
import chat.bithouse.kachi.biz.im.BizIMChatFragment1;
import chat.bithouse.kachi.biz.im.databinding.BizImChatBinding;
import chat.bithouse.kachi.biz.im.dialog.BizIMAIGuideDialog;
import chat.bithouse.kachi.lib.utils.Utils;
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper;

public final class ChatFragmentTask implements Runnable
{
	public final byte mode;
	public final BizIMChatFragment1 fragment;

	public ChatFragmentTask(BizIMChatFragment1 fragment, byte mode)
	{
		this.mode = mode;
		this.fragment = fragment;
	}

	@Override
	public final void run()
	{
		byte mode = this.mode;
		BizIMChatFragment1 fragment = this.fragment;
		switch (mode)
		{
			case 0:
				BizImChatBinding binding = fragment.binding;
				if (binding != null)
				{
					Context context = fragment.getContext();
					// No context means the fragment is detached, so the keyboard call is skipped.
					if (context != null)
					{
						Utils.showKeyboard(context, binding.editTextInput);
					}
				}
				return;
			default:
				BizImChatBinding binding2 = fragment.binding;
				// The preference flag limits the guide to one showing; it is written only after
				// the activity check passes, so a missing or finishing activity leaves it unset
				// for a later run.
				if (binding2 != null && !PreferenceHelper.getBoolean("biz_im_ai_guide", false))
				{
					FragmentActivity activity = fragment.getActivity();
					if (activity != null && !activity.isFinishing())
					{
						PreferenceHelper.putBoolean("biz_im_ai_guide", true);
						// getLocationOnScreen fills index 0 with x and index 1 with y in pixels;
						// an icon at (40, 900) gives x = 40, y = 900.
						int[] location = new int[2];
						binding2.ivChatAi.getLocationOnScreen(location);
						int x = location[0];
						int y = location[1];
						BizIMAIGuideDialog dialog = new BizIMAIGuideDialog();
						// The dialog receives y in guideDelay and x in guideStep; keep this
						// pairing if either side changes.
						dialog.guideDelay = y;
						dialog.guideStep = x;
						FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
						ExtKt.showSafely(dialog, supportFragmentManager, "BizIMAIGuideDialog");
					}
				}
		}
	}
}
