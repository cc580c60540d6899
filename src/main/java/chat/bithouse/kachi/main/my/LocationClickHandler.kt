/*
 * Handles a click on the location row. With location permission held, it asks LocationUtils for a
 * fix and supplies three callbacks: LocationAnimationStarter, LocationRetryPost and
 * LocationResultHandler. Without permission, only the permission dialog is shown.
 */
package chat.bithouse.kachi.main.my

import android.view.View
import chat.bithouse.kachi.databinding.ActivityUserEditBinding
import chat.bithouse.kachi.utils.LocationUtils
import com.tordenix.rum.android.sdk.track.TrackInstrument

class LocationClickHandler(
    private val binding: ActivityUserEditBinding,
    private val activity: UserEditActivity
) : (View) -> Unit {
    override fun invoke(it: View) {
        TrackInstrument.trackViewOnClick(LocationClickHandler::class.java, it)
        if (LocationUtils.hasLocationPermission(activity)) {
            LocationUtils.requestLocation(
                activity,
                LocationAnimationStarter(binding, activity),
                LocationRetryPost(binding, activity),
                LocationResultHandler(binding, activity),
                true
            )
        } else {
            LocationUtils.showPermissionDialog(activity)
        }
    }
}
