/*
 * Holds a String-to-String map named languages and passes it through a Parcel as a single
 * serializable HashMap, with CREATOR rebuilding it.
 */
package chat.bithouse.kachi.biz.base.data.user

import android.os.Parcel
import android.os.Parcelable
import chat.bithouse.kachi.biz.base.data.BizDataInfo

class BizLanguageInfo(): BizDataInfo() {
    var languages:HashMap<String, String>? = null

    constructor(parcel: Parcel) : this() {
        // The safe cast yields null when the parcel holds null or something other than a HashMap.
        // The entry types are not checked.
        languages = parcel.readSerializable() as? HashMap<String, String>
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(languages)
    }

    companion object CREATOR : Parcelable.Creator<BizLanguageInfo> {
        override fun createFromParcel(parcel: Parcel): BizLanguageInfo = BizLanguageInfo(parcel)

        override fun newArray(size: Int): Array<BizLanguageInfo?> = arrayOfNulls(size)
    }
}
