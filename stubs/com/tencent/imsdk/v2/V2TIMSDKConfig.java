// Stands in for the Tencent IM SDK's V2TIMSDKConfig (imsdk-plus, not served).
package com.tencent.imsdk.v2;

public class V2TIMSDKConfig {
    /** The in-process IM writes no log, so the level is not kept. */
    public void setLogLevel(int logLevel) {
    }
}
