/*
 * Formats a product that the query could not fetch as its id, type and status code, for joining
 * into a log line.
 */
package chat.bithouse.kachi.payment

import com.android.billingclient.api.UnfetchedProduct

internal object UnfetchedProductFormatter : (UnfetchedProduct) -> String {
    override fun invoke(unfetchedProduct: UnfetchedProduct) = "id=${unfetchedProduct.productId}, type=${unfetchedProduct.productType}, statusCode=${unfetchedProduct.statusCode}"
}
