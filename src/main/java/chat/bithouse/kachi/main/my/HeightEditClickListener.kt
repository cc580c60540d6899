/*
 * Opens a HeightSelectDialog preselected with the stored height. HeightDialogHolder gets the
 * activity and the dialog, to handle the pick.
 */
package chat.bithouse.kachi.main.my

import android.os.Bundle
import android.view.View
import chat.bithouse.kachi.login.HeightSelectDialog
import com.tordenix.rum.android.sdk.track.TrackInstrument

internal class HeightEditClickListener(private val activity: UserEditActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        TrackInstrument.trackViewOnClick(HeightEditClickListener::class.java, view)
        val userInfo = activity.userInfo ?: return
        val dialog = HeightSelectDialog()
        val args = Bundle()
        dialog.arguments = args
        dialog.listener = HeightDialogHolder(activity, dialog)
        var height = userInfo.height ?: 0
        // Only a stored height of exactly 0 takes the default: 162 when gender is "F", otherwise
        // 175. A null height stays 0.
        var hasSet = userInfo.height == null || height != 0
        height = if (hasSet) {
            height
        } else {
            // 设置默认
            if (activity.userInfo?.gender == "F") 162 else 175
        }
        dialog.selectedHeight = height
        dialog.show(activity.supportFragmentManager, "HeightSelectDialog")
    }
}
