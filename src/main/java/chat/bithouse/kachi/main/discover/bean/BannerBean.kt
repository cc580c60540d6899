/*
 * Holds one banner as returned by the banners endpoint, with private setters so outside code only
 * reads it, and reports an exposure event when the server flags it.
 */
package chat.bithouse.kachi.main.discover.bean

import android.text.TextUtils
import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper

class BannerBean : BizDataInfo() {

    companion object {
        const val EXP_SCENE_HOME = "1"
        const val EXP_SCENE_PARTY = "2"
        const val EXP_SCENE_VOICE_ROOM = "3"
    }

    var id: String? = null
        private set
    var image: String? = null
        private set
    var avatar: String? = null
        private set
    var name: String? = null
        private set
    var gender: String? = null
        private set
    var title: String? = null
        private set
    var jumpData: String? = null
        private set
    var frame: String? = null
        private set
    var type: String? = null
        private set

    /**
     * Only the exact string "2" counts; null or any other value gives false, and isMale likewise
     * needs exactly "M".
     */
    fun checkIsRankings() = type == "2"
    val isMale: Boolean get() = TextUtils.equals("M", gender)

    var isDot: String? = null
        private set

    fun checkNeedEvent() = isDot == "1"

    /**
     * Sends nothing unless isDot is "1"; a null id is sent as an empty banner_id.
     */
    fun reportEnterExpoIfNeeded(expScene: String) {
        if (checkNeedEvent().not()) return
        EventAgentWrapper.track(
            "activity_banner_enter_expo", "exp_scene" to expScene,
            "banner_id" to (id ?: "")
        )
    }

}
