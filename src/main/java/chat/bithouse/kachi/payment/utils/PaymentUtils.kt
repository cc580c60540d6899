/*
 * Exposes a log tag and a static init entry point whose body is empty.
 */
package chat.bithouse.kachi.payment.utils

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
object PaymentUtils {
    const val TAG = "PaymentUtils"

    @JvmStatic
    fun init() {
    }

}
