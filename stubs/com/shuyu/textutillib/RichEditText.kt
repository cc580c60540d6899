// Stands in for textutillib's RichEditText (com.shuyu:textUtilsLib, not served): an edit text
// that holds its mentions and topics and, through shouldRequestTouchIn, decides per touch whether
// to keep the touch from its parent (to scroll its own text).
package com.shuyu.textutillib

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import com.shuyu.textutillib.model.TopicModel
import com.shuyu.textutillib.model.UserModel

class RichEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    val nameList = ArrayList<UserModel>()
    val topicList = ArrayList<TopicModel>()
    var shouldRequestTouchIn: ((MotionEvent) -> Boolean)? = null

    override fun onTouchEvent(event: MotionEvent): Boolean {
        shouldRequestTouchIn?.let { parent?.requestDisallowInterceptTouchEvent(it(event)) }
        return super.onTouchEvent(event)
    }
}
