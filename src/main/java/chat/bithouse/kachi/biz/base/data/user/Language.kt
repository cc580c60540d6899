/*
 * Same shape as BizLanguageInfo: a String-to-String map parcelled as one serializable HashMap,
 * with a CREATOR that rebuilds it.
 */
package chat.bithouse.kachi.biz.base.data.user

import android.os.Parcel
import android.os.Parcelable
import chat.bithouse.kachi.biz.base.data.BizDataInfo

//语言国际化
class Language() : BizDataInfo() {
    var languages:HashMap<String, String>? = null

    constructor(parcel: Parcel) : this() {
        // A null or non-HashMap value in the parcel leaves languages null through the safe cast.
        languages = parcel.readSerializable() as? HashMap<String, String>
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(languages)
    }

    companion object CREATOR : Parcelable.Creator<Language> {
        override fun createFromParcel(parcel: Parcel): Language = Language(parcel)

        override fun newArray(size: Int): Array<Language?> = arrayOfNulls(size)
    }
}
