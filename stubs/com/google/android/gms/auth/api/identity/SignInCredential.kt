// Stand-in for Google Identity sign-in (play-services-auth, com.google.android.gms.auth.api.identity.SignInCredential).
package com.google.android.gms.auth.api.identity

import android.net.Uri

class SignInCredential(val googleIdToken: String?, val displayName: String?, val profilePictureUri: Uri?)
