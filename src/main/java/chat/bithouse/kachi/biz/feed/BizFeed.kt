package chat.bithouse.kachi.biz.feed

import chat.bithouse.kachi.biz.base.request.ModelRequestListener
import chat.bithouse.kachi.biz.feed.data.FeedLivesResultInfo
import chat.bithouse.kachi.biz.feed.request.BizFeedLivesRequest

/**
 * Entry point of the feed requests.
 */
object BizFeed {
    /**
     * Loads one page of live rooms of a category (/feed/getLives); source is the party tab name.
     */
    @JvmStatic
    fun getLives(pid: String?, cateId: String?, offset: Int, num: Int, source: String?, listener: ModelRequestListener<FeedLivesResultInfo?>?) {
        val request = BizFeedLivesRequest()
        request.pid = pid
        request.cateId = cateId
        request.offset = offset
        request.num = num.toByte()
        request.source = source
        request.setListener(listener)
        request.execute()
    }
}
