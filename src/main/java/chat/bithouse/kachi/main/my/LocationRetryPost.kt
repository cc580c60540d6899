/*
 * Retry hook for a location request: it posts UserEditLocationRunnable on the location icon after
 * one second with byte argument 0, where LocationResultHandler uses 1 for a null fix.
 */
package chat.bithouse.kachi.main.my

import chat.bithouse.kachi.databinding.ActivityUserEditBinding
import unnamed.UserEditLocationRunnable

class LocationRetryPost(
    private val binding: ActivityUserEditBinding,
    private val activity: UserEditActivity
) : () -> Unit {
    override fun invoke() {
        binding.editLocationIv.postDelayed(UserEditLocationRunnable(activity, binding, 0.toByte()), 1000L)
    }
}
