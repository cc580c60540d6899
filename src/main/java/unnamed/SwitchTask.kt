package unnamed

import android.app.Activity
import android.content.Context
import android.media.MediaCodec
import android.text.TextUtils
import androidx.camera.core.DynamicRange
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.concurrent.futures.CallbackToFutureAdapter
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import chat.bithouse.kachi.biz.updownload.OssUploadManager
import chat.bithouse.kachi.databinding.RoomPkResultViewBinding
import chat.bithouse.kachi.payment.GooglePayManager
import chat.bithouse.kachi.room.manager.pk.RoomPKResultManager
import chat.bithouse.kachi.utils.ReVerifyJoinGroupCallback
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.midazo.faceunity.utils.APIReporter
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.gms.internal.play_billing.zzca
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.opensource.svgaplayer.SVGAParser
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qgame.animplayer.HardDecoder
import java.io.File
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.Collections
import kotlin.jvm.internal.Ref
import okhttp3.Call
import okhttp3.HttpUrl
import org.json.JSONObject

/**
 * Runnable that carries up to four arguments and runs one of several deferred tasks selected by [type].
 */
class SwitchTask : Runnable {
    /**
     * Selects the branch in run(). Each value fixes which type every slot must hold, and a
     * mismatch surfaces as a ClassCastException only when run() executes, not at construction.
     */
    @JvmField
    val type: Byte
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?
    @JvmField
    val third: Any?
    @JvmField
    val fourth: Any?

    constructor(
        dualSurfaceProcessor: DualSurfaceProcessor,
        dynamicRange: DynamicRange,
        completer: CallbackToFutureAdapter.Completer<Void>
    ) {
        // Types 3 and 4 put an empty map in the third slot, which run() never reads for them. The
        // completer always goes in the fourth slot.
        type = 4
        first = dualSurfaceProcessor
        second = dynamicRange
        third = Collections.EMPTY_MAP
        fourth = completer
    }

    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, type: Byte) {
        this.type = type
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Here the third argument comes before the second, and it must be a String. Kotlin picks this
     * overload over the all-Any one only when that argument is statically String?. The fallback
     * branch of run() reads its Call from third and its String from second.
     */
    constructor(first: Any?, third: Any?, second: String?, fourth: Any?, type: Byte) {
        this.type = type
        this.first = first
        this.third = third
        this.second = second
        this.fourth = fourth
    }

    constructor(
        defaultSurfaceProcessor: DefaultSurfaceProcessor,
        dynamicRange: DynamicRange,
        completer: CallbackToFutureAdapter.Completer<Void>
    ) {
        type = 3
        first = defaultSurfaceProcessor
        second = dynamicRange
        third = Collections.EMPTY_MAP
        fourth = completer
    }

    /**
     * Slots are cast without checks on the thread that runs this task. Any type value outside 0 to
     * 13 falls through to the last branch.
     */
    override fun run() {
        when (type.toInt()) {
            0 -> APIReporter.report(first as APIReporter, second as String, third as Map<*, *>, fourth as Map<*, *>)
            1 -> {
                val context = first as Context
                val groupId = second as String
                val myRole = third as String
                // The query list holds only the current user's id.
                val imIds = arrayListOf(BizUtils.getUid())
                V2TIMManager.getGroupManager().getGroupMembersInfo(
                    groupId, imIds,
                    ReVerifyJoinGroupCallback(groupId, fourth as String, myRole, context, null, null)
                )
            }
            2 -> {
                val scheduler = first as DefaultScheduler
                val transportContext = second as TransportContext
                val transportScheduleCallback = third as TransportScheduleCallback
                val eventInternal = fourth as EventInternal
                val logger = DefaultScheduler.f
                // Failures, including an unregistered backend, are passed to the callback with the
                // error instead of propagating out of run().
                try {
                    val backend = scheduler.c.a(transportContext.b())
                    if (backend == null) {
                        val message = "Transport backend '" + transportContext.b() + "' is not registered"
                        logger.warning(message)
                        transportScheduleCallback.onSchedule(IllegalArgumentException(message))
                    } else {
                        // The dispatch adapter receives the decorated event, not the original one.
                        val decorated = backend.decorate(eventInternal)
                        val guard = scheduler.e
                        val dispatchAdapter = DispatchAdapter(scheduler, transportContext, decorated, 4.toByte())
                        (guard as SQLiteEventStore).r(dispatchAdapter)
                        transportScheduleCallback.onSchedule(null)
                    }
                } catch (ex: Exception) {
                    logger.warning("Error scheduling event " + ex.message)
                    transportScheduleCallback.onSchedule(ex)
                }
            }
            3 -> {
                val defaultSurfaceProcessor = first as DefaultSurfaceProcessor
                val dynamicRange = second as DynamicRange
                @Suppress("UNCHECKED_CAST")
                val completer = fourth as CallbackToFutureAdapter.Completer<Void>
                // Only RuntimeException is routed to the completer, and success completes the
                // future with null. Any other Throwable propagates and leaves the future
                // uncompleted.
                try {
                    defaultSurfaceProcessor.a.e(dynamicRange)
                    completer.set(null)
                } catch (exception: RuntimeException) {
                    completer.setException(exception)
                }
            }
            4 -> {
                val dualSurfaceProcessor = first as DualSurfaceProcessor
                val dynamicRange = second as DynamicRange
                @Suppress("UNCHECKED_CAST")
                val completer = fourth as CallbackToFutureAdapter.Completer<Void>
                try {
                    dualSurfaceProcessor.a.e(dynamicRange)
                    completer.set(null)
                } catch (exception: RuntimeException) {
                    completer.setException(exception)
                }
            }
            5 -> {
                val productDetails = first as ProductDetails
                val offerToken = second as String
                val googlePayManager = third as GooglePayManager
                val activity = fourth as Activity
                val detailsParamsBuilder = BillingFlowParams.ProductDetailsParams.Builder()
                detailsParamsBuilder.a = productDetails
                // The token is copied only when both the outer object and its token are non-null.
                // Otherwise the builder keeps its default.
                if (productDetails.a() != null) {
                    val token = productDetails.a().a
                    if (token != null) {
                        detailsParamsBuilder.b = token
                    }
                }
                if (detailsParamsBuilder.a != null) {
                    val list = listOf(BillingFlowParams.ProductDetailsParams(detailsParamsBuilder))
                    val flowParamsBuilder = BillingFlowParams.Builder()
                    val subscriptionUpdateParamsBuilder = BillingFlowParams.SubscriptionUpdateParams.Builder()
                    // Setting this true means the "must be provided" branch below cannot be taken
                    // for this flow.
                    subscriptionUpdateParamsBuilder.a = true
                    flowParamsBuilder.c = subscriptionUpdateParamsBuilder
                    flowParamsBuilder.a = offerToken
                    flowParamsBuilder.b = ArrayList(list)
                    if (!flowParamsBuilder.b.isEmpty()) {
                        val detailsParamsList = flowParamsBuilder.b
                        if (detailsParamsList != null) {
                            for (productDetailsParams in detailsParamsList) {
                                if (productDetailsParams == null) {
                                    ArgumentErrors.throwIllegalArgument("ProductDetailsParams cannot be null.")
                                    return
                                }
                            }
                        }
                        val billingFlowParams = BillingFlowParams()
                        // This is true when the first product's JSON has a non-empty packageName.
                        billingFlowParams.a = !(flowParamsBuilder.b[0] as BillingFlowParams.ProductDetailsParams).a.b
                            .optString("packageName").isEmpty()
                        billingFlowParams.b = flowParamsBuilder.a
                        val updateParamsBuilder = flowParamsBuilder.c
                        // Both checks test null, and the results of these checks decide which of
                        // the three branches below runs.
                        val hasOldPurchase = !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null))
                        val empty = TextUtils.isEmpty(null)
                        if (hasOldPurchase && !empty) {
                            ArgumentErrors.throwIllegalArgument("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
                        } else if (!updateParamsBuilder.a && !hasOldPurchase && empty) {
                            ArgumentErrors.throwIllegalArgument("Old SKU purchase information(token/id) or original external transaction id must be provided.")
                        } else {
                            billingFlowParams.c = BillingFlowParams.SubscriptionUpdateParams()
                            billingFlowParams.e = ArrayList()
                            val paramsList = flowParamsBuilder.b
                            billingFlowParams.d = if (paramsList != null) zzca.n(paramsList) else zzca.o()
                            val billingClient = googlePayManager.billingClient
                            var billingResult: BillingResult? = null
                            if (billingClient != null) {
                                billingResult = billingClient.launchBillingFlow(activity, billingFlowParams)
                            }
                            // The retry toast appears only for a non-zero result code. With no
                            // billing client there is no result, so there is no toast.
                            if (billingResult != null && billingResult.a != 0) {
                                ToastUtils.showById(R.string.request_failure_retry)
                            }
                        }
                    } else {
                        ArgumentErrors.throwIllegalArgument("Details of the products must be provided.")
                    }
                } else {
                    ThrowHelperAdapter.throwNullPointer("ProductDetails is required for constructing ProductDetailsParams.")
                }
            }
            6 -> HardDecoder.e(first as HardDecoder, second as Ref.ObjectRef<*>, third as MediaCodec, fourth as Ref.ObjectRef<*>)
            7 -> {
                val ossUploadManager = first as OssUploadManager
                val path = second as String
                val file = third as File
                val listener = fourth as OssUploadManager.UploadListener
                // Every upload started from this task passes true as the last argument.
                ossUploadManager.upload(path, file, listener, true)
            }
            8 -> {
                val resultManager = first as RoomPKResultManager
                val resultBinding = third as RoomPkResultViewBinding
                val pkLeftResult = second as String
                val pkRightResult = fourth as String
                val resultListener = resultManager.resultListener
                // Without a listener, the overlay is skipped and no error is raised.
                if (resultListener != null) {
                    val clPkResult = resultBinding.includeResult.clPkResult
                    val svgaLeftResult = resultBinding.includeResult.svgaLeftResult
                    val svgaRightResult = resultBinding.includeResult.svgaRightResult
                    resultListener.showPkResultOverlay(clPkResult, svgaLeftResult, svgaRightResult, pkLeftResult, pkRightResult)
                }
            }
            9 -> SVGAParser.c(
                first as SVGAParser, second as String,
                third as SVGAParser.ParseCompletion, fourth as SVGAParser.PlayCallback?
            )
            10 -> UserMetadata.c(first as UserMetadata, second as String, third as Map<*, *>, fourth as List<*>)
            11 -> ViewOnClickListener.a(first as JSONObject, second as String, third as ViewOnClickListener, fourth as String)
            12 -> com.tordenix.rum.android.sdk.a0.d.c(
                first as com.tordenix.rum.android.sdk.a0.d, second as Call,
                third as HttpUrl, fourth as List<*>
            )
            13 -> com.tordenix.rum.android.sdk.a0.d.s(
                first as com.tordenix.rum.android.sdk.a0.d, second as Call,
                third as InetSocketAddress, fourth as Proxy
            )
            else -> com.tordenix.rum.android.sdk.a0.d.r(
                first as com.tordenix.rum.android.sdk.a0.d, third as Call,
                second as String, fourth as List<*>
            )
        }
    }
}
