package chat.bithouse.kachi.biz.baseui.dialog;

import chat.bithouse.kachi.biz.baseui.dialog.bean.BottomActionBean;

/**
 * 自定义底部弹窗事件监听器; subclasses override either onItemClick or onActionClick. Declared in Java
 * so overriders may take the arguments as nullable or not.
 */
public abstract class SimpleBottomActionOnClickListener implements BottomActionOnClickListener {
    @Override
    public void onItemClick(BottomActionBean bean, BottomActionDialog dialog) {
        onActionClick(bean, dialog);
    }

    public void onActionClick(BottomActionBean bean, BottomActionDialog dialog) {
    }
}
