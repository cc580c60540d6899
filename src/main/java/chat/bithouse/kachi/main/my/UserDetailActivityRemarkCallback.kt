/*
 * Callback run after a remark edit succeeds; it reloads the viewed user's info through the
 * activity.
 */
package chat.bithouse.kachi.main.my

internal class UserDetailActivityRemarkCallback(
    private val activity: UserDetailActivity
) : () -> Unit {

    override fun invoke() {
        activity.run {
            loadUserInfo()
        }
    }
}
