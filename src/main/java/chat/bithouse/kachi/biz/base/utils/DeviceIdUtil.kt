/*
 * Derives a device identifier: ANDROID_ID and the build serial, each followed by "|", form the
 * input, or the hardware UUID alone when both are empty. The input is SHA-1 hashed to 40 lowercase
 * hex characters. If the input is empty or hashing yields nothing, a random UUID without dashes is
 * returned instead, so that result differs on every call; any other exception gives "".
 */
package chat.bithouse.kachi.biz.base.utils

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.Locale
import java.util.UUID

/**
 * 设备 id
 */
object DeviceIdUtil {
    /**
     * 获取设备 id
     */
    @JvmStatic
    fun getDeviceId(context: Context): String {
        try {
            val deviceIdBuilder = StringBuilder()
            // getString may return null, so the elvis turns both null and a thrown exception into
            // an empty string.
            var androidId: String = try {
                Settings.Secure.getString(
                    context.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
            } catch (_: Exception) {
                ""
            } ?: ""
            var serial: String = try {
                Build.SERIAL
            } catch (_: Exception) {
                ""
            } ?: ""
            var uuid: String = buildHardwareUuid().replace("-", "")
            if (androidId.isNotEmpty()) {
                deviceIdBuilder.append(androidId).append("|")
            }
            if (serial.isNotEmpty()) {
                deviceIdBuilder.append(serial).append("|")
            }
            if (!TextUtils.isEmpty(uuid)) {
                // The UUID is used only when neither ANDROID_ID nor serial was found.
                if (deviceIdBuilder.isEmpty()) {
                    deviceIdBuilder.append(uuid)
                }
            }
            var deviceId = ""
            if (deviceIdBuilder.isNotEmpty()) {
                try {
                    val hashKey = sha1Bytes(
                        deviceIdBuilder.toString()
                    )
                    val result = StringBuilder()
                    for (byte in hashKey) {
                        // Masking with 0xFF undoes sign extension, so byte -1 gives "ff", and
                        // single-digit values are padded, so 0x0a gives "0a".
                        var hex = Integer.toHexString(0xFF and byte.toInt())
                        if (hex.length == 1) {
                            result.append("0")
                        }
                        result.append(hex)
                    }
                    deviceId = result.toString().lowercase(Locale.CHINA)
                } catch (ignored: Exception) {
                }
            }
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = UUID.randomUUID().toString().replace("-", "")
            }
            return deviceId
        } catch (_: Exception) {
            return ""
        }
    }

    /**
     * 获取设备信息中的 uuid
     */
    private fun buildHardwareUuid(): String {
        try {
            // Each length modulo 10 adds one digit to the fixed prefix, e.g. a six-character BRAND
            // adds "6"; this string's hashCode and the serial's hashCode become the UUID's two
            // halves.
            val dev = "3883756" +
                    Build.BOARD.length % 10 +
                    Build.BRAND.length % 10 +
                    Build.DEVICE.length % 10 +
                    Build.HARDWARE.length % 10 +
                    Build.ID.length % 10 +
                    Build.MODEL.length % 10 +
                    Build.PRODUCT.length % 10 +
                    Build.SERIAL.length % 10

            return UUID(dev.hashCode().toLong(), Build.SERIAL.hashCode().toLong())
                .toString()
        } catch (_: Exception) {
            return ""
        }
    }

    /**
     * SHA1 摘要
     */
    private fun sha1Bytes(msg: String): ByteArray {
        try {
            val digest = MessageDigest.getInstance("SHA1")
            digest.reset()
            return digest.digest(msg.toByteArray(charset("UTF-8")))
        } catch (_: Exception) {
            // An empty array here makes getDeviceId fall back to a random UUID.
            return "".toByteArray(charset("UTF-8"))
        }
    }
}
