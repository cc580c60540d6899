// Stand-in for Google Identity sign-in (play-services-auth, com.google.android.gms.auth.api.identity.Identity).
package com.google.android.gms.auth.api.identity

import android.content.Context

object Identity {
    @JvmStatic
    fun getSignInClient(context: Context) = SignInClient(context)
}
