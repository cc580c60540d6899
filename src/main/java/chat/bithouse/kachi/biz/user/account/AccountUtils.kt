/*
 * Ends the signed-in session and sends the user back to the login screen. logout cancels the
 * pending dialog sequence, posts a LogoutEvent, clears BizUser, signs out of Facebook and Google,
 * then routes to the login page with a message. logoutWithMask gets the fromUser flag from a bit
 * mask and calls logout with an empty message.
 */
package chat.bithouse.kachi.biz.user.account

import android.content.Context
import chat.bithouse.kachi.biz.base.event.LogoutEvent
import chat.bithouse.kachi.biz.base.utils.DialogSeqManager
import chat.bithouse.kachi.biz.user.BizUser
import chat.bithouse.kachi.manager.EventBusManager
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

object AccountUtils {

    fun logout(ctx: Context, loginMsg: String, fromUser: Boolean) {
        // drop the pending dialog sequence
        val dialogSeqManager = DialogSeqManager.getInstance()
        dialogSeqManager.disposable?.dispose()
        dialogSeqManager.dialogQueue.clear()
        // The event is posted before BizUser.logout(), so subscribers run while BizUser is still
        // signed in.
        EventBusManager.getInstance().eventBus.post(LogoutEvent(fromUser))
        BizUser.getInstance().logout()
        //facebook 登出
        if (AccessToken.getCurrentAccessToken() != null) {
            LoginManager.getInstance().logOut()
        }
        //google 登出
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build()
        val googleSignInClient = GoogleSignIn.getClient(ctx, gso)
        googleSignInClient.signOut()
        //go to assign login page
        ARouter.getInstance()
                .build("/user/user/login")
                .withString("key_login_msg", loginMsg)
                .navigation()
    }

    fun logoutWithMask(ctx: Context, mask: Int) {
        // fromUser is true when bit 2 is clear: mask 0 or 1 gives true, and mask 2 or 3 gives
        // false.
        val fromUser = (mask and 2) == 0
        logout(ctx, "", fromUser)
    }

}
