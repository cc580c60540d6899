/*
 * Holds the shared BaiShunConfig and starts the two game requests whose listeners carry on the
 * work. loadBaiShunConfig suspends until LoadBaiShunConfigListener resumes it, after that listener
 * fills baiShunConfig on success. openGameCenter fires the enter-game request and shows a loading
 * overlay for OpenGameCenterListener to clear.
 */
package chat.bithouse.kachi.manager

import android.content.Context

import androidx.fragment.app.FragmentManager

import chat.bithouse.kachi.biz.baseui.utils.CenterLoading
import chat.bithouse.kachi.manager.bean.BaiShunConfig
import chat.bithouse.kachi.room.create.request.RoomEnterGameRequest
import chat.bithouse.kachi.room.request.RoomBaiShunGameConfigRequest

import kotlinx.coroutines.suspendCancellableCoroutine

object GameManager {

    /**
     * Stays null until a config response carries data; errors do not reset it.
     */
    var baiShunConfig: BaiShunConfig? = null

    //加载配置
    suspend fun loadBaiShunConfig() {
        suspendCancellableCoroutine { continuation ->
            RoomBaiShunGameConfigRequest().also {
                it.listener = LoadBaiShunConfigListener(continuation)
            }.execute()
        }
    }

    //进入游戏中心
    fun openGameCenter(
        context: Context,
        fragmentManager: FragmentManager,
        jumpToCenter: Boolean? = false,
        roomId: String? = ""
    ) {
        RoomEnterGameRequest().also {
            it.listener = OpenGameCenterListener(jumpToCenter, roomId, context, fragmentManager)
        }.execute()
        // OpenGameCenterListener dismisses this loading once the answer or an error is in.
        CenterLoading.showOnTopActivity()
    }
}
