/*
 * Row model for the quantity picker, holding a count that defaults to 1 and a flag for whether it
 * is the chosen row.
 */
package chat.bithouse.kachi.biz.gift.adapter

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class GiftSelectNumBean : BizDataInfo() {
    var num = 1
    var isSelect = false
}
