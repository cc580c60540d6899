package unnamed;

import chat.bithouse.kachi.room.create.request.RoomRedPacketRecordRequest;
import chat.bithouse.kachi.room.dialog.redpacket.RedPacketRecordFragment;
import chat.bithouse.kachi.room.dialog.redpacket.RedPacketRecordFragment$getMoreList$listener$1;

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
		int offset = fragment.offset;
		RedPacketRecordFragment$getMoreList$listener$1 listener = new RedPacketRecordFragment$getMoreList$listener$1(fragment);
		RoomRedPacketRecordRequest roomRedPacketRecordRequest = new RoomRedPacketRecordRequest();
		roomRedPacketRecordRequest.offset = offset;
		roomRedPacketRecordRequest.fromUser = fragment.type;
		roomRedPacketRecordRequest.listener = listener;
		roomRedPacketRecordRequest.send();
	}

	@Override
	public void onRefresh(RefreshLayout refreshLayout)
	{
		// h leaves the whole reload to loadRecords.
		RedPacketRecordFragment owner = fragment;
		owner.loadRecords();
	}
}
