/*
 * Holds another user's uid, an intimacy value, optional tip text and an optional map of
 * StringAttrs keyed by string. Every field has a default, so it can be built with no arguments.
 */
package chat.bithouse.kachi.biz.im.data

import android.os.Parcel
import android.os.Parcelable

import chat.bithouse.kachi.biz.base.data.StringAttrs

data class SocketIntimacy (
        var otherUid: String = "",
        var intimacy: Int = 0,
        var tips: String? = null,
        var tipsAttrs: Map<String, StringAttrs>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }
}
