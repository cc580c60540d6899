/*
 * Shows a read-only screen for an offline room: it takes a RoomOfflineInfo from the launching
 * intent under the "data" key and closes itself when the intent or that extra is missing, then
 * fills the background, round cover and room name, with the top bar's back press handled by a
 * ClickDispatcher.
 */
package chat.bithouse.kachi.room

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.BizBaseActivity
import chat.bithouse.kachi.biz.baseui.kt.loadRounded
import chat.bithouse.kachi.biz.baseui.round.CircleImageView
import chat.bithouse.kachi.biz.baseui.views.TopBarView
import chat.bithouse.kachi.room.data.RoomOfflineInfo
import coil.Coil
import coil.request.ImageRequest
import unnamed.ClickDispatcher
import unnamed.CommonUtils

/**
 * @des 离线房间
 */
public class RoomOfflineActivity : BizBaseActivity() {

    companion object {
        const val defaultValue: Int = 0
    }

    //背景图
    private var bgView: ImageView? = null

    //头像
    private var coverView: CircleImageView? = null

    //直播间名称
    private var titleView: TextView? = null

    private var roomInfo: RoomOfflineInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        // Both checks run before setContentView, so a bad launch finishes without inflating a
        // layout.
        if (intent == null) {
            finish()
            return
        }
        roomInfo = intent.getParcelableExtra("data")
        if (roomInfo == null) {
            finish()
            return
        }
        setContentView(R.layout.activity_room_offline)
        bgView = findViewById(R.id.iv_bg)
        coverView = findViewById(R.id.iv_cover)
        titleView = findViewById(R.id.tv_title)

        val bizTopBarView = findViewById<TopBarView?>(R.id.top_bar)
        bizTopBarView?.titleTextColor = getColor(R.color.white)
        bizTopBarView?.backTintColor = getColor(R.color.white)
        bizTopBarView?.rightTextColor = getColor(R.color.white)
        // The back press is routed through ClickDispatcher with this activity and a byte code
        // rather than an inline lambda.
        bizTopBarView?.backClickListener = ClickDispatcher(this, 23.toByte())

        // room is a local copy so the smart cast holds; roomInfo was already checked non-null
        // above, so this branch always runs.
        val room = roomInfo
        if (room != null) {
            coverView?.loadRounded(room.cover, 200f, null)
            val bg = bgView
            if (bg != null) {
                // Coil's image loader and a request builder carrying the background URL are handed
                // to CommonUtils.loadImageInto, which targets bg.
                val backgroundImg = roomInfo?.background_img
                val imageLoader = Coil.imageLoader(bg.context)
                val requestBuilder = ImageRequest.Builder(bg.context)
                requestBuilder.data(backgroundImg)
                CommonUtils.loadImageInto(requestBuilder, bg, imageLoader)
            }
            titleView?.text = roomInfo?.prname
        }
    }
}
