/*
 * Hosts an arbitrary view in a full-width dialog pinned to the bottom of the screen. Callers set
 * customView and the size fields before the dialog is created, because onCreate sets the content
 * and then applies the window layout.
 */
package chat.bithouse.kachi.biz.baseui.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import chat.bithouse.kachi.biz.baseui.R

class BottomShowDialogHolder(
    context: Context?
) : CustomBaseDialog(context, R.style.BottomShowDialogStyle) {
    var customView: View? = null
    /**
     * Defaults to -1 (MATCH_PARENT) for width and -2 (WRAP_CONTENT) for height. Both are read only
     * in initWindow.
     */
    var width = -1
    var height: Int = -2

    override fun isBottomStyle(): Boolean {
        return true
    }


    override fun initWindow(context: Context) {
        super.initWindow(context)
        val window = window ?: return
        window.attributes.width = width
        window.attributes.height = height
        window.attributes.y = 0
        window.setGravity(Gravity.BOTTOM)
        // Writing the attributes back is what pushes the width, height, offset and gravity changes
        // to the window.
        window.attributes = window.attributes
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        customView?.let {
            setContentView(it)
        }
        initWindow(context)
    }
}
