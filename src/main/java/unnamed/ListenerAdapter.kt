/*
 * Handles three callbacks in one class: a multi-permission request result, a click on a floating
 * toast, and a banner page click. Each callback casts the untyped first and second fields to the
 * types it needs, so the instance must be built with the pair that matches the callback it serves.
 * If the pair is wrong, the ClassCastException only appears when the callback fires.
 */
package unnamed

import android.app.Activity
import android.os.Build
import android.view.View

import androidx.activity.result.ActivityResultCallback

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.JumpUtils.H5Inner
import chat.bithouse.kachi.biz.base.utils.JumpUtils.SubscriptH5Inner
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.lib.utils.ThreadUtils
import chat.bithouse.kachi.manager.GameManager
import chat.bithouse.kachi.room.manager.RoomFloatManager
import chat.bithouse.kachi.room.manager.RoomGameManager
import chat.bithouse.kachi.room.view.RoomGameListenerImpl

import com.hjq.xtoast.OnClickListener
import com.hjq.xtoast.XToast
import com.galbedex.permission.PermissionManager
import com.galbedex.permission.SettingPermissionRouter
import com.zhpan.bannerview.BannerViewPager

// Holder for many small callbacks; [tag] picks the body where one interface serves several call sites.
class ListenerAdapter(
    val second: Any?,
    val first: Any?,
    val tag: Byte
) : ActivityResultCallback<Map<String, Boolean>>, OnClickListener, BannerViewPager.OnPageClickListener {
    /**
     * Takes the manager first and the banner second, but passes them to the primary constructor in
     * swapped order, so onPageClick reads the manager from first and the pager from second; tag is
     * fixed at 13.
     */
    constructor(first: RoomGameManager, second: BannerViewPager<*>) : this(
        second,
        first,
        13
    )

    /**
     * Stops at the first denied permission, so at most one settings prompt opens per result and
     * the callback is skipped. For example, {CAMERA=true, RECORD_AUDIO=false} skips CAMERA,
     * prompts for RECORD_AUDIO and returns. An empty or all-granted map reaches the final onResult
     * call.
     */
    override fun onActivityResult(result: Map<String, Boolean>) {
        val manager = second as PermissionManager
        val fragment = first as PermissionManager.PermsFragment
        val callback = manager.callback
        val context = manager.context
        // On API 34 and later the grant flags are not checked, and the request code is reported at
        // once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            callback.onResult(manager.requestCode.toInt())
            return
        }
        for (permission in result.keys) {
            if (result[permission] == true) continue
            // When a rationale should be shown, the prompt uses the title and the method returns
            // without changing shouldRequest.
            if (fragment.shouldShowRequestPermissionRationale(permission)) {
                CommonUtils.navigateByPath(
                    "/lib_medial/setting/permission"
                )?.let {
                    if (it is SettingPermissionRouter) it.openSettings(
                        manager.title ?: "",
                        context.getString(R.string.quanxian_anniu_quxiao),
                        context.getString(R.string.quanxian_anniu_shezhi)
                    )
                }
                return
            }
            // shouldRequest is cleared on first use, so the title text is shown once and later
            // denials for this manager show message instead.
            if (manager.shouldRequest) {
                manager.shouldRequest = false
                CommonUtils.navigateByPath(
                    "/lib_medial/setting/permission"
                )?.let {
                    if (it is SettingPermissionRouter) it.openSettings(
                        manager.title ?: "",
                        context.getString(R.string.quanxian_anniu_quxiao),
                        context.getString(R.string.quanxian_anniu_shezhi)
                    )
                }
            } else {
                CommonUtils.navigateByPath(
                    "/lib_medial/setting/permission"
                )?.let {
                    if (it is SettingPermissionRouter) it.openSettings(
                        manager.message ?: "",
                        context.getString(R.string.quanxian_anniu_quxiao),
                        context.getString(R.string.quanxian_anniu_shezhi)
                    )
                }
            }
            return
        }
        callback.onResult(manager.requestCode.toInt())
    }

    /**
     * Both parameters are ignored; second must be a RoomFloatManager and first an Activity.
     */
    override fun onClick(toast: XToast<*>?, view: View?) {
        val floatManager = second as RoomFloatManager
        val activity = first as Activity
        ThreadUtils.runOnUiThread(TaggedRunnable2(floatManager, activity))
    }

    override fun onPageClick(position: Int) {
        (first as RoomGameManager).let {
            (second as BannerViewPager<*>).let { bannerViewPager ->
                EventAgentWrapper.track(
                    "banner_click",
                    Pair(
                        "banner_no", position.toString()
                    ),
                    Pair(
                        "banner_from", "party"
                    )
                )
                // position indexes gameBanners directly, so it must be inside the list or this
                // throws. The click event is tracked before this lookup, even for banner types
                // that open nothing.
                it.gameBanners[position].let { banner ->
                    when (banner.type) {
                        0 -> {
                            H5Inner.ofUrl(banner.url).start(null)
                        }
                        1 -> {
                            // Nothing opens when fragmentManager is null; listener must be a
                            // RoomGameListenerImpl or null, and null gives a null roomId.
                            it.fragmentManager?.let { fragmentManager ->
                                GameManager.openGameCenter(
                                    it.context,
                                    fragmentManager,
                                    roomId = (it.listener as RoomGameListenerImpl?)?.getRoomId()
                                )
                            }
                        }
                        2 -> {
                            val path: MutableMap<String?, String?> = java.util.HashMap()
                            // Falls back to an empty string when there is no room id, so the
                            // locationId key is always sent.
                            path["locationId"] = (it.listener as RoomGameListenerImpl?)?.getRoomId()?:""
                            SubscriptH5Inner.createSubscript(banner.url).apply {
                                dialogRatio = 1.0f
                                topParent = true
                                bgColorRes = R.color.color_transparent
                                hideTopbar = true
                                inDialogSeq = true
                            }.launchWithParams(bannerViewPager.context, path)
                        }
                        else -> return
                    }
                }
            }
        }
    }
}
