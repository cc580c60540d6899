// Stand-in for Google Identity sign-in (play-services-auth, com.google.android.gms.auth.api.identity.SignInClient):
// the sign-in "screen" is an empty intent back into the app, and any result it returns reads as the
// local Google account.
package com.google.android.gms.auth.api.identity

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class SignInClient(private val context: Context) {

    fun getSignInIntent(request: GetSignInIntentRequest): Task<PendingIntent> = Tasks.forResult(
        PendingIntent.getActivity(
            context, 0, Intent().setPackage(context.packageName), PendingIntent.FLAG_IMMUTABLE
        )
    )

    fun getSignInCredentialFromIntent(data: Intent?) =
        SignInCredential(LOCAL_ID_TOKEN, LOCAL_NAME, null)

    companion object {
        const val LOCAL_ID_TOKEN = "local-google-id-token"
        const val LOCAL_NAME = "Local Google User"
    }
}
