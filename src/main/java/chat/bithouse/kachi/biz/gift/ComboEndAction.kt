/*
 * A no-argument callback whose invoke does nothing at all.
 */
package chat.bithouse.kachi.biz.gift

internal object ComboEndAction : () -> Unit {

    override fun invoke() {

    }
}
