/*
 * Contract for sizing strategies that turn an optional image description string into a
 * width-to-height pair.
 */
package chat.bithouse.kachi.biz.gift.calculate

interface ICalculateSize {
    fun calculateSize(image: String?): Pair<Int, Int>
}
