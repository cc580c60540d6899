package chat.bithouse.kachi.biz.baseui.utils

import android.content.Context

/** The screen width in px. */
fun screenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

@JvmName("screenWidthOf")
fun Context.screenWidth(): Int = screenWidth(this)
