// Stands in for the Tencent IM SDK's V2TIMCallback (imsdk-plus, not served).
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
