/*
 * Handles the fix returned by a location request. A null location posts UserEditLocationRunnable
 * on the location icon one second later with byte argument 1. A real location sends its
 * coordinates in a UserLocationRequest whose listener is GetLocationListener.
 */
package chat.bithouse.kachi.main.my

import android.location.Location
import chat.bithouse.kachi.databinding.ActivityUserEditBinding
import chat.bithouse.kachi.main.my.request.UserLocationRequest
import unnamed.UserEditLocationRunnable

class LocationResultHandler(
    private val binding: ActivityUserEditBinding,
    private val activity: UserEditActivity
) : (Location?) -> Unit {
    override fun invoke(it: Location?) {
        if (it == null) {
            // The runnable is tied to the icon view, so it runs on that view's thread after the
            // 1000 ms delay.
            binding.editLocationIv.postDelayed(
                UserEditLocationRunnable(
                    activity,
                    binding,
                    1.toByte()
                ), 1000L
            )
        } else {
            // Inside the apply block below, the bare names resolve to these locals, while
            // this.latitude and this.longitude target the request's fields.
            val latitude = it.latitude
            val longitude = it.longitude

            activity.addHttpEngine(
                UserLocationRequest()
                    .apply {
                        this.latitude = latitude
                        this.longitude = longitude
                        listener = GetLocationListener(activity)
                    }
                    .execute()
            )
        }
    }
}
