package chat.bithouse.kachi.biz.im

/**
 * Lets BizIMGroupChatAdapter reach the group view it lists, and through its host the activity.
 */
class BizImGroupViewChatAdapterCallback(val outer: BizImGroupView)
