/*
 * Handles the response to a details query for one in-app product and logs the requested id,
 * response code, client readiness, and the fetched and unfetched products. A failed query and an
 * empty product list are each reported to the GooglePayManager's listener as error actions. When
 * products come back, the first ProductDetails is posted to the UI thread together with the
 * manager and the order id.
 */
package chat.bithouse.kachi.payment;

import chat.bithouse.kachi.lib.log.Zlog;
import chat.bithouse.kachi.lib.utils.ThreadUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsResult;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.DispatchRunnable3;

public final class ProductDetailsCallback {
    /**
     * The queried id, used both in the log line and in ItemsErrorAction.
     */
    public final String productId;
    public final GooglePayManager payManager;
    public final String orderId;

    public ProductDetailsCallback(String productId, GooglePayManager payManager, String orderId) {
        super();
        this.productId = productId;
        this.payManager = payManager;
        this.orderId = orderId;
    }

    public final void onProductDetailsResponse(BillingResult billingResult, QueryProductDetailsResult productDetailsResult) {
        List productDetailsList = productDetailsResult.getProductDetailsList();
        List unfetchedProductList = productDetailsResult.getUnfetchedProductList();
        // Both lists are joined as "[a, b]" with no length limit (-1), each element rendered by
        // its formatter.
        final String q2 = CollectionsKt.joinToString(productDetailsList, ", ", "[", "]", -1, "...", FetchedProductFormatter.INSTANCE);
        String q3 = CollectionsKt.joinToString(unfetchedProductList, ", ", "[", "]", -1, "...", UnfetchedProductFormatter.INSTANCE);
        StringBuilder append = new StringBuilder("queryProductDetailsAsync: requestProductId=").append(this.productId).append(", requestProductType=inapp, responseCode=").append(billingResult.getResponseCode()).append(", debugMessage=").append(billingResult.getDebugMessage()).append(", clientReady=");
        BillingClient billingClient = this.payManager.billingClient;
        // clientReady logs null when the manager has no billingClient, and otherwise logs its
        // isReady() value.
        Zlog.write("GooglePayManager", append.append(billingClient != null ? Boolean.valueOf(billingClient.isReady()) : null).append(", products=").append(productDetailsList.size()).append(", fetchedProducts=").append(q2).append(", unfetchedProducts=").append(q3).toString());
        // Only a zero billingResult.getResponseCode() goes on to read products. Any other value is handed to the
        // listener with the whole result.
        if (billingResult.getResponseCode() == 0) {
            // Only the first product is used, even if the list holds more.
            final ProductDetails productDetails = (ProductDetails) CollectionsKt.firstOrNull(productDetailsList);
            // With no product from CollectionsKt.firstOrNull, the listener gets the requested id and the
            // unfetched list, and nothing is posted to the UI thread.
            if (productDetails == null) {
                this.payManager.notifyListener(new ItemsErrorAction(this.productId, unfetchedProductList));
            } else {
                final GooglePayManager googlePayManager = this.payManager;
                final String str2 = this.orderId;
                ThreadUtils.runOnUiThread(new DispatchRunnable3(productDetails, googlePayManager, str2, (byte) 10));
            }
        } else {
            this.payManager.notifyListener(new BillingFlowErrorAction(billingResult));
        }
    }

}
