/*
 * Listens for app bar scroll offsets and turns each one into a single alpha shared by the user
 * detail screen's top bar background, its second back icon and its second right-hand text.
 */
package unnamed;

import chat.bithouse.kachi.main.my.UserDetailActivity;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarAlphaListener implements AppBarLayout.OnOffsetChangedListener {
    public final UserDetailActivity activity;

    public AppBarAlphaListener(UserDetailActivity userDetailActivity) {
        this.activity = userDetailActivity;
    }

    @Override // com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // The top bar fades in once the app bar has scrolled past 680px.
        float abs = Math.abs(i) > 680 ? (((Math.abs(i) - 500) / 30.0f) / 10.0f) : 0.0f;
        // Example: offset -681 gives (181 / 30) / 10 ≈ 0.60, so the bar appears at about 60%
        // opacity at once. Offset -800 gives exactly 1.0, and larger offsets are capped to 1.0
        // here.
        if (abs > 1.0f) {
            abs = 1.0f;
        }
        UserDetailActivity userDetailActivity = this.activity;
        userDetailActivity.getBinding().topBarBg.setAlpha(abs);
        userDetailActivity.getBinding().imgTopbarBack2.setAlpha(abs);
        userDetailActivity.getBinding().tvTopbarRighttext2.setAlpha(abs);
    }
}
