/*
 * Retires a surface input in two steps: the producer side is released first, then the consumer
 * side, and state moves from OPEN to RETIRING, then PRODUCER_RELEASED, then RELEASED. Each step
 * runs through a posting callback. If a post is refused or a release throws, the error goes to
 * onFailure. The state field is volatile, so readers in other threads see each change.
 */
package com.opensource.svgaplayer

internal class SurfaceInputRetirement {

    enum class State {
        OPEN,
        RETIRING,
        PRODUCER_RELEASED,
        RELEASED
    }

    @Volatile
    var state: State = State.OPEN
        private set

    val acceptsRecording: Boolean
        get() = state == State.OPEN

    val canConsume: Boolean
        get() = state != State.RELEASED

    fun begin(
        postProducer: (() -> Unit) -> Boolean,
        postConsumer: (() -> Unit) -> Boolean,
        releaseProducer: () -> Unit,
        releaseConsumer: () -> Unit,
        onFailure: (Exception) -> Unit
    ) {
        // Only an OPEN instance starts retirement, so repeated calls after the first do nothing.
        if (state != State.OPEN) return
        // Set before posting, so acceptsRecording is already false while the producer task waits
        // in its queue.
        state = State.RETIRING
        val startedOnProducer = postProducer {
            try {
                releaseProducer()
                val startedOnConsumer = postConsumer {
                    // canConsume stays true here. If releaseConsumer throws, the state stays
                    // PRODUCER_RELEASED and never reaches RELEASED.
                    state = State.PRODUCER_RELEASED
                    try {
                        releaseConsumer()
                        state = State.RELEASED
                    } catch (error: Exception) {
                        onFailure(error)
                    }
                }
                if (!startedOnConsumer) {
                    onFailure(IllegalStateException("Consumer exited during input retirement"))
                }
            } catch (error: Exception) {
                // A producer-side error goes to the consumer side when that post succeeds;
                // otherwise it is reported here in the producer task.
                if (!postConsumer { onFailure(error) }) {
                    onFailure(error)
                }
            }
        }
        if (!startedOnProducer) {
            onFailure(IllegalStateException("Producer exited during input retirement"))
        }
    }
}
