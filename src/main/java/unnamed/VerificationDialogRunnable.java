/*
 * Shows a VerificationDialog over the activity that is currently on top. Whether the stored call
 * type counts as an audio call picks both the dialog's text and the value passed to setExpFrom.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.base.utils.StringUtils;
import chat.bithouse.kachi.biz.baseui.dialog.verification.VerificationDialog;
import chat.bithouse.kachi.video.VideoCallActivity;

import com.blankj.utilcode.util.ActivityUtils;

public final class VerificationDialogRunnable implements Runnable {
    public final int callType;

    public VerificationDialogRunnable(int callType) {
        this.callType = callType;
    }

    @Override
    public final void run() {
        FragmentActivity fragmentActivity;
        int i = VideoCallActivity.defaultCode;
        Activity topActivity = ActivityUtils.getTopActivity();
        // Only a FragmentActivity provides the support fragment manager the dialog needs. If the
        // top activity is of any other type, or there is none, nothing is shown.
        if (topActivity instanceof FragmentActivity) {
            fragmentActivity = (FragmentActivity) topActivity;
        } else {
            fragmentActivity = null;
        }
        if (fragmentActivity == null) {
            return;
        }
        VerificationDialog verificationDialog = new VerificationDialog();
        int callType = this.callType;
        String expFrom;
        // Audio calls get the zhenren_renzheng_yuyin string, and all other call types get
        // renzheng_tanchuang_shiping.
        verificationDialog.setContent(StringUtils.getString(VideoCallActivity.Companion.isAudioCall(callType) ? R.string.zhenren_renzheng_yuyin : R.string.renzheng_tanchuang_shiping));
        // The same audio check picks the setExpFrom value: 3 for an audio call and 2 otherwise.
        if (VideoCallActivity.Companion.isAudioCall(callType)) {
            expFrom = "3";
        } else {
            expFrom = "2";
        }
        verificationDialog.setExpFrom(expFrom);
        FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
        verificationDialog.show(supportFragmentManager, "VerificationDialog");
    }
}
