/*
 * Refresh and load-more listener for a red packet record list. A refresh calls the fragment's
 * loadRecords, while load-more builds a RoomRedPacketRecordRequest from the fragment's current
 * offset and type and executes it with a GetMoreListListener bound to the same fragment.
 */
package unnamed;

import chat.bithouse.kachi.room.create.request.RoomRedPacketRecordRequest;
import chat.bithouse.kachi.room.dialog.redpacket.RedPacketRecordFragment;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class RedPacketRecordRefreshListener implements OnRefreshListener, OnLoadMoreListener
{
	public final RedPacketRecordFragment fragment;

	public RedPacketRecordRefreshListener(RedPacketRecordFragment owner)
	{
		fragment = owner;
	}

	@Override
	public void onLoadMore(RefreshLayout refreshLayout)
	{
		// The offset is read at the moment load-more fires, so the request uses whatever value the
		// fragment holds then.
		int offset = fragment.getOffset();
		RedPacketRecordFragment.GetMoreListListener listener = new RedPacketRecordFragment.GetMoreListListener(fragment);
		RoomRedPacketRecordRequest roomRedPacketRecordRequest = new RoomRedPacketRecordRequest();
		roomRedPacketRecordRequest.setOffset(offset);
		// The fragment's type is sent as the request's fromUser value.
		roomRedPacketRecordRequest.setFromUser(fragment.getType());
		roomRedPacketRecordRequest.listener = listener;
		roomRedPacketRecordRequest.execute();
	}

	@Override
	public void onRefresh(RefreshLayout refreshLayout)
	{
		RedPacketRecordFragment owner = fragment;
		owner.loadRecords();
	}
}
