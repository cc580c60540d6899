/*
 * Declares setters for whether speaking is allowed and whether speaking is happening.
 */
package chat.bithouse.kachi.room.view

interface ISpeakChange {

    /**
     * 设置是否允许发言
     */
    fun setSpeakAllowed(speakAllowed: Boolean)

    /**
     * 设置正在发言
     */
    fun setSpeaking(isSpeaking: Boolean)
}
