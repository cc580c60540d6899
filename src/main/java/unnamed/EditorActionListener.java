/*
 * Handles the IME send action for three comment inputs through one listener class, with the kind
 * byte choosing the target: 0 a CommentInputView, 1 a DynamicCommentInputDialog, any other value a
 * RoomKeyboardDialog. The target is cast to the matching type inside onEditorAction, so it must
 * agree with kind or a ClassCastException is thrown there. Every branch ignores action ids other
 * than IME_ACTION_SEND.
 */
package unnamed;

import android.text.Editable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import chat.bithouse.kachi.biz.base.utils.ExtKt;
import chat.bithouse.kachi.databinding.DynamicCommentInputBinding;
import chat.bithouse.kachi.dynamic.dialog.DynamicCommentInputDialog;
import chat.bithouse.kachi.dynamic.view.CommentInputView;
import chat.bithouse.kachi.room.keybroaddialog.RoomKeyboardDialog;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final byte $kind;
    public final Object target;

    public EditorActionListener(Object target, byte kind) {
        $kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        byte kind = $kind;
        Object target = this.target;
        boolean handled = false;
        switch (kind) {
            case 0:
                CommentInputView inputView = (CommentInputView) target;
                int DEFAULT_TYPE = CommentInputView.placeholderId;
                handled = false;
                // Only this branch reports the event as consumed, returning true after submit;
                // other action ids return false.
                if (i == EditorInfo.IME_ACTION_SEND) {
                    inputView.submit();
                    handled = true;
                }
                break;
            case 1:
                DynamicCommentInputBinding binding = null;
                DynamicCommentInputDialog dialog = (DynamicCommentInputDialog) target;
                if(EditorInfo.IME_ACTION_SEND == i) {
                    try {
                        binding= dialog.binding;
                        Editable text = null;
                        AppCompatEditText contentET;
                        // A missing binding or contentET leaves text null, and String.valueOf then
                        // yields the string "null", which is what onSendComment receives.
                        if(binding != null && (contentET = binding.contentET) != null) {
                            text = contentET.getText();
                        }
                        String content = String.valueOf(text);
                        // The callback runs before the dismiss. If it throws, the exception is
                        // logged and the dialog stays open.
                        dialog.onSendComment.invoke(content);
                        ExtKt.dismissSafely(dialog);
                    }catch (Exception e) {
                        Log.e("EditorActionListener", "Sending comment failed", e);
                    }
                }

                // This branch returns false even after a send, because handled is never set here.
                break;
            default:
                RoomKeyboardDialog keyboardDialog = (RoomKeyboardDialog) target;
                // Failures from sendComment are logged rather than propagated, and the listener
                // still returns false.
                if(EditorInfo.IME_ACTION_SEND == i) {
                    try {
                        keyboardDialog.sendComment();
                    }catch (Exception e) {
                        Log.e("EditorActionListener", "Sending room comment failed", e);
                    }
                }
                handled = false;
                break;
        }
        return handled;
    }
}
