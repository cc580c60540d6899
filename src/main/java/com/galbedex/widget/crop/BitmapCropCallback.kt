package com.galbedex.widget.crop

/** Result of a crop: the saved file's uri and size, or the failure. The crop task is uCrop's. */
typealias BitmapCropCallback = com.yalantis.ucrop.callback.BitmapCropCallback
