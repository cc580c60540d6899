/*
 * Room settings with a single flag, roomVoice, which stays true unless it is turned off.
 */
package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo

class RoomSettingsInfo : BizDataInfo() {
    /**
     * 播放背景音
     */
    var roomVoice = true
}
