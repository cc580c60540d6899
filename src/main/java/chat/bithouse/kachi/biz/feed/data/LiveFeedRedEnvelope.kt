/*
 * Parcelable flags for a live feed's red-envelope moment. isInHeat and isInRedBag are true only
 * when their field equals exactly 1.
 */
package chat.bithouse.kachi.biz.feed.data

import android.os.Parcel
import android.os.Parcelable
import chat.bithouse.kachi.biz.base.data.BizDataInfo

class LiveFeedRedEnvelope(): BizDataInfo() {
    var heat: Int = 0 //0：不在红包时刻，1：红包时刻
    var user: Int = 0 //0:红包时刻没参与红包雨，1：红包时刻参与红包雨

    /**
     * Fields are read in the same order writeToParcel writes them, heat and then user. Changing
     * one order without the other swaps the values.
     */
    constructor(parcel: Parcel) : this() {
        heat = parcel.readInt()
        user = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(heat)
        parcel.writeInt(user)
    }

    fun isInHeat(): Boolean = heat == 1
    fun isInRedBag(): Boolean = user == 1

    companion object CREATOR : Parcelable.Creator<LiveFeedRedEnvelope> {
        override fun createFromParcel(parcel: Parcel): LiveFeedRedEnvelope = LiveFeedRedEnvelope(parcel)

        override fun newArray(size: Int): Array<LiveFeedRedEnvelope?> = arrayOfNulls(size)
    }
}
