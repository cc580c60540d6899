// Stand-in for Google sign-in (play-services-auth, com.google.android.gms.auth.api.signin.GoogleSignInOptions).
package com.google.android.gms.auth.api.signin

/**
 * Here requestEmail records nothing, while the library's adds the email scope.
 */
class GoogleSignInOptions private constructor() {

    class Builder(options: GoogleSignInOptions) {
        fun requestEmail() = this

        fun build() = GoogleSignInOptions()
    }

    companion object {
        @JvmField
        val DEFAULT_SIGN_IN = GoogleSignInOptions()
    }
}
