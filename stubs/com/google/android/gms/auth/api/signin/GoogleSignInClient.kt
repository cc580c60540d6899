// Stand-in for Google sign-in (play-services-auth, com.google.android.gms.auth.api.signin.GoogleSignInClient):
// the local account keeps no session, so signing out is already done.
package com.google.android.gms.auth.api.signin

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class GoogleSignInClient {
    fun signOut(): Task<Void?> = Tasks.forResult(null)
}
