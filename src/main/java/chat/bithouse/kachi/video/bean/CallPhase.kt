/*
 * Six singleton phases of a call, from idle through waiting, answering, connecting and talking to
 * ended.
 */
package chat.bithouse.kachi.video.bean

sealed class CallPhase {
    object IDLE : CallPhase()
    object WaitAnswer : CallPhase()
    object Answer : CallPhase()
    object Connecting : CallPhase()
    object Talking : CallPhase()
    object Ended : CallPhase()
}
