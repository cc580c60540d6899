/*
 * States a real-person certification screen can receive: show and hide pairs for API and upload
 * loading, audit outcomes carrying the AuthProgress they came from, and failures carrying only a
 * message.
 */
package chat.bithouse.kachi.main.my.certification.data

import java.io.File

sealed interface RealPersonAuthState {

    class Initial(val progress: AuthProgress, val reason: String?) : RealPersonAuthState {
        /**
         * Lets callers pass just the progress; reason then defaults to null.
         */
        constructor(progress: AuthProgress) : this(progress, null)
    }

    class ShowApiLoading : RealPersonAuthState

    class HideApiLoading : RealPersonAuthState

    /**
     * file is nullable, so this state can be sent without any file.
     */
    class ShowUploadLoading(val file: File?) : RealPersonAuthState

    class HideUpLoadLoading : RealPersonAuthState

    class InitialUpdateAvatar(val avatar: String) : RealPersonAuthState

    class AvatarAuditSuccess(val progress: AuthProgress) : RealPersonAuthState

    class AvatarAuditFail(val progress: AuthProgress) : RealPersonAuthState

    class AuditSuccess(val progress: AuthProgress) : RealPersonAuthState

    class AuditFail(val progress: AuthProgress) : RealPersonAuthState

    class ProgressFail(val message: String) : RealPersonAuthState

    class FaceAuditSuccess(val progress: AuthProgress) : RealPersonAuthState

    class FaceAuditFail(val progress: AuthProgress) : RealPersonAuthState

    class UnderReview(val progress: AuthProgress) : RealPersonAuthState

    class ApiFail(val message: String) : RealPersonAuthState
}
