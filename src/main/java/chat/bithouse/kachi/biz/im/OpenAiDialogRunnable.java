/*
 * Opens the AI reply dialog for a chat fragment, but only when the fragment's view binding still
 * exists and no such dialog is showing. It wires the dialog's input, send, sound and emoji actions
 * back to the fragment.
 */
package chat.bithouse.kachi.biz.im;

import androidx.fragment.app.FragmentActivity;

import chat.bithouse.kachi.biz.base.utils.ExtKt;
import chat.bithouse.kachi.biz.im.databinding.BizImChatBinding;
import chat.bithouse.kachi.biz.im.dialog.BizIMAIDialog;

public final class OpenAiDialogRunnable implements Runnable {

    public final BizIMChatFragment1 fragment;

    public final FragmentActivity activity;
    public final String title;
    public final boolean flag;

    /**
     * Note the argument order: flag comes before title, while the fields are declared the other
     * way round.
     */
    public OpenAiDialogRunnable(
            BizIMChatFragment1 fragment,
            FragmentActivity activity,
            boolean flag,
            String title
    ) {
        this.fragment = fragment;
        this.activity = activity;
        this.flag = flag;
        this.title = title;
    }

    @Override
    public final void run() {
        BizIMChatFragment1 fragment = this.fragment;
        BizImChatBinding binding = fragment.binding;
        if (binding == null) {
            return;
        }
        if (!fragment.getAiDialogShowing()) {
            BizIMAIDialog dialog = new BizIMAIDialog();
            // flag sets voiceEnabled, and title prefills the input text.
            dialog.voiceEnabled = this.flag;
            dialog.setInputText(this.title);
            dialog.setOnClickInput(new OpenAiDialogCallback(binding, fragment, activity));
            dialog.setOnSendTextMessage(new AiReplySendAction(fragment));
            dialog.setOnClickSound(new SoundInputAction(fragment));
            dialog.setOnClickEmoji(new EmoticonsAction(fragment));
            // Shows the dialog through showSafely on the activity's fragment manager, under the
            // tag BizIMAIDialog.
            ExtKt.showSafely(dialog, activity.getSupportFragmentManager(), "BizIMAIDialog");
        }
    }
}
