// Stands in for TUICore's PopupInputCard (Tencent TUIKit, not served): only the listener of its
// entered text is used.
package com.tencent.qcloud.tuicore.component.popupcard;

public class PopupInputCard {
    public interface OnClickListener {
        void onClick(String result);
    }
}
