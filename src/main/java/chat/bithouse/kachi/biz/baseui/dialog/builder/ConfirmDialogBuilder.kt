/*
 * Collects texts and a listener for a two-button confirm dialog and shows it in one step. create
 * fills in the default button labels from string resources, the chainable setters change fields,
 * and show builds a new dialog, copies the fields in and displays it. The builder's title becomes
 * the dialog's body text.
 */
package chat.bithouse.kachi.biz.baseui.dialog.builder

import android.content.Context
import android.text.TextUtils
import android.view.View

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.dialog.ConfirmDialog
import chat.bithouse.kachi.biz.baseui.dialog.ConfirmDialogListener

class ConfirmDialogBuilder {

    var title: String? = null

    var context: Context? = null
    var confirmText: String? = null
    var cancelText: String? = null

    var listener: ConfirmDialogListener? = null

    /** The body text: [title] is what the dialog shows as its body. */
    var content: String?
        get() = title
        set(value) { title = value }

    // Chainable setters.
    @JvmName("withTitle") fun setTitle(title: String?) = apply { this.title = title }

    /**
     * Kotlin already generates a JVM setter with this signature for the property, so each
     * chainable function is renamed for the JVM; Java callers see withTitle, withConfirmText and
     * so on.
     */
    @JvmName("withConfirmText") fun setConfirmText(text: String?) = apply { confirmText = text }

    @JvmName("withCancelText") fun setCancelText(text: String?) = apply { cancelText = text }

    @JvmName("withListener") fun setListener(listener: ConfirmDialogListener?) = apply { this.listener = listener }

    /**
     * Does nothing when context is null; each call creates and shows a separate dialog.
     */
    fun show() {
        val dialog = context?.let {
            ConfirmDialog(it)
        }
        dialog?.apply {
            StringUtils.getString(R.string.tip_cancel)
            StringUtils.getString(R.string.tip_sure)
            val title: String? = null
            titleView?.text = title
            // The local null title shadows the builder's, so the title view always ends up empty
            // and GONE.
            titleView?.visibility = if(TextUtils.isEmpty(title)) View.GONE else View.VISIBLE
            contentView?.text = this@ConfirmDialogBuilder.title
            contentView?.visibility = if(TextUtils.isEmpty(this@ConfirmDialogBuilder.title)) View.GONE else View.VISIBLE

            sureButton?.text = this@ConfirmDialogBuilder.confirmText
            cancelButton?.text = this@ConfirmDialogBuilder.cancelText

            this.listener = this@ConfirmDialogBuilder.listener
            setOnDismissListener(null)
            setOnCancelListener(null)
            setOnShowListener(null)
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
        dialog?.show()
    }

    companion object {
        fun create(context: Context):ConfirmDialogBuilder {
            val builder = ConfirmDialogBuilder()
            builder.context = context
            builder.confirmText = StringUtils.getString(R.string.tip_sure)
            builder.cancelText = StringUtils.getString(R.string.tip_cancel)
            return builder;
        }
    }
}
