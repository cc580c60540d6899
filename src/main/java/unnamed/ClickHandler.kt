/*
 * Maps a one-byte action code to a click response: onClick switches on actionType, which each
 * constructor sets once. Code 1 opens an H5 page from a string resource. Code 4 logs a tracking
 * event and shows a toast. Codes 0, 2 and 3 throw UninitializedPropertyAccessException, and any
 * other code returns without effect.
 */
package unnamed

import android.view.KeyEvent
import android.view.View
import chat.bithouse.kachi.R
import chat.bithouse.kachi.room.data.RoomSimpleStreamerInfo
import chat.bithouse.kachi.room.manager.RoomLowStreamerManager
import chat.bithouse.kachi.service.EventTrackingBuriedService
import com.galbedex.util.showToast

/**
 * Click listener whose behaviour is selected by [actionType].
 */
class ClickHandler : View.OnClickListener {
    @JvmField
    val actionType: Byte

    constructor(callback: KeyEvent.Callback, actionType: Byte) {
        this.actionType = actionType
    }

    constructor(actionType: Byte) {
        this.actionType = actionType
    }

    /**
     * Always stores 6, which onClick sends to the else branch, so a click does nothing.
     */
    constructor(manager: RoomLowStreamerManager, info: RoomSimpleStreamerInfo) {
        this.actionType = 6
    }

    private fun noOpClick(view: View) {}

    override fun onClick(view: View) {
        when (actionType.toInt()) {
            0 -> throw UninitializedPropertyAccessException("lateinit property mDataFactory has not been initialized")
            1 -> MiscHelpers.openH5Url(R.string.h5_about_us_url, arrayOf<Any>(), null)
            2 -> throw UninitializedPropertyAccessException("lateinit property dataFactory has not been initialized")
            3 -> throw UninitializedPropertyAccessException("lateinit property mDataFactory has not been initialized")
            // The tracking call is skipped if the service found by path is absent or of another
            // type, but the toast is shown either way.
            4 -> {
                (CommonUtils.navigateByPath("/res/service/event/tracking") as? EventTrackingBuriedService)
                    ?.trackEvent(mapOf("expo_type" to "media_video_size_limit_tips"))
                val context = view.context
                context.showToast(view.context.getString(R.string.media_video_size_limit_tips))
            }
            else -> return
        }
    }
}
