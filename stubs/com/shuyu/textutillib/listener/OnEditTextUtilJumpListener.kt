// Stands in for textutillib's OnEditTextUtilJumpListener (com.shuyu:textUtilsLib, not served): told by a
// RichEditText when the user types "@" or "#", to pick a user or a topic.
package com.shuyu.textutillib.listener

interface OnEditTextUtilJumpListener {
    fun notifyAt()
    fun notifyTopic()
}
