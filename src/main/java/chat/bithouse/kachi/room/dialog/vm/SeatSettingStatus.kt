/*
 * Success keeps the requested mic flag and Error keeps both flags, each null where that flag was
 * not sent.
 */
package chat.bithouse.kachi.room.dialog.vm

sealed interface SeatSettingStatus {
    class Success(
        val micEnabled: Boolean?
    ): SeatSettingStatus

    class Error(
        val micEnabled: Boolean?,
        val soundEnabled: Boolean?
    ): SeatSettingStatus
}
