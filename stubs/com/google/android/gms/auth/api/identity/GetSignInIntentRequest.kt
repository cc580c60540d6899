// Stand-in for Google Identity sign-in (play-services-auth, com.google.android.gms.auth.api.identity.GetSignInIntentRequest).
package com.google.android.gms.auth.api.identity

/**
 * Keeps only the server client id, while the library's request also carries options such as a
 * nonce.
 */
class GetSignInIntentRequest private constructor(val serverClientId: String?) {

    class Builder {
        private var serverClientId: String? = null

        fun setServerClientId(serverClientId: String) = apply { this.serverClientId = serverClientId }

        fun build() = GetSignInIntentRequest(serverClientId)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
