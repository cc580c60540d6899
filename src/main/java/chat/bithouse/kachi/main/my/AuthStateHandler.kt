/*
 * Maps an AuthResultState from the certification check onto the edit screen. Failures and errors
 * become toasts, and the other three handled states pass their data to updateAvatar.
 */
package chat.bithouse.kachi.main.my

import chat.bithouse.kachi.biz.base.utils.showToastMessage
import chat.bithouse.kachi.main.my.certification.data.AuthResultState

class AuthStateHandler(private val activity: UserEditActivity) : (AuthResultState) -> Unit {
    override fun invoke(it: AuthResultState) {
        // Loading is dismissed before branching, so it goes away for every state, including one
        // matched by no branch below.
        activity.dismissLoading()
        if (it is AuthResultState.CertificationFail) {
            // 未认证 不允许修改头像 提示未认证原因
            showToastMessage(it.reason)
        } else if (it is AuthResultState.CertificationSuccess) {
            // 已认证 可以修改头像
            activity.updateAvatar(it.authData)
        } else if (it is AuthResultState.Error) {
            showToastMessage(it.message)
        } else if (it is AuthResultState.UnCertification) {
            // UnCertification passes its reason, not authData, to updateAvatar.
            activity.updateAvatar(it.reason)
        } else if (it is AuthResultState.CertificationUnderReview) {
            activity.updateAvatar(it.authData)
        }
    }
}
