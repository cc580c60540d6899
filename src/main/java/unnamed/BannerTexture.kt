package unnamed

import android.graphics.Bitmap
import android.graphics.RectF

/** A static piece of a lucky banner's line rendered to [bitmap], placed at [bounds] in dp. */
class BannerTexture(val bitmap: Bitmap, val bounds: RectF)
