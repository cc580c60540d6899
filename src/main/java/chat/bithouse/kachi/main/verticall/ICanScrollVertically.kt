/*
 * Contract for a view to report whether it can currently scroll vertically.
 */
package chat.bithouse.kachi.main.verticall

interface ICanScrollVertically {
    fun canScrollVertically():Boolean
}
