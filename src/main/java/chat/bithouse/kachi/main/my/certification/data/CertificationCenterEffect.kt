/*
 * Declares the one-off effects for the certification center screen; ShowToast carries the text to
 * show.
 */
package chat.bithouse.kachi.main.my.certification.data

sealed interface CertificationCenterEffect {

    class ShowToast(val message: String) : CertificationCenterEffect
}
