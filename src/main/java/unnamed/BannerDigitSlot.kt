package unnamed

import android.graphics.Bitmap
import android.graphics.RectF

/** One digit image of a lucky banner's multiple and where it is drawn, in dp. */
class BannerDigitSlot(val bitmap: Bitmap, val bounds: RectF)
