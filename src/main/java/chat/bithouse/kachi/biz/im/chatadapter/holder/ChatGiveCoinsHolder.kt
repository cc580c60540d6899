/*
 * When bound to a custom message not yet shown, it parses the message's extendsData JSON for a
 * localized title, description and coin count, then opens a RewardCoinsDialog. It then stores a
 * preference flag keyed by the message id, so each message opens the dialog once. Any exception is
 * swallowed with the flag unset, so a later bind tries again.
 */
package chat.bithouse.kachi.biz.im.chatadapter.holder

import android.view.View
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.baseui.dialog.RewardCoinsDialog
import chat.bithouse.kachi.biz.im.data.CustomMessage
import chat.bithouse.kachi.lib.utils.storage.PreferenceHelper
import org.json.JSONObject

open class ChatGiveCoinsHolder(view: View) : ChatEmptyHolder<CustomMessage>(view) {

    override fun bind(position: Int, item: Any?) {
        setModel(item as CustomMessage?, position)
    }

    override fun setModel(message: CustomMessage?, position: Int) {
        super.setModel(message, position)
        // The key is "isShow:" plus msgId, for example "isShow:42". It is written only after the
        // dialog is committed.
        if (message == null || PreferenceHelper.getBoolean("isShow:${message!!.msgId}",false)) {
            return
        }
        val jsonData = message.extendsData
        if (jsonData == null) {
            return
        }
        try {
            val jsonOBject = JSONObject(jsonData)
            // "en" is read first as the fallback, and a missing "en" throws into the catch.
            // Example: with language code fr, a non-empty "fr" entry replaces it, while an empty
            // one keeps "en".
            val titleObject = jsonOBject.getJSONObject("titleLanguages")
            var title  = ""
            title = titleObject.getString("en")

            if (titleObject.has(BizUtils.getLanguageCode())) {
                val tempTitle = titleObject.getString(BizUtils.getLanguageCode())
                if (tempTitle != null && tempTitle.isNotEmpty()) {
                    title = titleObject.getString(BizUtils.getLanguageCode())
                }
            }
            var description  = ""
            val descriptionObject = jsonOBject.getJSONObject("languages")
            description = descriptionObject.getString("en")

            if (descriptionObject.has(BizUtils.getLanguageCode())) {
                val temDescription = descriptionObject.getString(BizUtils.getLanguageCode())
                if (temDescription != null && temDescription.isNotEmpty()) {
                    description = descriptionObject.getString(BizUtils.getLanguageCode())
                }
            }
            // coins must be readable as an int. If it is missing or not a number, an exception is
            // thrown and no dialog appears.
            var coins = jsonOBject.getInt("coins")
            val rewardCoinsDialog = RewardCoinsDialog()
            rewardCoinsDialog.title = title
            rewardCoinsDialog.content = description
            rewardCoinsDialog.coins = coins
            // A null callback or activity makes !! throw. The catch below handles it, so the shown
            // flag stays false.
            rewardCoinsDialog.commitFragment(callback?.getActivity()!!.supportFragmentManager,null)
            PreferenceHelper.putBoolean("isShow:${message!!.msgId}",true)


        } catch (e: Exception) {
        }

    }
}
