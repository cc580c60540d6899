/*
 * Holds one gift-play event: the sender, receiver, gift, receiver count and public room marker.
 * Three private flags are exposed only through explicit getters and setters. They start with
 * repeat on, the blind emoticon animation off and a gift count of 1. isPublic_room_type checks the
 * room marker against PUBLIC_ROOM.
 */
package chat.bithouse.kachi.biz.gift.data

import android.text.TextUtils
import chat.bithouse.kachi.biz.base.data.BizDataInfo

class BizGiftPlayInfo: BizDataInfo() {
    //赠送者
    @JvmField
    var mAuthorBean: BizGiftPlayerInfo? = null

    //接收者
    @JvmField
    var mReceiver: BizGiftPlayerInfo? = null

    //礼物
    @JvmField
    var mGiftBean: BizGiftInfo? = null

    //接收者数量
    @JvmField
    var mReceiverSize = 0

    //公共房间标记位
    @JvmField
    var public_room_type: String? = null

    /**
     * Starts true, so an event repeats unless a caller turns it off.
     */
    private var needRepeat:Boolean = true
    private var showBlindEmoticonAnim: Boolean = false
    private var giftNum: Int = 1  //礼物数量

    fun getGiftNum(): Int {
        return giftNum
    }

    fun setGiftNum(giftNum: Int) {
        this.giftNum = giftNum
    }

    fun getNeedRepeat(): Boolean {
        return needRepeat
    }

    fun setNeedRepeat(needRepeat: Boolean) {
        this.needRepeat = needRepeat
    }

    fun getShowBlindEmoticonAnim(): Boolean {
        return showBlindEmoticonAnim
    }

    fun setShowBlindEmoticonAnim(showBlindEmoticonAnim: Boolean) {
        this.showBlindEmoticonAnim = showBlindEmoticonAnim
    }

    /**
     * Leaves out giftNum and needRepeat.
     */
    override fun toString() =
        "BizGiftPlayInfo(mAuthorBean=$mAuthorBean, mReceiver=$mReceiver, mGiftBean=$mGiftBean, " +
                "mReceiverSize=$mReceiverSize, public_room_type=$public_room_type, " +
                "showBlindEmoticonAnim=$showBlindEmoticonAnim)"

    companion object{
        const val PUBLIC_ROOM = "public_room"

        @JvmStatic
        fun isPublic_room_type(type:String?):Boolean {
            // Null or empty types give false; otherwise the type must equal "public_room" exactly.
            return  (!TextUtils.isEmpty(type) && TextUtils.equals(PUBLIC_ROOM, type))
        }
    }
}
