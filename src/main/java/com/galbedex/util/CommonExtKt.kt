/*
 * Shows a short toast with the message; a null message shows nothing.
 */
package com.galbedex.util

import android.content.Context
import android.widget.Toast

fun Context.showToast(msg: String?) {
    if (msg != null) Toast.makeText(this, msg.toString(), Toast.LENGTH_SHORT).show()
}
