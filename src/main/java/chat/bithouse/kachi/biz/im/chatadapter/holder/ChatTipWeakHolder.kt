/*
 * Shows a localized tip taken from the message's JSON data, whose languages object maps language
 * codes to text. setModel() hides the view first. It then shows the view and picks the text for
 * the current language code, falling back to the en entry.
 */
package chat.bithouse.kachi.biz.im.chatadapter.holder

import android.view.View
import android.widget.TextView
import chat.bithouse.kachi.biz.base.utils.BizUtils
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.im.data.CustomMessage
import org.json.JSONObject

open class ChatTipWeakHolder(itemView: View) : ChatEmptyHolder<CustomMessage>(itemView) {
    var contentView: TextView? = null
    override fun bind(model: Any?, position: Int) {
        setModel(model as CustomMessage?, position)
    }

    override fun setModel(model: CustomMessage?, position: Int) {
        val textView = this.contentView
        super.setModel(model, position)
        if (model == null) {
            return
        } else {
            // Hidden up front so that null data, or a parse failure before the view is made
            // visible, leaves the row hidden.
            textView?.setVisibility(View.GONE)
            val data = model.data
            if (data != null) {
                try {
                    val languages = JSONObject(data).getJSONObject("languages")
                    textView?.setVisible(true)
                    // Example: with languages {en: Hi, fr: empty} and language code fr, the fr
                    // entry is empty, so Hi is shown. A missing fr key also gives Hi.
                    if (languages.has(BizUtils.getLanguageCode())) {
                        if (languages.getString(BizUtils.getLanguageCode()).isNullOrEmpty()) {
                            textView?.text = languages.getString("en")
                        } else {
                            textView?.text = languages.getString(BizUtils.getLanguageCode())
                        }

                    } else {
                        textView?.text = languages.getString("en")
                    }

                } catch (e: java.lang.Exception) {
                }
            }
        }
    }

}
