/*
 * Routes URIs through GlobalDispatchManager, holding game and ferris wheel routes behind a
 * recharge check. checkRecharge runs on the main thread and shows a loading dialog while
 * enterGameCheckApi turns the callback-based RoomEnterGameRequest into a suspend call. It then
 * either runs the caller's continuation or opens a ChargeDialog. For game routes, the continuation
 * launches an enterGame report on IO and dispatches the route right away without waiting for that
 * report.
 */
package chat.bithouse.kachi.router

import android.content.Context
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.dispatch.GlobalDispatchManager
import chat.bithouse.kachi.payment.ui.ChargeDialog
import chat.bithouse.kachi.room.create.bean.RoomEnterGameBean
import chat.bithouse.kachi.room.create.request.RoomEnterGameRequest
import chat.bithouse.kachi.router.vm.DispatchApi
import chat.bithouse.kachi.service.DispatchBuriedService
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.JsonObject
import com.galbedex.widget.RLoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resumeWithException

class DispatchBuriedServiceImpl : DispatchBuriedService {

    override fun init(context: Context) {
    }

    override fun trackDispatch(uri: String) {
        // 跳转游戏，进行充值拦截检查
        val isGame = uri.contains("app://app.example/goto/game")
        val isFerrisWheel = uri.contains("app://app.example/goto/ferris_wheel")

        if (isGame) {
            checkRecharge {
                // 上报 enterGame
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        // The game ids sit in a nested URI: the outer query parameter fullgameurl
                        // holds a second URI, and its cp_id and game_id are copied into the report
                        // body.
                        val uriObj = Uri.parse(uri) ?: return@launch
                        val fullGameUrl = uriObj.getQueryParameter("fullgameurl")
                        val fullGameUri = Uri.parse(fullGameUrl) ?: return@launch

                        val cpId = fullGameUri.getQueryParameter("cp_id")
                        val gameId = fullGameUri.getQueryParameter("game_id")

                        val params = JsonObject().apply {
                            addProperty("cpId", cpId)
                            addProperty("gameId", gameId)
                        }

                        val api =
                            RetrofitClient.getInstance().getRetrofit().create(DispatchApi::class.java)
                        api.reportEnterGame(params)
                    } catch (e: Exception) {
                        // 忽略上报失败
                    }
                }
                // 继续路由
                GlobalDispatchManager.dispatchUri(null, uri)
            }
        } else if (isFerrisWheel) {
            checkRecharge {
                GlobalDispatchManager.dispatchUri(null, uri)
            }
        } else {
            // 其他路由直接执行
            GlobalDispatchManager.dispatchUri(null, uri)
        }
    }

    private fun checkRecharge(callback: () -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // Without a FragmentActivity on top, nothing is shown and the route is dropped,
                // because the charge dialog needs its fragment manager.
                val activity = ActivityUtils.getTopActivity() as? FragmentActivity ?: return@launch
                RLoadingDialog.show(activity, true)
                // The finally closes the loading dialog whether the request succeeds or throws,
                // before any callback or charge dialog runs.
                val result = try {
                    enterGameCheckApi()
                } finally {
                    RLoadingDialog.cancel()
                }

                // A null response does nothing. Only hasOnceRecharge equal to 1 continues the
                // route, and any other value, such as 0, opens ChargeDialog instead.
                if (result != null) {
                    if (result.hasOnceRecharge == 1) {
                        callback.invoke()
                    } else {
                        ChargeDialog().also { dialog ->
                            dialog.businessType = 5
                            dialog.commitFragment(activity.supportFragmentManager, null)
                        }
                    }
                }
            } catch (e: Exception) {
                // 检查失败时不继续路由
            }
        }
    }

    /**
     * Suspends until the request listener fires: onData resumes with the data cast to
     * RoomEnterGameBean, and onError resumes with an IllegalStateException carrying the server
     * message, which the catch in checkRecharge absorbs.
     */
    private suspend fun CoroutineScope.enterGameCheckApi(): RoomEnterGameBean? =
        withContext(coroutineContext) {
            suspendCancellableCoroutine { cont ->
                RoomEnterGameRequest().apply {
                    listener = object : SimpleModelRequestListener<RoomEnterGameBean?>() {
                        override fun onError(httpCode: Int, message: String?, o: BizInfo<*>) {
                            cont.resumeWithException(IllegalStateException(message))
                        }

                        override fun onData(o: BizInfo<*>) {
                            cont.resumeWith(Result.success(o.data as RoomEnterGameBean?))
                        }
                    }
                    execute()
                }
            }
        }
}
