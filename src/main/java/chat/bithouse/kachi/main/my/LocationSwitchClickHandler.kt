/*
 * Reacts to a tap on the show-location switch, reading isChecked as the new state. Every tap is
 * first logged as location_show_click. Turning the switch on sends an enabling
 * UserLocationSwitchRequest only when location permission is held and the GPS provider is enabled.
 * Otherwise the switch is reset to off, the permission dialog is shown and no request is sent.
 * Turning it off always sends a disabling request.
 */
package chat.bithouse.kachi.main.my

import android.content.Context
import android.location.LocationManager
import android.view.View
import chat.bithouse.kachi.databinding.ActivityUserEditBinding
import chat.bithouse.kachi.lib.analyze.EventAgentWrapper
import chat.bithouse.kachi.main.my.request.UserLocationSwitchRequest
import chat.bithouse.kachi.utils.LocationUtils
import com.tordenix.rum.android.sdk.track.TrackInstrument

class LocationSwitchClickHandler(
    private val binding: ActivityUserEditBinding,
    private val activity: UserEditActivity
) : (View) -> Unit {
    override fun invoke(it: View) {
        TrackInstrument.trackViewOnClick(LocationSwitchClickHandler::class.java, it)
        // The event records the state that was tapped into, so a tap that is reset below is still
        // logged as on.
        val switchState = if (binding.locationSwitch.isChecked) "on" else "off"
        EventAgentWrapper.track(
            "location_show_click", Pair("switch_state", switchState)
        )
        if (binding.locationSwitch.isChecked) {
            if (LocationUtils.hasLocationPermission(activity)) {
                val locationManager =
                    activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                // Only GPS_PROVIDER is checked, so a device with just network location enabled
                // takes the disabled path.
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    // 允许定位
                    activity.addHttpEngine(
                        UserLocationSwitchRequest()
                            .apply {
                                enable = true
                                // Both directions use executeAlt with a SwitchLocationDisListener.
                                listener = SwitchLocationDisListener()
                            }
                            .executeAlt()
                    )
                } else {
                    // 不允许定位
                    binding.locationSwitch.isChecked = false
                    LocationUtils.showPermissionDialog(activity)
                }
            } else {
                // The switch is reset so it does not show on while no enabling request was sent.
                binding.locationSwitch.isChecked = false
                LocationUtils.showPermissionDialog(activity)
            }
        } else {
            activity.addHttpEngine(
                UserLocationSwitchRequest()
                    .apply {
                        enable = false
                        listener = SwitchLocationDisListener()
                    }
                    .executeAlt()
            )
        }
    }
}
