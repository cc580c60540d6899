/*
 * Shows an outgoing guild invitation as a right-side card with a localized title, content text
 * that colors the guild name, and a status label. bindMessage first reads the extension JSON for
 * the texts and guildName, which the highlighting step then uses. Next it reads the cloud custom
 * data's guildInviteInfo. Its inviteStatus and expiresAt decide whether disableLayout shows a
 * label and which one. The init block finds the views, paints the card white and wires the status
 * icon to resend the stored message.
 */
package chat.bithouse.kachi.biz.im.chatadapter.holder

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.im.data.CloudCustomData
import chat.bithouse.kachi.biz.im.data.CustomMessage
import chat.bithouse.kachi.lib.utils.JSONUtils
import com.tordenix.rum.android.sdk.track.TrackInstrument
import org.json.JSONObject

class ChatRightGuildInviteHolder(layout: ConstraintLayout) : ChatRightHolder<CustomMessage>(layout),
    View.OnClickListener {
    private var message: CustomMessage? = null
    private val actionLayout: LinearLayout
    private val disableLayout: LinearLayout;
    private val titleView: TextView
    private val contentView: TextView
    private val statusView: TextView
    /**
     * The guild name of the bound message, empty when the message has no "guildName".
     */
    private var guildName: String

    override fun bind(position: Int, data: Any?) {
        bindMessage(data as CustomMessage, position)
    }

    override fun getLayoutId(): Int {
        return R.layout.biz_im_holder_guild_invite
    }

    override fun bindMessage(message: CustomMessage?, position: Int) {
        super.bindMessage(message, position)
        this.message = message
        message?.extendsData?.let {
            try {
                val jsonObject = JSONObject(it)
                // optString replaces any name from the previous bind, even when the key is absent.
                guildName = jsonObject.optString("guildName")
                if (jsonObject.has("fromTitleLanguages")) {
                    val languages = jsonObject.getJSONObject("fromTitleLanguages")
                    // Uses the current language's text when it is present and non-empty, otherwise
                    // "en". A missing "en" gives empty text.
                    if (languages.has(BizUtils.getLanguageCode()) && !languages.getString(
                            BizUtils.getLanguageCode()
                        ).isNullOrEmpty()
                    ) {
                        titleView.text = languages.getString(BizUtils.getLanguageCode())
                    } else {
                        titleView.text = languages.optString("en")
                    }
                }
                if (jsonObject.has("fromContentLanguages")) {
                    val languages = jsonObject.getJSONObject("fromContentLanguages")
                    val fullText =
                        if (languages.has(BizUtils.getLanguageCode()) && !languages.getString(
                                BizUtils.getLanguageCode()
                            ).isNullOrEmpty()
                        ) {
                            languages.getString(BizUtils.getLanguageCode())
                        } else {
                            languages.optString("en")
                        }
                    // Highlights the guild name inside the content text
                    val guildNameStart = fullText.indexOf(guildName)
                    // Example: fullText "Join Alpha today" and guildName "Alpha" give start 5, so
                    // characters 5 to 10 turn blue. A guild name not found in the text leaves the
                    // text uncolored.
                    contentView.text = SpannableString(fullText as CharSequence).apply {
                        if (guildNameStart >= 0) {
                            setSpan(
                                ForegroundColorSpan(Color.parseColor("#1B94FF")),
                                guildNameStart,
                                guildNameStart + guildName.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                }
                // The status views are hidden before any early return, so they never keep
                // the state the previous bind left.
                actionLayout.setVisible(false)
                disableLayout.setVisible(false)
                // With no cloud data the bind ends here, and both status layouts stay hidden. This
                // return leaves bindMessage itself because let is inlined.
                val cloudJson = message?.timMessage?.cloudCustomData ?: ""
                if (cloudJson.isEmpty()){
                    return
                }
                // A parse that yields null also ends the bind with both layouts hidden.
                val cloudCustomData = JSONUtils.fromJson(CloudCustomData::class.java, cloudJson)?:return
                // Current time in whole seconds; expiresAt is compared against it directly.
                val now = System.currentTimeMillis() / 1000
                // A missing guildInviteInfo or expiresAt becomes 0. That is earlier than any
                // current time, so under status 1 the invite counts as expired.
                val expiredTime = cloudCustomData.guildInviteInfo?.expiresAt ?:0L
                actionLayout.setVisible(false)
                disableLayout.setVisible(false)
                // inviteStatus selects the label. Status 1 shows R.string.gonghui_guoqi_anniu in
                // gray once expired, else R.string.gonghui_yitongyi_anniu on blue. Status 2 shows
                // R.string.gonghui_yijujue_anniu in gray. Any other value, null included, keeps
                // both layouts hidden.
                when(cloudCustomData.guildInviteInfo?.inviteStatus){
                    1 ->{
                        // Example: now 1700 and expiresAt 1600 take the expired branch. expiresAt
                        // equal to now does not, since the test is strict.
                        if (expiredTime < now){
                            disableLayout.setVisible(true)
                            statusView.text = StringUtils.getString(R.string.gonghui_guoqi_anniu)
                            statusView.setTextColor(Color.parseColor("#60505F70"))
                            statusView.setBackgroundResource(R.drawable.round24_gray_aab7c4_alpha20)
                        }else{
                            disableLayout.setVisible(true)
                            statusView.text = StringUtils.getString(R.string.gonghui_yitongyi_anniu)
                            statusView.setTextColor(Color.parseColor("#FFFFFFFF"))
                            statusView.setBackgroundResource(R.drawable.round24_1b94ff_alpha30)
                        }
                    }

                    2   ->{
                        disableLayout.setVisible(true)
                        statusView.text = StringUtils.getString(R.string.gonghui_yijujue_anniu)
                        statusView.setTextColor(Color.parseColor("#60505F70"))
                        statusView.setBackgroundResource(R.drawable.round24_gray_aab7c4_alpha20)
                    }

                    else ->{}
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Runs after the field initializers, so message starts as null. Each view field and guildName
     * must be assigned here because they are declared without initial values.
     */
    init {
        TrackInstrument.trackViewOnClick(
            ChatRightGuildInviteHolder::class.java,
            layout
        )
        val mainLayout = findView(R.id.mainLayout) as ConstraintLayout
        actionLayout = findView(R.id.funLayout) as LinearLayout
        disableLayout = findView(R.id.disLayout) as LinearLayout
        titleView = findView(R.id.titleTV) as TextView
        contentView = findView(R.id.contentTV) as TextView
        statusView = findView(R.id.statusTV) as TextView
        guildName = ""
        statusIcon?.setSingleClickListener {
            TrackInstrument.trackViewOnClick(
                ChatRightGuildInviteHolder::class.java,
                it
            )
            // Resends whatever message the latest bind stored.
            resend(message)
        }
        mainLayout.setBackgroundResource(R.drawable.biz_im_right_bg)
        layout?.let {
            // A ColorStateList with a single empty state set matches every view state, so the
            // white tint applies in all states.
            mainLayout.backgroundTintList = ColorStateList(arrayOf(intArrayOf()), intArrayOf(it.context.getColor(R.color.white)))
        }
        // Both status layouts start hidden. bindMessage shows only disableLayout, and only for
        // status 1 or 2.
        actionLayout.visibility = View.GONE
        disableLayout.visibility = View.GONE
    }
}
