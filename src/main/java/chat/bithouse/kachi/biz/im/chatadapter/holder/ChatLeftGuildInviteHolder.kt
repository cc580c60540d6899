/*
 * Shows a received guild invitation and lets the user answer it. setModel reads the title and
 * content from extendsData JSON in the current language, falling back to "en", and colors the
 * guild name inside the content. It then reads the invite info from the message's cloudCustomData
 * and shows either accept/reject buttons or a status label. guildName and inviteId are stored on
 * the holder, and the click handlers and answerInvite read them later, so they hold the values
 * from the most recent bind. answerInvite sends the chosen action and posts a GuildEvent only
 * after an accept succeeds.
 */
package chat.bithouse.kachi.biz.im.chatadapter.holder

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.data.BizInfo
import chat.bithouse.kachi.biz.base.event.GuildEvent
import chat.bithouse.kachi.biz.base.request.SimpleModelRequestListener
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.biz.base.utils.setSingleClickListener
import chat.bithouse.kachi.biz.baseui.dialog.TipDialog
import chat.bithouse.kachi.biz.baseui.dialog.TipDialogListener
import chat.bithouse.kachi.biz.baseui.dialog.builder.TipDialogBuilder
import chat.bithouse.kachi.biz.im.data.CloudCustomData
import chat.bithouse.kachi.biz.im.data.CustomMessage
import chat.bithouse.kachi.biz.im.request.BizIMGuildAnswerInviteRequest
import chat.bithouse.kachi.lib.utils.JSONUtils
import chat.bithouse.kachi.manager.EventBusManager
import org.json.JSONObject

class ChatLeftGuildInviteHolder(itemView: View): ChatLeftHolder<CustomMessage>(itemView), View.OnClickListener {

    lateinit var titleText: TextView
    lateinit var buttonLayout: LinearLayout
    lateinit var rejectButton: TextView
    lateinit var acceptButton: TextView
    lateinit var statusLayout: LinearLayout
    lateinit var statusButton: TextView
    lateinit var contentText: TextView

    /**
     * Set during setModel from cloudCustomData, as an empty string when the invite info has no id.
     * It stays null until a message with non-empty cloudCustomData is bound, and answerInvite
     * reads it.
     */
    var inviteId: String? = null
    var guildName: String? = null

    override fun getLayoutId(): Int {
        return R.layout.biz_im_holder_guild_invite
    }

    override fun bind(position: Int, model: Any?) {
        setModel(model as CustomMessage?, position)
    }

    override fun setModel(model: CustomMessage?, position: Int) {
        super.setModel(model, position)
        if (model != null){
            val data = model.extendsData
            if (data != null) {
                try {
                    // Both layouts start hidden on every bind, so a recycled holder drops the
                    // previous message's buttons or status. At most one when branch below reveals
                    // one of them again.
                    buttonLayout.setVisible(false)
                    statusLayout.setVisible(false)
                    val json = JSONObject(data)
                    // Without "guildName" the field is cleared rather than keeping the value from
                    // the holder's previous bind.
                    guildName = if (json.has("guildName")) json.optString("guildName") else null
                    if (json.has("toTitleLanguages")){
                        val titleJson = json.getJSONObject("toTitleLanguages")
                        // The entry for the current language code is used when present and
                        // non-empty, otherwise "en". If "en" is missing too, the text is empty.
                        if (titleJson.has(BizUtils.getLanguageCode())){
                            val title = titleJson.getString(BizUtils.getLanguageCode())
                            if (title.isNullOrEmpty()){
                                titleText.text = titleJson.optString("en")
                            }else{
                                titleText.text = titleJson.getString(BizUtils.getLanguageCode())
                            }
                        }else{
                            titleText.text = titleJson.optString("en")
                        }
                    }

                    var contentStr: String
                    if (json.has("toContentLanguages")){
                        val contentJson = json.getJSONObject("toContentLanguages")
                        // The content text uses the same language lookup as the title above.
                        contentStr = if (contentJson.has(BizUtils.getLanguageCode())){
                            val content = contentJson.getString(BizUtils.getLanguageCode())
                            if (content.isNullOrEmpty()){
                                contentJson.optString("en")
                            }else{
                                contentJson.getString(BizUtils.getLanguageCode())
                            }
                        }else{
                            contentJson.optString("en")
                        }
                        val span = SpannableString(contentStr)
                        // The color is applied only when guildName is set and occurs in
                        // contentStr. Only the first occurrence gets the color.
                        val name = guildName
                        // Example: content "Join Lions today" with guildName "Lions" gives start
                        // 5, so characters 5 to 10 are colored.
                        val start = if (name.isNullOrEmpty()) -1 else span.indexOf(name)
                        if (start >= 0) {
                            span.setSpan(ForegroundColorSpan(Color.parseColor("#1B94FF")),
                                start, start + name!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        contentText.text = span
                    }
                    // Without cloudCustomData, no invite state is applied and both layouts stay
                    // hidden.
                    val customData = model.timMessage.cloudCustomData ?: ""
                    if (customData.isNotEmpty()){
                        val cloudCustomData = JSONUtils.fromJson(CloudCustomData::class.java, customData)
                        if (cloudCustomData != null){
                            inviteId = cloudCustomData.guildInviteInfo?.inviteId ?: ""
                            // Despite its name, expireTime holds the current time in seconds, so
                            // expiresAt is compared as seconds. Example: expiresAt 1000 and now
                            // 1001 gives the expired label. A missing expiresAt becomes 0 and
                            // counts as expired.
                            val expireTime = System.currentTimeMillis() / 1000
                            val endTime = cloudCustomData.guildInviteInfo?.expiresAt ?: 0L
                            // Statuses other than 0, 1 and 2, or no invite info at all, match no
                            // branch. Both layouts then stay hidden.
                            when (cloudCustomData.guildInviteInfo?.inviteStatus){
                                //待回复
                                0 ->
                                    if (endTime < expireTime){
                                        buttonLayout.setVisible(false)
                                        statusLayout.setVisible(true)
                                        statusButton.text = StringUtils.getString(R.string.gonghui_guoqi_anniu)
                                        statusButton.setTextColor(Color.parseColor("#60505F70"))
                                        statusButton.setBackgroundResource(R.drawable.round24_gray_aab7c4_alpha20)
                                    }else{
                                        buttonLayout.setVisible(true)
                                        statusLayout.setVisible(false)
                                        // The listeners are set again on each bind of a pending,
                                        // unexpired invite. Accept asks for confirmation in a
                                        // TipDialog first, while reject sends its answer at once.
                                        acceptButton.setSingleClickListener {
                                            val builder = TipDialogBuilder.create(callback?.getActivity()!!)
                                            // The dialog text puts the guild name in quotes and
                                            // colors its first occurrence. With no guildName the
                                            // quotes wrap an empty string and nothing is colored.
                                            builder.setStyledText(SpannableString(StringUtils.getString(
                                                R.string.gonghui_jiaru_wenan, "\"${guildName ?: ""}\"")).apply {
                                                val name = guildName
                                                if (!name.isNullOrEmpty() && indexOf(name) >= 0) {
                                                    setSpan(ForegroundColorSpan(Color.parseColor("#1B94FF")),
                                                        indexOf(name),indexOf(name) + name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                                }
                                            })
                                                .setConfirmText(StringUtils.getString(R.string.sure))
                                                .setConfirmTextColor(BizUtils.app.getColor(R.color.white))
                                                .setConfirmBackground(R.drawable.round24_1b94ff)
                                                .setCancelBackground(R.drawable.round24_gray_aab7c4_alpha20)
                                                .setCancelTextColor(BizUtils.app.getColor(R.color.color_black_505f70))
                                                .setListener(object: TipDialogListener{
                                                    // Cancelling sends no request.
                                                    override fun onCancel(dialog: TipDialog) {

                                                    }

                                                    override fun onSure(dialog: TipDialog) {
                                                        //接受
                                                        answerInvite(1)
                                                    }

                                                })
                                                .show()
                                        }
                                        // Reject sends action 2 with no confirmation step.
                                        rejectButton.setSingleClickListener {
                                            //拒绝
                                            answerInvite(2)
                                        }
                                    }
                                //接受
                                1 -> {
                                    // An accepted invite shows a status label in place of the
                                    // buttons, so it cannot be answered again from this row.
                                    buttonLayout.setVisible(false)
                                    statusLayout.setVisible(true)
                                    statusButton.text = StringUtils.getString(R.string.gonghui_yitongyi_anniu)
                                    statusButton.setTextColor(Color.parseColor("#FFFFFFFF"))
                                    statusButton.setBackgroundResource(R.drawable.round24_1b94ff_alpha30)
                                }
                                //拒绝
                                2 -> {
                                    buttonLayout.setVisible(false)
                                    statusLayout.setVisible(true)
                                    statusButton.text = StringUtils.getString(R.string.gonghui_yijujue_anniu)
                                    statusButton.setTextColor(Color.parseColor("#60505F70"))
                                    statusButton.setBackgroundResource(R.drawable.round24_gray_aab7c4_alpha20)
                                }
                            }
                        }
                    }
                }catch (e: Exception){

                }
            }
        }
    }

    /**
     * Sends the user's answer for the invite last bound to this holder. The callers pass 1 for
     * accept and 2 for reject.
     */
    fun answerInvite(action: Int){
        val request = BizIMGuildAnswerInviteRequest()
        request.action = 1
        request.inviteId = ""
        // Requires an earlier bind to have set inviteId from cloudCustomData, otherwise the !!
        // throws.
        request.inviteId = inviteId!!
        // The Int action is narrowed to a Byte for the request; 1 and 2 both fit.
        request.action = action.toByte()
        request.listener = object : SimpleModelRequestListener<String>() {
            // On error the server message is shown as a toast. The row's buttons stay as they are
            // until a later bind changes them.
            override fun onError(errCode: Int, errMsg: String, requestInfo: BizInfo<*>) {
                errMsg.showToastMessage()
            }

            override fun onData(requestInfo: BizInfo<*>) {
                // Only a successful accept posts GuildEvent; a successful reject triggers nothing
                // more here.
                if (action == 1){
                    EventBusManager.getInstance().eventBus.post(GuildEvent())
                }
            }
        }
        request.executeStream()
    }
}
