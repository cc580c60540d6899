// Stand-in for the private request-signing library com.huajiao.utils (Security, ExtraInfo), which ships native
// code a JVM cannot load: the guid is the MD5 hex of the request's fields and the key.
package com.huajiao.utils

import android.content.Context
import java.security.MessageDigest

/** The request fields the guid is computed from. */
class ExtraInfo {
    @JvmField var userid = ""
    @JvmField var deviceId = ""
    @JvmField var network = ""
    @JvmField var version = ""
    @JvmField var rand = ""
    @JvmField var time = ""
}

object Security {
    @JvmStatic
    fun init(context: Context, info: ExtraInfo, key: String): String {
        val text = listOf(info.userid, info.deviceId, info.network, info.version, info.rand, info.time, key).joinToString("|")
        return MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
