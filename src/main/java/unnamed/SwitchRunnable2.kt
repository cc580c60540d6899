package unnamed

import android.app.job.JobParameters
import android.content.Context
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.view.Surface
import android.view.View
import android.view.WindowManager

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.MetadataImageReader
import androidx.camera.core.Preview
import androidx.camera.core.SafeCloseImageReaderProxy
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.ImageCaptureConfig
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.core.processing.util.GLUtils
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.VideoSize
import androidx.media3.common.util.NetworkTypeObserver

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.jump.data.JumpData
import chat.bithouse.kachi.biz.base.manager.GuildAnimManager
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.baseui.SimpleFragmentStateAdapter
import chat.bithouse.kachi.biz.baseui.kt.setOffscreenPageLimitWhenIdle
import chat.bithouse.kachi.biz.feed.data.LiveFeed
import chat.bithouse.kachi.biz.im.data.TConversation
import chat.bithouse.kachi.databinding.FragmentMainDiscoverBinding
import chat.bithouse.kachi.databinding.FragmentMainPartyBinding
import chat.bithouse.kachi.dispatch.GlobalDispatchManager
import chat.bithouse.kachi.dynamic.DynamicContainerFragment
import chat.bithouse.kachi.dynamic.DynamicFragment
import chat.bithouse.kachi.dynamic.DynamicMediaActivity
import chat.bithouse.kachi.main.MainActivity
import chat.bithouse.kachi.main.api.MyPageRedDotBean
import chat.bithouse.kachi.main.message.conversation.IMConversationFragment
import chat.bithouse.kachi.main.my.certification.FaceCameraActivity
import chat.bithouse.kachi.main.my.wallet.MyCoinsActivity
import chat.bithouse.kachi.main.party.PartyFragment
import chat.bithouse.kachi.payment.listener.BaseGooglePayUpdateListener
import chat.bithouse.kachi.utils.InAppNoticeManager
import chat.bithouse.kachi.utils.PartyUtils

import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphRequestBatch
import com.facebook.appevents.AppEvent
import com.facebook.appevents.aam.MetadataViewObserver
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapper
import com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.login.LoginLogger
import com.facebook.login.widget.LoginButton
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.messaging.ImageDownload
import com.zenredex.lib.net.OkHttpEngine
import com.zenredex.lib.net.response.HttpResponse
import com.tencent.qgame.animplayer.HardDecoder
import com.tencent.qgame.animplayer.file.IFileContainer
import com.tencent.qgame.animplayer.mix.MixAnimPlugin
import com.tencent.qgame.animplayer.mix.Resource

import java.util.concurrent.Future

/**
 * Runs one of several deferred actions, chosen by [opcode], on [target] and [argument].
 */
class SwitchRunnable2(
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
    @JvmField val opcode: Byte
) : Runnable {

    /**
     * The casts are unchecked because opcode alone decides the types of target and argument; a
     * pair that does not match its opcode throws ClassCastException when run.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Any opcode outside 0 to 28 falls to the else branch, which expects a nullable LiveFeed
        // target and a PartyFragment argument.
        when (opcode.toInt()) {
            0 -> {
                val dualSurfaceProcessor = target as DualSurfaceProcessor
                val surfaceRequest = argument as SurfaceRequest
                dualSurfaceProcessor.e++
                val dualOpenGlRenderer = dualSurfaceProcessor.a
                val primary = surfaceRequest.e
                val bounds = surfaceRequest.b
                GLUtils.d(dualOpenGlRenderer.a_4, true)
                GLUtils.c(dualOpenGlRenderer.c)
                // The texture id depends on whether the request is primary, so the two inputs
                // never share a SurfaceTexture.
                val i = if (primary) dualOpenGlRenderer.n else dualOpenGlRenderer.o
                val surfaceTexture = SurfaceTexture(i)
                // Buffers match the requested resolution, e.g. a 1280x720 request gives 1280x720
                // buffers.
                surfaceTexture.setDefaultBufferSize(bounds.width, bounds.height)
                val surface = Surface(surfaceTexture)
                // The result listener is handed the same texture and surface that were created
                // here.
                surfaceRequest.a(surface, dualSurfaceProcessor.c, SurfaceResultListener(dualSurfaceProcessor, surfaceTexture, surface))
                // Only the secondary texture gets a frame-available listener; the primary one is
                // stored without it.
                if (primary) {
                    dualSurfaceProcessor.i = surfaceTexture
                } else {
                    dualSurfaceProcessor.j = surfaceTexture
                    surfaceTexture.setOnFrameAvailableListener(dualSurfaceProcessor, dualSurfaceProcessor.d)
                }
            }
            1 -> {
                val dualSurfaceProcessor2 = target as DualSurfaceProcessor
                val surfaceOutput = argument as SurfaceOutput
                val s = surfaceOutput.s(dualSurfaceProcessor2.c, SwitchConsumer(dualSurfaceProcessor2, surfaceOutput, 2.toByte()))
                dualSurfaceProcessor2.a.g(s)
                // Kept under the SurfaceOutput as key, so the value can be looked up again from
                // the output alone.
                dualSurfaceProcessor2.h.put(surfaceOutput, s)
            }
            2 -> {
                val fragmentMainDiscoverBinding = target as FragmentMainDiscoverBinding
                val dynamicContainerFragment = argument as DynamicContainerFragment
                // getOrNull yields null when the pager index is past the fragment list, and pages
                // that are not DynamicFragment are skipped as well.
                val fragment = dynamicContainerFragment.fragments.getOrNull(fragmentMainDiscoverBinding.viewPager.currentItem)
                var dynamicFragment: DynamicFragment? = null
                if (fragment is DynamicFragment) {
                    dynamicFragment = fragment
                }
                if (dynamicFragment != null) {
                    // The comment key is only checked when the like key returns false, so at most
                    // one guide animation is shown per run.
                    if (GuildAnimManager.consumePendingAnim("key_Dynamic_Like_Anim")) {
                        dynamicFragment.showGuideAnim(1)
                    } else if (GuildAnimManager.consumePendingAnim("key_Dynamic_Comment_Anim")) {
                        dynamicFragment.showGuideAnim(2)
                    }
                }
            }
            3 -> {
                val dynamicMediaActivity = target as DynamicMediaActivity
                val videoSize = argument as VideoSize
                // Size changes that arrive once the player is null are ignored.
                if (dynamicMediaActivity.player != null) {
                    dynamicMediaActivity.adjustSurfaceSize(videoSize)
                }
            }
            4 -> {
                val faceCameraActivity = target as FaceCameraActivity
                val listenableFuture = argument as ListenableFuture<*>
                // runCatching turns an exception from get() or a failed cast into a failure
                // handled below, instead of throwing out of run().
                val result = runCatching { listenableFuture.get() as ProcessCameraProvider }
                if (result.isSuccess) {
                    val cameraProvider = result.getOrThrow()
                    var opened = true
                    val binding = faceCameraActivity.binding
                    if (binding != null) {
                        val preview = Preview.Builder().c()
                        preview.C(binding.surface.surfaceProvider)
                        val captureBuilder = ImageCapture.Builder()
                        captureBuilder.a_4.w(ImageCaptureConfig.H, 1)
                        faceCameraActivity.imageCapture = captureBuilder.c()
                        try {
                            cameraProvider.f()
                            cameraProvider.a(faceCameraActivity, CameraSelector.b, preview, faceCameraActivity.imageCapture)
                        } catch (e: Exception) {
                            faceCameraActivity.cameraReady = false
                            val string = faceCameraActivity.getString(R.string.camera_open_failed)
                            showToastMessage(string)
                            faceCameraActivity.finish()
                            opened = false
                        }
                    } else {
                        // A null binding only clears cameraReady; no toast is shown and the
                        // activity stays open.
                        opened = false
                    }
                    faceCameraActivity.cameraReady = opened
                }
                // A failed provider future takes the same path as a bind failure.
                if (result.isFailure) {
                    faceCameraActivity.cameraReady = false
                    val string2 = faceCameraActivity.getString(R.string.camera_open_failed)
                    showToastMessage(string2)
                    faceCameraActivity.finish()
                }
            }
            5 -> FacebookSdk.i(target as Context, argument as String)
            6 -> FetchedAppSettingsManager.a(target as FetchedAppSettingsManager.FetchedAppSettingsCallback, argument as FetchedAppSettings)
            7 -> {
                val completer = target as CallbackToFutureAdapter.Completer<Any?>
                val future: Future<*> = argument as ListenableFuture<*>
                // The completer is completed with null before the future is cancelled;
                // cancel(true) allows a running task to be interrupted.
                completer.a(null)
                future.cancel(true)
            }
            8 -> (target as Function1<BaseGooglePayUpdateListener, *>).invoke(argument as BaseGooglePayUpdateListener)
            9 -> GraphRequest.Companion.b(target as ArrayList<*>, argument as GraphRequestBatch)
            10 -> HardDecoder.d(target as HardDecoder, argument as IFileContainer)
            11 -> {
                val iMConversationFragment = target as IMConversationFragment
                val conversation = argument as TConversation
                iMConversationFragment.openConversation(conversation.userId)
            }
            12 -> {
                val imageReaderProxy = target as SafeCloseImageReaderProxy
                val secondaryImageReaderProxy = argument as SafeCloseImageReaderProxy?
                imageReaderProxy.b()
                if (secondaryImageReaderProxy != null) {
                    secondaryImageReaderProxy.b()
                }
            }
            13 -> ImageDownload.a(target as ImageDownload, argument as TaskCompletionSource<*>)
            14 -> {
                val windowManager = target as WindowManager
                val view = argument as View
                // Any exception from removal is swallowed, so the notice state below is always
                // reset.
                try {
                    windowManager.removeViewImmediate(view)
                } catch (e: Exception) {
                }
                InAppNoticeManager.noticeView = null
                InAppNoticeManager.isShowing = false
            }
            15 -> InAppPurchaseBillingClientWrapper.a(target as InAppPurchaseBillingClientWrapper, argument as Runnable)
            // false tells JobScheduler the job does not need rescheduling.
            16 -> (target as JobInfoSchedulerService).jobFinished(argument as JobParameters, false)
            17 -> LoginButton.b(target as LoginButton, argument as FetchedAppSettings)
            18 -> LoginButton.d(target as String, argument as LoginButton)
            19 -> LoginLogger.a(target as LoginLogger, argument as Bundle)
            20 -> {
                val mainActivity = target as MainActivity
                val jumpData = argument as JumpData
                GlobalDispatchManager.dispatchJump(mainActivity, jumpData)
            }
            21 -> {
                val metadataImageReader = target as MetadataImageReader
                (argument as ImageReaderProxy.OnImageAvailableListener).f(metadataImageReader)
            }
            22 -> MetadataViewObserver.a(target as View, argument as MetadataViewObserver)
            23 -> MixAnimPlugin.a(target as MixAnimPlugin, argument as Resource)
            24 -> {
                val myCoinsActivity = target as MyCoinsActivity
                val myPageRedDotBean = argument as MyPageRedDotBean?
                myCoinsActivity.binding.vSuperGiftDot.visibility =
                    if (myPageRedDotBean == null || !myPageRedDotBean.checkShowSuperValueGiftDot()) 8 else 0
            }
            25 -> {
                val networkTypeObserver = target as NetworkTypeObserver
                (argument as BandwidthNetworkListener).onNetworkTypeChanged(networkTypeObserver.b())
            }
            26 -> {
                val okHttpEngine = target as OkHttpEngine
                val httpResponse = argument as HttpResponse
                val engineResponseListener = okHttpEngine.engineResponseListener
                // With no listener set, the response is dropped.
                if (engineResponseListener != null) {
                    engineResponseListener.onResponse(okHttpEngine.httpRequest, httpResponse)
                }
            }
            27 -> OnDeviceProcessingManager.a(target as String, argument as AppEvent)
            28 -> {
                val partyFragment = target as PartyFragment
                val fragmentMainPartyBinding = argument as FragmentMainPartyBinding
                // The adapter is built only once; later runs leave the pager untouched.
                if (partyFragment.pagerAdapter == null) {
                    val simpleFragmentStateAdapter = SimpleFragmentStateAdapter(partyFragment, partyFragment.fragments, partyFragment.titles)
                    partyFragment.pagerAdapter = simpleFragmentStateAdapter
                    fragmentMainPartyBinding.vpCategory.adapter = simpleFragmentStateAdapter
                    fragmentMainPartyBinding.pagerTabstripCategory.setViewPager(fragmentMainPartyBinding.vpCategory)
                    // Opens on the second tab, index 1.
                    fragmentMainPartyBinding.vpCategory.currentItem = 1
                    val vpCategory = fragmentMainPartyBinding.vpCategory
                    // The limit is the fragment count, e.g. 5 fragments give a limit of 5.
                    setOffscreenPageLimitWhenIdle(vpCategory, partyFragment.fragments.size)
                }
            }
            else -> {
                val liveFeed = target as LiveFeed?
                val partyFragment2 = argument as PartyFragment
                // A null feed does nothing.
                if (liveFeed != null) {
                    PartyUtils.jumpToRoom(partyFragment2.activity, liveFeed, "RandomRoom")
                }
            }
        }
    }
}
