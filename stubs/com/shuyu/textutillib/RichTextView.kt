// Stands in for textutillib's RichTextView (com.shuyu:textUtilsLib, not served): a text view that
// shows the mentions and topics it is given in its link colour.
package com.shuyu.textutillib

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.shuyu.textutillib.model.TopicModel
import com.shuyu.textutillib.model.UserModel

class RichTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    /** Users mentioned in the text; this app mentions none. */
    val nameList = ArrayList<UserModel>()

    /** Colours every occurrence of each mention and topic name in text. */
    fun setRichText(text: String?, nameList: List<UserModel>?, topicList: List<TopicModel>?) {
        val names = nameList.orEmpty().map { it.userName } + topicList.orEmpty().map { it.topicName }
        val s = SpannableString(text.orEmpty())
        for (name in names) {
            if (name.isNullOrEmpty()) continue
            var i = s.indexOf(name)
            while (i >= 0) {
                s.setSpan(ForegroundColorSpan(linkTextColors.defaultColor), i, i + name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                i = s.indexOf(name, i + name.length)
            }
        }
        setText(s)
    }
}
