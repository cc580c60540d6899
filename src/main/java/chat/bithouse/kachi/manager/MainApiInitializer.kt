/*
 * Creates the MainApi service from the shared Retrofit instance once, on first access of value.
 */
package chat.bithouse.kachi.manager

import chat.bithouse.kachi.biz.base.request.retrofit.RetrofitClient
import chat.bithouse.kachi.main.api.MainApi

internal val mainApi = lazy {
    RetrofitClient.getInstance().retrofit.create(MainApi::class.java)
}
