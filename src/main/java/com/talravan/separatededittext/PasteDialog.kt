/*
 * Small dialog that offers a paste action under an anchor view. onStart places the window at the
 * anchor's window position, lowered by part of the anchor's height. A click on the text runs
 * pasteCallback and then dismisses; with no callback set, the click only dismisses.
 */
package com.talravan.separatededittext

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import chat.bithouse.kachi.R
import com.tordenix.rum.android.sdk.track.TrackInstrument

internal class PasteDialog(context: Context, private val anchorView: View) : Dialog(context) {

    var pasteCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_paste)
    }

    override fun onStart() {
        super.onStart()
        val location = IntArray(2)
        anchorView.getLocationInWindow(location)
        val window = window
        window?.let {
            it.setDimAmount(0.2f)
            val layoutParams = it.attributes
            layoutParams.x = location[0]
            // Example: an anchor at y 400 with height 100 gives y 400 + 65 = 465.
            layoutParams.y = location[1] + (anchorView.height * ANCHOR_FACTOR).toInt()
            it.attributes = layoutParams
            // START|TOP gravity makes x and y offsets from the window's top-left corner, the same
            // origin that getLocationInWindow uses.
            it.setGravity(Gravity.START or Gravity.TOP)
            val decorView = it.decorView
            decorView.setBackgroundColor(decorView.context.getColor(android.R.color.transparent))
            decorView.setPadding(0, 0, 0, 0)
        }
        findViewById<TextView>(R.id.text).setOnClickListener {
            TrackInstrument.trackViewOnClick(it)
            pasteCallback?.invoke()
            dismiss()
        }
    }

    private companion object {
        const val ANCHOR_FACTOR = 0.65
    }
}
