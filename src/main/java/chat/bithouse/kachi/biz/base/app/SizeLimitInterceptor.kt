/*
 * A Coil interceptor that lets the request run first and then checks the decoded bitmap against
 * maxSizeMb. When the bitmap is over the limit, it reports a limit_image event through an
 * ARouter-provided service and throws instead of returning the result. Error results and
 * non-bitmap drawables pass through unchanged.
 */
package chat.bithouse.kachi.biz.base.app

import android.graphics.drawable.BitmapDrawable
import chat.bithouse.kachi.biz.base.jump.arouter.UpLoadDataCenterBuriedService
import chat.bithouse.kachi.biz.base.request.retrofit.vm.TrackParams
import coil.intercept.Interceptor
import coil.request.ImageResult
import coil.request.SuccessResult
import com.alibaba.android.arouter.launcher.ARouter

class SizeLimitInterceptor(
    private val maxSizeMb: Int
) : Interceptor {

    override suspend fun intercept(chain: Interceptor.Chain): ImageResult {
        val request = chain.request
        val result = chain.proceed(request)

        if (result is SuccessResult) {
            val drawable = result.drawable as? BitmapDrawable
            val bitmap = drawable?.bitmap
            // Whole-megabyte division floors the size. With maxSizeMb 10, an 11,000,000-byte
            // bitmap counts as 10 and passes, so only 11 MB or more triggers.
            if (bitmap != null && bitmap.byteCount / 1024 / 1024 > maxSizeMb) {

                ARouter.getInstance().let {
                    // navigation returns an untyped object, so the event is reported only if it is
                    // an UpLoadDataCenterBuriedService. The exception below is thrown either way.
                    it.build("/base/service/upload/data").navigation()
                }.let {
                    if (it is UpLoadDataCenterBuriedService) {

                        var track = TrackParams()
                        track.biz = "limit_image"
                        track.bizType = "limit_image_size"
                        track.data = request.data.toString()

                        it.uploadTrack(track)
                    }
                }

                // Thrown after the bitmap has already been decoded in full.
                throw ImageTooLargeException("Image exceeds ${maxSizeMb}MB limit")
            }
        }
        return result
    }

    class ImageTooLargeException(message: String) : Exception(message)
}
