/*
 * Formats product details as an id and type pair, used as a joinToString transform for logging.
 */
package chat.bithouse.kachi.payment

import com.android.billingclient.api.ProductDetails

internal object FetchedProductFormatter : (ProductDetails) -> String {
    override fun invoke(productDetails: ProductDetails) = "id=${productDetails.productId}, type=${productDetails.productType}"
}
