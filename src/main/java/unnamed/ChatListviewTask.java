/*
 * Runnable that calls one of two static scroll helpers on an ImChatListview: scrollToBottomNow
 * when mode is 0, scrollToBottom for any other mode.
 */
package unnamed;

import chat.bithouse.kachi.biz.im.view.ImChatListview;

public final class ChatListviewTask implements Runnable
{
	public final byte mode;
	public final ImChatListview listview;

	public ChatListviewTask(ImChatListview listview, byte mode)
	{
		this.mode = mode;
		this.listview = listview;
	}

	@Override
	public final void run()
	{
		byte mode = this.mode;
		ImChatListview listview = this.listview;
		switch (mode)
		{
			case 0:
				ImChatListview.scrollToBottomNow(listview);
				return;
			default:
				ImChatListview.scrollToBottom(listview);
		}
	}
}
