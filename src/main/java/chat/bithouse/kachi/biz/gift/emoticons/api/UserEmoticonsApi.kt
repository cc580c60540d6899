/*
 * Declares a Retrofit suspend call that posts a form-encoded toUid and content to
 * chat/sendPrivateEmoji.
 */
package chat.bithouse.kachi.biz.gift.emoticons.api

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.gift.emoticons.data.EmojiSourceData
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

interface UserEmoticonsApi {
    @FormUrlEncoded
    @POST("chat/sendPrivateEmoji")
    @Headers("host:message")
    suspend fun sendPrivateEmoji(
            @Field("toUid") toUid: String,
            @Field("content") content: String,
    ): BizInfo<EmojiSourceData>
}
