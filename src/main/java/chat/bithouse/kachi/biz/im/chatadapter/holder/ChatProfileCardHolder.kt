/*
 * Renders a chat item that shows a user's profile card, or a sized placeholder image while the
 * message is flagged as a placeholder. bindMessage first switches between the placeholder and the
 * content layout; only when the message carries a profileCard does it fill in the name, remark,
 * body stats, gender and age, badge icons, tag chips and a horizontal photo wall. The bound
 * message is kept in a field so that onClick can hand it to the callback when the whole item is
 * tapped. Every view reference is nullable and used through safe calls, so an unset view just
 * skips its step.
 */
package chat.bithouse.kachi.biz.im.chatadapter.holder

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.dpToPxInt
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.baseui.kt.getMediumResizedUrl
import chat.bithouse.kachi.biz.baseui.kt.loadWithDefaults
import chat.bithouse.kachi.biz.baseui.views.user.CenterTagView
import chat.bithouse.kachi.biz.baseui.widget.main.SexView
import chat.bithouse.kachi.biz.im.data.ProfileCardMessage
import coil.load
import com.tordenix.rum.android.sdk.track.TrackInstrument
import com.google.android.flexbox.FlexboxLayout

class ChatProfileCardHolder(itemView: View) : ChatHolder<ProfileCardMessage>(itemView),
    View.OnClickListener {

    /**
     * Last bound message. onClick reads it, so a tap reports whatever was bound most recently.
     */
    var message: ProfileCardMessage? = null

    var nicknameView: TextView? = null
    var relationRemarkView: TextView? = null
    var cityView: TextView? = null
    var heightView: TextView? = null
    var weightView: TextView? = null
    var verifiedView: ImageView? = null
    var sexView: SexView? = null
    var vipLevelView: ImageView? = null
    var brokerView: ImageView? = null
    var wealthLevelView: ImageView? = null
    var charmLevelView: ImageView? = null

    var cardAvatarView: AppCompatImageView? = null
    var placeholderView: AppCompatImageView? = null
    var contentLayout: ConstraintLayout? = null
    var photoWallView: RecyclerView? = null
    var tagsLayout: FlexboxLayout? = null

    /**
     * Runs the base click handling first. It reports a profile-card click only for taps on the
     * item root, not on child views.
     */
    override fun onClick(v: View?) {
        TrackInstrument.trackViewOnClick(v)
        super.onClick(v)
        if (v === itemView) {
            callback?.onProfileCardClick(message)
        }
    }

    override fun bind(position: Int, data: Any?) {
        bindMessage((data as ProfileCardMessage?), position)
    }

    override fun bindMessage(data: ProfileCardMessage?, position: Int) {
        super.bindMessage(data, position)
        message = data
        if (data?.isPlaceholder == true) {
            // This is an unchecked cast, so this branch needs placeholderView to exist and to have
            // ConstraintLayout params.
            val params = placeholderView?.layoutParams as ConstraintLayout.LayoutParams
            // Big placeholders are 168dp tall and small ones 78dp. The params are assigned back
            // below so that the new height takes effect.
            if (message?.isBigUserPlaceholder == true) {
                params.height = 168.dpToPxInt()
                placeholderView?.load(R.drawable.biz_im_bg_chat_user_placeholder_big)
            } else {
                params.height = 78.dpToPxInt()
                placeholderView?.load(R.drawable.biz_im_bg_chat_user_placeholder_small)
            }
            placeholderView?.layoutParams = params
            placeholderView?.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the content's space in the layout while the
            // placeholder is shown.
            contentLayout?.apply {
                visibility = View.INVISIBLE
            }
        } else {
            placeholderView?.run {
                visibility = View.GONE
            }
            contentLayout?.run {
                visibility = View.VISIBLE
            }
        }
        // Without a profile card the method stops here, after the visibility switch.
        val info = data?.profileCard ?: return
        cardAvatarView?.apply {
            val avatarUrl = getMediumResizedUrl(info.avatar)
            loadWithDefaults(this, avatarUrl)
        }
        nicknameView?.text = info.nickName
        // The parentheses are always written, so only the visibility hides an empty remark. A
        // blank remark such as "  " is hidden too.
        relationRemarkView?.text = "( ${info.relationRemark} )"
        relationRemarkView?.setVisible(!info.relationRemark.isBlank())
        if (BizUtils.isRtl()) {
            nicknameView?.setTextDirection(View.TEXT_DIRECTION_RTL)
            relationRemarkView?.setTextDirection(View.TEXT_DIRECTION_RTL)
        }
        cityView?.text = info.city
        // A height or weight of 0 or less hides its label rather than showing "0 cm".
        heightView?.text = "${info.height} cm"
        weightView?.text = "${info.weight} kg"
        heightView?.setVisible(info.height > 0)
        weightView?.setVisible(info.weight > 0)
        cityView?.setVisible(info.city.isNotEmpty())
        sexView?.apply {
            // Only the exact value "F" maps to Female; any other value, or null, shows as Male.
            val sex = if ("F"==info.gender) SexView.Sex.Female else null
            setSex(sex ?: SexView.Sex.Male)
        }
        sexView?.setAge("${info.age}")
        verifiedView?.setVisible(info.isVerified)
        charmLevelView?.setVisible(!TextUtils.isEmpty(info.charmLevelPic))
        wealthLevelView?.setVisible(!TextUtils.isEmpty(info.wealthLevelPic))
        brokerView?.setVisible(info.isBroker)
        vipLevelView?.setVisible(!TextUtils.isEmpty(info.vipLevelPic))
        vipLevelView?.load(info.vipLevelPic)
        charmLevelView?.load(getMediumResizedUrl(info.charmLevelPic))
        wealthLevelView?.load(getMediumResizedUrl(info.wealthLevelPic))
        brokerView?.let {
            // Levels 1 and 2 each have their own icon. Any other value, including 0, gets the
            // third icon.
            when (info.brokerLevel) {
                1 -> it.setImageResource(R.drawable.icon_broker_tong)
                2 -> it.setImageResource(R.drawable.icon_broker_yin)
                else -> it.setImageResource(R.drawable.icon_broker_jin)
            }
        }
        tagsLayout?.apply {
            // Walks backwards so that removing a child does not shift the indices still to be
            // visited. Only children carrying the marker tag are removed.
            for (index in childCount - 1 downTo 0) {
                getChildAt(index)?.let { view ->
                    if (view.tag == "chat_profile_card_user_tag_view") {
                        removeViewAt(index)
                    }
                }
            }
            // Null entries are skipped, and a null tag list adds no chips.
            info.userTags?.filterNotNull()?.forEach { tag ->
                val tagView = CenterTagView(context)
                tagView.tag = "chat_profile_card_user_tag_view"
                tagView.layoutParams =
                    FlexboxLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        marginEnd = 4.dpToPxInt()
                    }
                    tagView.setTag(tag)
                addView(tagView)
            }
        }
        photoWallView?.apply {
            // A new layout manager and a new adapter are created on every bind.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            val adapter = ImageWallAdapter()
            adapter.setOnItemClickListener { _, _, position ->
                if (position == NONE) {
                    onClick(itemView)
                }
            }
            this.adapter = adapter
            // A null image becomes an empty string, so the list keeps one entry per photoWall
            // item.
            adapter.setList(mutableListOf<String>().apply {
                info.photoWall?.forEach { item ->
                    add(item.image ?: "")
                }
            })
        }
    }

    companion object {
        const val NONE = 0
    }
}
