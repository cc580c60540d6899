/*
 * Handles two clicks on the profile edit screen: kind 0 goes back, and any other kind submits the
 * signature dialog's text. Submitting hides the keyboard, then checks for dialog text, a network
 * connection and non-empty text in that order. Only after all three pass does it show loading and
 * hand a profile sync request to the activity.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.biz.base.utils.NetworkUtils;
import chat.bithouse.kachi.biz.base.utils.StringUtils;
import chat.bithouse.kachi.biz.base.utils.ToastUtils;
import chat.bithouse.kachi.biz.user.BizUser;
import chat.bithouse.kachi.main.my.ModifySignDialog;
import chat.bithouse.kachi.main.my.UserEditActivity;
import chat.bithouse.kachi.main.my.ModifySignatureListener;

public final class UserEditClickListener implements View.OnClickListener {
    public final byte kind;
    public final UserEditActivity activity;

    public UserEditClickListener(UserEditActivity userEditActivity, byte kind) {
        this.kind = kind;
        this.activity = userEditActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EditText signEdit;
        switch (this.kind) {
            case 0: {
                UserEditActivity userEditActivity = this.activity;
                // Goes through the activity's normal back handling instead of finishing it
                // directly.
                userEditActivity.onBackPressed();
                return;
            }
            default:
                UserEditActivity userEditActivity = this.activity;
                if (userEditActivity.getWindow() != null) {
                    // The keyboard is hidden before any check, so it closes even when nothing is
                    // submitted.
                    userEditActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                }
                ModifySignDialog modifySignDialog = userEditActivity.getModifySignDialog();
                Editable editable = null;
                // hideKeyboard gets the dialog's EditText, or null when no dialog exists. The
                // dialog is fetched again below.
                UserEditActivity.Companion.hideKeyboard(userEditActivity, modifySignDialog != null ? modifySignDialog.signEdit : null);
                ModifySignDialog modifySignDialog2 = userEditActivity.getModifySignDialog();
                if (modifySignDialog2 != null) {
                    signEdit = modifySignDialog2.signEdit;
                } else {
                    signEdit = null;
                }
                // A missing dialog or EditText ends the click silently, with no toast and no
                // request.
                if (signEdit != null) {
                    editable = signEdit.getText();
                }
                if (editable != null) {
                    String signature = editable.toString();
                    // The network check comes before the empty check, so an offline user sees the
                    // no-network toast even with empty text. Empty text while online returns with
                    // no message. Whitespace-only text is not empty to TextUtils.isEmpty and is
                    // sent as typed.
                    if (!NetworkUtils.isConnected(userEditActivity)) {
                        ToastUtils.showText(StringUtils.getString(R.string.wangluo_wu_toast));
                        return;
                    } else if (!TextUtils.isEmpty(signature)) {
                        // Loading is shown before the request starts. The request goes through
                        // addHttpEngine and sends "signature" as the profile key with the raw text.
                        userEditActivity.showLoading();
                        // The listener is built with the activity and the exact text that is sent.
                        ModifySignatureListener listener = new ModifySignatureListener(userEditActivity, signature);
                        userEditActivity.addHttpEngine(BizUser.getInstance().syncProfile("signature", signature, listener));
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
