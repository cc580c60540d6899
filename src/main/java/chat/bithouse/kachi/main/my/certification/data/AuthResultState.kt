/*
 * Lists the outcomes a certification check can map to, each carrying the auth data, a reason or an
 * error message.
 */
package chat.bithouse.kachi.main.my.certification.data

sealed interface AuthResultState {

    class CertificationSuccess(val authData: String?) : AuthResultState

    class CertificationUnderReview(val authData: String?) : AuthResultState

    class UnCertification(val reason: String?) : AuthResultState

    /**
     * status is a plain constructor parameter, not a property, so only reason can be read back
     * from this state.
     */
    class CertificationFail(status: String?, val reason: String?) : AuthResultState

    class Error(val message: String) : AuthResultState
}
