package chat.bithouse.kachi.biz.baseui.dialog;

import chat.bithouse.kachi.biz.baseui.dialog.bean.BottomActionBean;

/**
 * Receives the tapped action together with the dialog that shows it. Declared in Java so
 * implementations may take either as nullable.
 */
public interface BottomActionOnClickListener {
    void onItemClick(BottomActionBean bean, BottomActionDialog dialog);
}
