/*
 * Opens a WeightSelectDialog preselected with the stored weight. WeightDialogHolder gets the
 * activity and the dialog, to handle the pick.
 */
package chat.bithouse.kachi.main.my

import android.os.Bundle
import android.view.View
import chat.bithouse.kachi.login.WeightSelectDialog
import com.tordenix.rum.android.sdk.track.TrackInstrument

internal class WeightEditClickListener(private val activity: UserEditActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        TrackInstrument.trackViewOnClick(WeightEditClickListener::class.java, view)
        val userInfo = activity.userInfo ?: return
        val dialog = WeightSelectDialog()
        val args = Bundle()
        dialog.arguments = args
        dialog.listener = WeightDialogHolder(activity, dialog)
        var weight = userInfo.weight ?: 0
        // Only a stored weight of exactly 0 takes the default: 50 for gender "F", otherwise 70. A
        // null weight stays 0.
        var hasSet = userInfo.weight == null || weight != 0
        weight = if (hasSet) {
            weight
        } else {
            if (activity.userInfo?.gender == "F") 50 else 70
        }
        dialog.selectedWeight = weight
        dialog.show(activity.supportFragmentManager, "WeightSelectDialog")
    }
}
