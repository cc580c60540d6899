/*
 * Contract for a component that takes an on/off switch for vertical scrolling.
 */
package chat.bithouse.kachi.main.verticall

interface IScrollVertically {
    fun setScrollVertically(isScroll: Boolean)
}
