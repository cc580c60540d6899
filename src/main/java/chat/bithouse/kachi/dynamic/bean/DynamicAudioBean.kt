/*
 * Carries a moment's audio clip, its url and length in seconds, and passes it between Android
 * components as a Parcelable through the CREATOR companion.
 */
package chat.bithouse.kachi.dynamic.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import chat.bithouse.kachi.biz.base.data.BizDataInfo

/**
 * 动态的音频
 * */
@Keep
@Suppress("CanBeParameter")
class DynamicAudioBean : BizDataInfo {

    var url: String? = ""
    var second: Long = 0

    constructor() : super()

    /**
     * Reads url and then second, so this order must match the two writes in writeToParcel.
     */
    constructor(parcel: Parcel) : this() {
        url = parcel.readString()
        second = parcel.readLong()
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The base class writes its own data first, and url and second follow it.
        super.writeToParcel(parcel, flags)
        parcel.writeString(url)
        parcel.writeLong(second)
    }

    companion object CREATOR : Parcelable.Creator<DynamicAudioBean> {
        override fun createFromParcel(parcel: Parcel): DynamicAudioBean {
            return DynamicAudioBean(parcel)
        }

        override fun newArray(size: Int): Array<DynamicAudioBean?> {
            return arrayOfNulls(size)
        }
    }

}
