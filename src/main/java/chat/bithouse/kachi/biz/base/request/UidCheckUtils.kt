/*
 * Resolves the user id used in requests. It tries three sources in order: the receiver, the stored
 * "uid" preference, and a persisted visitor id generated from the device id.
 */
package chat.bithouse.kachi.biz.base.request

import android.text.TextUtils
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.lib.log.Zlog
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import java.util.zip.CRC32

fun String?.checkUserId(requestUid: String): String {
    Zlog.write("UID", "checkUserId 0------->local uid = $this ---->memory = ${BizUtils.uid}")
    // Any receiver of two or more characters is returned as is, and the other sources are not
    // read.
    if (!this.isNullOrEmpty() && this.length >= 2) return this!!
    Zlog.write("UID", "checkUserId ------->uid = $this")

    val localUid = PreferenceHelper.getString("uid", "")
    Zlog.write("UID", "checkUserId 2------->local uid = $localUid")
    BizUtils.loadUserInfo()
    if (localUid.isNullOrEmpty()) {
        var youkeuid = PreferenceHelper.getString("youkeuid", "")
        Zlog.write("UID", "getYoukeUid ------->本地随机ID = $youkeuid")
        if (youkeuid.isNullOrEmpty()) {
            val deviceId = BizUtils.getDeviceId()
            // Time modulo 10^8 gives at most 8 digits, and the CRC32 of the device id at most 10;
            // for example 12345678 and 305419896 join to 17 characters, so one "0" is appended to
            // reach 18.
            val time = System.currentTimeMillis() % 100000000L
            val crC32 = CRC32()
            crC32.update(deviceId.toByteArray())
            val value = crC32.value
            youkeuid = "$time$value"
            youkeuid = if (youkeuid.length > 18) { //有可能超过18位
                youkeuid.substring(0, 18)
            } else if (youkeuid.length < 18) { //小于18位
                val yw = 18 - youkeuid.length
                for (i in 0 until yw) {
                    youkeuid += "0"
                }
                youkeuid
            } else {
                youkeuid
            }
            // Storing the id means later calls read it back instead of generating a new one.
            if (!youkeuid.isNullOrEmpty()) {
                PreferenceHelper.putString("youkeuid", youkeuid)
            }
        }
        return youkeuid
    }
    // A stored uid is returned even when it is shorter than two characters.
    return localUid
}

/**
 * Alias that returns exactly what checkUserId returns.
 */
fun String?.checkUid(requestUid: String): String = checkUserId(requestUid)

/**
 * Alias that returns exactly what checkUserId returns.
 */
fun String?.resolveUserId(requestUid: String): String = checkUserId(requestUid)
