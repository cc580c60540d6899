package chat.bithouse.kachi.room.manager.manage.vm

import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.room.manager.manage.bean.RoomManagerBean
import chat.bithouse.kachi.room.manager.manage.bean.RoomManagerSavePermissionBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 管理员权限 Retrofit Service
 */
interface RoomManagerApi {

    /**
     * 查询待编辑管理员权限
     * GET: /publicRoomV2/userPermission/adminUserPermissions
     */
    @GET("/publicRoomV2/userPermission/adminUserPermissions")
    suspend fun fetchAdminPermissions(
        @Query("roomId") roomId: String,
        @Query("liveId") liveId: String,
        @Query("uid") uid: String,
    ): BizInfo<RoomManagerBean>

    /**
     * 保存管理员权限修改
     * POST: /publicRoomV2/userPermission/saveUserPermissions
     */
    @POST("/publicRoomV2/userPermission/saveUserPermissions")
    suspend fun saveUserPermissions(
        @Body params: RoomManagerSavePermissionBean,
    ): BizInfo<Int>
}
