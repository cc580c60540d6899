/*
 * Dismiss listener that cancels the upload of its held file through the OssUploadManager singleton
 * when a dialog closes. The mode byte only changes what runs before the cancel.
 */
package unnamed;

import android.content.DialogInterface;

import chat.bithouse.kachi.biz.updownload.OssUploadManager;
import chat.bithouse.kachi.main.my.UserEditActivity;
import chat.bithouse.kachi.main.my.certification.CertificationFaceActivity;
import chat.bithouse.kachi.main.my.certification.CertificationSexActivity;

import java.io.File;


public final class UploadDismissListener implements DialogInterface.OnDismissListener {
    public final byte mode;
    public final File file;

    public UploadDismissListener(File file, byte mode) {
        this.mode = mode;
        this.file = file;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        File file = this.file;
        // Modes 0 and 1 each read a static field from a certification activity into a local before
        // cancelling. Every other mode null-checks the file first.
        switch (this.mode) {
            case 0: {
                int i = CertificationFaceActivity.defaultCode;
                OssUploadManager.Companion.getInstance().cancelUpload(file);
                return;
            }
            case 1: {
                int i2 = CertificationSexActivity.defaultValue;
                OssUploadManager.Companion.getInstance().cancelUpload(file);
                return;
            }
            default: {
                // getClass() throws NullPointerException when the file is null, so in this branch
                // a null file never reaches cancelUpload.
                file.getClass();
                OssUploadManager.Companion.getInstance().cancelUpload(file);
                return;
            }
        }
    }
}
