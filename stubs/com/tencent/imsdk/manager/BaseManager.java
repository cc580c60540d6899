// Stands in for the Tencent IM SDK's BaseManager (imsdk-plus, not served, native code): the SDK's
// initialised state.
package com.tencent.imsdk.manager;

import android.content.Context;

public class BaseManager {
    private static final BaseManager INSTANCE = new BaseManager();
    private volatile boolean inited;

    public static BaseManager getInstance() {
        return INSTANCE;
    }

    public void initSDK(Context context, int sdkAppID) {
        inited = true;
    }

    public boolean isInited() {
        return inited;
    }
}
