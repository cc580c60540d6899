/*
 * Renders a chat message that shares a dynamic post: an avatar and nickname, the post text with
 * optional topics, and up to three images. bind() casts the untyped model and hands it to
 * setModel(). setModel() stores the message first, because resolveUserInfo() reads its sender. It
 * then parses the message's data string as JSON into BizImSourceData, and any exception while
 * parsing or binding hides the text and every image slot. Each view is reached through a nullable
 * field, so a view that was never assigned is simply skipped.
 */
package chat.bithouse.kachi.biz.im.chatadapter.holder

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.baseui.kt.loadAvatar
import chat.bithouse.kachi.biz.baseui.kt.loadRounded
import chat.bithouse.kachi.biz.baseui.round.CircleImageView
import chat.bithouse.kachi.biz.im.data.BizImSourceData
import chat.bithouse.kachi.biz.im.data.BizImUserInfo
import chat.bithouse.kachi.biz.im.data.CustomMessage
import chat.bithouse.kachi.lib.utils.JSONUtils
import com.tordenix.rum.android.sdk.track.TrackInstrument
import com.shuyu.textutillib.RichTextView
import com.shuyu.textutillib.model.TopicModel

class ChatSourceDynamicHolder(itemView: View) : ChatHolder<CustomMessage>(itemView),
    View.OnClickListener {
    /**
     * Every view field starts null and is only used with ?., so binding skips any view that was
     * left unassigned.
     */
    var avatar: CircleImageView? = null
    var nickname: TextView? = null
    var contentText: RichTextView? = null
    var firstImage: ImageView? = null
    var secondImage: ImageView? = null
    var thirdImage: ImageView? = null
    /**
     * The last bound message; resolveUserInfo() reads its sender.
     */
    var message: CustomMessage? = null

    /**
     * Records the click with TrackInstrument before the base holder handles it.
     */
    override fun onClick(v: View?) {
        TrackInstrument.trackViewOnClick(v)
        super.onClick(v)
    }

    override fun bind(model: Any?, position: Int) {
        // A non-null model that is not a CustomMessage throws ClassCastException here.
        setModel(model as CustomMessage?, position)
    }

    /**
     * 解析用户信息
     * 对方和自己的头像昵称是不相同的
     */
    private fun resolveUserInfo(): BizImUserInfo? {
        val uid = BizUtils.getUid()
        val sender = message?.timMessage?.sender

        // Returns getFriendInfo() when the logged-in uid equals the message sender and
        // getSelfInfo() otherwise. With no callback the result is null, so the avatar and nickname
        // are bound with null.
        return if (TextUtils.equals(uid, sender)) {
            callback?.getFriendInfo()
        } else {
            callback?.getSelfInfo()
        }
    }

    override fun setModel(model: CustomMessage?, position: Int) {
        super.setModel(model, position)
        // This must be set before resolveUserInfo() runs below, because that method reads this
        // message's sender.
        message = model

        //初始化头像
        avatar?.let {
            it.loadAvatar(resolveUserInfo()?.avatarUrl, 200f)
        }

        //初始化昵称
        nickname?.text = resolveUserInfo()?.nickname

        // With null data nothing below runs, so the text and image views keep whatever the
        // previous bind left in them.
        if (model?.data != null) {
            try {
                // The cast fails if fromJson yields null, which lands in the catch block and hides
                // the content.
                var sourceData =
                    JSONUtils.fromJson(
                        BizImSourceData::class.java,
                        model.data
                    ) as BizImSourceData
                contentText?.let {
                    if (!TextUtils.isEmpty(sourceData.dynamic_content)) {
                        val topicList = sourceData.dynamic_topics
                        if (topicList != null && topicList.isNotEmpty()) {
                            val list = ArrayList<TopicModel>()
                            sourceData.dynamic_topics?.forEach {
                                // Null topic names or ids become empty strings rather than being
                                // dropped.
                                list.add(TopicModel(it.name ?: "", it.id ?: ""))
                            }
                            // Topics go to setRichText() along with the content plus a trailing space;
                            // without topics the content is set as plain text.
                            contentText?.setRichText(
                                "${sourceData.dynamic_content} ",
                                contentText?.nameList,
                                list
                            )
                        } else {
                            contentText?.text = sourceData.dynamic_content
                        }
                    } else {
                        contentText?.text = ""
                    }
                    // Hidden for null or empty content and shown otherwise, matching the text set
                    // just above.
                    contentText?.setVisible(
                        !TextUtils.isEmpty(sourceData.dynamic_content)
                    )
                }
                // Each image slot is shown only when the list has an entry for it. getOrNull keeps
                // lists shorter than three from throwing.
                sourceData.dynamic_imgs?.let {
                    //照片墙
                    firstImage?.setVisible(it.size > 0)
                    // For example, a list with two URLs shows the first two slots and hides the
                    // third, whose load receives null. A null image list leaves all three slots
                    // untouched.
                    secondImage?.setVisible(it.size > 1)
                    thirdImage?.setVisible(it.size > 2)
                    firstImage?.loadRounded(it.getOrNull(0), 8f, null)
                    secondImage?.loadRounded(it.getOrNull(1), 8f, null)
                    thirdImage?.loadRounded(it.getOrNull(2), 8f, null)
                }
            } catch (e: Exception) {
                // On a parse or bind failure, clear the text and hide every content view. The
                // avatar and nickname were already set above and stay as they are.
                contentText?.text = ""
                contentText?.setVisible(false)
                firstImage?.setVisible(false)
                secondImage?.setVisible(false)
                thirdImage?.setVisible(false)
            }
        }
    }
}
