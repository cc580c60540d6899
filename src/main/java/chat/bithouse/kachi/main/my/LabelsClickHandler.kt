/*
 * Opens UserLabelsActivity from the labels row, passing the user's current labels as the
 * selected_labels extra.
 */
package chat.bithouse.kachi.main.my

import android.content.Intent
import android.view.View
import chat.bithouse.kachi.biz.base.data.user.UserLabelItem
import com.tordenix.rum.android.sdk.track.TrackInstrument

class LabelsClickHandler(private val activity: UserEditActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        TrackInstrument.trackViewOnClick(LabelsClickHandler::class.java, it)
        val selectedLabels: ArrayList<UserLabelItem>? =
            if (activity.userInfo != null) {
                activity.userInfo?.labels
            } else {
                null
            }
        val intent = Intent(activity, UserLabelsActivity::class.java)
        if (selectedLabels != null) {
            // The extra is left out when userInfo or its labels are null, so the label screen can
            // start without it.
            intent.putParcelableArrayListExtra("selected_labels", selectedLabels)
        }
        // Request code 199 identifies this launch when the result comes back to the activity.
        activity.startActivityForResult(intent, 199)
    }
}
