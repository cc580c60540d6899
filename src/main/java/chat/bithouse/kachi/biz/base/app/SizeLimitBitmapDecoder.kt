/*
 * A Coil decoder that never yields an image. It reads only the image header to get its dimensions
 * and estimates the ARGB bitmap memory. It throws ImageTooLargeException above 150 MB and
 * otherwise returns null. Its Factory creates one for every source result, with no format check.
 */
package chat.bithouse.kachi.biz.base.app

import android.graphics.BitmapFactory
import coil.ImageLoader
import coil.decode.Decoder
import coil.decode.ImageSource
import coil.fetch.SourceResult
import coil.request.Options
import okio.Path

class SizeLimitBitmapDecoder(
    private val imageSource: ImageSource,
    private val path: Path
) : Decoder {

    override suspend fun decode(): Nothing? {

        // With inJustDecodeBounds set, decodeStream fills only outWidth and outHeight and
        // allocates no pixels.
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        /*因为BitmapFactory.decodeStream()方法需要一个输入流对象作为参数，而imageSource.source().peek()返回的
        是一个Okio库中的BufferedSource对象。BufferedSource对象不是一个java.io.InputStream对象，所以无
        法直接将其传递给BitmapFactory.decodeStream()方法。
        .inputStream()方法将Okio库中的BufferedSource对象转换为了一个java.io.InputStream对象。这样
        就可以将转换后的输入流对象传递给BitmapFactory.decodeStream()方法了。*/
        imageSource.source().peek().use { source ->
            BitmapFactory.decodeStream(source.inputStream(),null, options)
        }

        // Reading through peek leaves the original source unconsumed. If the header cannot be
        // parsed, both sizes are -1, so bytes is 4 and nothing is thrown.
        val width = options.outWidth
        val height = options.outHeight
        // toLong avoids Int overflow. A 6000 x 6000 image gives 144,000,000 bytes, under the
        // 157,286,400 limit. A 10000 x 10000 image gives 400,000,000 bytes and throws.
        val bytes = width.toLong() * height * 4 // 4 bytes per pixel for ARGB
        if (bytes > 150 * 1024 * 1024) {       // 150 MB guard
            throw ImageTooLargeException(
                buildString {
                    append("data = ")
                    append(path)
                    append(" Image exceeds 150MB: ")
                    append(width)
                    append(" x ")
                    append(height)
                    append(", approx ")
                    // Integer division truncates, so 400,000,000 bytes prints as 381MB.
                    append(bytes / 1024 / 1024)
                    append("MB")
                }
            )
        }
        return null
    }

    class Factory : Decoder.Factory {
        override fun create(
            result: SourceResult,
            options: Options,
            imageLoader: ImageLoader
        ): Decoder {
            return SizeLimitBitmapDecoder(result.source, result.source.file())
        }
    }

    /**
     * A separate type from SizeLimitInterceptor.ImageTooLargeException, so a catch on one will not
     * match the other.
     */
    class ImageTooLargeException(message: String) : Exception(message)

}
