/*
 * Navigates to the user vehicle route for the profile's user, passing the uid and nickname as
 * string extras.
 */
package chat.bithouse.kachi.main.my

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

class VehicleClickListener(private val activity: UserDetailActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // If user info has not loaded, the click is dropped without navigating.
        val info = activity.userInfo ?: return
        ARouter.getInstance().build("/app/home/userVehicle").withString("userVehicleUid", info.uid)
            .withString("userVehicleName", info.nickname).navigation()
    }
}
