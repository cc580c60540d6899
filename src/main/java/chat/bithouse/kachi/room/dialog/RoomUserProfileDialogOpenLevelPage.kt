/*
 * Callback that opens the level H5 page from its string resource URL, with no format arguments.
 */
package chat.bithouse.kachi.room.dialog

import chat.bithouse.kachi.R
import chat.bithouse.kachi.biz.base.utils.BizUtils
import unnamed.MiscHelpers

class RoomUserProfileDialogOpenLevelPage : Function0<kotlin.Unit> {
    override fun invoke() {
        BizUtils.getApp()
        MiscHelpers.openH5Url(R.string.h5_level_url, emptyArray<Any>(), null)
    }
}
