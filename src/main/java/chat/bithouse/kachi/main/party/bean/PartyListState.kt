/*
 * Feed content entity whose itemType is always fixed at 3.
 */
package chat.bithouse.kachi.main.party.bean

import chat.bithouse.kachi.biz.feed.data.LiveFeed

class PartyListState(
    feed: LiveFeed?
) : PartyContentState(feed) {
    override val itemType: Int
        get() = 3
}
