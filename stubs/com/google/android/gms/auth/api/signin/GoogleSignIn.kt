// Stand-in for Google sign-in (play-services-auth, com.google.android.gms.auth.api.signin.GoogleSignIn).
package com.google.android.gms.auth.api.signin

import android.content.Context

object GoogleSignIn {
    @JvmStatic
    fun getClient(context: Context, options: GoogleSignInOptions) = GoogleSignInClient()
}
