// Stand-in for Google Play Billing (com.android.billingclient.api, billing 8), which needs the Play Store app.
// It answers UNPAID: the connection succeeds, product details come back for the ids asked, and a purchase flow
// ends with USER_CANCELED and no purchase. A test that needs a paid purchase sets BillingClient.testPurchasePaid
// to true; the flow then ends with OK and one PURCHASED purchase. Callbacks arrive on the main looper.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class BillingResult(val responseCode: Int, val debugMessage: String = "")

class Purchase(val originalJson: String, val signature: String, val orderId: String, val purchaseToken: String, val purchaseState: Int) {
    object PurchaseState {
        const val PURCHASED = 1
    }
}

class ProductDetails(val productId: String, val productType: String)

class UnfetchedProduct(val productId: String, val productType: String, val statusCode: Int)

class QueryProductDetailsResult(val productDetailsList: List<ProductDetails>, val unfetchedProductList: List<UnfetchedProduct>)

class PendingPurchasesParams {
    class Builder { fun build() = PendingPurchasesParams() }
    companion object { @JvmStatic fun newBuilder() = Builder() }
}

class QueryProductDetailsParams(val productList: List<Product>) {
    class Product(val productId: String, val productType: String) {
        class Builder {
            private var id = ""
            private var type = ""
            fun setProductId(id: String) = apply { this.id = id }
            fun setProductType(type: String) = apply { this.type = type }
            fun build() = Product(id, type)
        }
        companion object { @JvmStatic fun newBuilder() = Builder() }
    }

    class Builder {
        private var list = listOf<Product>()
        fun setProductList(list: List<Product>) = apply { this.list = list }
        fun build() = QueryProductDetailsParams(list)
    }
    companion object { @JvmStatic fun newBuilder() = Builder() }
}

class BillingFlowParams(val obfuscatedAccountId: String?) {
    class ProductDetailsParams {
        class Builder {
            fun setProductDetails(details: ProductDetails) = this
            fun build() = ProductDetailsParams()
        }
        companion object { @JvmStatic fun newBuilder() = Builder() }
    }

    class Builder {
        private var accountId: String? = null
        /**
         * The list is dropped here, so the flow never learns which product is bought; the Play
         * Billing builder keeps it and uses it to pick the product.
         */
        fun setProductDetailsParamsList(list: List<ProductDetailsParams>) = this
        fun setObfuscatedAccountId(id: String?) = apply { accountId = id }
        fun build() = BillingFlowParams(accountId)
    }
    companion object { @JvmStatic fun newBuilder() = Builder() }
}

class ConsumeParams(val purchaseToken: String) {
    class Builder {
        private var token = ""
        fun setPurchaseToken(token: String) = apply { this.token = token }
        fun build() = ConsumeParams(token)
    }
    companion object { @JvmStatic fun newBuilder() = Builder() }
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?)
}

fun interface ProductDetailsResponseListener {
    fun onProductDetailsResponse(billingResult: BillingResult, result: QueryProductDetailsResult)
}

fun interface ConsumeResponseListener {
    fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String)
}

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {
    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
    }

    object ProductType {
        const val INAPP = "inapp"
    }

    class Builder {
        private var listener: PurchasesUpdatedListener? = null
        fun enableAutoServiceReconnection() = this
        fun enablePendingPurchases(params: PendingPurchasesParams) = this
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun build() = BillingClient(listener)
    }

    private val main = Handler(Looper.getMainLooper())

    var isReady = false
        private set

    fun startConnection(listener: BillingClientStateListener) {
        isReady = true
        main.post { listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK)) }
    }

    fun endConnection() {
        isReady = false
    }

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        val details = params.productList.map { ProductDetails(it.productId, it.productType) }
        main.post { listener.onProductDetailsResponse(BillingResult(BillingResponseCode.OK), QueryProductDetailsResult(details, emptyList())) }
    }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        main.post {
            if (testPurchasePaid) {
                val token = "token-${System.nanoTime()}"
                val purchase = Purchase("{\"obfuscatedAccountId\":\"${params.obfuscatedAccountId}\"}", "", "GPA.$token", token, Purchase.PurchaseState.PURCHASED)
                listener?.onPurchasesUpdated(BillingResult(BillingResponseCode.OK), mutableListOf(purchase))
            } else {
                listener?.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED), null)
            }
        }
        return BillingResult(BillingResponseCode.OK)
    }

    fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
        // Any token, even one never bought, is consumed with OK; the Play service reports an error
        // for an item the user does not own.
        main.post { listener.onConsumeResponse(BillingResult(BillingResponseCode.OK), params.purchaseToken) }
    }

    companion object {
        /** Unpaid unless a test sets it: then a purchase flow ends with one PURCHASED purchase. */
        @JvmField var testPurchasePaid = false

        @JvmStatic fun newBuilder(context: Context) = Builder()
    }
}
