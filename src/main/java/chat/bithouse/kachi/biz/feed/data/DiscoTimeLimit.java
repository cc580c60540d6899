/*
 * Holds an int enable marker and the toast text that goes with it.
 */
package chat.bithouse.kachi.biz.feed.data;

import chat.bithouse.kachi.biz.base.data.BizDataInfo;

public class DiscoTimeLimit extends BizDataInfo {
    public int disco_enable;
    public String toast;
}
