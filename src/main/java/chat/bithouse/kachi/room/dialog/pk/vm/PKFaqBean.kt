/*
 * Payload for the PK FAQ config, holding two optional unit label strings that stay null unless
 * set.
 */
package chat.bithouse.kachi.room.dialog.pk.vm

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class PKFaqBean: BizDataInfo() {
    var unitOfCoin: String ?= null
    var unitOfPoint: String ?= null
}
