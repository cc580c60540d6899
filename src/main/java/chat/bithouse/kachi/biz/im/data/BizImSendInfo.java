/*
 * Data record holding one string message id on top of the fields that BizDataInfo carries.
 */
package chat.bithouse.kachi.biz.im.data;

import chat.bithouse.kachi.biz.base.data.BizDataInfo;

public class BizImSendInfo extends BizDataInfo {
    public String messageid;
}
