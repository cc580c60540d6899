// Stands in for the Tencent IM SDK's V2TIMValueCallback (imsdk-plus, not served).
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
