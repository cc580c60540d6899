/*
 * Shows a short, centered toast with a custom layout whose text comes from a fixed string
 * resource; a null context does nothing.
 */
package com.galbedex.util

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import chat.bithouse.kachi.R

object MediaToast {
    fun show(context: Context?) {
        if (context==null) return
        // Inflated without a parent because the toast takes the view as its own.
        val layout = LayoutInflater.from(context).inflate(R.layout.toast_text_layout, null,false)
        val textView = layout.findViewById<TextView>(R.id.tv_message)
        textView.text = context.getString(R.string.yuehou_jifeng_tishi)
        val toast=Toast(context)
        toast.setDuration(Toast.LENGTH_SHORT)
        toast.setView(layout)
        toast.setGravity(Gravity.CENTER,0,0)
        toast.show()
    }
}
