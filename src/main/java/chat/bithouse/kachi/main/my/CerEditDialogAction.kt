/*
 * Adapts a no-argument dialog callback so that invoking it opens the activity's avatar picker.
 */
package chat.bithouse.kachi.main.my

/**
 * 弹窗回调，启动头像选择
 */
class CerEditDialogAction(private val activity: UserEditActivity) : () -> Unit {

    override fun invoke() {
        activity.selectAvatar()
    }
}
