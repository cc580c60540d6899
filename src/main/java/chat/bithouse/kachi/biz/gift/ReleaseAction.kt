/*
 * A no-argument callback whose invoke does nothing at all.
 */
package chat.bithouse.kachi.biz.gift

internal object ReleaseAction : () -> Unit {

    override fun invoke() {

    }
}
