/*
 * Binds a chat prompt that invites the user to start a video call with the chat partner. It shows
 * the partner's avatar, plus artwork and text chosen by the user's own gender. The views are
 * looked up when the holder is built. bindMessage only reads the partner and self info from the
 * callback, and the button's click handler opens the call.
 */
package chat.bithouse.kachi.biz.im.chatadapter.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.jump.arouter.RouterConfig
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.kt.loadAvatarDefaultRadius
import chat.bithouse.kachi.biz.baseui.round.CircleImageView
import chat.bithouse.kachi.biz.im.data.CustomMessage
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import com.tordenix.rum.android.sdk.track.TrackInstrument

class ChatRecommendVideoHolder(layout: ConstraintLayout) : ChatEmptyHolder<CustomMessage>(layout),
    View.OnClickListener {

    /**
     * Registers the item root with the click tracker once, when the holder is built.
     */
    init {
        TrackInstrument.trackViewOnClick(
            ChatRecommendVideoHolder::class.java,
            layout
        )
    }
    val videoAvatarView: CircleImageView = findViewById(R.id.avatarIV)
    val topBgView: ImageView = findViewById(R.id.topBgIV)
    val btnBgView: ImageView = findViewById(R.id.btnBgIV)
    val contentView: TextView = findViewById(R.id.contentTV)


    override fun bind(position: Int, data: Any?) {
        bindMessage((data as CustomMessage?), position)
    }

    override fun bindMessage(data: CustomMessage?, position: Int) {
        super.bindMessage(data, position)
        // Any exception while loading the avatar or picking resources is swallowed, leaving the
        // remaining views as they were.
        try {
            videoAvatarView.loadAvatarDefaultRadius(callback?.getFriendInfo()?.avatarUrl)
            // A self gender of exactly "M" selects the first resource of each pair here and below.
            // Any other value, including null, selects the second.
            topBgView.setImageResource(if (callback?.getSelfInfo()?.gender == "M") { R.drawable.biz_im_recommend_video_top_f } else {
                R.drawable.biz_im_recommend_video_top_m
            })
             btnBgView.setImageResource(if (callback?.getSelfInfo()?.gender == "M") { R.drawable.biz_im_recommend_video_btn_f } else {
                 R.drawable.biz_im_recommend_video_btn_m
             })
            contentView.text = StringUtils.getString(if (callback?.getSelfInfo()?.gender == "M") { R.string.nansiliao_shipingtonghua_yindaoyi } else {
                R.string.nvsiliao_shipingtonghua_yindaoyi
            })
        } catch (e: java.lang.Exception) {
        }
    }

/**
 * This block must stay below the view properties. Kotlin runs initializers in declaration order,
 * so btnBgView is assigned only once the lines above have run.
 */
init {
    // Each tap logs the analytics event and then opens a video call to the partner with source
    // "1". No call opens if the partner or its userId is null.
    btnBgView.setSingleClickListener {
        TrackInstrument.trackViewOnClick(
            ChatRecommendVideoHolder::class.java,
            it
        )
        //点击事件
        EventAgentWrapper.track("chat_video_guide_click")
        //打开视频
        callback?.getFriendInfo()?.userId?.let { userId -> RouterConfig.Video.openVideoCall(userId, videoSource = "1") }
    }
}
}
