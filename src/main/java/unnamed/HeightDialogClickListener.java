/*
 * Handles two buttons of a height selection dialog, chosen by type: 0 closes the dialog. Any other
 * type saves the selected height through the listener's activity when the network is up, and then
 * closes the dialogs.
 */
package unnamed;

import android.view.View;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.base.utils.NetworkUtils;
import chat.bithouse.kachi.biz.base.utils.StringUtils;
import chat.bithouse.kachi.biz.base.utils.ToastUtils;
import chat.bithouse.kachi.biz.user.BizUser;
import chat.bithouse.kachi.login.HeightSelectDialog;
import chat.bithouse.kachi.main.my.UserEditActivity;
import chat.bithouse.kachi.main.my.HeightModifyListener;
import chat.bithouse.kachi.main.my.HeightDialogHolder;

public final class HeightDialogClickListener implements View.OnClickListener {
    public final byte type;
    public final HeightSelectDialog vel;

    public HeightDialogClickListener(HeightSelectDialog dialog, byte type) {
        this.type = type;
        this.vel = dialog;
    }

    @Override
    public final void onClick(View view) {
        byte type = this.type;
        HeightSelectDialog dialog = this.vel;
        switch(type) {
        case (byte)0:
            // The allowing-state-loss variant avoids the exception a plain dismiss throws once the
            // host has saved its state.
            dialog.dismissAllowingStateLoss();
            break;
        default:
            HeightDialogHolder listener = dialog.listener;
            // With no listener, nothing is saved and only this dialog closes.
            if (listener != null) {
                int height = dialog.selectedHeight;
               UserEditActivity activity = listener.getActivity();
               // When offline, a toast replaces the request, yet both dialogs still close below.
               if (!NetworkUtils.isNetworkAvailable(activity)) {
                  ToastUtils.showText(StringUtils.getString(R.string.wangluo_wu_toast));
               } else {
                  activity.showLoading();
                  HeightModifyListener modifyListener = new HeightModifyListener(activity, height);
                  // Sends the height under the key "height", with HeightModifyListener built from
                  // the activity and value; the returned request is handed to the activity.
                  activity.addHttpEngine(BizUser.getInstance().syncProfile("height", height, modifyListener));
               }

               listener.getDialog().dismissAllowingStateLoss();
            }

            // Runs even after the listener's dialog was dismissed, which may be this same dialog.
            dialog.dismissAllowingStateLoss();
        }

    }
}
