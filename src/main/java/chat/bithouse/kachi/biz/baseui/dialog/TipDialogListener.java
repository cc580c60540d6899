package chat.bithouse.kachi.biz.baseui.dialog;

/**
 * Both methods receive the clicked dialog, so a listener can dismiss it itself.
 */
public interface TipDialogListener {
    void onSure(TipDialog dialog);

    void onCancel(TipDialog dialog);
}
