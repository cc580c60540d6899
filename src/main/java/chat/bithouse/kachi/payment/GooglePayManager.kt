/*
 * Connects to Google Play Billing, looks up one in-app product by id, launches its purchase
 * screen, then consumes each purchased item and reports the results. Every listener callback goes
 * through notifyListener, which hands the action to ThreadUtils.post and posts nothing when no
 * listener was given. The client is built lazily from a weakly held activity's application
 * context. runWhenConnected either runs work at once or defers it until startConnection's setup
 * succeeds. Play delivers purchase outcomes to onPurchasesUpdated, because this class is
 * registered as the client's PurchasesUpdatedListener.
 */
package chat.bithouse.kachi.payment

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import chat.bithouse.kachi.biz.base.integration.GlobalModel
import chat.bithouse.kachi.biz.base.jump.arouter.ChargeCancelBuriedService
import chat.bithouse.kachi.biz.base.request.retrofit.vm.LogUploadVM
import chat.bithouse.kachi.biz.base.request.retrofit.vm.TrackParams
import chat.bithouse.kachi.lib.log.Zlog
import chat.bithouse.kachi.lib.utils.ThreadUtils
import chat.bithouse.kachi.payment.listener.BaseGooglePayUpdateListener
import chat.bithouse.kachi.payment.listener.SimpleGooglePayUpdateListener
import com.alibaba.android.arouter.launcher.ARouter
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.gson.JsonObject
import java.lang.ref.WeakReference
import org.json.JSONObject

/**
 * Helper class to interface with the Google Play BillingClient.
 * The following actions are supported:
 * 1. Try to establish a connection to the BillingClient
 * 2. Retrieves product details for a given product id.
 * 3. Launches purchase flows for a given productDetails.
 */

class GooglePayManager(
    activity :FragmentActivity?,
    private val listener : SimpleGooglePayUpdateListener?
) : PurchasesUpdatedListener {
    /**
     * A weak reference, so the manager does not keep the activity alive; once the activity is
     * collected, no client can be built and launchBillingFlow reports an error instead of
     * launching.
     */
    private val  activityRef = WeakReference<Activity>(activity)
    /**
     * Null until startConnection builds it with a live activity, and null again after disconnect;
     * the private setter means only this class replaces it.
     */
    var billingClient: BillingClient? = null
        private set

    /**
     * Actions are built by the caller but run only inside ThreadUtils.post, not inline, and they
     * are dropped when the listener is null.
     */
    fun notifyListener(action: (BaseGooglePayUpdateListener) -> Unit) {
        listener?.let {
            ThreadUtils.post{
                action(it)
            }
        }
    }

    /**
     * Clearing the field makes the next startConnection build a fresh client instead of reusing
     * the ended one.
     */
    fun disconnect() {
        billingClient?.endConnection()
        billingClient = null
    }

    // runs at once when the client is ready, otherwise after connecting
    private fun runWhenConnected(runnable: Runnable) {
        val client = billingClient
        // A ready client runs the work synchronously. Otherwise the runnable runs only after a
        // successful setup; on a failed setup it is never run, and the listener gets onError
        // instead.
        if (client != null && client.isReady) {
            runnable.run()
            return
        }
        startConnection(runnable)
    }

    fun startConnection(runnable: Runnable?){
        val context = activityRef.get()
        //try to create client if null
        if(context!=null&&billingClient==null){
            // Built only while the field is null, so repeated calls share one client; the
            // application context keeps the client from holding the activity.
            billingClient = BillingClient.newBuilder(context.applicationContext).enableAutoServiceReconnection()
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().build())
                .setListener(this).build()
        }

        //try to connect if not connected
        billingClient?.run {
            // The already-ready path does the same as a successful setup: it sends onStart, then
            // runs the runnable.
            if (isReady) {
                runWhenConnected {
                    consumePurchases()
                }
                notifyListener { it.onStart() }
                runnable?.run()
            } else {
                // Inside billingClient?.run this resolves to
                // BillingClient.startConnection(listener), not this method; the outcome arrives
                // later in the callbacks below.
                startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        val responseCode = billingResult.responseCode
                        val debugMessage = billingResult.debugMessage
                        // Only OK sends onStart and runs the pending runnable. Any other code logs
                        // the debug message and sends onError, so the deferred work is dropped.
                        if (responseCode == BillingResponseCode.OK) {
                            Zlog.write(TAG, "onBillingSetupFinished ok,$debugMessage")
                            runWhenConnected {
                                consumePurchases()
                            }
                            notifyListener { it.onStart() }
                            runnable?.run()
                        } else {
                            Zlog.write(TAG, "onBillingSetupFinished er,$debugMessage")
                            notifyListener { it.onError() }
                        }
                    }

                    // A later disconnect only reports onError and logs it; the pending runnable is
                    // not rerun here.
                    override fun onBillingServiceDisconnected() {
                        notifyListener { it.onError() }
                        Zlog.write(TAG, "onBillingServiceDisconnected")
                    }
                })
            }
        }
    }

    // must call the api when the billingClient is connected
    private fun consumePurchases(){
    }

    fun launchBillingFlow(packId: String, orderId: String) {
        // A log label that records whether a blank orderId was passed in.
        val orderIdState = if (orderId.isBlank()) "emptyOrderId" else "hasOrderId"
        // Records who launched the flow: the frames of a fresh Throwable's stack trace joined with
        // " || ", or "unknown" when the trace is empty.
        val from = Throwable().stackTrace.takeIf { it.isNotEmpty() }?.toList()?.joinToString(" || ") ?: "unknown"
        // Uploads the log before connecting, so each launch attempt is logged even when connecting
        // or the product lookup fails later.
        GlobalModel.getViewModel(LogUploadVM::class.java).upLoadLog(
            TrackParams(
                "pay",
                "launchBillingFlow",
                JSONObject().put("orderId", orderId).put("orderIdState", orderIdState).put("from", from)
                    .put("packId", packId).toString()
            )
        )
        // The query runs only on a connected client; if setup fails, neither the query nor the
        // launch happens.
        runWhenConnected {
            billingClient?.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder().setProductList(
                    listOf(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(packId)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build()
                    )
                ).build()
            ) { _, queryResult ->
                val productDetailsList = queryResult.productDetailsList
                // Both lists are logged so that a product id that Play cannot resolve shows up
                // with its status code.
                val fetchedProducts = productDetailsList.joinToString(transform = FetchedProductFormatter)
                val unfetchedProducts = queryResult.unfetchedProductList.joinToString(transform = UnfetchedProductFormatter)
                Zlog.write(TAG, "fetchedProducts:[$fetchedProducts], unfetchedProducts:[$unfetchedProducts]")
                // Only the first details entry is used; the request names one INAPP product id.
                val productDetails = productDetailsList.firstOrNull()
                val activity = activityRef.get()
                // A missing product and a collected activity both end the same way: an
                // ItemsErrorAction posts onError, and no purchase screen opens.
                if (productDetails == null || activity == null) {
                    notifyListener(ItemsErrorAction(packId, productDetailsList))
                    return@queryProductDetailsAsync
                }
                val result = billingClient?.launchBillingFlow(
                    activity,
                    BillingFlowParams.newBuilder().setProductDetailsParamsList(
                        listOf(
                            BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails)
                                .build()
                        )
                    ).let { builder ->
                        builder.setObfuscatedAccountId(orderId)
                        builder.build()
                    }
                )
                // The result is null only if the client was cleared in the meantime. A non-OK
                // launch code posts onError through BillingFlowErrorAction, while with OK the
                // outcome comes later through onPurchasesUpdated.
                result?.run {
                    if (this.responseCode != BillingResponseCode.OK)
                        notifyListener(BillingFlowErrorAction(this))
                }
            }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when (val responseCode = billingResult.responseCode) {
            BillingResponseCode.OK -> {
                // OK with a null list is reported as onError.
                if (purchases != null) {
                    // The listener gets the whole list first, before any consume completes.
                    notifyListener {
                        it.onPurchasesUpdated(purchases)
                    }
                    for (purchase in purchases) {
                        // Only PURCHASED items are consumed and reported one by one; items in any
                        // other state are only logged.
                        when (purchase.purchaseState) {
                            Purchase.PurchaseState.PURCHASED -> {
                                val purchaseToken = purchase.purchaseToken
                                // Each consume waits for a connected client. Consuming the
                                // one-time product lets it be bought again.
                                runWhenConnected {
                                    billingClient?.run {
                                        consumeAsync(
                                            ConsumeParams.newBuilder()
                                                .setPurchaseToken(purchaseToken)
                                                .build()
                                        ) { consumeResult, _ ->
                                            val responseCode = consumeResult.responseCode

                                            // Both outcomes post the same
                                            // PurchaseResultAction(purchase, false) and differ
                                            // only in logging. The failure log joins the
                                            // debugMessage with "[CC=" plus the response code and
                                            // "]".
                                            if (responseCode == BillingResponseCode.OK) {
                                                Zlog.write(TAG, "consumeAsync ok,orderId:${purchase.orderId}")
                                                // Each purchase reports its own result. The flag is
                                                // the listeners' restore flag, false for a purchase
                                                // of this flow: its result shows on the screen.
                                                notifyListener(PurchaseResultAction(purchase, false))
                                            } else {
                                                notifyListener(PurchaseResultAction(purchase, false))
                                                val message = ""+consumeResult.debugMessage + "[CC="+responseCode+"]"
                                                Zlog.write(TAG, "consumeAsync er, ${message}")

                                            }
                                        }

                                    }

                                }
                            }
                            else -> {
                                Zlog.write(TAG, "Skip consuming purchase in state:" + purchase.purchaseState + ", orderId:" + purchase.orderId)
                            }
                        }
                    }
                    purchases.toString()
                } else {
                    notifyListener { it.onError() }
                }
            }
            // A cancel sends onEnd, not onError. If the routed service at that path exists and is
            // a ChargeCancelBuriedService, it then reports the cancel with an empty JsonObject and
            // false; a null navigation result skips the report.
            BillingResponseCode.USER_CANCELED -> {
                // Handle an error caused by a user cancelling the purchase flow.
                notifyListener { it.onEnd() }
                ARouter.getInstance().build("/base/service/charge/cancel")
                    .navigation()
                    ?.takeIf { it is ChargeCancelBuriedService }
                    ?.let { (it as ChargeCancelBuriedService).reportChargeCancel(JsonObject(), false) }
            }
            else -> {
                // Handle any other error codes.
                notifyListener { it.onError() }
            }
        }
    }

    companion object{
        /**
         * The tag for every Zlog line written by this class.
         */
        private const val TAG = "GooglePayManager"
    }
}
