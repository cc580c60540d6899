/*
 * Result of starting a call: success with a Long value, not enough gold, or an error message.
 */
package chat.bithouse.kachi.video.bean

interface InitiateVideoCallState {
	class Success(val value: Long) : InitiateVideoCallState
	data object GoldInadequate : InitiateVideoCallState
	class Error(val message: String) : InitiateVideoCallState
}
