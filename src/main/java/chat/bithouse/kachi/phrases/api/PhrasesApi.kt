/*
 * Declares the Retrofit suspend endpoints for a user's greeting phrases: loading the config list,
 * deleting, updating a batch's basic info and submitting content for audit. Every call carries a
 * "host:message" header and returns its payload wrapped in BizInfo.
 */
package chat.bithouse.kachi.phrases.api

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.phrases.data.AuditGreetEditResult
import chat.bithouse.kachi.phrases.data.AuditGreetResult
import chat.bithouse.kachi.phrases.data.UserConfigList
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

interface PhrasesApi {

    @Headers("host:message")
    @POST("commonGreet/userConfigList")
    suspend fun userConfigList(): BizInfo<UserConfigList>

    @Headers("host:message")
    @POST("/commonGreet/delete")
    suspend fun deleteGreet(@Body param : JsonObject) : BizInfo<Any>

    /**
     * Sends only the user and batch identity and name, with no content; a null batchId or
     * batchName is left out of the form by Retrofit.
     */
    @Headers("host:message")
    @FormUrlEncoded
    @POST("commonGreet/updateBasicInfo")
    suspend fun updateBasicInfo(@Field("userid")userid: String,
                                @Field("batchId")batchId: String?,
                                @Field("batchName") batchName : String?
    ) : BizInfo<AuditGreetEditResult>

    /**
     * Any content field left null is dropped from the form, so one submit can carry just text,
     * image or audio; audioDuration goes with audio as a number.
     */
    @Headers("host:message")
    @FormUrlEncoded
    @POST("commonGreet/auditGreet")
    suspend fun auditGreet( @Field("userid") userid: String,
                            @Field("batchId") batchId: String?,
                            @Field("batchName") batchName : String?,
                            @Field("text") text: String?,
                            @Field("image")  image : String?,
                            @Field("audio")  audio: String?,
                            @Field("audioDuration") audioDuration : Int?
    ) : BizInfo<AuditGreetResult>
}
