/*
 * Holds share content, with a type of "url" and empty strings as defaults.
 */
package chat.bithouse.kachi.share

import android.os.Parcel
import android.os.Parcelable

data class ShareBean(
    var shareType: String? = "url",
    var content: String? = "",
    var url: String? = "",
    var imageUrl: String? = ""
) : Parcelable {
    /**
     * Joins content and url with a space and a newline: content "hi" and url "u" give "hi \nu". A
     * null field appears as "null".
     */
    val shareText: String
        get() = "$content \n$url"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // nothing is written to the parcel
    }
}
