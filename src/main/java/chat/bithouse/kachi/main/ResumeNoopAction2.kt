/*
 * Singleton no-argument callback whose invoke does nothing, like ResumeNoopAction.
 */
package chat.bithouse.kachi.main

object ResumeNoopAction2 : () -> Unit {

    override fun invoke() {}
}
