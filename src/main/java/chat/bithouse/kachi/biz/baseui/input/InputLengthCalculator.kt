package chat.bithouse.kachi.biz.baseui.input

/**
 * Counts the length of input text the way a field limits it.
 */
fun interface InputLengthCalculator {
    fun calculate(text: String): Int
}
