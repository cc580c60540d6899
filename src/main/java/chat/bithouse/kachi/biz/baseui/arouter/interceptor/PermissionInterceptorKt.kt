/*
 * Shows a tip dialog whose confirm button either runs the caller's callback or, when there is
 * none, opens this app's system application-details settings screen. The String overload builds
 * the dialog. The resource-ID overload resolves its texts and forwards to it, and the WithDefaults
 * helpers narrow that to a message and an optional callback.
 */
@file:JvmName("PermissionInterceptorKt")

package chat.bithouse.kachi.biz.baseui.arouter.interceptor

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.annotation.StringRes

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.StringUtils
import chat.bithouse.kachi.biz.baseui.dialog.SimpleTipDialogListener
import chat.bithouse.kachi.biz.baseui.dialog.TipDialog
import chat.bithouse.kachi.biz.baseui.dialog.builder.TipDialogBuilder

fun showJumpSystemDialog(
    context: Context,
    content: String,
    showText: String,
    cancelText: String,
    callback: (() -> Unit)?,
) {
    TipDialogBuilder.create(context)
        .setText(content)
        .setConfirmText(showText)
        .setCancelText(cancelText)
        .setListener(object : SimpleTipDialogListener() {
            override fun onCancel(dialog: TipDialog?) {
            }

            override fun onSure(dialog: TipDialog?) {
                if (callback != null) {
                    callback.invoke()
                } else {
                    val intent = Intent()
                    // NEW_TASK is set because context need not be an Activity, and starting an
                    // activity from a non-Activity context needs it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // The package name is the URI's scheme-specific part, so the settings screen
                    // opens on this app.
                    intent.data = Uri.fromParts("package", context.packageName, null)
                    context.startActivity(intent)
                }
            }
        })
        .show()
}

fun showJumpSystemDialog(
    context: Context,
    @StringRes title: Int = R.string.quanxian_shiping_kaiqi,
    @StringRes showText: Int = R.string.quanxian_anniu_shezhi,
    @StringRes cancelText: Int = R.string.quanxian_anniu_quxiao,
    callback: (() -> Unit)? = null,
) {
    // Resource IDs are turned into strings here, at call time, before the String overload builds
    // the dialog.
    showJumpSystemDialog(
        context,
        StringUtils.getString(title),
        StringUtils.getString(showText),
        StringUtils.getString(cancelText),
        callback
    )
}

/**
 * [showJumpSystemDialog] with the default button texts.
 */
fun showJumpSystemDialogWithDefaults(
    ctx: Context,
    @StringRes message: Int = R.string.quanxian_shiping_kaiqi,
    onConfirm: (() -> Unit)? = null,
) = showJumpSystemDialog(ctx, title = message, callback = onConfirm)

/**
 * JvmName gives this extension its own name for Java callers.
 */
@JvmName("showJumpSystemDialogWithDefaultsOn")
fun Context.showJumpSystemDialogWithDefaults(@StringRes message: Int = R.string.quanxian_shiping_kaiqi) =
    showJumpSystemDialogWithDefaults(this, message)
