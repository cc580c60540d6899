/*
 * Holds a helper that asks the input method service to close the soft keyboard of a given view's
 * window.
 */
package com.galbedex.widget.dialog.base

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object CommonUtil {
    /** Closes the soft keyboard shown for [view]. */
    @JvmStatic
    fun hideKeyboard(context: Context, view: View) {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }
}
