/*
 * Defines callbacks for view changes, text content changes, and keyboard visibility or height
 * changes.
 */
package chat.bithouse.kachi.room.keybroaddialog

import android.view.View

interface RoomKeyboardCallBack {
    /**
     * Implementations must handle a null view.
     */
    fun onViewChanged(v:View?)
    fun onContentChanged(content: String?)
    fun onKeyboardShowChanged(isShow:Boolean,height: Int)
    fun onKeyboardHeightChanged(isShow:Boolean,height: Int)
}
