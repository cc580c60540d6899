/*
 * Holds per-user cost settings and copies them field by field through an Android Parcel. The
 * Parcel constructor reads nine values in exactly the order writeToParcel writes them, with both
 * tips nested as Languages Parcelables, so a field added or moved must change both places
 * together.
 */
package chat.bithouse.kachi.biz.base.data.video

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

import chat.bithouse.kachi.biz.base.data.BizDataInfo

@Keep
class UserCostBean() : BizDataInfo() {
    /**
     * 货币类型
     * 29 - 蓝钻
     */
    var currency = 0

    /** 费率 */
    var cost = 0

    /** 费率单位 */
    var unit = ""

    /** 免费时长 */
    var freeCost = 0

    /** 显示收益的最低时长 */
    var showIncomeOfMinDuration = 0

    /** 余额不足提示语 */
    var amountTip: Languages? = null

    /** 加时消耗提示语 */
    var invitationTip: Languages? = null

    /** 允许挂断的倒计时 */
    var allowHangupCountdown = 0

    /**  1 - 随机匹配
     */
    var isMatchCall = 0


    constructor(parcel: Parcel) : this() {
        currency = parcel.readInt()
        cost = parcel.readInt()
        // A null unit read back becomes an empty string, which keeps the field non-null.
        unit = parcel.readString() ?: ""
        freeCost = parcel.readInt()
        showIncomeOfMinDuration = parcel.readInt()
        // A tip written as null is read back as null, and a present tip is rebuilt through
        // Languages.CREATOR.
        amountTip = parcel.readParcelable(Languages::class.java.classLoader)
        invitationTip = parcel.readParcelable(Languages::class.java.classLoader)
        allowHangupCountdown = parcel.readInt()
        isMatchCall = parcel.readInt()
    }

    /**
     * Only the value 1 gives true; 0 or any other value gives false.
     */
    fun checkIsMatchCall(): Boolean = isMatchCall == 1

    override fun describeContents(): Int = 0
    fun isBlueDiamond() = currency == 29

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(currency)
        parcel.writeInt(cost)
        parcel.writeString(unit)
        parcel.writeInt(freeCost)
        parcel.writeInt(showIncomeOfMinDuration)
        parcel.writeParcelable(amountTip, flags)
        parcel.writeParcelable(invitationTip, flags)
        parcel.writeInt(allowHangupCountdown)
        parcel.writeInt(isMatchCall)
    }

    companion object CREATOR : Parcelable.Creator<UserCostBean> {
        override fun createFromParcel(parcel: Parcel): UserCostBean = UserCostBean(parcel)

        override fun newArray(size: Int): Array<UserCostBean?> = arrayOfNulls(size)
    }

}
