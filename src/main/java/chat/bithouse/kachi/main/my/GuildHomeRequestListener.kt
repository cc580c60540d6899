/*
 * Stores the guild home URL from the response as AppConfig.channelCode, which the guild center
 * visibility check reads. Errors are ignored, so the stored code keeps its old value.
 */
package chat.bithouse.kachi.main.my

import chat.bithouse.kachi.bean.GuildHomeInfo
import chat.bithouse.kachi.biz.base.AppConfig
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class GuildHomeRequestListener(private val fragment: MyFragment) :
    SimpleModelRequestListener<GuildHomeInfo>() {
    override fun onError(errCode: Int, errMsg: String, bizInfo: BizInfo<*>) {}

    override fun onData(bizInfo: BizInfo<*>) {
        val info = bizInfo.data as GuildHomeInfo? ?: return
        AppConfig.apply {
            channelCode = info.homeUrl
        }
        // The entry is refreshed at once only while the fragment has a view and is resumed.
        // Otherwise the resume observer applies the stored code on the next resume.
        if (fragment.view != null && fragment.isResumed)
            CoroutineScope(Dispatchers.Main).launch {
                GuildCenterVisibilityUpdate(fragment).update()
            }
    }
}
