/*
 * Base for feed entities, holding a nullable LiveFeed and a selected flag that starts false.
 */
package chat.bithouse.kachi.main.party.bean

import chat.bithouse.kachi.biz.feed.data.LiveFeed
import com.chad.library.adapter.base.entity.MultiItemEntity

abstract class PartyContentState(
    val feed: LiveFeed?
) : MultiItemEntity {
    var selected: Boolean = false
}
