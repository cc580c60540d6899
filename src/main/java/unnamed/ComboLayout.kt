package unnamed

/**
 * Wrapped positions of the combo glyphs: x of each glyph, its top offset, and the total height.
 */
class ComboLayout(val positions: FloatArray, val baselines: IntArray, val height: Int)
