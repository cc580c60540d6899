/*
 * Singleton no-argument callback whose invoke does nothing at all.
 */
package chat.bithouse.kachi.main

object ResumeNoopAction : () -> Unit {

    override fun invoke() {}
}
