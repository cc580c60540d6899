/*
 * Gets the activity-scoped DynamicVM from ViewModelProvider and stores it in dynamicVM; repeated
 * calls return the same instance.
 */
package chat.bithouse.kachi.main

import androidx.lifecycle.ViewModelProvider
import chat.bithouse.kachi.dynamic.vm.DynamicVM

/**
 * DynamicVM 获取
 */
internal fun MainActivity.runDeferredStep4() {
    dynamicVM = ViewModelProvider(this).get(DynamicVM::class.java)
}
