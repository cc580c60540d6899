/*
 * Holds a room's feature-settings listener and dialog and drops both when the room is destroyed.
 */
package chat.bithouse.kachi.room.manager

import android.content.Context
import chat.bithouse.kachi.room.dialog.RoomFeatureSettingDialog

class RoomFeatureSettingsManager(context: Context) : RoomBaseManager(context) {
    @JvmField
    var settingsListener: SettingsListener? = null
    @JvmField
    var settingDialog: RoomFeatureSettingDialog? = null
    override fun onRoomDestroy() {
        release()
    }

    /**
     * Runs the base release first, then clears both references.
     */
    override fun release() {
        super.release()
        settingsListener = null
        settingDialog = null
    }

    interface SettingsListener
}
