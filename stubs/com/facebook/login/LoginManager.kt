// Stand-in for Facebook Login (com.facebook.login.LoginManager): a log-in completes at once for a
// local account, with no Facebook app or web dialog; the served facebook-core keeps the token. As
// the SDK does, success is reported first and the profile is loaded after it.
package com.facebook.login

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookSdk
import com.facebook.Profile

class LoginManager private constructor() {
    private var callback: FacebookCallback<LoginResult>? = null

    fun registerCallback(callbackManager: CallbackManager?, callback: FacebookCallback<LoginResult>?) {
        this.callback = callback
    }

    fun logInWithReadPermissions(activity: Activity, permissions: Collection<String>?) = logIn(permissions)

    fun logInWithReadPermissions(fragment: Fragment, permissions: Collection<String>?) = logIn(permissions)

    fun logOut() {
        AccessToken.setCurrentAccessToken(null)
        Profile.setCurrentProfile(null)
    }

    /**
     * Makes the local account current and reports success to the registered callback, then loads
     * its profile on the main thread, as the SDK's profile request answers after the login.
     */
    private fun logIn(permissions: Collection<String>?) {
        val token = AccessToken(
            LOCAL_TOKEN, FacebookSdk.getApplicationId(), LOCAL_USER_ID, permissions,
            null, null, null, null, null, null
        )
        AccessToken.setCurrentAccessToken(token)
        callback?.onSuccess(LoginResult(token))
        Handler(Looper.getMainLooper()).post {
            Profile.setCurrentProfile(Profile(LOCAL_USER_ID, null, null, null, LOCAL_NAME, null, null))
        }
    }

    companion object {
        const val LOCAL_TOKEN = "local-facebook-token"
        const val LOCAL_USER_ID = "100000000000001"
        const val LOCAL_NAME = "Local Facebook User"
        private val instance = LoginManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
