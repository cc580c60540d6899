/*
 * Shows a received custom message's text in the user's language. It parses item.data as JSON,
 * reads its "languages_to" object and picks the entry for BizUtils.getLanguageCode(), falling back
 * to the "en" entry. Any parse or lookup failure is swallowed, leaving the placeholder that was
 * set first.
 */
package chat.bithouse.kachi.biz.im.chatadapter.holder

import android.view.View
import android.widget.TextView
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.im.data.CustomMessage
import org.json.JSONObject

class ChatLoveMatchHolder(itemView: View) : ChatLeftHolder<CustomMessage>(
    itemView
), View.OnClickListener {
    var callTextView: TextView? = null

    override fun getLayoutId(): Int {
        return R.layout.biz_im_holder_call
    }

    override fun bind(position: Int, item: Any?) {
        setModel(item as CustomMessage?, position)
    }

    override fun setModel(item: CustomMessage?, position: Int) {
        super.setModel(item, position)
        if (item != null) {
            if (item.data != null) {
                val valueData = item.data
                try {
                    // Set before parsing, so the view still shows text if a later step throws.
                    callTextView?.text = "callMessage"
                    val languagesTo = JSONObject(valueData).getJSONObject("languages_to")
                    // The entry is used only if it is present and non-empty; e.g. an empty "fr"
                    // value falls through to "en".
                    if (languagesTo.has(BizUtils.getLanguageCode()) && languagesTo.getString(
                            BizUtils.getLanguageCode()
                        ) != null && languagesTo.getString(BizUtils.getLanguageCode()).isNotEmpty()
                    ) {
                        callTextView?.text = languagesTo.getString(BizUtils.getLanguageCode())
                    } else {
                        callTextView?.text = languagesTo.getString("en")
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

}
