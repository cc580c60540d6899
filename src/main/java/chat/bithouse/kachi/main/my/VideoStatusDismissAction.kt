/*
 * A single shared action that does nothing, for use where a callback is required but nothing
 * should run.
 */
package chat.bithouse.kachi.main.my

object VideoStatusDismissAction : () -> Unit {
    override fun invoke() {}
}
