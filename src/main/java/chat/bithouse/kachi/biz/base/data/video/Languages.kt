/*
 * Carries an optional string-to-string map through an Android Parcel as one serialized value,
 * which writeToParcel writes and the Parcel constructor reads back.
 */
package chat.bithouse.kachi.biz.base.data.video

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

import chat.bithouse.kachi.biz.base.data.BizDataInfo

@Keep
class Languages() : BizDataInfo() {
    var languages: HashMap<String, String>? = null
    @JvmName("languagesValue") fun getLanguages(): HashMap<String, String>? = languages

    constructor(parcel: Parcel) : this() {
        // Anything that is not a HashMap, including null, gives null; the types of the entries are
        // not checked.
        languages = parcel.readSerializable().let {
            if (it is HashMap<*, *>) {
                it as? HashMap<String, String>
            } else null
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(languages)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Languages> {
        override fun createFromParcel(parcel: Parcel): Languages = Languages(parcel)

        override fun newArray(size: Int): Array<Languages?> = arrayOfNulls(size)
    }

}
