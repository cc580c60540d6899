/*
 * Click handler for WeightSelectDialog's buttons, picked by the kind byte. Kind 0 only closes the
 * dialog; any other kind, when the dialog has a listener holder, sends the selected weight through
 * BizUser's syncProfile from the holder's UserEditActivity, then closes both the holder's dialog
 * and this one.
 */
package unnamed;

import android.view.View;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.base.utils.NetworkUtils;
import chat.bithouse.kachi.biz.base.utils.StringUtils;
import chat.bithouse.kachi.biz.base.utils.ToastUtils;
import chat.bithouse.kachi.biz.user.BizUser;
import chat.bithouse.kachi.login.WeightSelectDialog;
import chat.bithouse.kachi.main.my.UserEditActivity;
import chat.bithouse.kachi.main.my.ModifyWeightListener;
import chat.bithouse.kachi.main.my.WeightDialogHolder;

public final class WeightDialogClickListener implements View.OnClickListener {
    public final byte kind;
    public final WeightSelectDialog dialog;

    public WeightDialogClickListener(WeightSelectDialog weightSelectDialog, byte kind) {
        this.kind = kind;
        this.dialog = weightSelectDialog;
    }

    @Override
    public final void onClick(View view) {
        WeightSelectDialog weightSelectDialog = this.dialog;
        switch (this.kind) {
            case 0:
                weightSelectDialog.dismissAllowingStateLoss();
                return;
            default:
                WeightDialogHolder holder = weightSelectDialog.listener;
                if (holder != null) {
                    // The weight sent is whatever selectedWeight holds at the moment of the click.
                    int currentWeight = weightSelectDialog.selectedWeight;
                    UserEditActivity userEditActivity = holder.getActivity();
                    // Offline, only a toast is shown and nothing is sent, but both dialogs still
                    // close below.
                    if (!NetworkUtils.isNetworkAvailable(userEditActivity)) {
                        ToastUtils.showText(StringUtils.getString(R.string.wangluo_wu_toast));
                    } else {
                        userEditActivity.showLoading();
                        // The request registered with addHttpEngine sends the "weight" field, and
                        // ModifyWeightListener receives the activity along with the weight sent.
                        userEditActivity.addHttpEngine(BizUser.getInstance().syncProfile("weight", currentWeight, new ModifyWeightListener(userEditActivity, currentWeight)));
                    }
                    holder.getDialog().dismissAllowingStateLoss();
                }
                // This dialog closes on every path, whether or not a holder was set.
                weightSelectDialog.dismissAllowingStateLoss();
                return;
        }
    }
}
