/*
 * Builds the chat screen's BizIMChatViewModel1 from the two injected view models and rejects any
 * other requested class.
 */
package chat.bithouse.kachi.biz.im.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import chat.bithouse.kachi.biz.base.request.retrofit.vm.BlackVM

class BizIMChatViewModelFactory(
    private val blackVm: BlackVM,
    private val imChatVm: ImChatVM
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(BizIMChatViewModel1::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return BizIMChatViewModel1(blackVm, imChatVm) as T
        }
        // Any class not assignable from BizIMChatViewModel1 fails here at once instead of being
        // cast to a wrong type.
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
