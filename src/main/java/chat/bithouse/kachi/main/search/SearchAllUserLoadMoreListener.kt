/*
 * Handles the response to a further user page for SearchAllUserActivity. It stops the load-more
 * animation, saves the offset from the response and updates the paging flags through
 * handleUserResult. It then appends user rows built like the activity's own rows.
 */
package chat.bithouse.kachi.main.search

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.main.search.bean.SearchResultItemBean
import chat.bithouse.kachi.main.search.bean.SearchResultUserBean

/**
 * 搜索全部用户-列表加载更多
 */
class SearchAllUserLoadMoreListener(val activity: SearchAllUserActivity) :
    SimpleModelRequestListener<SearchResultUserBean>() {

    /**
     * Only the animation is stopped; the users already listed remain, and no toast or error view
     * appears.
     */
    override fun onError(errorno: Int, strmsg: String?, rspInfo: BizInfo<*>?) {
        activity.refreshLayout?.finishLoadMore(false)
    }

    override fun onData(data: BizInfo<*>) {
        activity.refreshLayout?.finishLoadMore(true)
        val userListBean = data.data as SearchResultUserBean?
        if (userListBean == null) {
            onError(-1, "", null)
            return
        }
        activity.offset = userListBean.offset
        // 刷新分页信息
        activity.handleUserResult(userListBean)
        // 根据数据构造子项
        val allInfo = ArrayList<SearchResultItemBean>()
        userListBean.list?.forEach {
            val info = SearchResultItemBean()
            info.type = 5
            info.keywords = activity.keyword ?: ""
            info.user = it
            allInfo.add(info)
        }
        // Appended rather than set, so an empty page adds no rows and keeps the current list.
        activity.searchAdapter.addItems(allInfo)
    }
}
