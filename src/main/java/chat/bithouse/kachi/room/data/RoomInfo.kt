/*
 * Collects room load data: group, feed, config, admin ids, settings, author, a trtc signature and
 * two audio ints.
 */
package chat.bithouse.kachi.room.data

import chat.bithouse.kachi.biz.base.data.BizDataInfo
import chat.bithouse.kachi.biz.base.data.user.BizUserInfo
import chat.bithouse.kachi.main.search.bean.BizGroupInfo

import com.google.gson.annotations.Expose

class RoomInfo : BizDataInfo() {

    var group: BizGroupInfo? = null
    var from: String? = null
    var feed: LiveFeedInfo? = null
    var config: RoomInfoConfig? = null
    var adminUidList: List<String>? = null
    @Expose
    var setting: RoomSettingsInfo? = null
    var disco_h5: String? = ""
    var trtc_sig: String = ""
    var followRoom: Int? = null
    var configVersion: String? = null
    var audio_profile: Int = 0
    var audio_scenario: Int = 0
    var author: BizUserInfo? = null
}
