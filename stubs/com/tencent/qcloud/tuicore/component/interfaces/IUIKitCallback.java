// Stands in for TUICore's IUIKitCallback (Tencent TUIKit, not served): the result of a TUIKit
// load.
package com.tencent.qcloud.tuicore.component.interfaces;

public abstract class IUIKitCallback<T> {
    public void onSuccess(T data) {
    }

    public void onError(String module, int errCode, String errMsg) {
    }
}
