// Stands in for the Tencent IM SDK's V2TIMCustomElem (imsdk-plus, not served): the payload of a custom message.
package com.tencent.imsdk.v2;

public class V2TIMCustomElem extends V2TIMElem {
    byte[] data;

    public byte[] getData() {
        return data;
    }
}
