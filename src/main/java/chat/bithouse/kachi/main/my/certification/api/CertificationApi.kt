/*
 * Declares the Retrofit suspend calls that drive user certification: reading service configuration
 * and progress, submitting gender, avatar and face data for server checks, and resetting or
 * cancelling the process. Each call's response is parsed into a BizInfo wrapping its typed
 * payload, and every method sends the same host: passport header. The JsonObject-bodied calls send
 * whatever keys the caller puts into the object, serialized as the JSON request body, so the field
 * names are set by the caller.
 */
package chat.bithouse.kachi.main.my.certification.api

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.main.my.certification.data.AuditCheckResult
import chat.bithouse.kachi.main.my.certification.data.AuditConfigBean
import chat.bithouse.kachi.main.my.certification.data.AuthProgress
import chat.bithouse.kachi.main.my.certification.data.AuthResultBean
import chat.bithouse.kachi.main.my.certification.data.GenderAuthProgress
import chat.bithouse.kachi.main.my.certification.data.GenderAuthResult
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * updateAvatar is the only form-encoded call and the only one with a relative path, so Retrofit
 * appends profile/updateAvatar to the base URL's path. The leading-slash /userAuth paths instead
 * resolve from the host root and drop any base path. resetProgress and userCancelAuth declare
 * BizInfo<Any?>, so callers get no typed payload from them.
 */
interface CertificationApi {

    /**
     * 更新头像
     */
    @FormUrlEncoded
    @Headers("host:passport")
    @POST("profile/updateAvatar")
    suspend fun updateAvatar(@Field("avatar") avatar: String, @Field("source") source: Int): BizInfo<AuthResultBean>

    /**
     * 获取认证服务版本
     * GET /userAuth/getAuthServiceVersion
     */
    @GET("/userAuth/getAuthServiceVersion")
    @Headers("host:passport")
    suspend fun getAuthServiceVersion(): BizInfo<AuditConfigBean>

    /**
     * 获取认证初始化配置
     * GET /userAuth/getAuthInitConfig
     */
    @GET("/userAuth/getAuthInitConfig")
    @Headers("host:passport")
    suspend fun getAuthInitConfig(): BizInfo<AuditConfigBean>

    // 认证进度查询
    @GET("/userAuth/getProgress")
    @Headers("host:passport")
    suspend fun getProgress(): BizInfo<AuthProgress>

    // 性别认证
    @Headers("host:passport")
    @POST("/userAuth/genderAuth")
    suspend fun genderAuth(@Body params: JsonObject): BizInfo<GenderAuthResult>

    // 头像检查
    @Headers("host:passport")
    @POST("/userAuth/avatarCheck")
    suspend fun avatarCheck(@Body params: JsonObject): BizInfo<AuditCheckResult>

    // 性别认证进度查询
    @GET("/userAuth/getGenderProgress")
    @Headers("host:passport")
    suspend fun getGenderProgress(): BizInfo<GenderAuthProgress>

    // 重置认证进度
    @Headers("host:passport")
    @POST("/userAuth/resetProgress")
    suspend fun resetProgress(): BizInfo<Any?>

    // 用户取消认证
    @Headers("host:passport")
    @POST("/userAuth/userCancelAuth")
    suspend fun userCancelAuth(): BizInfo<Any?>

    // 人脸图片检查
    @Headers("host:passport")
    @POST("/userAuth/faceImgCheck")
    suspend fun faceImgCheck(@Body params: JsonObject): BizInfo<AuditCheckResult>

    // 人脸比对
    @Headers("host:passport")
    @POST("/userAuth/compare")
    suspend fun compare(@Body params: JsonObject): BizInfo<AuditCheckResult>

}
