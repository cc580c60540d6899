/*
 * Holds the per-user prices for private messages, video calls and voice calls, each defaulting to
 * 0, and implements Parcelable.
 */
package chat.bithouse.kachi.my.model

import android.os.Parcel
import android.os.Parcelable

data class UserChatPriceBean(var privateMsgPrice:Int = 0,
                             var videoCallPrice:Int = 0,
                             var voiceCallPrice:Int = 0
) : Parcelable {

    /**
     * Returns 0, which declares no file descriptors among the parcelled contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nothing is written to the parcel
    override fun writeToParcel(dest: Parcel, flags: Int) {
    }
}
