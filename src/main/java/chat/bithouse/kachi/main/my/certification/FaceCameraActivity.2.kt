package chat.bithouse.kachi.main.my.certification

import java.io.File
import java.io.FileInputStream
import java.security.MessageDigest
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun calcMd5(file: File): String = withContext(Dispatchers.IO) {
    val md = MessageDigest.getInstance("MD5")
    FileInputStream(file).use { fis ->
        val buf = ByteArray(8192)
        var len: Int
        while (fis.read(buf).also { len = it } != -1) {
            md.update(buf, 0, len)
        }
    }
    // Each byte becomes two lowercase hex digits, so the result is always 32 characters. Locale.US
    // keeps the digits ASCII.
    md.digest().joinToString("") { byte -> String.format(Locale.US, "%02x", byte) }
}
