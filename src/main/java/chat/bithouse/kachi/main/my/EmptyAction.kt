/*
 * A single shared action that does nothing, for callers that require a no-argument callback.
 */
package chat.bithouse.kachi.main.my

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
