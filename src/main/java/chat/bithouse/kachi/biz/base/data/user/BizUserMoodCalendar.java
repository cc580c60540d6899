/*
 * Pairs an int emoji with an emotion string for a user's mood.
 */
package chat.bithouse.kachi.biz.base.data.user;

import chat.bithouse.kachi.biz.base.data.BizDataInfo;

public class BizUserMoodCalendar extends BizDataInfo {
    public int emoji;
    public String emotion;
}
