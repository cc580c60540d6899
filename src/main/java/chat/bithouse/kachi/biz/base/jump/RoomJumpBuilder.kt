/*
 * Collects the fields for entering a room and passes them as extras to the router path
 * /app/room/enter. create sets the private live id, callers then set the public properties, and
 * navigate runs last. navigate first checks connectivity, showing a toast and stopping when
 * offline. It then stops without notice if the live id is null.
 */
package chat.bithouse.kachi.biz.base.jump

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.NetworkUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.ToastUtils
import com.alibaba.android.arouter.launcher.ARouter

class RoomJumpBuilder {
    private var liveId: String? = null
    var prId: String? = null
    var outId: String? = null
    var prName: String? = null
    var cover: String? = null
    var from: String? = null
    var enterWay: String? = null

    /**
     * Returns this builder so calls can be chained; JvmName avoids a clash with the setter the
     * enterWay property already generates.
     */
    @JvmName("withEnterWay") fun setEnterWay(way: String?) = apply { enterWay = way }
    var gameUrl: String? = null
    var gameRatio: String? = null
    var openLottery: Boolean = false
    var openH5: String? = null

    companion object {
        fun create(liveId: String?): RoomJumpBuilder {
            return RoomJumpBuilder().apply {
                this.liveId = liveId
            }
        }
    }

    fun navigate() {
        if (!NetworkUtils.isNetworkConnected(BizUtils.app)) {
            ToastUtils.showText(StringUtils.getString(R.string.wangluo_wu_toast))
            return
        }
        if (liveId == null) return
        ARouter.getInstance().build("/app/room/enter")
            .withString("prid", prId)
            .withString("outId", outId)
            .withString("prname", prName)
            .withString("liveid", liveId)
            .withString("cover", cover)
            .withString("from", from)
            .withString("enter_way", enterWay)
            .withString("key_mg_id", "1461228410184400899")
            .withString("game_url", gameUrl)
            .withString("game_ratio", gameRatio)
            .withBoolean("open_lottery", openLottery).apply {
                // open_h5 is added only when set, so the target sees no key at all rather than a
                // null value.
                openH5?.let { h5 ->
                    withString("open_h5", h5)
                }
            }.navigation()
    }
}
