/*
 * Holds game-center settings: an integer flag, page URLs and an icon address, each with a default,
 * declared as a Parcelable data class.
 */
package chat.bithouse.kachi.biz.base.data

import android.os.Parcel
import android.os.Parcelable

/**
 * 游戏中心信息
 *
 */
data class GameCenterInfo(
    var canGame: Int = 0,
    var gameCenterUrl: String? = "",
    var gameCenterIcon: String? = "",
    var gameCenterUrlFull: String? = ""
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // 不写出任何字段
    }
}
