/*
 * Fetches the named app resources through the lazily created MainApi, suspending until
 * listAppResources returns.
 */
package chat.bithouse.kachi.manager

import chat.bithouse.kachi.biz.base.data.AppResource
import chat.bithouse.kachi.biz.base.data.BizInfo

internal suspend fun loadResourcesAwaitResponse(name: String): BizInfo<AppResource> = mainApi.value.listAppResources(name)
