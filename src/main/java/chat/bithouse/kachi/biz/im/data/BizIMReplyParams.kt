/*
 * Holds the single nullable receiver uid, which is null until assigned.
 */
package chat.bithouse.kachi.biz.im.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class BizIMReplyParams : BizDataInfo() {
    /**
     * [receiverUid] 你要回复的人的UID
     */
    var receiverUid: String? = null
}
