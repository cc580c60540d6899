/*
 * Stops the loading animation on the location icon of the user edit screen when run. Action 0 also
 * shows a toast with the weizhi_gengxin_shibai string, and any other action only stops the
 * animation.
 */
package unnamed;

import android.view.animation.Animation;

import chat.bithouse.kachi.R;
import chat.bithouse.kachi.databinding.ActivityUserEditBinding;
import chat.bithouse.kachi.main.my.UserEditActivity;

public final class UserEditLocationRunnable implements Runnable {

    public final ActivityUserEditBinding binding;
    public final byte action;
    public final UserEditActivity activity;

    public UserEditLocationRunnable(UserEditActivity activity, ActivityUserEditBinding binding, byte action) {
        this.action = action;
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
            {
                ActivityUserEditBinding localBinding = binding;
                Animation animation = activity.loadingAnimation;
                if (animation != null) {
                    // The animation is cancelled only when the activity holds one, but the icon's
                    // animation is cleared in either case, so a missing animation field still
                    // leaves the icon cleared.
                    animation.cancel();
                }
                localBinding.editLocationIv.clearAnimation();
                // An empty argument array is passed, so the string is used without format
                // arguments.
                MiscUtils.showFormattedToast(R.string.weizhi_gengxin_shibai, new Object[0]);
                return;
            }
            default:
            {
                ActivityUserEditBinding localBinding = binding;
                Animation animation = activity.loadingAnimation;
                if (animation != null) {
                    animation.cancel();
                }
                localBinding.editLocationIv.clearAnimation();
                return;
            }
        }
    }
}
