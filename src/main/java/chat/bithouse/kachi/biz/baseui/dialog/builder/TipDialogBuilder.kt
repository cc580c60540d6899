/*
 * Collects texts, colors, an icon and behavior flags for a tip dialog with a title, a logo, a body
 * and two buttons, then shows it. create sets the defaults, the chainable setters and alias
 * properties change fields, and show builds the dialog on the stored context, copies the fields in
 * and displays it. show returns the dialog, or null when the context is not a live Activity.
 * Several aliases write the same field, so whichever is written last wins.
 */
package chat.bithouse.kachi.biz.baseui.dialog.builder

import android.app.Activity
import android.content.Context
import android.text.SpannableString
import android.text.TextUtils
import android.view.Gravity
import android.view.View

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.setVisible
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.dialog.TipDialog
import chat.bithouse.kachi.biz.baseui.dialog.TipDialogListener

class TipDialogBuilder {
    var title: String? = null
    var iconRes: Int? = null
    var text: String? = null
    var styledText: SpannableString? = null
    var confirmText: String? = null

    /**
     * Applied only together with confirmTextColor: if either is null, neither one changes the
     * button.
     */
    var confirmBackground: Int? = null
    var confirmTextColor: Int? = null
    var cancelText: String? = null

    /**
     * The same pairing rule as the confirm pair.
     */
    var cancelBackground: Int? = null
    var cancelTextColor: Int? = null

    var showCancel: Boolean = false
    var cancelable: Boolean = false
    var canceledOnTouchOutside: Boolean = false
    /**
     * Becomes the dialog's dismissOnClick at the end of show, overriding the true set earlier
     * there.
     */
    var persistent :Boolean = false

    var listener: TipDialogListener? = null

    /** Other names for text, listener and cancelable. */
    var content: String?
        get() = text
        set(value) { text = value }

    var clickListener: TipDialogListener?
        get() = listener
        set(value) { listener = value }

    var tipDialogListener: TipDialogListener?
        get() = listener
        set(value) { listener = value }

    /**
     * The cancelable property already produces a JVM setCancelable, so this alias's setter is
     * renamed to updateCancelable to avoid a clash.
     */
    @set:JvmName("updateCancelable")
    var isCancelable: Boolean
        get() = cancelable
        set(value) { cancelable = value }

    var context: Context? = null
    fun show(): TipDialog? {
        // A null context fails this check too, so show returns null without building anything.
        if(context !is Activity ) {
            return null
        }
        val dialog = context?.let {
            // A dialog window cannot be shown for a finishing or destroyed activity, so those
            // cases also return null.
            if (it is Activity && !it.isFinishing && !it.isDestroyed) {
                TipDialog(it)
            } else {
                return null
            }
        }

        dialog?.apply {
            StringUtils.getString(R.string.tip_cancel)
            StringUtils.getString(R.string.tip_sure)
            dismissOnClick = true
            if(!TextUtils.isEmpty(this@TipDialogBuilder.title)) titleView?.text = this@TipDialogBuilder.title
            // Inside apply, context is the dialog's own non-null context, not the builder's field.
            contentView?.setTextColor(context.getColor(R.color.color_black_505f70))
            contentView?.gravity = Gravity.CENTER
            iconRes?.let {
                logoView?.setImageResource(it)
            }
            logoView?.setVisible(iconRes != null)

            // Plain text wins when it is non-empty: with text "Done" and styledText also set, the
            // body reads "Done". Otherwise styledText is shown, and the body is GONE when that is
            // null or empty.
            if(!TextUtils.isEmpty(this@TipDialogBuilder.text)) {
                val spanText = SpannableString(this@TipDialogBuilder.text)
                contentView?.text = spanText
                contentView?.visibility = if(TextUtils.isEmpty(spanText)) View.GONE else View.VISIBLE
            } else  {
                val spanText = this@TipDialogBuilder.styledText
                contentView?.text = spanText
                contentView?.visibility = if(TextUtils.isEmpty(spanText)) View.GONE else View.VISIBLE
            }

            sureButton?.text = this@TipDialogBuilder.confirmText
            if(this@TipDialogBuilder.confirmBackground != null && this@TipDialogBuilder.confirmTextColor != null) {
                sureButton?.apply {
                    setBackgroundResource(this@TipDialogBuilder.confirmBackground!!)
                    setTextColor(this@TipDialogBuilder.confirmTextColor!!)
                }
            }
            if(this@TipDialogBuilder.cancelBackground != null && this@TipDialogBuilder.cancelTextColor != null) {
                cancelButton?.apply {
                    setBackgroundResource(this@TipDialogBuilder.cancelBackground!!)
                    setTextColor(this@TipDialogBuilder.cancelTextColor!!)
                }
            }
            cancelButton?.text = this@TipDialogBuilder.cancelText
            this.listener = this@TipDialogBuilder.listener
            setOnDismissListener(null)
            setOnCancelListener(null)
            setOnShowListener(null)
            // Visibility comes only from showCancel; a hidden cancel button still gets its text
            // and colors above.
            cancelButton?.setVisible(this@TipDialogBuilder.showCancel)
            setCancelable(this@TipDialogBuilder.cancelable)
            setCanceledOnTouchOutside(this@TipDialogBuilder.canceledOnTouchOutside)
            dismissOnClick = this@TipDialogBuilder.persistent
        }
        dialog?.show()

        return dialog
    }

    // Chainable setters for the fields above.

    @JvmName("withTitle")
    fun setTitle(title: String?) = apply { this.title = title }

    /**
     * JvmName keeps these functions from clashing with the JVM setters Kotlin generates for the
     * properties of the same name.
     */
    @JvmName("withText")
    fun setText(text: String?) = apply { this.text = text }

    @JvmName("withContent")
    fun setContent(text: String?) = setText(text)

    @JvmName("withStyledText")
    fun setStyledText(styledText: SpannableString?) = apply { this.styledText = styledText }

    @JvmName("withConfirmText")
    fun setConfirmText(confirmText: String?) = apply { this.confirmText = confirmText }

    /**
     * No JvmName is needed here, because no rightBtnTxt property generates a setter with this
     * signature.
     */
    fun setRightBtnTxt(confirmText: String?) = setConfirmText(confirmText)

    @JvmName("withCancelText")
    fun setCancelText(cancelText: String?) = apply { this.cancelText = cancelText }

    fun setLeftBtnTxt(cancelText: String?) = setCancelText(cancelText)

    @JvmName("withConfirmBackground")
    fun setConfirmBackground(background: Int?) = apply { this.confirmBackground = background }

    fun setConfirmBackGround(background: Int?) = setConfirmBackground(background)

    @JvmName("withConfirmTextColor")
    fun setConfirmTextColor(color: Int?) = apply { this.confirmTextColor = color }

    @JvmName("withListener")
    fun setListener(listener: TipDialogListener?) = apply { this.listener = listener }

    fun setOnDialogListener(listener: TipDialogListener?) = setListener(listener)

    @JvmName("withCancelTextColor")
    fun setCancelTextColor(color: Int?) = apply { this.cancelTextColor = color }

    @JvmName("withCancelBackground")
    fun setCancelBackground(background: Int?) = apply { this.cancelBackground = background }

    /**
     * Renamed because the persistent property already generates setPersistent, which this
     * property's setter would otherwise also get.
     */
    @set:JvmName("setIsPersistent")
    var isPersistent: Boolean
        get() = persistent
        set(value) { persistent = value }

    companion object {


        /**
         * Defaults: the cancel button is shown, the dialog is cancelable by back and by outside
         * touch, persistent is true, and the button labels come from string resources; the context
         * is stored for show.
         */
        fun create(context: Context): TipDialogBuilder{
            val builder = TipDialogBuilder()
            builder.showCancel = true
            builder.cancelable = true
            builder.canceledOnTouchOutside = true
            builder.persistent = true
            builder.context = context
            builder.confirmText = StringUtils.getString(R.string.tip_sure)
            builder.cancelText = StringUtils.getString(R.string.tip_cancel)
            return builder
        }

    }
}
