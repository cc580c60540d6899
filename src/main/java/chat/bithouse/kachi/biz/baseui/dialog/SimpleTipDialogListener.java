package chat.bithouse.kachi.biz.baseui.dialog;

/**
 * Subclasses need not override onCancel; cancelling does nothing by default.
 */
public abstract class SimpleTipDialogListener implements TipDialogListener {
    @Override
    public void onCancel(TipDialog dialog) {
        // 默认不处理
    }
}
