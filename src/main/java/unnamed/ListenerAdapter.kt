package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback

import androidx.activity.result.ActivityResultCallback
import androidx.camera.core.CameraX
import androidx.camera.core.SafeCloseImageReaderProxy
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.imagecapture.NoMetadataImageReader
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.utils.futures.AsyncFunction
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.util.GLUtils
import androidx.camera.core.streamsharing.StreamSharing
import androidx.camera.core.streamsharing.VirtualCameraControl
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.FlagSet
import androidx.media3.common.Player
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.analytics.MediaMetricsListener

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.JumpUtils.H5Inner
import chat.bithouse.kachi.biz.base.utils.JumpUtils.SubscriptH5Inner
import chat.bithouse.kachi.dynamic.DynamicDetailsActivity
import chat.bithouse.kachi.dynamic.adapter.DynamicDetailsAdapter
import chat.bithouse.kachi.dynamic.bean.DynamicCommentContent
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.lib.utils.ThreadUtils
import chat.bithouse.kachi.manager.GameManager
import chat.bithouse.kachi.room.manager.RoomFloatManager
import chat.bithouse.kachi.room.manager.RoomGameManager
import chat.bithouse.kachi.room.view.RoomGameListenerImpl

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.facebook.appevents.codeless.CodelessManager
import com.facebook.appevents.codeless.ViewIndexingTrigger
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.PlatformServiceClient
import com.facebook.login.GetTokenLoginMethodHandler
import com.facebook.login.LoginClient
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.messaging.EnhancedIntentService
import com.hjq.xtoast.OnClickListener
import com.hjq.xtoast.XToast
import com.ishumei.smantifraud.l11l111lll
import com.ishumei.smantifraud.l1l11I11ll
import com.ishumei.smantifraud.l1l11lIl
import com.galbedex.permission.PermissionManager
import com.galbedex.permission.SettingPermissionRouter
import com.zhpan.bannerview.BannerViewPager

import java.io.File
import java.util.concurrent.atomic.AtomicReference

// Holder for many small callbacks; [tag] picks the body where one interface serves several call sites.
class ListenerAdapter(
    val second: Any?,
    val first: Any?,
    val tag: Byte
) : CallbackToFutureAdapter.Resolver<Any>,
        ViewIndexingTrigger.OnShakeListener,
        ListenerSet.IterationFinishedEvent<AnalyticsListener>,
        SurfaceRequest.TransformationInfoListener,
        OnItemLongClickListener,
        OnCompleteListener<Any>,
        PlatformServiceClient.CompletedListener,
        FileDownloadTask.Callback,
        ImageReaderProxy.OnImageAvailableListener,
        ActivityResultCallback<Any>,
        OnClickListener,
        BannerViewPager.OnPageClickListener,
        SynchronizationGuard.CriticalSection<Any>,
        AsyncFunction<Any?, Any?>,
        com.tordenix.rum.capture.webview.instrumentation.b.b_2,
    com.tordenix.rum.capture.webview.instrumentation.b.a,
l1l11lIl.l1111l111111Il{
    /**
     * Fixes tag 13 and swaps the arguments: the RoomGameManager is stored in first and the
     * BannerViewPager in second, the layout onPageClick casts back. Every override here casts
     * first and second without checking, so an adapter built with the wrong pair throws
     * ClassCastException when the callback fires.
     */
    constructor(first: RoomGameManager, second: BannerViewPager) : this(
        second,
        first,
        13
    )

    override fun onComplete(file: File) {
        ModelManager.TaskHandler.b(second as ModelManager.TaskHandler, first as Model, file)
    }

    override fun call_2() {
        com.tordenix.rum.capture.webview.instrumentation.a.y(
            second as com.tordenix.rum.capture.webview.instrumentation.a,
            first as ValueCallback<*>
        )
    }

    /**
     * The result maps each permission name to whether it was granted. On API 34 and above the
     * callback always gets requestCode without looking at the map. Below that, an empty map or
     * all-granted map reaches the callback at the end; the first denied entry ends handling
     * without calling it.
     */
    override fun onActivityResult(result: Any?) {
        val manager = second as PermissionManager
        val fragment = first as PermissionManager.PermsFragment
        result as Map<String, Boolean>
        val callback = manager.callback
        val context = manager.context
        if (Build.VERSION.SDK_INT >= 34) {
            callback.onResult(manager.requestCode)
            return
        }
        for (permission in result.keys) {
            if (result[permission] == true) continue
            // When the system would show a rationale, the settings prompt uses the title. The
            // callback is not called on this path.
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
            // shouldRequest is one-shot: the first permanent denial clears it and uses the title,
            // later ones use the message instead.
            if (manager.shouldRequest) {
                manager.shouldRequest = false
                // If the route resolves to null or to something other than
                // SettingPermissionRouter, nothing is shown, but the callback is still skipped.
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
            // Only the first denied permission is handled; the remaining entries are not examined.
            return
        }
        callback.onResult(manager.requestCode)
    }

    /**
     * Only the first CaptureConfig is read, so an empty list throws IndexOutOfBoundsException. A
     * missing option raises IllegalArgumentException and keeps the default: quality 100, rotation
     * 0.
     */
    override fun apply(input: Any?): ListenableFuture<Any?> {
        val cameraControl = second as VirtualCameraControl
        val captureConfigs = first as ArrayList<CaptureConfig>

        val control = cameraControl.c
        val jpegOptions = captureConfigs[0].b
        var jpegQualityValue: Any? = 100
        try {
            jpegQualityValue = jpegOptions.b(CaptureConfig.j)
        } catch (e: IllegalArgumentException) {
            // Option not set; the default stays
        }
        // Throws NullPointerException if the option is present but holds null.
        val jpegQuality = (jpegQualityValue as Int?)!!
        val rotationOptions = captureConfigs[0].b
        var rotationValue: Any? = 0
        try {
            rotationValue = rotationOptions.b(CaptureConfig.i)
        } catch (e: IllegalArgumentException) {
            // Option not set; the default stays
        }
        val rotationDegrees = (rotationValue as Int?)!!
        val getCurrentNode = (control.target as StreamSharing).s

        // With no current node the failure goes into the returned future rather than being thrown
        // to the caller.
        if (getCurrentNode != null) {
            val processor = getCurrentNode.a
            return Futures.h(
                CallbackToFutureAdapter.a(
                    androidx.camera.core.processing.a(processor, jpegQuality, rotationDegrees)
                )
            )
        } else {
            return Futures.e(Exception("Failed to take picture: pipeline is not ready."))
        }

    }

    override fun onTransformationInfoUpdate(info: SurfaceRequest.TransformationInfo) {
        val processor = second as DefaultSurfaceProcessor
        val request = first as SurfaceRequest
        // YUV input is chosen only when both checks hold; otherwise the default format is used.
        val inputFormat = if (request.c.a() && info.e()
        ) {
            GLUtils.InputFormat.YUV
        } else {
            GLUtils.InputFormat.DEFAULT
        }
        val renderer = processor.a
        GLUtils.d(renderer.a_4, true)
        GLUtils.c(renderer.c)
        // The renderer is rebuilt only when the format actually changes, so repeated updates with
        // the same format skip renderer.k.
        if (renderer.l != inputFormat) {
            renderer.l = inputFormat
            renderer.k(renderer.m)
        }
    }

    override fun onClick(toast: XToast<*>?, view: View?) {
        val floatManager = second as RoomFloatManager
        val activity = first as Activity
        ThreadUtils.b(RoomFloatTask(floatManager, activity))
    }

    override fun call(): Any? {
        return com.tordenix.rum.capture.webview.instrumentation.a.h(
            second as com.tordenix.rum.capture.webview.instrumentation.a,
            first as ConsoleMessage
        )
    }

    override fun completed(bundle: Bundle?) {
        GetTokenLoginMethodHandler.a(
            second as GetTokenLoginMethodHandler,
            first as LoginClient.Request,
            bundle
        )
    }

    /**
     * The returned string serves only as a debug label for the future. Tag 1 starts CameraX init;
     * every other tag takes the SurfaceRequest path.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any>): Any? {
        when(tag){
            1.toByte() -> {
                (second as CameraX).let { cameraX ->
                    (first as Context).let { context ->
                        cameraX.d.let { cameraExecutor ->
                            val startTimeElapsedMillis =
                                SystemClock.elapsedRealtime()
                            cameraExecutor.execute(
                                androidx.camera.core.b(
                                    1,
                                    startTimeElapsedMillis,
                                    context,
                                    cameraX,
                                    completer,
                                    cameraExecutor
                                )
                            )
                        }
                    }
                }
                return  "CameraX initInternal"
            }
            else -> {
                (second as SurfaceRequest).let {
                    (first as AtomicReference<Any?>).let { completerReference ->
                        completer.let {
                            // The completer is kept in the shared reference so the future can be
                            // completed later, outside this method.
                            completerReference.set(
                                it
                            )
                        }
                        // The label includes the SurfaceRequest's hash code so that concurrent
                        // recreations can be told apart.
                        return "SurfaceRequest-surface-recreation(" + it.hashCode() + ")"
                    }
                }
            }
        }
    }

    /**
     * The incoming proxy is ignored; the listener receives the wrapping reader instead. Tag 10
     * uses NoMetadataImageReader, any other tag SafeCloseImageReaderProxy.
     */
    override fun onImageAvailable(proxy: ImageReaderProxy) {
        when(tag){
            (10).toByte() -> {
                (second as NoMetadataImageReader).let { reader ->
                    (first as ImageReaderProxy.OnImageAvailableListener).let { listener ->
                        listener.onImageAvailable(reader)
                    }
                }
            }
            else -> {
                (second as SafeCloseImageReaderProxy).let { reader ->
                    (first as ImageReaderProxy.OnImageAvailableListener).let { listener ->
                        listener.onImageAvailable(reader)
                    }
                }
            }
        }

    }

    /**
     * Only MediaMetricsListener is supported; any other AnalyticsListener throws
     * ClassCastException here.
     */
    override fun invoke(listener: AnalyticsListener, eventFlags: FlagSet) {
        (second as DefaultAnalyticsCollector).let { collector ->
            (first as Player).let { player ->
                val analyticsList =  AnalyticsListener.Events(
                    eventFlags,  collector.e
                )
                (listener as MediaMetricsListener).let { it.d(player, analyticsList) }

            }

        }
    }

    /**
     * Runs inside the synchronization guard. Tag 16 deletes the given event ids; any other tag
     * records drop counts. Both branches return null.
     */
    override fun execute(): Any? {
        return when(tag){
            16.toByte()->{
                (second as Uploader).let { uploader ->
                    (first as Iterable<*>).let { events ->
                        val sQLiteEventStore = uploader.c
                        sQLiteEventStore as SQLiteEventStore
                        // With no ids there is nothing to delete, so the statement is skipped.
                        if (events.iterator().hasNext()) {
                            sQLiteEventStore.b().compileStatement("DELETE FROM events WHERE _id in ${SQLiteEventStore.w(events)}")
                                .execute()
                        }
                        null
                    }
                }
            }else->{
            (second as Uploader).let { uploader ->
                (first as HashMap<*, *>).entries.forEach {
                    // Each entry must map a String log source to an Int count. Each count is
                    // recorded as dropped with reason INVALID_PAYLOD.
                    val clientHealthMetricsStore = uploader.i
                    (clientHealthMetricsStore as SQLiteEventStore).i((it.value as Int).toLong(),
                        LogEventDropped.Reason.INVALID_PAYLOD,it.key as String)
                }
                null
            }
        }
        }

    }

    /**
     * The click is tracked before dispatch, so every click is counted, including clicks on unknown
     * banner types.
     */
    override fun onPageClick(position: Int) {
        (first as RoomGameManager).let {
            (second as BannerViewPager).let { bannerViewPager ->
                EventAgentWrapper.track(
                    "banner_click",
                    Pair(
                        "banner_no", position.toString()
                    ),
                    Pair(
                        "banner_from", "party"
                    )
                )
                // position indexes the list directly; a position past the end throws
                // IndexOutOfBoundsException.
                it.gameBanners[position].let { banner ->
                    when (banner.type) {
                        0 -> {
                            H5Inner.ofUrl(banner.url).start(null)
                        }
                        1 -> {
                            // The game center opens only when a fragment manager is present;
                            // otherwise the click does nothing after tracking. A null listener
                            // gives a null roomId.
                            it.fragmentManager?.let { fragmentManager ->
                                GameManager.openGameCenter(
                                    it.context,
                                    fragmentManager,
                                    (it.listener as RoomGameListenerImpl?)?.roomId,
                                    4
                                )
                            }
                        }
                        2 -> {
                            val path: MutableMap<String?, String?> = java.util.HashMap()
                            // locationId falls back to an empty string when there is no room id.
                            path["locationId"] = (it.listener as RoomGameListenerImpl?)?.roomId?:""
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

    override fun l1111l111111Il(result: l1l11I11ll) {
        l11l111lll.a(second as l11l111lll, first as String, result)
    }

    override fun onComplete(task: Task<Any>) {
        EnhancedIntentService.b(second as EnhancedIntentService,first as Intent,task)
    }

    /**
     * Always returns true, so the long press is consumed even when no dialog appears.
     */
    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        val detailsAdapter = second as DynamicDetailsAdapter
        val activity = first as DynamicDetailsActivity
        // getOrNull makes an out-of-range position a no-op instead of an exception.
        val item = detailsAdapter.data.getOrNull(position)
        if (item is DynamicCommentContent) {
            run withQualifier@{
                val commentBean = item.comment
                // Comments shown with hidden text, and comments without an id, get no dialog.
                if (commentBean.isDisplayNoVisibleText) {
                    return@withQualifier
                }
                val commentId = commentBean.commentId ?: return@withQualifier
                val userBean = commentBean.userInfo
                // This check runs first, so a post author long-pressing their own comment gets
                // (true, false), not (true, true).
                if (userBean?.uid == BizUtils.uid) {
                    activity.showCommentActionDialog(commentId, true, false)
                    return@withQualifier
                }
                if (activity.dynamicBean?.user?.uid == BizUtils.uid) {
                    activity.showCommentActionDialog(commentId, true, true)
                } else {
                    activity.showCommentActionDialog(commentId, false, true)
                }
            }
        }
        return true
    }

    override fun onShake() {
        CodelessManager.b(second as FetchedAppSettings, first as String)
    }

}
