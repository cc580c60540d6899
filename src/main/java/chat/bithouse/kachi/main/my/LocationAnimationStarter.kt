/*
 * Start hook for a location request: it plays the activity's loadingAnimation on the location
 * icon.
 */
package chat.bithouse.kachi.main.my

import chat.bithouse.kachi.databinding.ActivityUserEditBinding

class LocationAnimationStarter(
    private val binding: ActivityUserEditBinding,
    private val activity: UserEditActivity
) : () -> Unit {
    override fun invoke() {
        binding.editLocationIv.startAnimation(activity.loadingAnimation)
    }
}
