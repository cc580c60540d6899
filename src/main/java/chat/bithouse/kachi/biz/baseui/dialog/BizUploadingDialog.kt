/*
 * Inflates the upload layout, then initWindow applies the base's full-width, centred window;
 * unlike the loading dialog, it keeps the default of cancelling on back or an outside touch.
 */
package chat.bithouse.kachi.biz.baseui.dialog

import android.content.Context
import android.view.LayoutInflater
import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.baseui.databinding.BizDialogUploadingBinding

/**
 * A centred progress spinner shown while a file uploads.
 */
class BizUploadingDialog(context: Context) : CustomBaseDialog(context, R.style.CustomDialog) {
    init {
        setContentView(BizDialogUploadingBinding.inflate(LayoutInflater.from(context)).root)
        initWindow(context)
    }
}
