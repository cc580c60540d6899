// Stands in for textutillib's RichEditText (com.shuyu:textUtilsLib, not served): an edit text
// that holds its mentions and topics and, through shouldRequestTouchIn, decides per touch whether
// to keep the touch from its parent (to scroll its own text). Typing "@" or "#" tells the jump
// listener; a topic picked then goes into the text as "#name#".
package com.shuyu.textutillib

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import com.shuyu.textutillib.listener.OnEditTextUtilJumpListener
import com.shuyu.textutillib.model.TopicModel
import com.shuyu.textutillib.model.UserModel

class RichEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    val nameList = ArrayList<UserModel>()
    val topicList = ArrayList<TopicModel>()
    var shouldRequestTouchIn: ((MotionEvent) -> Boolean)? = null
    private var jumpListener: OnEditTextUtilJumpListener? = null

    /** The topics picked whose "#name#" is still in the text. */
    val realTopicList: List<TopicModel> get() = topicList.filter { text?.contains("#${it.topicName}#") == true }

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (count != 1) return
                when (s[start]) {
                    '@' -> jumpListener?.notifyAt()
                    '#' -> jumpListener?.notifyTopic()
                }
            }
        })
    }

    fun setEditTextAtUtilJumpListener(listener: OnEditTextUtilJumpListener?) {
        jumpListener = listener
    }

    /** Puts [topic] at the cursor as "#name# ", in place of the "#" just typed. */
    fun resolveTopicResult(topic: TopicModel) {
        val editable = text ?: return
        val end = selectionEnd.coerceAtLeast(0)
        val start = if (end > 0 && editable[end - 1] == '#') end - 1 else end
        editable.replace(start, end, "#${topic.topicName}# ")
        topicList.add(topic)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        shouldRequestTouchIn?.let { parent?.requestDisallowInterceptTouchEvent(it(event)) }
        return super.onTouchEvent(event)
    }
}
