/*
 * Declares the certification center's intents; LoadInitConfig is a singleton that takes no
 * arguments.
 */
package chat.bithouse.kachi.main.my.certification.data

sealed interface CertificationCenterIntent {

    data object LoadInitConfig
}
