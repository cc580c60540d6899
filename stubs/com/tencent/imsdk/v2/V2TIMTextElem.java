// Stands in for the Tencent IM SDK's V2TIMTextElem (imsdk-plus, not served). IMServer carries custom messages only, so none is made.
package com.tencent.imsdk.v2;

public class V2TIMTextElem extends V2TIMElem {
    String text;

    public String getText() {
        return text;
    }
}
