/*
 * A single callback that reports the outcome of a charge as an integer result.
 */
package chat.bithouse.kachi.payment.listener

interface OnChargeCallback {
    fun onChargeResult(result: Int)
}
