/*
 * Declares a refresh callback and a load-more callback for a page to implement.
 */
package chat.bithouse.kachi.biz.baseui.fragment

interface IRefresh {
    fun onRefresh()
    fun onLoadMore()
}
