/*
 * Handles the response to a further room page for SearchAllRoomActivity. It ends the load-more
 * animation, stores the returned offset and updates the paging flags through handleRoomResult. It
 * then appends rows built the same way as the activity's own rows.
 */
package chat.bithouse.kachi.main.search

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.main.search.bean.SearchResultItemBean
import chat.bithouse.kachi.main.search.bean.SearchResultRoomBean

/**
 * 搜索全部房间-列表加载更多
 */
class SearchAllRoomLoadMoreListener(val activity: SearchAllRoomActivity) :
    SimpleModelRequestListener<SearchResultRoomBean>() {

    /**
     * A failed page only stops the animation; the rows already listed stay, with no error view or
     * toast.
     */
    override fun onError(i: Int, strmsg: String?, rspInfo: BizInfo<*>?) {
        activity.refreshLayout?.finishLoadMore(false)
    }

    override fun onData(data: BizInfo<*>) {
        activity.refreshLayout?.finishLoadMore(true)
        val roomBean = data.data as SearchResultRoomBean?
        if (roomBean == null) {
            onError(-1, "", null)
            return
        }
        activity.offset = roomBean.offset
        // 刷新分页信息
        activity.handleRoomResult(roomBean)
        // 根据数据构造子项
        val allInfo = ArrayList<SearchResultItemBean>()
        roomBean.list?.forEach {
            val info = SearchResultItemBean()
            info.type = 2
            info.keywords = activity.keyword ?: ""
            info.room = it
            allInfo.add(info)
        }
        // Appends rather than replaces, so an empty page leaves the list as it was.
        activity.searchAdapter.addItems(allInfo)
    }
}
