/*
 * Retrofit endpoint that fetches the room interaction list, wrapped in BizInfo, as a suspending
 * GET request.
 */
package chat.bithouse.kachi.room.dialog.vm

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.room.manager.more.bean.RoomInteractiveBean
import retrofit2.http.GET

interface RoomInteractiveApi {
    @GET("/interaction/list")
    suspend fun getInteractionList(): BizInfo<List<RoomInteractiveBean>>
}
