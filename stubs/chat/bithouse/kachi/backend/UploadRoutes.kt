/*
 * Part of the stand-in for the app's servers (see Backend): uploads. oss/getAuthInfo(4Private) hand out
 * temporary STS credentials (BizOssAuthInfo), and the Aliyun OSS bucket hosts (*.aliyuncs.com, reached
 * through the same proxy) take the SDK's object requests as OSS answers them (status, ETag, XML; not the
 * app's envelope): PutObject and the multipart upload, signed with a key this stand-in issued, and
 * GetObject by a download address the servers signed (signedUrl). The pictures the app loads: uploads at their public
 * address, and a placeholder for the images the stand-in names (picture).
 */
package chat.bithouse.kachi.backend

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap

object UploadRoutes {
    /** Security token of each issued AccessKeyId; Aliyun's, so they outlive [reset] as they outlive the app. */
    private val keys = ConcurrentHashMap<String, String>()
    /** The bytes of each uploaded object, by object key (the bucket's path, e.g. "img/1234.jpg"). */
    val objects = ConcurrentHashMap<String, ByteArray>()
    /** The parts of each open multipart upload, by upload id, then part number. */
    private val uploads = ConcurrentHashMap<String, ConcurrentSkipListMap<Int, ByteArray>>()

    fun reset() {
        objects.clear(); uploads.clear()
    }

    /** STS credentials for one hour, in the BizOssAuthInfo shape. */
    private fun credentials(call: Call): Map<String, String> {
        call.user()
        val id = "STS." + UUID.randomUUID().toString().replace("-", "")
        val token = UUID.randomUUID().toString()
        keys[id] = token
        val expiry = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(Date(System.currentTimeMillis() + 3600_000))
        return mapOf("AccessKeyId" to id, "AccessKeySecret" to UUID.randomUUID().toString(), "SecurityToken" to token, "Expiration" to expiry)
    }

    fun install(b: Backend) {
        b.route("oss/getAuthInfo") { credentials(it) }
        b.route("oss/getAuthInfo4Private") { credentials(it) }
    }

    private fun xml(status: Int, body: String) = MockResponse().setResponseCode(status).setHeader("Content-Type", "application/xml")
        .setHeader("x-oss-request-id", UUID.randomUUID().toString()).setBody("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n$body")

    private fun error(status: Int, code: String, message: String) = xml(status, "<Error><Code>$code</Code><Message>$message</Message></Error>")

    private fun etag(bytes: ByteArray) = "\"" + MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02X".format(it) } + "\""

    private fun stored(bytes: ByteArray) = MockResponse().setHeader("ETag", etag(bytes)).setHeader("x-oss-request-id", UUID.randomUUID().toString())

    /** The private bucket's address of [key] for one hour, signed the way a server hands one out: an issued key and its token. */
    fun signedUrl(key: String): String {
        val id = "STS." + UUID.randomUUID().toString().replace("-", "")
        val token = UUID.randomUUID().toString().also { keys[id] = it }
        return "https://private-globalcdnstorage.oss-ap-southeast-1.aliyuncs.com/$key?Expires=${System.currentTimeMillis() / 1000 + 3600}" +
            "&OSSAccessKeyId=$id&security-token=$token"
    }

    /** The stand-in's own pictures: one plain grey square (PNG). */
    private val placeholder: ByteArray by lazy {
        val image = java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB)
        image.setRGB(0, 0, 64, 64, IntArray(64 * 64) { 0xBDBDBD }, 0, 64)
        java.io.ByteArrayOutputStream().also { javax.imageio.ImageIO.write(image, "png", it) }.toByteArray()
    }

    /**
     * A picture the app loads: an upload at the address the app gives it (https://static.example/<key>, OssUploadManager) is
     * served its bytes, an image the stand-in names on cdn.example (room backgrounds, random avatars, emoji) the placeholder;
     * null for other hosts.
     */
    fun picture(r: RecordedRequest): MockResponse? {
        val key = r.requestUrl!!.encodedPath.trim('/').let { java.net.URLDecoder.decode(it, "UTF-8") }
        val bytes = when (r.getHeader("Host")) {
            "static.example" -> objects[key]
            "cdn.example" -> placeholder.takeIf { key.substringAfterLast('.') in setOf("png", "jpg", "jpeg", "gif", "webp") }
            else -> return null
        }
        return bytes?.let { MockResponse().setBody(okio.Buffer().write(it)) } ?: MockResponse().setResponseCode(404)
    }

    /** One request to a bucket host: the key of the signature ("OSS id:sig", or a signed address's) must be issued and sent with its token. */
    fun oss(r: RecordedRequest): MockResponse {
        val url = r.requestUrl!!
        val key = url.encodedPath.trim('/').let { java.net.URLDecoder.decode(it, "UTF-8") }
        if (r.method == "GET") {
            val id = url.queryParameter("OSSAccessKeyId")
            if (id == null || keys[id] != url.queryParameter("security-token") || (url.queryParameter("Expires")?.toLongOrNull() ?: 0) < System.currentTimeMillis() / 1000)
                return error(403, "AccessDenied", "Request has expired or its signature is not valid.")
            return objects[key]?.let { MockResponse().setHeader("ETag", etag(it)).setBody(okio.Buffer().write(it)) }
                ?: error(404, "NoSuchKey", "The specified key does not exist.")
        }
        val id = r.getHeader("Authorization")?.removePrefix("OSS ")?.substringBefore(':')
        if (id == null || keys[id] == null) return error(403, "InvalidAccessKeyId", "The OSS Access Key Id you provided does not exist in our records.")
        if (keys[id] != r.getHeader("x-oss-security-token")) return error(403, "InvalidSecurityToken", "The security token you provided is invalid.")
        val uploadId = url.queryParameter("uploadId")
        val bytes = r.body.readByteArray()
        return when {
            r.method == "POST" && url.queryParameterNames.contains("uploads") -> UUID.randomUUID().toString().replace("-", "").let {
                uploads[it] = ConcurrentSkipListMap()
                xml(200, "<InitiateMultipartUploadResult><Key>$key</Key><UploadId>$it</UploadId></InitiateMultipartUploadResult>")
            }
            uploadId != null && uploads[uploadId] == null -> error(404, "NoSuchUpload", "The specified upload does not exist.")
            r.method == "PUT" && uploadId != null -> stored(bytes).also { uploads[uploadId]!![url.queryParameter("partNumber")!!.toInt()] = bytes }
            r.method == "POST" && uploadId != null -> uploads.remove(uploadId)!!.values.fold(ByteArray(0)) { a, p -> a + p }.let {
                objects[key] = it
                xml(200, "<CompleteMultipartUploadResult><Key>$key</Key><ETag>${etag(it)}</ETag></CompleteMultipartUploadResult>")
            }
            r.method == "DELETE" && uploadId != null -> MockResponse().setResponseCode(204).also { uploads.remove(uploadId) }
            r.method == "PUT" -> stored(bytes).also { objects[key] = bytes }
            else -> error(405, "MethodNotAllowed", "The specified method is not allowed against this resource.")
        }
    }
}
