/*
 * Declares one GET that takes an absolute URL per call; @Streaming leaves the body unbuffered for
 * reading.
 */
package chat.bithouse.kachi.biz.base.request.retrofit.file

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Streaming
import retrofit2.http.Url

interface FileService {

    @Streaming
    @Headers("Connection:keep-alive")
    @GET
    suspend fun downloadStream(@Url url: String): ResponseBody

}
