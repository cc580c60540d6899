/*
 * Seat list item: a nullable seat number and a mutable selection flag.
 */
package chat.bithouse.kachi.room.dialog.invite

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class InviteSpeakBean : BizDataInfo() {
    var seat: Int? = null
    var isSelect = false
}
