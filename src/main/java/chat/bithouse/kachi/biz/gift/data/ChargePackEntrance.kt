/*
 * Holds a charge-pack entrance's validity, description and icon, all nullable and unset by
 * default.
 */
package chat.bithouse.kachi.biz.gift.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class ChargePackEntrance : BizDataInfo() {
    var chargePackValid :Boolean ?=null
    var desc :String ?=null
    var icon :String ?=null
}
