package unnamed

/** Where a count's [text] sits on a lucky banner's line: x and width in dp, at text size [scale]. */
class BannerTextSlot(val text: String, val x: Float, val width: Float, val scale: Float)
