/*
 * Hands out view models from one shared store, so each class yields the same instance for as long
 * as that store lives.
 */
package chat.bithouse.kachi.biz.base.integration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

object GlobalModel {
    /**
     * Assign both properties before any lookup; reading an unset lateinit property throws.
     */
    lateinit var appViewModelStore: ViewModelStore
    lateinit var appViewModelFactory: ViewModelProvider.AndroidViewModelFactory

    fun <T : ViewModel> getViewModel(modelClass: Class<T>): T {
        return ViewModelProvider(
            appViewModelStore, appViewModelFactory
        )[modelClass]
    }

    fun <T : ViewModel> getModel(modelClass: Class<T>): T = getViewModel(modelClass)
}
