/*
 * Retrofit endpoint for paged received-transfer records, returning the raw body because the caller
 * decrypts it before parsing.
 */
package chat.bithouse.kachi.main.my.wallet.vm

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface DiamondBillingApi {

    @Headers("host:payment")
    @GET("/withdraw/receiveTransferRecords")
    suspend fun fetchReceiveTransferRecords(
        @Query("offset") offset: Int,
        @Query("num") num: Int,
    ): ResponseBody
}
